/*
 * Becomes a LinkScreenActivity with the title 帖子 and adds nothing of its own.
 */
package com.pelmevex.app85648.activity.basefunction

import dispatch.LinkScreenActivity

class BaseFunctionPostActivity : LinkScreenActivity("帖子")
