package com.qianfanyun.base.entity.my

/** Answer to saving the dating profile: the album as saved and the text offered for sharing it. */
class PhotoBackEntity {
    class DataEntity {
        /**
         * Starts empty, so an answer without photos reads as an empty album, not null.
         */
        var all_photos: List<PhotoBackData> = ArrayList()
        var share_txt: String? = null
    }
}
