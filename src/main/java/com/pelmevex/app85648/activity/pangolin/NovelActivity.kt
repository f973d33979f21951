package com.pelmevex.app85648.activity.pangolin

import dispatch.LinkScreenActivity

class NovelActivity : LinkScreenActivity("小说")
