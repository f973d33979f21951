package com.pelmevex.app85648.activity.pangolin

import dispatch.LinkScreenActivity

class ArticleActivity : LinkScreenActivity() {
    enum class TabType { MULTI_TAB }
}
