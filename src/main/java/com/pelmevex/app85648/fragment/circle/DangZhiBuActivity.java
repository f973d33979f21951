/*
 * Hosts a DangZhiBuFragment chosen from the intent's data URI: a non-empty "tid" query parameter
 * is parsed as the tab id and passed to newInstanceWithTid, otherwise newInstance builds a
 * fragment with no tab. init and onNewIntent run the same steps, and each loads the resulting
 * fragment into fl_container.
 */
package com.pelmevex.app85648.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtil;

public class DangZhiBuActivity extends BaseActivity {

    public int tabId = -1;
    public DangZhiBuFragment fragment;
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);
        setSlideBack();
        Uri uri = getIntent().getData();
        // 继续查询自己需要的参数
        if (uri != null) {
            if (StringUtil.isEmpty(uri.getQueryParameter("tid")))
                fragment = DangZhiBuFragment.newInstance(false);
            else {
                // The tid must be a decimal integer, because Integer.valueOf throws
                // NumberFormatException for any other text.
                tabId = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstanceWithTid(tabId, false);
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }

    /**
     * When a new intent arrives, its URI picks a new fragment, which replaces the root fragment in
     * fl_container.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        // 继续查询自己需要的参数
        if (uri != null) {
            if (StringUtil.isEmpty(uri.getQueryParameter("tid")))
                fragment = DangZhiBuFragment.newInstance(false);
            else {
                tabId = Integer.valueOf(uri.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstanceWithTid(tabId, false);
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void setAppTheme() {

    }
}
