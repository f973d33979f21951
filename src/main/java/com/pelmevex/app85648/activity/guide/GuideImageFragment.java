/*
 * Guide page fragment that only supplies the guide image layout; its init step does nothing more.
 */
package com.pelmevex.app85648.activity.guide;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.BaseFragment;

public class GuideImageFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_image;
    }

    @Override
    public void init() {

    }
}
