/*
 * A plain home fragment whose factory attaches the caller's bundle unchanged as its arguments and
 * whose title is a fixed string.
 */
package com.pelmevex.app85648.fragment.pangolin;

import android.os.Bundle;

import com.pelmevex.app85648.fragment.PlainHomeFragment;

public class BottomNovelOrVideoFragment extends PlainHomeFragment {
    public static BottomNovelOrVideoFragment newInstance(Bundle args) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "小说短剧";
    }
}
