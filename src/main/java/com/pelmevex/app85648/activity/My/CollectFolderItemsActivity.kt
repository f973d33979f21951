package com.pelmevex.app85648.activity.My

import dispatch.LinkScreenActivity

/** One collect folder's items (plain page: favorite_id, favorite_name). */
class CollectFolderItemsActivity : LinkScreenActivity("收藏夹")
