package com.qianfanyun.base.entity.my

/** A saved album photo as the server answers it. */
class PhotoBackData {
    var key: String? = null
    var url: String? = null
    var big_url: String? = null
    var video_url: String? = null
    /**
     * Size as the server reports it; 0 when omitted.
     */
    var width = 0
    var height = 0
}
