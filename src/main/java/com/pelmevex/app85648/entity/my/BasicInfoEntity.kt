package com.pelmevex.app85648.entity.my

/** Basic profile values changed on another screen (avatar, sex, birthday, dating nickname). */
class BasicInfoEntity {
    /**
     * All four start null and stay null until they are set.
     */
    var header: String? = null
    var sex: String? = null
    var birthday: String? = null
    var nickname: String? = null
}
