package com.qianfanyun.base.entity.my

import java.io.Serializable

/** The dating voice introduction: its url, text, length, review status and whether it is to be deleted. */
class AudioInfoEntity : Serializable {
    var url: String? = null
    var txt: String? = null
    var attach_time = 0
    var status = 0
    /**
     * JvmName pins the Java accessors to getIs_delete and setIs_delete, the same names the Java
     * entities use.
     */
    @get:JvmName("getIs_delete") @set:JvmName("setIs_delete")
    var is_delete = 0
}
