package com.pelmevex.app85648.fragment;

import com.pelmevex.app85648.base.BaseHomeFragment;

/** The home tab's page; it sets up its own top bar, so BaseHomeFragment leaves the module set-up to it. */
public abstract class HomeFragment extends BaseHomeFragment {
}
