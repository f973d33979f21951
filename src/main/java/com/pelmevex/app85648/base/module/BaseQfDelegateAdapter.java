/*
 * Builds one RecyclerView adapter on the vlayout DelegateAdapter from a list of module adapters
 * plus one footer row at the end. Each module item carries a type code and loosely typed data.
 * createModuleItem converts that data through fastjson into an entity class, wraps it in the
 * matching module adapter, and then passes the item to the subclass hook appendModuleItem. The
 * shared moduleList holds the modules in display order, and changes to it appear only after
 * refreshModules installs it in the delegate and the adapter is notified, as update,
 * addModuleItems and the removal methods do. The footer is one extra position after every module
 * item: it is drawn from footerState, footerTip and footerBackgroundColor, reports taps to an
 * optional FooterClickListener, and an optional long-click listener receives the module under a
 * pressed item.
 */
package com.pelmevex.app85648.base.module;

import com.qianfan.module.adapter.a_121.InfoFlowPaiAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.infoflowmodule.AbovePictureAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.ClassifyInfoAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.ContentGridAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.ContentListAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.EventCalendarAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.HeadlineAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowBaiduInfoAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowBigPicBannerAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowMakeFriendAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowPaiHotAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowPicNavigationAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowPictureMixAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowPictureMixGridAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowPictureSlipAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowPraiseAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowSmallPicCardAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowTextGridAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowTopicRecommendAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.LeftPictureAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.SmartCloudAdapter;
import com.pelmevex.app85648.activity.infoflowmodule.TextTopicAdapter;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.pelmevex.app85648.entity.BaiduInfolEntity;
import com.pelmevex.app85648.entity.GdtAdEntity;
import com.pelmevex.app85648.entity.cloudad.SmartCloudAdEntity;
import com.pelmevex.app85648.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app85648.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app85648.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app85648.entity.infoflowmodule.HeadlineBannerEntiy;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowPraiseEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app85648.entity.infoflowmodule.TextTopicEntiy;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app85648.entity.weather.HomeWeatherEntity;

