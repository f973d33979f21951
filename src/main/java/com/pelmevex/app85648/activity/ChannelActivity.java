/*
 * Picks an entry animation and status-bar skin from the scheme's "cid", then hosts a
 * ChannelFragment in fl_container titled by "pagettitle". When "sub_params" holds JSON with a
 * "search" array, that array is handed to the fragment as the "meet_filter_data" argument before
 * the fragment is attached.
 */
package com.pelmevex.app85648.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.channel.ChannelFragment;
import com.pelmevex.app85648.util.StatusBarSkinUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.StringUtil;

import kotlin.Unit;

import org.json.JSONObject;

public class ChannelActivity extends BaseActivity {
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        String cid = getValueFromScheme("cid");
        Module module = null;
        // Only cid "4" changes anything; every other value, including unlisted ones, leaves module
        // null and uses the default transition.
        switch (cid) {
            case "0":
            case "1":
            case "2":
                break;
            case "4":
                overridePendingTransition(R.anim.user_center_slide_in_left, R.anim.user_center_slide_out_right);
                // The callback lets the skin utility set the status-bar icon colour, and the
                // returned module is later given to the fragment.
                module = StatusBarSkinUtil.Companion.apply(mContext, isDark -> updateStatusIconTint(isDark));
                break;
            case "5":
                break;
            default:
                break;
        }
        setContentView(R.layout.activity_forum_plate);
        setSlideBack();
        ChannelFragment channelFragment = ChannelFragment.newInstance("", false, getValueFromScheme("pagettitle"), false);
        channelFragment.setModule(module);
        String sub_params = getValueFromScheme("sub_params");
        try {
            if (!StringUtil.isEmpty(sub_params)){
                JSONObject jsonObject = new JSONObject(sub_params);
                // getJSONArray throws if "search" is missing or not an array, and the catch then
                // leaves the arguments unchanged; for {"search":[1,2]} the stored string is
                // "[1,2]".
                String search = jsonObject.getJSONArray("search").toString();
                Bundle bundle = channelFragment.getArguments();
                bundle.putString("meet_filter_data",search);
                channelFragment.setArguments(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The arguments are filled in before this call so the fragment sees the filter when it is
        // attached.
        loadRootFragment(R.id.fl_container, channelFragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls see the newest intent, but init is not rerun, so the fragment
        // already shown is not rebuilt.
        setIntent(intent);
    }

    /**
     * Returns to satisfy the Unit-returning Kotlin callback type; isDark true requests dark
     * status-bar icons.
     */
    private Unit updateStatusIconTint(Boolean isDark){
        setStatusBarIconDark(isDark);
        return null;
    }


}
