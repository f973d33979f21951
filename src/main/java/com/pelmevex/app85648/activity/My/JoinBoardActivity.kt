package com.pelmevex.app85648.activity.My

import dispatch.LinkScreenActivity

class JoinBoardActivity : LinkScreenActivity("加入版块")
