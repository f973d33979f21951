package com.qianfanyun.base.entity.my

/** The signed-in user's dating profile as the server sends it: shown values (text), the options to pick from, photos and tags. */
class MakeFriendsData {
    var open_meet_app = 0
    /**
     * Pins the Java accessors to getIs_meet_vip and setIs_meet_vip rather than the names Kotlin
     * gives an is-prefixed property.
     */
    @get:JvmName("getIs_meet_vip") @set:JvmName("setIs_meet_vip")
    var is_meet_vip = 0
    var nickname: String? = null
    var nickname_recommend: List<String>? = null
    var meet_avatar: String? = null
    var sync_avatar = 0
    var declaration: String? = null
    var declaration_status = 0
    var profile_percent: ProfilePercent? = null
    var list_visible: UserInfoStatus? = null
    var list: UserInfo? = null
    /**
     * Starts empty, not null, so the option lists can be read before any arrive.
     */
    var list_options: List<ListOptionsEntity> = ArrayList()
    var photos: List<PhotoInfoEntity>? = null
    var audio: AudioInfoEntity? = null
    var tags: List<TagsData>? = null
    /** Another user's profile as a viewer sees it: whether each has joined dating (1 yes, 0 not yet, 2 hidden), mutual
     *  follow (1; 2: blocked), who may see it (0 all, 1 friends, 2 nobody), the viewer's own review (0 waiting, 1 passed,
     *  2 refused), whether seeing it needs membership (admin_need_vip 1), the album's size, auth badges and distance. */
    var join_status = 0
    var join_status_me = 0
    /**
     * The same accessor pinning as is_meet_vip.
     */
    @get:JvmName("getIs_friend") @set:JvmName("setIs_friend")
    var is_friend = 0
    var privacy_status = 0
    var review_status_me = 0
    var admin_need_vip = 0
    var photos_num = 0
    var auths: UserTagEntity? = null
    var distance: String? = null

    /** A user who liked this profile: avatar, name and how many times they liked it. */
    class Liker {
        var avatar: String? = null
        var user_name: String? = null
        /**
         * Text, shown as sent.
         */
        var liked_times: String? = null
    }

    class ProfilePercent {
        var percent_int = 0
    }

    /** 1 shows the field. */
    class UserInfoStatus {
        /**
         * A flag the answer leaves out stays 0, so that field is not shown.
         */
        var constellation = 0
        var weight = 0
        var education = 0
        var job = 0
        var income = 0
        var house = 0
        var car = 0
        var marital_status = 0
    }

    /**
     * All text, ready to show, so height here is a String while EditInfoEntity holds the same
     * field as an int option value.
     */
    class UserInfo {
        var gender: String? = null
        var birthday: String? = null
        var habitation: String? = null
        var height: String? = null
        var weight: String? = null
        var education: String? = null
        var job: String? = null
        var income: String? = null
        var house: String? = null
        var car: String? = null
        var marital_status: String? = null
        var want_gender: String? = null
        var want_age: String? = null
        var want_height: String? = null
        var want_income: String? = null
        var remark: String? = null
        var age: String? = null
        var constellation: String? = null
    }

    /** The options of one field, by the field's name (e.g. "gender", "job"). */
    class ListOptionsEntity {
        var name: String? = null
        /** The field's title shown above its options. */
        var desc: String? = null
        var options: MutableList<OptionsEntity>? = null
    }

    /** text: the option shown; enable 1: the picked one (filters); name and desc: the field it belongs to. */
    class OptionsEntity {
        var name: String? = null
        /**
         * Backticks because val is a Kotlin keyword; the field is still named val.
         */
        var `val`: String? = null
        var text: String? = null
        var desc: String? = null
        var enable = 0
    }
}
