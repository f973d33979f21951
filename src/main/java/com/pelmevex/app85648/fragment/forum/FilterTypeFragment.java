/*
 * Shows a text view holding the integer passed to newInstance, and dismisses the loading view at
 * once because nothing is fetched.
 */
package com.pelmevex.app85648.fragment.forum;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.BaseFragment;

public class FilterTypeFragment extends BaseFragment {

    @BindView(R.id.tv_text)
    TextView tv_text;

    public static FilterTypeFragment newInstance(int position){
        FilterTypeFragment fragment =  new FilterTypeFragment();
        Bundle bundle = new Bundle();
        // The "POSITION" key must match the one read in init.
        bundle.putInt("POSITION",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_type;
    }

    @Override
    public void init() {
        mLoadingView.dismissLoadingView();

        // Without arguments the text keeps its layout value; with them, getInt gives 0 if the key
        // is absent.
        if (getArguments() != null) {
            int position = getArguments().getInt("POSITION");
            // Appending "" turns the int into its decimal text, e.g. 3 becomes "3".
            tv_text.setText(position+"");
        }
    }
}
