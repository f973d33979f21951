/*
 * A screen that only passes its fixed title to LinkScreenActivity.
 */
package com.pelmevex.app85648.activity.Chat

import dispatch.LinkScreenActivity

class MyGroupActivity : LinkScreenActivity("我的群组")
