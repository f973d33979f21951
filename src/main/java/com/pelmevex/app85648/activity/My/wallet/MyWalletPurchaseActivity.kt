package com.pelmevex.app85648.activity.My.wallet

import dispatch.LinkScreenActivity

class MyWalletPurchaseActivity : LinkScreenActivity("钱包充值")
