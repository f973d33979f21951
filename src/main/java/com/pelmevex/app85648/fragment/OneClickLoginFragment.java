package com.pelmevex.app85648.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.BaseFragment;

/** The one-tap phone sign-in page in its plainest form: its one-tap SDK is a stand-in that nothing can sign in with. */
public class OneClickLoginFragment extends BaseFragment {

    /**
     * The bundle becomes the fragment's arguments, so it is kept when the system recreates the
     * fragment.
     */
    public static OneClickLoginFragment newInstance(Bundle bundle) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_home;
    }

    @Override
    public void init() {
        // The title is added in code to the page's content container; fragment_plain_home must
        // contain plain_home_content, or the addView call below fails.
        TextView title = new TextView(mContext);
        title.setTextSize(20);
        title.setText("一键登录");
        ((LinearLayout) rootView.findViewById(R.id.plain_home_content)).addView(title);
    }
}
