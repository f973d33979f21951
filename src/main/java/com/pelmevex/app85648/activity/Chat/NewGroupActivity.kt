/*
 * A screen that only gives LinkScreenActivity its fixed title.
 */
package com.pelmevex.app85648.activity.Chat

import dispatch.LinkScreenActivity

class NewGroupActivity : LinkScreenActivity("创建群组")
