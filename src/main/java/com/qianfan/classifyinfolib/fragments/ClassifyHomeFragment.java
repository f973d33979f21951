/*
 * Gives the plain home page a fixed tab title and inherits everything else.
 */
package com.qianfan.classifyinfolib.fragments;

import com.pelmevex.app85648.fragment.PlainHomeFragment;

public class ClassifyHomeFragment extends PlainHomeFragment {
    @Override
    public String getTitle() {
        return "分类信息";
    }
}
