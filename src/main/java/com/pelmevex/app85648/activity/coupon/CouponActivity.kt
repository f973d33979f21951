package com.pelmevex.app85648.activity.coupon

import dispatch.LinkScreenActivity

class CouponActivity : LinkScreenActivity("我的卡券")
