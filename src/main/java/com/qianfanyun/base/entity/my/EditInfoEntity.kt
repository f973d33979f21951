package com.qianfanyun.base.entity.my

/** The dating profile as it is edited and saved (birthday in seconds; choice fields hold option values). */
class EditInfoEntity {
    /**
     * Starts empty rather than null, so photos can be added without a null check.
     */
    var photos: MutableList<PhotoInfoEntity> = ArrayList()
    var photo_del_ids: String? = null
    var audio: AudioInfoEntity? = null
    var tags: List<TagsData>? = null
    var birthday = 0.0
    var declaration: String? = null
    var habitation: String? = null
    var meet_avatar: String? = null
    var nickname: String? = null
    var remark: String? = null
    /**
     * Every choice field defaults to 0 until an option value is set.
     */
    var gender = 0
    var height = 0
    var weight = 0
    var education = 0
    var job = 0
    var income = 0
    var house = 0
    var car = 0
    var marital_status = 0
    var privacy_status = 0
    var sync_avatar = 0
    var want_gender = 0
    var want_age = 0
    var want_height = 0
    var want_income = 0
    var isBasicModify = false
}
