/*
 * Live-room screen: a LinkScreenActivity given only its fixed title.
 */
package com.pelmevex.app85648.activity.live

import dispatch.LinkScreenActivity

class LookLiveActivity : LinkScreenActivity("直播间")
