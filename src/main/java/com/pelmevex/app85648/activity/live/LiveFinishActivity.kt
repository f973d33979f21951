/*
 * Live-ended screen: a LinkScreenActivity given only its fixed title.
 */
package com.pelmevex.app85648.activity.live

import dispatch.LinkScreenActivity

class LiveFinishActivity : LinkScreenActivity("直播结束")
