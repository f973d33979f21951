package com.pelmevex.app85648.activity

import dispatch.LinkScreenActivity

class DatingCharmListActivity : LinkScreenActivity("魅力值榜单")