import vendor.toolkit.text.StringUtils;
import vendor.appbase.core.util.AppUtils;
import vendor.appbase.core.util.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply appendModuleItem, which runs after the built-in type switch for every non-null
 * item. It can add modules for types the switch ignores, or add more after a built-in one. Many
 * module adapters receive this adapter and moduleList itself, so they can change the list and call
 * update.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {
    /**
     * 上下文对象
     */
    public Context context;
    /** The same context under the name other subclasses read. */
    public Context mContext;
    /**
     * RecyclerView 对象池
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * 模块列表
     */
    public List<QfModuleAdapter> moduleList = new ArrayList<>();
    /**
     * 底部状态
     */
    public int footerState = 1107;
    /**
     * 底部提示文字
     */
    public String footerTip;
    /**
     * 底部背景颜色
     */
    public int footerBackgroundColor = -1;

    /**
     * 构造函数
     */
    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        // Passing true tells vlayout that item view types are consistent across sub-adapters, so
        // the same type number from different modules maps to one holder kind. This lets the fixed
        // type ids given to setMaxRecycledViews in createModuleItem apply across the shared
        // recycledViewPool. It also means no module may report the footer type 9999.
        super(layoutManager, true);
        this.context = context;
        this.mContext = context;
        this.recycledViewPool = recycledViewPool;
        // One listener serves every GDT ad module built by createModuleItem. When count is above
        // zero, the module just after the ad is dropped first and then the ad itself. Removing
        // position first would shift the follower down to position, and position + 1 would then
        // name the module after it. With position 4 and count 1, indexes 5 and then 4 are removed.
        // update then rebuilds the delegate from moduleList.
        gdtListener = new InfoFlowGdtAdapter.AdRemoveListener() {
            @Override
            public void onAdRemove(int position, int count) {
                if (count > 0) {
                    moduleList.remove(position + 1);
                }
                moduleList.remove(position);
                update();
            }
        };
    }

    //设置底部背景颜色
    public void setFooterBackgroundColor(int backgroundColor) {
        // Takes a colour resource id, not a colour value: onBindViewHolder resolves it through
        // getResources().getColor. The default -1 means leave the footer background alone. A new
        // value shows at the footer's next bind.
        footerBackgroundColor = backgroundColor;
    }

    /**
     * 设置底部状态
     */
    public void setFooterState(int state) {
        // Only the state is stored here; the footer is redrawn from it in onBindViewHolder. The
        // last module adapter is asked to refresh. With an empty moduleList no notification is
        // sent, and the new state appears when the footer is next bound.
        footerState = state;
        if (moduleList.size() > 0)
            moduleList.get(moduleList.size() - 1).notifyDataSetChanged();
    }

    /** The footer's background colour resource, as setFooterBackgroundColor. */
    public void setFootViewBackGround(int backgroundColor) {
        setFooterBackgroundColor(backgroundColor);
    }

    //得到底部状态
    public int getFooterState() {
        return footerState;
    }

    /**
     * 模块列表
     */
    /** The module adapters this adapter shows, in order (the same list as getModuleList). */
    public List<QfModuleAdapter> getAdapters() {
        return moduleList;
    }

    /**
     * Returns the live list, not a copy; edits to it show only after refreshModules or update.
     */
    public List<QfModuleAdapter> getModuleList() {
        return moduleList;
    }

    /**
     * Created in the constructor and passed to each GDT ad module built in case 501.
     */
    public InfoFlowGdtAdapter.AdRemoveListener gdtListener;

    //子类追加自定义模块
    public abstract void appendModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item);

    /**
     * A subclass can return false to skip every built-in module type, while appendModuleItem is
     * still called for each item.
     */
    public boolean isModuleEnabled() {
        return true;
    }

    /**
     * 创建模块对象
     */
    public void createModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {
        // A null item returns at once, so appendModuleItem never receives null.
        if (item == null) {
            return;
        }
        if (isModuleEnabled()) {
            // Most cases convert item.getData() with parseEntity, which yields null when the data
            // is not a fastjson JSONObject, and add a module only when that works, taking its line
            // from item.getLine(). Types without a case, and cases whose checks fail, add nothing
            // here and leave the item to appendModuleItem.
            switch (item.getType()) {
                case 101://滚动图模块
                    InfoFlowViewPagerAdEntity vpData = parseEntity(item.getData(), InfoFlowViewPagerAdEntity.class);
                    if (vpData != null && vpData.getItems().size() > 0) {
                        // Entity type 1, 4 or 5 gets the main pager module. Type 2 or 3 gets the
                        // other pager adapter, whose third argument is the screen width divided by
                        // 3.3023 and truncated: 1080 / 3.3023 is about 327.05, so 327 is passed.
                        // Any other type adds nothing.
                        if (vpData.getType() == 1 || vpData.getType() == 4 || vpData.getType() == 5) {
                            list.add(new InfoFlowViewpagerAdMainAdapter(context, vpData, this, moduleList).setLine(item.getLine()));
                        } else if (vpData.getType() == 2) {
                            list.add(new InfoFlowViewpagerAdPaiAdapter(context, vpData, (int) (AppUtils.getScreenWidth(context) / 3.3023), this, moduleList).setLine(item.getLine()));
                        } else if (vpData.getType() == 3) {
                            list.add(new InfoFlowViewpagerAdPaiAdapter(context, vpData, (int) (AppUtils.getScreenWidth(context) / 3.3023), this, moduleList).setLine(item.getLine()));
                        }
                    }
                    break;
                case 501://广告模块
                    GdtAdEntity data = parseEntity(item.getData(), GdtAdEntity.class);
                    // Added only when the open_gdt boolean resource is true, so turning that
                    // resource off drops every ad item of this type.
                    if (data != null && AppUtils.getBoolean(R.bool.open_gdt)) {
                        list.add(new InfoFlowGdtAdapter(context, data, "5_5", item.getLine(), gdtListener).setLine(item.getLine()));
                    }
                    break;
                case 109://左图右文1图模块
                    InfoFlowListEntity leftPicData = parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (leftPicData != null) {
                        list.add(new LeftPictureAdapter(context, leftPicData, this, moduleList).setLine(item.getLine()));
                    }
                    break;
                case 111://无图模块
                    InfoFlowListEntity data1 = parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (data1 != null) {
                        list.add(new InfoFlowNoImageAdapter(context, data1, this, moduleList).setLine(item.getLine()));
                    }
                    break;
                case 112://单图模块
                    InfoFlowListEntity bigPicData = parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (bigPicData != null) {
                        list.add(new InfoFlowOneImageAdapter(context, bigPicData, this, list).setLine(item.getLine()));
                    }
                    break;
                case 113://三图模块
                    InfoFlowListEntity threePicData = parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (threePicData != null) {
                        list.add(new InfoFlowThreeImageAdapter(context, threePicData, this, moduleList).setLine(item.getLine()));
                    }
                    break;
                case 114://图轮播模块
                    InfoFlowListEntity bannerData = parseEntity(item.getData(), InfoFlowListEntity.class);
                    if (bannerData != null) {
                        moduleList.add(new InfoFlowBannerAdapter(context, bannerData, this, moduleList).setLine(item.getLine()));
                    }
                    break;
                case 115://专题模块
                    InfoFlowSpecialEntity specialEntity = parseEntity(item.getData(), InfoFlowSpecialEntity.class);
                    if (specialEntity != null) {
                        QfModuleAdapter specialTopAdapter = new InfoFlowSpecialTopAdapter(context, specialEntity).setLine(1);
                        list.add(specialTopAdapter);
                        // Each nested item goes back through addModuleItem, so it can be of any
                        // type handled here, including another special block, and it is appended
                        // to moduleList.
                        for (ModuleItemEntity element : specialEntity.getItems()) {
                            addModuleItem(element);
                        }
                        QfModuleAdapter specialFoot = new InfoFlowSpecialFootAdapter(context, specialEntity).setLine(3);
                        list.add(specialFoot);
                    }
                    break;
                case 201://图标导航模块
                    InfoFlowIconEntranceEntity iconEntranceEntity = parseEntity(item.getData(), InfoFlowIconEntranceEntity.class);
                    if (iconEntranceEntity != null) {
                        // Caps the shared pool at 30 spare holders of view type 1000 before the
                        // module that uses it is built. The cap belongs to the pool, so it affects
                        // every module reporting that type. The other setMaxRecycledViews calls
                        // below work the same way for their own type numbers.
                        recycledViewPool.setMaxRecycledViews(1000, 30);//设置30个复用的View
                        QfModuleAdapter iconEntranceAdapter = new InfoFlowIconEntranceAdapter(context, iconEntranceEntity, recycledViewPool).setLine(item.getLine());
                        list.add(iconEntranceAdapter);
                    }
                    break;
                case 202://图片滑动模块
                    InfoFlowPictureSlipEntity pictureSlipEntityEntity = parseEntity(item.getData(), InfoFlowPictureSlipEntity.class);
                    if (pictureSlipEntityEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1001, 100);//设置图片滑动模块复用的View
                        QfModuleAdapter pictureSlipAdapter = new InfoFlowPictureSlipAdapter(context, pictureSlipEntityEntity, recycledViewPool).setLine(item.getLine());
                        list.add(pictureSlipAdapter);
                    }
                    break;
                case 203://图文混排模块
                    InfoFlowPictureMixEntity pictureMixEntity = parseEntity(item.getData(), InfoFlowPictureMixEntity.class);
                    // Fewer than three items, or a null list, drops the module; an entity with two
                    // items adds nothing.
                    if (pictureMixEntity != null && pictureMixEntity.getItems() != null && pictureMixEntity.getItems().size() >= 3) {
                        QfModuleAdapter pictureMixAdapter = new InfoFlowPictureMixAdapter(context, pictureMixEntity).setLine(item.getLine());
                        list.add(pictureMixAdapter);
                    }
                    break;
                case 204://卡片模块
                    InfoFlowCardEntity cardEntity = parseEntity(item.getData(), InfoFlowCardEntity.class);
                    if (cardEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1002, 5);//设置复用的View
                        QfModuleAdapter cardAdapter = new InfoFlowCardAdapter(context, cardEntity, recycledViewPool).setLine(item.getLine());
                        list.add(cardAdapter);
                    }
                    break;
                case 205://文字导航模块
                    InfoFlowTxtEntranceEntity txtEntranceEntity = parseEntity(item.getData(), InfoFlowTxtEntranceEntity.class);
                    // Same three-item minimum as the mixed picture module: two entries add
                    // nothing.
                    if (txtEntranceEntity != null && txtEntranceEntity.getItems() != null && txtEntranceEntity.getItems().size() >= 3) {
                        QfModuleAdapter txtEntranceAdapter = new InfoFlowTxtEntranceAdapter(context, txtEntranceEntity).setLine(item.getLine());
                        list.add(txtEntranceAdapter);
                    }
                    break;
                case 206://滚动公告
                    InfoFlowRollNoticeEntity rollNoticeEntity = parseEntity(item.getData(), InfoFlowRollNoticeEntity.class);
                    if (rollNoticeEntity != null) {
                        list.add(new InfoFlowRollNoticeAdapter(context, rollNoticeEntity).setLine(item.getLine()));
                    }
                    break;
                case 207: //天气
                    InfoFlowWeatherEntity infoFlowWeatherEntity = parseEntity(item.getData(), InfoFlowWeatherEntity.class);
                    if (infoFlowWeatherEntity != null) {
                        //天气
                        list.add(new InfoFlowWeatherAdapter(context, infoFlowWeatherEntity).setLine(item.getLine()));
                    }
                    break;
                case 210: //图文混排宫格模块
                    // This type is parsed differently. The data is written back to a JSON string
                    // and read with a TypeReference, whose anonymous subclass keeps the generic
                    // element type, so the items come out as InfoFlowPictureMixEntity.ItemsBean
                    // instead of untyped maps. Unlike parseEntity, this path does not require a
                    // JSONObject.
                    ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> pictureMixGridEntity = JSON.parseObject(JSON.toJSONString(item.getData()), new TypeReference<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>>() {
                    });
                    if (pictureMixGridEntity != null) {
                        list.add(new InfoFlowPictureMixGridAdapter(context, pictureMixGridEntity).setLine(item.getLine()));
                    }
                    break;
                case 211: //达人模块
                    InfoFlowMasterEntity infoFlowMasterEntity = parseEntity(item.getData(), InfoFlowMasterEntity.class);
                    if (infoFlowMasterEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1003, 5);//设置复用的View
                        list.add(new InfoFlowMasterAdapter(context, infoFlowMasterEntity, recycledViewPool).setLine(item.getLine()));
                    }
                    break;
                case 212: //推荐话题
                    InfoFlowTopicRecommendEntity infoFlowTopicRecommendEntity = parseEntity(item.getData(), InfoFlowTopicRecommendEntity.class);
                    if (infoFlowTopicRecommendEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1004, 5);//设置复用的View
                        list.add(new InfoFlowTopicRecommendAdapter(context, infoFlowTopicRecommendEntity, recycledViewPool).setLine(item.getLine()));
                    }
                    break;
                case 213: //热门拍
                    InfoFlowPaiHotEntity infoFlowPaiHotEntity = parseEntity(item.getData(), InfoFlowPaiHotEntity.class);
                    if (infoFlowPaiHotEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1011, 10);//设置复用的View
                        list.add(new InfoFlowPaiHotAdapter(context, infoFlowPaiHotEntity, recycledViewPool).setLine(item.getLine()));
                    }
                    break;
                case 214: //版块推荐
                    InfoFlowSectionRecommendEntity infoFlowSectionRecommendEntity = parseEntity(item.getData(), InfoFlowSectionRecommendEntity.class);
                    // Needs at least three recommended entries; only then is the pool cap set and
                    // the module added.
                    if (infoFlowSectionRecommendEntity != null && infoFlowSectionRecommendEntity.getItems() != null && infoFlowSectionRecommendEntity.getItems().size() >= 3) {
                        recycledViewPool.setMaxRecycledViews(1005, 7);//设置复用的View
                        list.add(new InfoFlowSectionRecommendAdapter(context, infoFlowSectionRecommendEntity, recycledViewPool).setLine(item.getLine()));
                    }
                    break;
                case 215: //商品模块
                    InfoFlowGoodsEntity infoFlowGoodsEntity = parseEntity(item.getData(), InfoFlowGoodsEntity.class);
                    if (infoFlowGoodsEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1006, 7);//设置复用的View
                        list.add(new InfoFlowGoodsAdapter(context, infoFlowGoodsEntity, recycledViewPool).setLine(item.getLine()));
                    }
                    break;
                case 216: //日常任务
                    InfoFlowTasksEntity infoFlowTasksEntity = parseEntity(item.getData(), InfoFlowTasksEntity.class);
                    if (infoFlowTasksEntity != null) {
                        //日常任务
                        list.add(new InfoFlowTasksAdapter(context, infoFlowTasksEntity).setLine(item.getLine()));
                    }
                    break;
                case 217: //文字话题模块
                    TextTopicEntiy textTopicEntityEntity = parseEntity(item.getData(), TextTopicEntiy.class);
                    if (textTopicEntityEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1026, 5);//设置复用的View
                        list.add(new TextTopicAdapter(context, textTopicEntityEntity, recycledViewPool).setLine(item.getLine()));
                    }
                    break;
                case 218://交友模块
                    InfoFlowMakeFriendEntity makeFriendEntity = parseEntity(item.getData(), InfoFlowMakeFriendEntity.class);
                    if (makeFriendEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1033, 100);//设置复用的View
                        list.add(new InfoFlowMakeFriendAdapter(context, makeFriendEntity, recycledViewPool).setLine(item.getLine()));
                    }
                    break;
                case 219: //热门视频
                    InfoFlowHotVideoEntity infoFlowHotVideoEntity = parseEntity(item.getData(), InfoFlowHotVideoEntity.class);
                    if (infoFlowHotVideoEntity != null) {
                        list.add(new InfoFlowHotVideoAdapter(context, infoFlowHotVideoEntity).setLine(item.getLine()));
                    }
                    break;
                case 2042: //小图卡片
                    InfoFlowSmallPicCardEntity smallPicCardEntity = parseEntity(item.getData(), InfoFlowSmallPicCardEntity.class);
                    if (smallPicCardEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1032, 100);//设置复用的View
                        QfModuleAdapter smallPicCardAdapter = new InfoFlowSmallPicCardAdapter(context, smallPicCardEntity, recycledViewPool).setLine(item.getLine());
                        list.add(smallPicCardAdapter);
                    }
                    break;
                case 2101://图片导航模块
                    InfoFlowPicNavigationEntity picNavigationEntity = parseEntity(item.getData(), InfoFlowPicNavigationEntity.class);
                    if (picNavigationEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1031, 100);//图片导航模块
                        QfModuleAdapter picNavigationAdapter = new InfoFlowPicNavigationAdapter(context, picNavigationEntity, recycledViewPool).setLine(item.getLine());
                        list.add(picNavigationAdapter);
                    }
                    break;
                case 2103://大图轮播模块
                    InfoFlowBigPicBannerEntity bigPicBannerEntity = parseEntity(item.getData(), InfoFlowBigPicBannerEntity.class);
                    if (bigPicBannerEntity != null) {
                        QfModuleAdapter bigPicBannerAdapter = new InfoFlowBigPicBannerAdapter(context, bigPicBannerEntity).setLine(item.getLine());
                        list.add(bigPicBannerAdapter);
                    }
                    break;
                case 141://点赞模块
                    InfoFlowPraiseEntity infoFlowPraiseEntity = parseEntity(item.getData(), InfoFlowPraiseEntity.class);
                    if (infoFlowPraiseEntity != null) {
                        list.add(new InfoFlowPraiseAdapter(context, infoFlowPraiseEntity).setLine(item.getLine()));
                    }
                    break;
                case 122:
                    InfoFlowFriendRecommendEntity friendRecommendEntity = parseEntity(item.getData(), InfoFlowFriendRecommendEntity.class);
                    if (friendRecommendEntity != null) {
                        // The empty companion module is added only if list has none yet. For
                        // several items of this type in one pass it therefore appears once, ahead
                        // of the first recommendation module. The check looks only at the list
                        // passed in.
                        if (findModulesIn(list, InfoFlowFriendRecommendEmptyAdapter.class).isEmpty()) {
                            QfModuleAdapter<Object, InfoFlowFriendRecommendEmptyAdapter.EmptyViewHolder> emptyAdapter = new InfoFlowFriendRecommendEmptyAdapter(context);
                            list.add(emptyAdapter.setLine(item.getLine()));
                        }
                        QfModuleAdapter<InfoFlowFriendRecommendEntity, InfoFlowFriendRecommendAdapter.FriendViewHolder> friendRecommendModuleAdapter = new InfoFlowFriendRecommendAdapter(context, friendRecommendEntity);
                        QfModuleAdapter friendRecommendlAdapter = friendRecommendModuleAdapter.setLine(item.getLine());
                        list.add(friendRecommendlAdapter);
                    }
                    break;
                case 2104:
                    InfoFlowCountDownEntity countDownEntity = parseEntity(item.getData(), InfoFlowCountDownEntity.class);
                    if (countDownEntity != null) {
                        // Removes by object rather than by index, so it still finds the module
                        // after others were added or removed; update then rebuilds the delegate.
                        InfoFlowCountDownAdapter.RemoveListener removeListener = new InfoFlowCountDownAdapter.RemoveListener() {
                            @Override
                            public void onRemove(DelegateAdapter.Adapter adapter) {
                                moduleList.remove(adapter);
                                update();
                            }
                        };
                        QfModuleAdapter<InfoFlowCountDownEntity, BaseView> countDownModuleAdapter = new InfoFlowCountDownAdapter(context, countDownEntity, removeListener);
                        QfModuleAdapter countDownAdapter = countDownModuleAdapter.setLine(item.getLine());
                        list.add(countDownAdapter);
                    }
                    break;
                case 2201:
                    ContentListEntiy contentListEntiy = parseEntity(item.getData(), ContentListEntiy.class);
                    if (contentListEntiy != null) {
                        // Style 1 builds the grid module and style 2 the list module, each with
                        // its own pool cap; any other style adds nothing.
                        if (contentListEntiy.getStyle() == 1) {
                            recycledViewPool.setMaxRecycledViews(1028, 5);//设置复用的View
                            list.add(new ContentGridAdapter(context, contentListEntiy, recycledViewPool).setLine(item.getLine()));
                        } else if (contentListEntiy.getStyle() == 2) {
                            recycledViewPool.setMaxRecycledViews(1027, 5);//设置复用的View
                            list.add(new ContentListAdapter(context, contentListEntiy, recycledViewPool).setLine(item.getLine()));
                        }
                    }
                    break;
                case 2202:
                    BaiduInfolEntity baiduInfolEntity = parseEntity(item.getData(), BaiduInfolEntity.class);
                    if (baiduInfolEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1036, 10);//设置复用的View
                        list.add(new InfoFlowBaiduInfoAdapter(context, baiduInfolEntity, recycledViewPool, this).setLine(item.getLine()));
                    }
                    break;
                case 510:
                    // The same data is parsed twice, once as the ad entity and once as a plain
                    // ModuleItemEntity, and both go to the module. The module is added only when
                    // position_type is non-zero.
                    SmartCloudAdEntity adEntity = (SmartCloudAdEntity) JsonUtils.parse(item.getData(), SmartCloudAdEntity.class);
                    ModuleItemEntity moduleItemEntity = (ModuleItemEntity) JsonUtils.parse(item.getData(), ModuleItemEntity.class);
                    if (adEntity != null && adEntity.getPosition_type() != 0) {
                        list.add(new SmartCloudAdapter(context, adEntity, this, moduleItemEntity).setLine(item.getLine()));
                    }
                    break;
                case 2041:
                    AbovePictureEntiy pictureEntiy = parseEntity(item.getData(), AbovePictureEntiy.class);
                    if (pictureEntiy != null) {
                        recycledViewPool.setMaxRecycledViews(1025, 5);//设置复用的View
                        list.add(new AbovePictureAdapter(context, pictureEntiy, recycledViewPool).setLine(item.getLine()));
                    }
                    break;
                case 319:
                    AbovePictureEntiy pictureEntiyVot = parseEntity(item.getData(), AbovePictureEntiy.class);
                    if (pictureEntiyVot != null) {
                        // Shares the entity class and view type 1025 with case 2041 and differs
                        // only in the extra false argument to the adapter.
                        recycledViewPool.setMaxRecycledViews(1025, 5);//设置复用的View
                        list.add(new AbovePictureAdapter(context, pictureEntiyVot, recycledViewPool, false).setLine(item.getLine()));
                    }
                    break;
                case 320:
                    InfoFlowIconEntranceEntity navigationEntity = parseEntity(item.getData(), InfoFlowIconEntranceEntity.class);
                    if (navigationEntity != null) {
                        // Uses view type 1000 like case 201 but with a cap of 5. The pool keeps
                        // whichever cap was set last, so the order of these items in a pass
                        // decides it.
                        recycledViewPool.setMaxRecycledViews(1000, 5);
                        list.add(new ClassifyInfoAdapter(context, navigationEntity, recycledViewPool).setLine(item.getLine()));
                    }
                    break;
                case 2105:
                    EventCalendarEntiy calendarEntiy = parseEntity(item.getData(), EventCalendarEntiy.class);
                    if (calendarEntiy != null) {
                        recycledViewPool.setMaxRecycledViews(1029, 5);//设置复用的View
                        list.add(new EventCalendarAdapter(context, calendarEntiy, recycledViewPool).setLine(item.getLine()));
                    }
                    break;
                case 2106:
                    InfoFlowTextGridEntity textGridEntity = parseEntity(item.getData(), InfoFlowTextGridEntity.class);
                    if (textGridEntity != null) {
                        list.add(new InfoFlowTextGridAdapter(context, textGridEntity).setLine(item.getLine()));
                    }
                    break;
                case 2102://头条模块
                    HeadlineBannerEntiy headlineBannerEntiy = parseEntity(item.getData(), HeadlineBannerEntiy.class);
                    if (headlineBannerEntiy != null) {
                        //头条
                        list.add(new HeadlineAdapter(context, headlineBannerEntiy).setLine(item.getLine()));
                    }
                    break;
                default:
                    break;
            }
        }
        // Runs for every non-null item, whether built-in modules are enabled or not. It runs after
        // any built-in module was added, so the subclass sees list with this item's modules
        // already in it.
        appendModuleItem(list, item);
    }

    /**
     * 清理当前模块
     */
    public void clearModules() {
        // Empties only the list; nothing on screen changes until refreshModules or update runs.
        moduleList.clear();
    }

    /**
     * 增加模块item，多个
     */
    public void addModuleItems(List<ModuleItemEntity> models) {
        // A null list adds nothing but still refreshes and notifies. Each item goes through
        // addModuleItem, so new modules are appended after the existing ones in item order.
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                addModuleItem(models.get(i));
            }
        }
        refreshModules(moduleList);
        // Redraws every row, including the footer.
        notifyDataSetChanged();
    }

    /**
     * 设置模块item，多个
     */
    public void setModuleItems(List<ModuleItemEntity> models) {
        // Clearing before adding makes this a full replace; addModuleItems then refreshes once for
        // the whole batch.
        moduleList.clear();
        addModuleItems(models);
    }

    /**
     * 刷新模块
     */
    public void refreshModules(List<QfModuleAdapter> list) {
        // clear() removes the delegate's current sub-adapters before the new set is installed. The
        // copy into a List<Adapter> is needed because setAdapters takes that type, and Java
        // generics do not accept a List<QfModuleAdapter> in its place. Callers in this class
        // follow this with notifyDataSetChanged.
        clear();
        List<Adapter> adapters = new ArrayList<>();
        adapters.addAll(list);
        setAdapters(adapters);
    }

    /** Shows these module adapters, as refreshModules. */
    public void setQfAdapters(List<QfModuleAdapter> list) {
        // Shows the given list without storing it in moduleList, so a later update or
        // addModuleItems shows moduleList again.
        refreshModules(list);
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer, which always exists, even with no modules. With
        // modules holding 5 items in all, the count is 6 and position 5 is the footer.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position reports 9999, which onCreateViewHolder turns into a footer holder.
        if (position == getItemCount() - 1) {
            return 9999;
        }
        // Every other position takes its type from the module that owns it.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // Footer holders are bound here from footerState; every other holder goes to the delegate.
        if (holder instanceof FooterViewHolder) {// 尾部
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Each listed state shows exactly one of the six footer parts and hides the rest: 1103
            // the progress bar, 1104 the load-more text, 1105 the no-more text, 1106 the retry
            // text, 1109 the view-all text, 1108 the empty layout, and 1107 none. A state outside
            // this set leaves the views as they were last bound.
            switch (getFooterState()) {
                case 1103:// 正在加载
                    footerHolder.progressBar.setVisibility(View.VISIBLE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    footerHolder.loadAllText.setVisibility(View.GONE);
                    break;

                case 1104:// 加载更多
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.VISIBLE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    footerHolder.loadAllText.setVisibility(View.GONE);
                    break;

                case 1105:// 没有更多
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    // An empty or null footerTip leaves the view's current text in place, which on
                    // a reused holder is whatever it showed before.
                    if (!TextUtils.isEmpty(footerTip)) {
                        footerHolder.noMoreText.setText(footerTip);
                    }
                    footerHolder.noMoreText.setVisibility(View.VISIBLE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    footerHolder.loadAllText.setVisibility(View.GONE);
                    break;

                case 1106:// 再次加载
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.VISIBLE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    footerHolder.loadAllText.setVisibility(View.GONE);
                    break;

                case 1107:// 无
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    footerHolder.loadAllText.setVisibility(View.GONE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    break;

                case 1109://查看全部
                    footerHolder.loadAllText.setVisibility(View.VISIBLE);
                    footerHolder.emptyLayout.setVisibility(View.GONE);
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    break;

                case 1108://空布局
                    footerHolder.emptyLayout.setVisibility(View.VISIBLE);
                    footerHolder.progressBar.setVisibility(View.GONE);
                    footerHolder.againText.setVisibility(View.GONE);
                    footerHolder.noMoreText.setVisibility(View.GONE);
                    footerHolder.loadMoreText.setVisibility(View.GONE);
                    footerHolder.loadAllText.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
            // Listeners are set again on every bind and read footerClickListener at tap time. A
            // listener set later is therefore used without rebinding, and a null one makes taps do
            // nothing. Each view reports its own state code, not the current footerState. The
            // load-more text gets no listener.
            footerHolder.againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getFooterListenerOf(BaseQfDelegateAdapter.this) != null) {
                        getFooterListenerOf(BaseQfDelegateAdapter.this).onFooterClick(1106);
                    }
                }
            });

            footerHolder.loadAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getFooterListenerOf(BaseQfDelegateAdapter.this) != null) {
                        getFooterListenerOf(BaseQfDelegateAdapter.this).onFooterClick(1109);
                    }
                }
            });

            footerHolder.emptyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getFooterListenerOf(BaseQfDelegateAdapter.this) != null) {
                        getFooterListenerOf(BaseQfDelegateAdapter.this).onFooterClick(1108);
                    }
                }
            });

            footerHolder.noMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getFooterListenerOf(BaseQfDelegateAdapter.this) != null) {
                        getFooterListenerOf(BaseQfDelegateAdapter.this).onFooterClick(1105);
                    }
                }
            });
            // 刷新背景颜色
            if (footerBackgroundColor != -1) {
                footerHolder.rootLayout.setBackgroundColor(context.getResources().getColor(footerBackgroundColor));
            }
        } else {
            // The two-argument bind is used, so payloads are not passed on to the module.
            super.onBindViewHolder(holder, position);
            // The handler is attached only if a listener exists at bind time; a listener set later
            // reaches holders only when they are bound again.
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The item's position now, and the module that holds it (one module may hold several items).
                        int current = holder.getBindingAdapterPosition();
                        // NO_POSITION means the holder has no current place in the adapter, as
                        // while it is being removed; the long click is then left unhandled.
                        if (current == RecyclerView.NO_POSITION) {
                            return false;
                        }
                        // findAdapterByPosition returns a pair whose second element is the module
                        // adapter owning that position. The listener gets that module together
                        // with the adapter-wide position, not the position inside the module.
                        getLongClickListenerOf(BaseQfDelegateAdapter.this).onModuleLongClick((QfModuleAdapter) findAdapterByPosition(current).second, current);
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 9999) {
            // The footer view is inflated from item_footer without attaching it to parent, as
            // RecyclerView requires, and wrapped so its parts are looked up once.
            View footer = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(footer);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The footer belongs to no module adapter, so attach, detach and recycle callbacks for it
        // return before reaching the delegate, which passes them on to module adapters.
        if (holder instanceof FooterViewHolder) {// 尾部不做处理
            return;
        } else {
            super.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {// 尾部不做处理
            return;
        }
        // Exceptions from the delegate during detach are printed and swallowed, so a module
        // failing here does not end the RecyclerView callback.
        try {
            super.onViewDetachedFromWindow(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {// 尾部不做处理
            return;
        } else {
            super.onViewRecycled(holder);
        }
    }

    /**
     * Holds the footer's parts, found once by id in item_footer. onBindViewHolder toggles their
     * visibility, and rootLayout takes the background colour.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView againText, noMoreText, loadMoreText, loadAllText;
        public ProgressBar progressBar;
        public RelativeLayout emptyLayout;
        public FrameLayout rootLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            loadAllText = (TextView) itemView.findViewById(R.id.tv_footer_load_all);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            LinearLayout rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
            emptyLayout = (RelativeLayout) itemView.findViewById(R.id.rl_pai_reply_empty);
            this.rootLayout = (FrameLayout) itemView.findViewById(R.id.fl_root);
        }
    }

    /**
     * The usual way in this class to show changes made directly to moduleList, as the GDT and
     * countdown removal listeners do.
     */
    public void update() {
        refreshModules(moduleList);
        notifyDataSetChanged();
    }

    public void addDataEntity(ModuleDataEntity.DataEntity dataEntity) {
        List<ModuleItemEntity> list_top = dataEntity.getTop();
        List<ModuleItemEntity> list_head = dataEntity.getHead();
        List<ModuleItemEntity> list_feed = dataEntity.getFeed();
        if (list_top != null && list_top.size() > 0) {
            ModuleItemEntity itemEntity = list_top.get(0);
        }
        // Head items are added before feed items, each in list order, and all are appended after
        // the existing modules. The delegate is refreshed once at the end.
        if (list_head != null) {
            for (int i = 0; i < list_head.size(); i++) {
                addModuleItem(list_head.get(i));
            }

        }
        if (list_feed != null) {
            for (int i = 0; i < list_feed.size(); i++) {
                addModuleItem(list_feed.get(i));
            }
        }
        refreshModules(moduleList);
        notifyDataSetChanged();
    }

    public void setDataEntity(ModuleDataEntity.DataEntity dataEntity) {
        // Clears the modules first, so this replaces the page instead of appending to it.
        moduleList.clear();
        addDataEntity(dataEntity);
    }

    public boolean isLoadMoreShown() {
        // True only in state 1104, the state in which the footer shows the load-more text.
        return footerState == 1104;
    }

    /**
     * 底部点击监听
     */
    public interface FooterClickListener {
        /**
         * Receives the state code of the footer part that was tapped: 1106, 1109, 1108 or 1105, as
         * set in onBindViewHolder.
         */
        void onFooterClick(int currentFooterState);
    }

    /**
     * Read at tap time through getFooterListenerOf; null means footer taps do nothing.
     */
    public FooterClickListener footerClickListener;

    public void setFooterTip(String footerTip) {
        // Used instead of the layout's own no-more text while footerState is 1105; it shows at the
        // footer's next bind.
        this.footerTip = footerTip;
    }

    public void setFooterClickListener(FooterClickListener listener) {
        // Can be set or replaced at any time, because the footer's click handlers read it when
        // tapped.
        footerClickListener = listener;
    }

    public static FooterClickListener getFooterListenerOf(BaseQfDelegateAdapter adapter) {
        return adapter.footerClickListener;
    }

    public static List getModulesOf(BaseQfDelegateAdapter adapter) {
        // Returns the live list as a raw List, the same object getModuleList returns.
        return adapter.moduleList;
    }

    /**
     * Read in onBindViewHolder; while it is null, items get no long-click handler.
     */
    public ModuleLongClickListener longClickListener;

    public void setLongClickListener(ModuleLongClickListener listener) {
        longClickListener = listener;
    }

    public static ModuleLongClickListener getLongClickListenerOf(BaseQfDelegateAdapter adapter) {
        return adapter.longClickListener;
    }

    public interface ModuleLongClickListener {
        /**
         * position is the adapter-wide position of the pressed item.
         */
        void onModuleLongClick(QfModuleAdapter adapter, int position);
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        // The pool given to the constructor, whose per-type caps createModuleItem changes.
        return recycledViewPool;
    }

    public void resetModules() {
        // Clears and refreshes in one step, leaving only the footer on screen.
        moduleList.clear();
        refreshModules(moduleList);
        notifyDataSetChanged();
    }

    public void removeModule(int position) {
        // Removes by index in moduleList. Unlike removeQfAdapter(int), there is no range check
        // here, so a bad index throws from List.remove.
        getModuleList().remove(position);
        refreshModules(getModuleList());
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    /**
     * 添加模块
     */
    public void addModuleItem(ModuleItemEntity item) {
        // Appends to moduleList through createModuleItem but does not refresh; callers add a batch
        // of items and then call refreshModules or update.
        createModuleItem(getModuleList(), item);
    }

    /**
     * 刷新天气
     */
    public void updateWeather(HomeWeatherEntity entity) {
        // Only the first weather module is changed, and only when both the new entity and the
        // module's data are present. The data is then changed in place.
        List<InfoFlowWeatherAdapter> weatherAdapterList = findModules(InfoFlowWeatherAdapter.class);
        if (weatherAdapterList != null && !weatherAdapterList.isEmpty()) {
            InfoFlowWeatherAdapter adapter = weatherAdapterList.get(0);
            InfoFlowWeatherEntity data = adapter.getData();
            if (entity != null && data != null) {
                // The tip is replaced only by non-empty weather text, while city, weather type and
                // icon are copied even when empty.
                if (!StringUtils.isEmpty(entity.getWeather())) {
                    data.setTips(entity.getWeather());
                }
                data.setCity(entity.getCity_name());
                data.setWeather_type(entity.getWeather_type());
                data.setIcon(entity.getWeather_pic());

            }
            notifyItemChanged(moduleList.indexOf(adapter));
        }
    }

    /**
     * 更新底部状态
     */
    public void updateFooter(BaseEntity<ModuleDataEntity.DataEntity> dataEntityBaseEntity) {
        // A null response gives state 1105. Otherwise the feed list decides: null or empty gives
        // 1105, and any item gives 1104, so a page with 10 feed items shows load-more. A non-null
        // response must carry non-null data, since getData() is dereferenced.
        if (dataEntityBaseEntity == null) {
            setFooterState(1105);
        } else {
            List<ModuleItemEntity> list = dataEntityBaseEntity.getData().getFeed();
            if (list == null || list.size() == 0) {
                setFooterState(1105);
            } else {
                setFooterState(1104);
            }
        }
    }

    public <E extends QfModuleAdapter> List<E> findModules(Class<E> qfClass) {
        // Searches moduleList; the matching rules are those of findModulesIn.
        return findModulesIn(getModuleList(), qfClass);
    }

    public <E extends QfModuleAdapter> List<E> findModulesIn(List<QfModuleAdapter> list,
                                                             Class<E> qfClass) {
        List<E> finds = new ArrayList<>();
        for (QfModuleAdapter adapter : list) {
            // Exact class match, so subclasses of qfClass are not found; the unchecked cast holds
            // because the classes are equal.
            if (adapter.getClass().equals(qfClass)) {
                finds.add((E) adapter);
            }
        }
        return finds;
    }

    public static <T> T parseEntity(Object value, Class classType) {
        try {
            // Only a fastjson JSONObject is accepted: it is serialised back to a JSON string and
            // parsed into classType. Any other non-null value fails the cast and gives null. value
            // must not be null, because the cast then passes and the call on it throws. T is
            // inferred at the call site and is not checked against classType.
            String json = ((JSONObject) value).toJSONString();
            return (T) JSON.parseObject(json, classType);
        } catch (ClassCastException ex) {
            return null;
        }
    }

    public int[] findModulePositions(Class qfClass) {
        // Positions are indexes into moduleList in ascending order, not adapter item positions,
        // and the class match is exact as in findModulesIn. The boxed list is copied into an int
        // array of the same size, so no match gives an empty array.
        List<Integer> ints = new ArrayList<>();
        for (int i = 0; i < getModuleList().size(); i++) {
            QfModuleAdapter adapter = getModuleList().get(i);
            if (adapter.getClass().equals(qfClass)) {
                ints.add(i);
            }
        }
        int[] values = new int[ints.size()];
        for (int i = 0; i < ints.size(); i++) {
            values[i] = ints.get(i);
        }
        return values;
    }
    /** An item's data as the given entity type (null when it does not convert). */
    public static <T> T getInfoFlowEntity(Object value, Class classType) {
        return parseEntity(value, classType);
    }

    /** The modules of exactly the given class, in order. */
    public <E extends QfModuleAdapter> List<E> findAdaptersByType(Class<E> type) {
        // Gives the same result as findModules for the same class.
        List<E> found = new ArrayList<>();
        for (QfModuleAdapter adapter : moduleList) {
            if (adapter.getClass().equals(type)) {
                found.add((E) adapter);
            }
        }
        return found;
    }

    public void removeQfAdapter(QfModuleAdapter adapter) {
        // List.remove(Object) drops the first equal entry and reports whether one was found, so
        // the refresh runs only when the list actually changed.
        if (moduleList.remove(adapter)) {
            refreshModules(moduleList);
            notifyDataSetChanged();
        }
    }

    public void removeQfAdapter(int position) {
        // Indexes outside 0 to size - 1 are ignored; a valid index removes and refreshes through
        // the object overload.
        if (position >= 0 && position < moduleList.size()) {
            removeQfAdapter(moduleList.get(position));
        }
    }

    /** Drops from the list the post modules whose author is this user. */
    public void deleteWithUserId(List<QfModuleAdapter> list, int userId) {
        // Walks backwards so a removal only shifts entries already checked; going forwards would
        // skip the entry after each one removed. The list is changed but the delegate is not
        // refreshed, so call update when list is moduleList.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) instanceof InfoFlowPaiAdapter
                    && ((InfoFlowPaiAdapter) list.get(i)).getModuleData().getUser_id() == userId) {
                list.remove(i);
            }
        }
    }

    /** The adapter's post module showing this post, or null. */
    public static InfoFlowPaiAdapter findPaiAdapterBySideId(BaseQfDelegateAdapter adapter, int paiId) {
        for (QfModuleAdapter module : adapter.getAdapters()) {
            // Returns the first module whose data id matches, or null when none does.
            if (module instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) module).getModuleData().getId() == paiId) {
                return (InfoFlowPaiAdapter) module;
            }
        }
        return null;
    }
}
