/*
 * The whole screen comes from LinkScreenActivity; this class passes only its title.
 */
package com.pelmevex.app85648.activity

import dispatch.LinkScreenActivity

class MiPushActivity : LinkScreenActivity("推送")
