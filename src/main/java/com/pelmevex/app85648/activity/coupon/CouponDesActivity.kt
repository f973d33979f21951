package com.pelmevex.app85648.activity.coupon

import dispatch.LinkScreenActivity

class CouponDesActivity : LinkScreenActivity("卡券详情")
