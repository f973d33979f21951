/*
 * Builds the home tab fragment for one configured module, chosen by its index in the skin
 * configuration's layout modules list. The module's type string decides which fragment class is
 * created and which arguments it receives. A shared Bundle holds the tab name, type and module
 * flags, but only the ChannelFragment.newInstance branches and the cloud branch pass it on. Each
 * non-null fragment receives the module before it is returned. The result can be null, so callers
 * must handle a missing fragment.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app85648.fragment.ChatFragment;
import com.pelmevex.app85648.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app85648.fragment.ShortVideoFragment;
import com.pelmevex.app85648.fragment.channel.ChannelFragment;
import com.pelmevex.app85648.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app85648.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app85648.fragment.forum.ForumPlateFragment;
import com.pelmevex.app85648.fragment.home.HomeAllForumFragment;
import com.pelmevex.app85648.fragment.pai.PaiFriendFragment;
import com.pelmevex.app85648.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app85648.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app85648.util.StaticUtil;
import com.pelmevex.app85648.webviewlibrary.SystemWebViewFragment;
import com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment;
import com.pelmevex.app85648.base.BaseHomeFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import com.pelmevex.app85648.util.UserManager;

public class ModuleFragmentFactory {
    public static BaseHomeFragment createModuleFragment(Context context, int position) {
        // position must be a valid index into the modules list; an out-of-range value makes get
        // throw IndexOutOfBoundsException.
        Module module = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules().get(position);

        String type = module.getType();
        BaseHomeFragment fragment = null;
        String tabName = module.getTab_name();
        // These four entries are added for every type; the cid and cloud branches add more entries
        // to the same Bundle before passing it on.
        Bundle arg = new Bundle();
        arg.putBoolean("isInMaintab", true);
        arg.putString("top_tab_name", tabName);
        arg.putString("top_tab_type", type);
        arg.putBoolean("isFromModule", true);
        // A switch on a String throws NullPointerException when the type is null; unrecognized
        // types go to the default branch.
        switch (type) {
            case "category_message_native": {
                fragment = new ClassifyHomeFragment();
                break;
            }
            case "paihot": {
                fragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            }
            case "tiny_video": {
                fragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            }
            case "all_forum": {
                fragment = new HomeAllForumFragment();
                break;
            }
            // The publish type creates no fragment, so the method returns null for it.
            case "publish": {
                break;
            }
            case "message": {
                fragment = ChatFragment.newInstance(1, "");
                break;
            }
            case "my": {
                // The cid string picks which channel the ChannelFragment shows: 4 here, while
                // dynamic, quanzi, find and community use 0, 1, 2 and 5.
                arg.putString("cid", "4");
                fragment = ChannelFragment.newInstance(arg, false);
                break;
            }
            case "cloud": {
                // Reads both ids from the module's cloud settings, so getCloud must return a value
                // for this type.
                arg.putInt("target_id", module.getCloud().getTarget_id());
                arg.putInt("content_type", module.getCloud().getContent_type());
                arg.putInt("show_nav", module.getShow_nav());
                fragment = BottomNovelOrVideoFragment.newInstance(arg);
                break;
            }
            case "tribe": {
                // Branch members get DangZhiBuFragment and everyone else gets ZhiBuListFragment;
                // the choice is made once, when this method runs.
                if (!UserManager.getInstance().isBranchMember()) {
                    fragment = ZhiBuListFragment.newInstance(true);
                } else {
                    fragment = DangZhiBuFragment.newInstance(true);
                }
                break;
            }
            case "make_friend": {
                fragment = new PaiFriendFragment();
                break;
            }
            case "dynamic": {
                arg.putString("cid", "0");
                fragment = ChannelFragment.newInstance(arg, false);
                break;
            }
            case "channel": {
                fragment = ChannelFragment.newChannelInstance(module.getChannel_id(), true, "", false);
                break;
            }
            case "video": {
                fragment = new HomeContentPayVideoListOutFragment();
                break;
            }
            case "forum": {
                fragment = ForumPlateFragment.newInstance(module.getForum_id(), true, "");
                break;
            }
            case "quanzi": {
                arg.putString("cid", "1");
                fragment = ChannelFragment.newInstance(arg, false);
                break;
            }
            case "find": {
                arg.putString("cid", "2");
                fragment = ChannelFragment.newInstance(arg, false);
                break;
            }
            case "shop": {
                // shop and define build a web view only when define_direct_type is 1; any other
                // value leaves fragment null.
                if (module.getDefine_direct_type() == 1) {
                    fragment = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                }
                break;
            }
            case "define": {
                if (module.getDefine_direct_type() == 1) {
                    fragment = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true, false);
                }
                break;
            }
            case "community": {
                arg.putString("cid", "5");
                fragment = ChannelFragment.newInstance(arg, false);
                break;
            }
            default:
                // Unrecognized types get a web view with an empty URL instead of null.
                fragment = SystemWebViewFragment.newInstance("", "", true, false);
                break;
        }
        if (fragment != null) {
            // For the classify home type, the module's floating entrance is cleared before the
            // module is attached.
            if ("category_message_native".equals(type)) {
                module.setFloat_entrance(null);
            }
            fragment.setModule(module);
        }
        return fragment;
    }
}
