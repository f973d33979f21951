package com.pelmevex.app85648.activity.My.wallet

import dispatch.LinkScreenActivity

/** One asset record's details (plain page: asset_detail_id). */
class MyAssetBalanceDetailActivity : LinkScreenActivity("明细详情")
