package com.pelmevex.app85648.fragment.pai;

import com.pelmevex.app85648.fragment.PlainHomeFragment;

/** One tab of my pai (plain page: its title, then type 0 own posts / 1 replied). */
public class MyPaiListFragment extends PlainHomeFragment {
    @Override
    public String getTitle() {
        // The title comes from the "title" argument; without arguments this throws.
        return getArguments().getString("title");
    }
}
