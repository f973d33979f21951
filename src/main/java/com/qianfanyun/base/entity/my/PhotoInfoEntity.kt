package com.qianfanyun.base.entity.my

import java.io.Serializable

/** A dating-album photo or video: server id, key and urls once uploaded; local path and size while editing. */
class PhotoInfoEntity : Serializable {
    var id = 0
    var url: String? = null
    var big_url: String? = null
    var key: String? = null
    var loaclUrl: String? = null
    var video_url: String? = null
    var type = 0
    var sort = 0
    var width = 0
    var height = 0
    var status = 0
    var maskStatus = 0
    var isLocalVideo = false
}
