/*
 * Builds the page at run time: init adds a 20sp title from the subclass's getTitle, then one "key:
 * value" line per argument in sorted key order. It loads nothing and ignores module, theme and
 * refresh calls, so the page stays fixed once init has run.
 */
package com.pelmevex.app85648.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.base.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.TreeSet;

/**
 * A home tab in its plainest form: the page's title, then each argument it was built with.
 */
public abstract class PlainHomeFragment extends BaseHomeFragment {

    /**
     * Called from init to fill the title; a null return leaves the title blank.
     */
    public abstract String getTitle();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_home;
    }

    @Override
    public void init() {
        LinearLayout content = rootView.findViewById(R.id.plain_home_content);
        TextView title = new TextView(mContext);
        title.setTextSize(20);
        title.setText(getTitle());
        content.addView(title);
        Bundle args = getArguments();
        if (args != null) {
            // A TreeSet copy of the keys gives a stable sorted order, so keys type and name show
            // as name, then type; values go through string concatenation, so a null value prints
            // as null.
            for (String key : new TreeSet<>(args.keySet())) {
                TextView line = new TextView(mContext);
                line.setText(key + ": " + args.get(key));
                content.addView(line);
            }
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onModuleChanged(Module module) {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void refreshModuleData() {
    }

    @Override
    public void onThemeChanged() {
    }
}
