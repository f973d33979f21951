/*
 * Holds an uploaded avatar's address and its verification flag.
 */
package com.qianfanyun.base.entity.my

/** Answer to an avatar upload. */
class ResultUploadAvatarEntity {
    class AvatarEntity {
        var avatar: String? = null
        /**
         * Pins the Java accessor names, which Kotlin would otherwise derive from the is-prefix
         * rule; the flag starts at 0.
         */
        @get:JvmName("getIs_avatar_verify") @set:JvmName("setIs_avatar_verify")
        var is_avatar_verify = 0
    }
}
