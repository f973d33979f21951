package com.qianfanyun.base.entity

/** One coupon a user holds, as coupon/detail and coupon/history send it (user_get_status: 0, 1, 5 usable; 2 used; 3 deleted; 4 expired). */
class CouponBean {
    var user_coupon_id: Int = 0
    var name: String? = null
    var remark: String? = null
    var icon: String? = null
    var desc: String? = null
    var store_name: String? = null
    var store_icon: String? = null
    var store_desc: String? = null
    var store_direct: String? = null
    var qr_key: String? = null
    /** Seconds since 1970. */
    var expire_at: String? = null
    /**
     * 0 when never set, which the class note lists as usable.
     */
    var user_get_status: Int = 0
}
