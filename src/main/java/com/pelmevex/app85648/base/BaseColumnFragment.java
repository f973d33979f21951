/*
 * Abstract base for column pages. In init it reads tab, channel and column settings from the
 * fragment arguments. shareColumn picks a share title and URL, either from a plate share entity or
 * from a web page, falling back to the channel or home share text, and then shows a ShareDialog
 * that is created once. Subclasses supply the layout, the float entrance and the title.
 */
package com.pelmevex.app85648.base;

import com.pelmevex.app85648.fragment.HomeFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.pelmevex.app85648.fragment.channel.ChannelFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

import com.pelmevex.app85648.wedgit.dialog.ShareDialog;
import vendor.toolkit.text.StringUtils;

/**
 * 用于所有栏目fragment的顶级父类
 */
public abstract class BaseColumnFragment extends BaseScrollFragment {
    public FloatEntrance floatEntrance;
    public int tabId;
    public int channelId;
    public boolean isInChannel=false;
    public ChannelAuthEntity channelAuth;
    public ForumPlateShareEntity plateShare;
    public boolean isColumn = false;
    public String columnTitle = "";
    public String subtitle = "";
    private ShareDialog shareHelper;
    public AppBarLayout appBarLayout;

    /**
     * 获取顶部的appBarLayout
     */
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * 父级为频道页时取其状态，否则为false
     */
    public boolean isInChannelPage() {
        // Only a direct ChannelFragment parent counts; any other parent, or no parent, gives
        // false.
        if (getParentFragment() instanceof ChannelFragment) {
            return ((ChannelFragment) getParentFragment()).isChannelShowing();
        }
        return false;
    }

    public boolean isUserVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Keeps the latest visibility hint so subclasses can check it.
        isUserVisible = isVisibleToUser;
    }

    /**
     * 分享
     */
    public void shareColumn(String webUrl, String webShareTitle, ForumPlateShareEntity shareEntity) {
        // A null shareEntity means a web page is being shared, so the title, URL and image come
        // from the other arguments.
        boolean isWebViewUrl = shareEntity == null;
        //分享标题
        String title;
        // The title is taken in this order: the share entity's title, then a non-empty web title,
        // then the channel share content when inside a channel, then the home plate share content.
        // A missing source gives an empty string; for example, a null entity, an empty web title
        // and isInChannel true with no channel share give "".
        if (!isWebViewUrl){
            title=shareEntity.getTitle();
        }else if(!StringUtils.isEmpty(webShareTitle)){
            title=webShareTitle;
        }else if (isInChannel){
            title=channelAuth!=null&&channelAuth.getShare()!=null?channelAuth.getShare().getContent():"";
        }else {
            title= HomeFragment.plateShareEntity!=null? HomeFragment.plateShareEntity.getContent():"";
        }
        //分享地址
        String shareUrl=isWebViewUrl?webUrl:shareEntity.getUrl();
        // The dialog is built on first use and reused for later shares.
        if (shareHelper == null) {
            shareHelper = new ShareDialog.Builder(context,3).build();
        }
        ShareEntity shareEntity1 = new ShareEntity(
                "1", title, shareUrl, title
                , isWebViewUrl ? "" : shareEntity.getImage()
                , 3
                , 0, 0, 1, "null");
        shareEntity1.setWebviewUrl(shareUrl);
        LocalShareEntity localShareEntity = new LocalShareEntity(
                shareUrl, title
        );
        shareHelper.show(shareEntity1, localShareEntity, null);
    }

    @Override
    public void init() {
        // Missing int keys read as 0, missing booleans as false, and channel_auth stays null when
        // absent. Without arguments, every field keeps its default.
        if (getArguments() != null) {
            tabId = getArguments().getInt("tab_id");
            channelId = getArguments().getInt("channel_id");
            isInChannel = getArguments().getBoolean("is_in_channel", false);
            channelAuth = (ChannelAuthEntity) getArguments().getSerializable("channel_auth");
            isColumn = getArguments().getBoolean("isColumn", false);
        }
        getClass().getSimpleName();
    }

    public abstract int getLayoutRes();

    public abstract FloatEntrance getFloatEntrance();


    /**
     * 栏目标题名称
     */
    public abstract String getTitleName();
}
