/*
 * A screen titled "标签话题", with all of its behaviour inherited from LinkScreenActivity.
 */
package com.pelmevex.app85648.activity

import dispatch.LinkScreenActivity

class TagDetailActivity : LinkScreenActivity("标签话题")
