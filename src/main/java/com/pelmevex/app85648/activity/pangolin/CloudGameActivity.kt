/*
 * A LinkScreenActivity built with only its fixed title.
 */
package com.pelmevex.app85648.activity.pangolin

import dispatch.LinkScreenActivity

class CloudGameActivity : LinkScreenActivity("云游戏")
