package com.pelmevex.app85648.fragment;

import com.pelmevex.app85648.base.BaseHomeFragment;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;

/** The home tab's page; it sets up its own top bar, so BaseHomeFragment leaves the module set-up to it. */
public abstract class HomeFragment extends BaseHomeFragment {
    /** What the home page shares; column pages outside a channel fall back to it. */
    public static ForumPlateShareEntity plateShareEntity;
}
