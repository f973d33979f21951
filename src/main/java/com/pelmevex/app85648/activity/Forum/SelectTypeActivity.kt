/*
 * A LinkScreenActivity passing the title 选择分类; it adds nothing else.
 */
package com.pelmevex.app85648.activity.Forum

import dispatch.LinkScreenActivity

class SelectTypeActivity : LinkScreenActivity("选择分类")
