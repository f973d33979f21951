package com.pelmevex.app85648.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.base.BaseActivity;

/** The wallet's asset records; tab 0 balance, 1 reward coins, 2 gold. */
public class MyAssetDetailActivity extends BaseActivity {

    public static void navToActivity(Context context, int tab, String goldName) {
        context.startActivity(new Intent(context, MyAssetDetailActivity.class).putExtra("tab", tab).putExtra("gold_name", goldName));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "资产明细");
    }
}
