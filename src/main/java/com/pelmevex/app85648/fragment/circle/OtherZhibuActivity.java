/*
 * Hosts the list fragment in its container, built with fromMainActivity false so the fragment
 * shows its back button and a tap on it finishes this activity.
 */
package com.pelmevex.app85648.fragment.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;

public class OtherZhibuActivity extends BaseActivity {

    public static void navToActivity(Context context) {
        Intent intent = new Intent(context, OtherZhibuActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_other_zhibu);
        loadRootFragment(R.id.fl_container, ZhiBuListFragment.newInstance(false));
    }

    @Override
    public void setAppTheme() {

    }
}
