package com.pelmevex.app85648.activity

import dispatch.LinkScreenActivity

class DatingHomeActivity : LinkScreenActivity("交友主页")
