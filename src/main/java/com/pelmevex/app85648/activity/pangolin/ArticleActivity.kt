/*
 * A LinkScreenActivity with its fixed title and a one-value TabType enum.
 */
package com.pelmevex.app85648.activity.pangolin

import dispatch.LinkScreenActivity

class ArticleActivity : LinkScreenActivity("资讯广场") {
    enum class TabType { MULTI_TAB }
}
