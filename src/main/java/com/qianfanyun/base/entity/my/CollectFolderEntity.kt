package com.qianfanyun.base.entity.my

import java.io.Serializable

/** A collect folder: its id, name, how many items it holds, and isDefault 1 for the user's default folder. */
class CollectFolderEntity : Serializable {
    var id: Int = 0
    var name: String? = null
    var total: Int = 0
    /**
     * An Int flag, not a Boolean. 1 marks the default folder, and any other value does not.
     */
    var isDefault: Int = 0
}
