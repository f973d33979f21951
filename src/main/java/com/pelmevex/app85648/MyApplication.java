/*
 * Sets up the app process at startup and keeps shared state that many screens read and write
 * through public static fields and accessors. onCreate copies string, integer and boolean
 * resources into AppConfig, starts local storage, plugs this app's implementations into hooks of
 * the base libraries (router, event bus, adapters, emoji, network errors), and registers activity
 * lifecycle callbacks. Those callbacks count started activities to detect moving between
 * foreground and background, and on that edge they show the start ad, route a stored notification
 * or log in to chat. SDK setup that needs the privacy agreement waits in lateInit, which runs only
 * in the main process. Statics such as mContext and parentForumsList are null until onCreate
 * assigns them, so callers must not touch them earlier.
 */
package com.pelmevex.app85648;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.database.CursorWindow;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import api.MeetFriendsApi;

import app.upload.DataCallback;

import chat.ImLoginHelper;
import chat.MessageReceiptHandler;
import chat.MessageRemindManager;

import cloudcontent.CloudContentSdk;

import cloudfeed.CloudFeedSdk;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.activity.Chat.AlertDialog;
import com.pelmevex.app85648.activity.Chat.ApplyAddGroupActivity;
import com.pelmevex.app85648.activity.Chat.BaiduMapActivity;
import com.pelmevex.app85648.activity.Chat.ChatActivity;
import com.pelmevex.app85648.activity.Chat.ChatFriendActivity;
import com.pelmevex.app85648.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app85648.activity.Chat.FreeMapActivityWithNavigation;
import com.pelmevex.app85648.activity.Chat.MessageCommentNoticeActivity;
import com.pelmevex.app85648.activity.Chat.MessageLikeActivity;
import com.pelmevex.app85648.activity.Chat.VoiceCallMsgActivity;
import com.pelmevex.app85648.activity.DebugInfoActivity;
import com.pelmevex.app85648.activity.Forum.ForumPlateActivity;
import com.pelmevex.app85648.activity.Forum.ForumPublishActivity;
import com.pelmevex.app85648.activity.Forum.ForumSearchActivity;
import com.pelmevex.app85648.activity.Forum.RankListActivity;
import com.pelmevex.app85648.activity.Forum.SystemPostActivity;
import com.pelmevex.app85648.activity.GiftListActivity;
import com.pelmevex.app85648.activity.GuideActivity;
import com.pelmevex.app85648.activity.HomeSpecialTopicActivity;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.My.MyDraftActivity;
import com.pelmevex.app85648.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app85648.activity.My.PersonDetailActivity;
import com.pelmevex.app85648.activity.My.PersonHomeActivity;
import com.pelmevex.app85648.activity.DatingGiftPopularityActivity;
import com.pelmevex.app85648.activity.My.SelectContactsActivity;
import com.pelmevex.app85648.activity.My.SetBakNameActivity;
import com.pelmevex.app85648.activity.My.UploadFileDetailActivity;
import com.pelmevex.app85648.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app85648.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app85648.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app85648.activity.My.wallet.PayActivity;
import com.pelmevex.app85648.activity.Pai.MapAddressPicker;
import com.pelmevex.app85648.activity.Pai.PaiDetailActivity;
import com.pelmevex.app85648.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app85648.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app85648.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app85648.activity.Pai.PaiPublishActivity;
import com.pelmevex.app85648.activity.Pai.PaiTagActivity;
import com.pelmevex.app85648.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app85648.activity.Pai.RewardActivity;
import com.pelmevex.app85648.activity.Pai.VideoPlayActivity;
import com.pelmevex.app85648.activity.Setting.ManagerAccountActivity;
import com.pelmevex.app85648.activity.StartActivity;
import com.pelmevex.app85648.activity.VideoFullScreenActivity;
import com.pelmevex.app85648.activity.circle.CircleMemberActivity;
import com.pelmevex.app85648.activity.expression.ExpressionSortActivity;
import com.pelmevex.app85648.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app85648.activity.live.StartLiveActivity;
import com.pelmevex.app85648.activity.photo.CaptureActivity;
import com.pelmevex.app85648.activity.photo.NewCropImageActivity;
import com.pelmevex.app85648.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app85648.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app85648.activity.photo.SeeSelectedPhotoActivity;
import com.pelmevex.app85648.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewFilePhotoSeeSelectedActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewPublishEditPhotoActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewViewVideoActivity;
import com.pelmevex.app85648.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app85648.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app85648.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app85648.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app85648.activity.weather.SearchCityActivity;
import com.pelmevex.app85648.activity.weather.WeatherDetailActivity;
import com.pelmevex.app85648.base.retrofit.NetErrorHandler;
import com.pelmevex.app85648.entity.chat.MyGroupEntity;
import com.pelmevex.app85648.entity.chat.ResultContactsEntity;
import com.pelmevex.app85648.entity.forum.ForumListActivityEntity;
import com.pelmevex.app85648.fragment.channel.ChannelFragment;
import com.pelmevex.app85648.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app85648.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app85648.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app85648.util.AccountUtil;
import com.pelmevex.app85648.util.AppInitHelper;
import com.pelmevex.app85648.util.BuildInfoUtil;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.util.CommonUtil;
import com.pelmevex.app85648.util.ResumeCounter;
import com.pelmevex.app85648.util.SdkInitializer;
import com.pelmevex.app85648.util.ToastUtil;
import com.pelmevex.app85648.util.log.ImLogRecorder;
import com.pelmevex.app85648.webviewlibrary.SystemWebviewActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.LogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.qianfan.DisplayRules;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.event.UpdateModuleEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.pelmevex.app85648.entity.UserInfoEntity;
import com.qianfanyun.base.retrofit.rx.RxResultHandler;
import com.qianfanyun.base.retrofit.rx.RxSchedulers;
import com.qianfanyun.base.retrofit.rx.RxSubscriber;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.BaseInitializer;
import com.qianfanyun.base.util.DeviceInfo;
import com.qianfanyun.base.util.EmojiProvider;
import com.qianfanyun.base.util.EventBusProxy;
import com.qianfanyun.base.util.GdtHelper;
import com.qianfanyun.base.util.MessageNotifyUtil;
import com.qianfanyun.base.util.ScreenAdaptUtil;
import com.qianfanyun.base.util.SecretKeyUtil;
import com.qianfanyun.base.wedgit.LogSwitch;
import com.qianfanyun.base.wedgit.QfRefreshHeader;
import com.qianfanyun.base.wedgit.expression.ExpressionManager;
import com.qianfanyun.base.wedgit.expression.entity.EveryExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionClassification;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.PlatformConfigUtil;
import com.wangjing.utilslibrary.ProcessUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.UserStateUtil;

import config.AppConfig;
import config.AppState;

import db.DbManager;
import database.UserInfoStore;

import de.greenrobot.event.EventBus;

import delegate.DelegateAdapterHolder;
import delegate.ForumPlateTopProvider;

import event.ShowFullAdEvent;

import im.EmptyImAccountManager;
import im.ImAccountManager;

import com.qianfanyun.base.util.ImageLoader;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import logupload.LogUploader;

import map.MapManager;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import neterror.NetErrorDispatcher;

import network.ApiClient;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import preferences.MiniProgramPreferences;

import push.PushInitializer;

import route.RouteLauncher;

import router.PageStack;
import router.QfRouter;
import router.RouterDelegate;

import config.AppSettings;

import device.DeviceIdUtil;

import upload.UploadTaskManager;

import com.pelmevex.app85648.util.UserManager;

public class MyApplication extends Application {
    /**
     * Assigned as the first statement of onCreate, so getInstance returns null only before the
     * framework has created the application.
     */
    private static MyApplication sInstance;

    /** The running application (set when it is created). */
    public static MyApplication getInstance() {
        return sInstance;
    }

    /** The screen on top, or null. */
    public Activity getCurrentActivity() {
        return UserStateUtil.getTopActivity();
    }

    public static final String TAG = "MyApplication";
    public static final int NO_ID = -1;
    /**
     * Created lazily by getBus. The EventBusProxy callback set in registerEventBus also calls
     * getBus, so the base library and the app share this one bus. Assigning a new bus here would
     * leave earlier registrations on the old one.
     */
    public static EventBus eventBus;
    /**
     * Assigned in onCreate after the register* calls. getNetworkType, getSiteId, getUmid,
     * initMapSdk and lateInit all read it, so they need onCreate to have reached that point.
     */
    public static Context mContext;
    public static ResultContactsEntity.ContactsDataEntity contactsDataEntity;
    /**
     * Stays null until onCreate assigns an empty list. addAllForumData, followForumPlate and the
     * two restart methods call methods on it, so none of them may run before onCreate.
     */
    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> parentForumsList;
    public static String init_avatar_path;
    public static String sync_avatar_path;
    public static JudgeNewGiftEntity.DataEntity judgeNewData;
    public static String rewardTxt;
    public static List<MyGroupEntity.MyGroupList.MyGroupData> groupEntityList; // 群组列表
    /**
     * Filled by addId and read by getHxId. A second addId with the same key overwrites the earlier
     * value.
     */
    public static final Map<String, String> hxIdMap = new HashMap<>();
    /**
     * An absent key reads as false in getDialogState, so a dialog that has never been recorded
     * counts as not shown.
     */
    public static final Map<String, Boolean> dialogStateMap = new HashMap<>(); // 记录各个弹窗的状态（true 显示，false 不显示)
    public static Context umAuthContext;
    public static boolean forceLogout;
    /**
     * Starts at 1 and only grows through addchannelAuth. Because that method pre-increments, its
     * first call returns 2.
     */
    public static int channelAuthCounter = 1;
    public static int queryDotState = 0;
    public static boolean hasColumnEdit = false;
    public static boolean pushStatus = false;//推送开关状态
    public static String pushErrStr = "";//推送错误提示
    public static String thirdPushToken = null;//第三方推送注册token
    public static String thirdPushTokenErr = null;//第三方推送注册错误信息
    public static boolean playVideoAnyway = false;
    public static List<AddImgTextEntity> forumPhotoTextList = new ArrayList<>();// 论坛发帖传递的图文混排
    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> uploadFailedThreadList = new ArrayList<>();// 服务器送达失败的帖子列表
    public static List<FileEntity> mVideoFilePathList = new ArrayList<>();// 视频文件列表
    public static List<String> imagPathInPhone = new ArrayList<>();
    /**
     * When true, onActivityStarted always takes the ad path on returning to the foreground,
     * whatever the age of the config. It is not changed in this class.
     */
    public static boolean mIsConfigFirstConfig = true;
    /**
     * Milliseconds since the epoch. onActivityStarted compares it with the current time against a
     * three-hour window to decide between showing the ad and reopening StartActivity to refresh
     * the config.
     */
    public static long mConfigLastUpdateTime;//配置更新时间
    /**
     * A one-shot skip. While it is false, the next onActivityStarted skips the foreground work
     * once and sets it back to true.
     */
    public static boolean showAd = true;
    /**
     * A one-shot skip for the "running in background" toast. While it is false, the next time the
     * app goes to the background no toast is shown and the flag is reset to true.
     */
    public static boolean showHackHint = true;
    /**
     * -1 means nothing has been cached yet. The read accessor then falls back to the stored
     * preference, and the write accessor replaces -1 with a real value.
     */
    public static int hasSearchCache = -1;
    public static String pendingText;

    public static List<TagsData> mTags = new ArrayList<>();

    /**
     * The number of activities started and not yet stopped. onActivityStarted reads it before
     * incrementing, so the first activity to start after a background period sees 0. When
     * onActivityStopped brings it back to 0, the app has gone to the background.
     */
    public int activityCount = 0;

    public static int getActivityCount(MyApplication myApplication) {
        return myApplication.activityCount;
    }

    /**
     * Replaces the contents in place rather than the list reference, so code that already holds
     * the list from getParentForumsList sees the new forums.
     */
    public static void addAllForumData(List<ResultAllForumEntity.DataEntity.ForumsEntity> result_all_forum) {
        parentForumsList.clear();
        parentForumsList.addAll(result_all_forum);
    }

    public static void addId(String hxKey, String mGroupId) {
        // Empty keys or ids are ignored and leave the map unchanged.
        if (StringUtil.isEmpty(hxKey) || StringUtil.isEmpty(mGroupId) || hxIdMap == null) {
            return;
        }
        hxIdMap.put(hxKey, mGroupId);
    }

    /**
     * Synchronized on the class object, the same lock that followForumPlate takes. Concurrent
     * callers each get a distinct value: from 1, two calls return 2 and 3.
     */
    public static synchronized int addchannelAuth() {
        return ++channelAuthCounter;
    }

    public static void setActivityCount(MyApplication myApplication, int count) {
        myApplication.activityCount = count;
    }

    /**
     * Looks through the subforums of each parent forum for the given fid and sets its favourite
     * flag. Parent forums themselves are never compared.
     */
    public static void followForumPlate(String forumPlateId, int isFavor) {
        try {
            synchronized (MyApplication.class) {
                for (ResultAllForumEntity.DataEntity.ForumsEntity forumsEntity : parentForumsList) {
                    if (forumsEntity.getSubforum() != null && forumsEntity.getSubforum().size() != 0) {
                        for (ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subforumEntity : forumsEntity.getSubforum()) {
                            // The first subforum with a matching fid is updated and the method
                            // returns, so later duplicates of the same fid are left untouched. A
                            // subforum whose fid is null throws here; the catch below absorbs it
                            // and the search ends without an update.
                            if (subforumEntity.getFid().equals(forumPlateId)) {
                                subforumEntity.setIsfavor(isFavor);
                                LogUtils.e("MyApplication_followForumPlate", "find the follow plate,forumPlateId: " + forumPlateId);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set when a resumed activity arrives with a non-empty bg_msg_notify extra. onActivityResumed
     * routes the stored notification only within three minutes of this time.
     */
    public long lastBgNotifyTime = 0L;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Picks the API key string resource that matches the lbs_type resource, which can be one of
     * three provider names. Any other value passes an empty key. Any exception from
     * MapManager.init is logged and swallowed, so startup carries on without a map. Called from
     * lateInit.
     */
    public void initMapSdk() {
        String key = "";
        if ("gaode".equals(MyApplication.mContext.getString(R.string.lbs_type))) {
            key = getString(R.string.map_api_key);
            LogUtils.d("gaode 初始化");
        } else if ("baidu".equals(MyApplication.mContext.getString(R.string.lbs_type))) {
            key = getString(R.string.location_baidu_api_key);
            LogUtils.d("百度 初始化");
        } else if ("huawei".equals(MyApplication.mContext.getString(R.string.lbs_type))) {
            key = getString(R.string.huawei_map_api_key);
            LogUtils.d("huawei 初始化");
        }
        try {
            MapManager.getInstance().init(getApplicationContext(), key, getResources().getBoolean(R.bool.isHuaWeiPoiCacheOpen));
        } catch (Exception ex) {
            LogUtils.d("地图初始化异常");
        }
    }

    /**
     * Thin static forwarders such as this and the ones below let anonymous inner classes call
     * instance methods through an explicit MyApplication argument.
     */
    public static ViewGroup getActivityDecorView(MyApplication myApplication, Activity activity) {
        return myApplication.getDecorView2(activity);
    }

    public static void runInitLogger(MyApplication myApplication) {
        myApplication.initLogger();
    }

    public static boolean checkBeingTraced(MyApplication myApplication) {
        return myApplication.isBeingTraced();
    }

    public static void runExitToLogin(MyApplication myApplication) {
        myApplication.exitToLogin();
    }

    public static void runShowStartAd(MyApplication myApplication, Activity activity) {
        myApplication.showStartAd(activity);
    }

    /**
     * Ends the process right away if the app's debuggable flag is set. Otherwise it starts a
     * thread that checks every 100 ms for an attached Java debugger or a non-zero TracerPid,
     * ending the process when either is found. It also makes one immediate TracerPid check on the
     * calling thread. onCreate calls it only for five listed site ids.
     */
    public final void startSafeGuard() {
        if (isDebuggable()) {
            System.exit(0);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop has no exit. An interrupt is only logged, and polling goes on for the
                // life of the process.
                while (true) {
                    try {
                        Thread.sleep(100);

                        if (Debug.isDebuggerConnected()) {
                            System.exit(0);
                        }
                        if (checkBeingTraced(MyApplication.this)) {
                            System.exit(0);
                        }
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread").start();
        if (isBeingTraced()) {
            System.exit(0);
        }
    }

    public final void noOp() {}

    /**
     * An activity window's decor view is a ViewGroup, which lets callers search its children with
     * findViewById.
     */
    public final ViewGroup getDecorView2(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    /** Paths of the files chosen for the post being written (pictures picked last; a cut video goes in as file://path). */
    private static final List<String> mSeletedImg = new ArrayList<>();

    /**
     * Returns the live shared list, not a copy, so additions by callers go straight into the post
     * being written. removemSeletedImg empties the same list.
     */
    public static List<String> getmSeletedImg() {
        return mSeletedImg;
    }

    public static void removemSeletedImg() {
        mSeletedImg.clear();
    }

    /** Whether the signed-in user is the site's admin (admin_uid of the base settings). */
    public boolean getIsAdmin() {
        // The uid is compared only when someone is logged in, so a logged-out user is never
        // reported as admin.
        return UserManager.getInstance().isLogin() && UserManager.getInstance().getUid() == AppSettings.getInstance().getAdminUid();
    }

    public static String getUniqueDeviceId() {
        return DeviceInfo.INSTANCE.getDeviceId();
    }

    /** The type of the active network (ConnectivityManager.TYPE_*), -1 with none. */
    public static int getNetworkType() {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    /**
     * Creates the bus on the first call and returns the same instance after that.
     */
    public static EventBus getBus() {
        if (eventBus == null) {
            eventBus = new EventBus();
        }
        return eventBus;
    }

    public static ResultContactsEntity.ContactsDataEntity getContactsDataEntity() {
        return contactsDataEntity;
    }

    public static boolean getDialogState(String key) {
        // Returns false for an empty key or one never stored, and the stored boolean otherwise.
        if (StringUtil.isEmpty(key) || !dialogStateMap.containsKey(key)) {
            return false;
        }
        return dialogStateMap.get(key);
    }

    public static List<AddImgTextEntity> getForumPTList() {
        // The field is public and can be set to null from outside, so a fresh empty list is
        // created and kept in that case.
        if (forumPhotoTextList != null) {
            return forumPhotoTextList;
        }
        return forumPhotoTextList = new ArrayList<AddImgTextEntity>();
    }

    public static List<MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntityList;
    }

    /**
     * An empty id or an unknown id both give "" rather than null, so callers can use the result
     * without a null check.
     */
    public static String getHxId(String mGroupId) {
        if (StringUtil.isEmpty(mGroupId)) {
            return "";
        }
        if (hxIdMap.containsKey(mGroupId)) {
            return hxIdMap.get(mGroupId);
        }
        return "";
    }

    public static List<String> getImagPathInPhone() {
        return imagPathInPhone;
    }

    public static String getInit_avatar_path() {
        return init_avatar_path;
    }

    public static JudgeNewGiftEntity.DataEntity getJudgeNewData() {
        return judgeNewData;
    }

    public static List<ResultAllForumEntity.DataEntity.ForumsEntity> getParentForumsList() {
        return parentForumsList;
    }

    public static boolean getPlayVideoAnyway() {
        return playVideoAnyway;
    }

    public static int getQueryDotState() {
        return queryDotState;
    }

    public static String getRewardTxt() {
        return rewardTxt;
    }

    /**
     * Reads the same site_id resource that onCreate passes to AppConfig.init. It needs mContext,
     * so it only works after onCreate.
     */
    public static int getSiteId() {
        return MyApplication.mContext.getResources().getInteger(R.integer.site_id);
    }

    public static String getSync_avatar_path() {
        return sync_avatar_path;
    }

    /**
     * The stored value wins. Otherwise the analytics SDK is asked and a non-empty answer is stored
     * for later calls. An empty answer is not stored, so the next call asks the SDK again.
     */
    public static String getUmid() {
        if (!TextUtils.isEmpty(MiniProgramPreferences.getInstance().getString("umid", ""))) {
            return MiniProgramPreferences.getInstance().getString("umid", "");
        }
        String umid = UMConfigure.getUMIDString(MyApplication.mContext);
        if (TextUtils.isEmpty(umid)) {
            return "";
        }
        MiniProgramPreferences.getInstance().putString("umid", umid);
        return umid;
    }

    public static List<ForumListActivityEntity.DataEntity.ThreadEntity> getUploadFailedList() {
        if (uploadFailedThreadList != null) {
            return uploadFailedThreadList;
        }
        return uploadFailedThreadList = new ArrayList<ForumListActivityEntity.DataEntity.ThreadEntity>();
    }

    public static List<FileEntity> getVideoFilePathList() {
        return mVideoFilePathList;
    }

    /**
     * Marks the session as conflicted, logs out and clears user data only if a stored user row
     * exists, then opens MainTabActivity on top of a cleared stack.
     */
    public final void restartToMainTab() {
        Intent intent = new Intent(UserStateUtil.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Set before launching. While the flag stays true, every onActivityResumed also relaunches
        // MainTabActivity.
        AppState.setConflict(true);
        if (UserInfoStore.getUserDao().loadAll().size() > 0) {
            AccountUtil.logoutUser(UserManager.getInstance().getUid());
            UserManager.getInstance().clear();
            MyApplication.getParentForumsList().clear();
        }

        // Starts from the top activity when there is one. Otherwise it uses the application
        // context, which is why FLAG_ACTIVITY_NEW_TASK is added above.
        if (UserStateUtil.getTopActivity() != null) {
            UserStateUtil.getTopActivity().startActivity(intent);
        } else {
            UserStateUtil.getContext().startActivity(intent);
        }
    }

    public static void runRestartToMainTab(MyApplication myApplication) {
        myApplication.restartToMainTab();
    }

    /**
     * Replaces RxJava's global handler for errors that cannot be delivered. By default RxJava
     * rethrows them and crashes the app; here they are only printed.
     */
    public final void initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Like restartToMainTab, but it does not set the conflict flag and it marks the intent with
     * account_removed. It always starts from the application context.
     */
    public final void restartAfterAccountRemoved() {
        Intent intent = new Intent(UserStateUtil.getContext(), MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("account_removed", true);
        if (UserInfoStore.getUserDao().loadAll().size() > 0) {
            AccountUtil.logoutUser(UserManager.getInstance().getUid());
            UserManager.getInstance().clear();
            MyApplication.getParentForumsList().clear();
        }
        UserStateUtil.getContext().startActivity(intent);
    }

    public static void runRestartAfterAccountRemoved(MyApplication myApplication) {
        myApplication.restartAfterAccountRemoved();
    }

    public static boolean isHasColumnEdit() {
        return hasColumnEdit;
    }

    public static boolean isForceLogout() {
        return forceLogout;
    }

    public static void setForceLogout(boolean forceLogout) {
        MyApplication.forceLogout = forceLogout;
    }

    /**
     * Copies the new fixed and list entries into the existing stored object, so references handed
     * out earlier by getContactsDataEntity see the update. A new object is made only on the first
     * non-null call, and null drops the stored object.
     */
    public static void setContactsDataEntity(ResultContactsEntity.ContactsDataEntity contactsDataEntity) {
        if (contactsDataEntity != null) {
            // 避免直接引用变化
            if (MyApplication.contactsDataEntity != null) {
                if (MyApplication.contactsDataEntity.getFixed() != null) {
                    MyApplication.contactsDataEntity.getFixed().clear();
                }
                if (MyApplication.contactsDataEntity.getList() != null) {
                    MyApplication.contactsDataEntity.getList().clear();
                }
            } else {
                MyApplication.contactsDataEntity = new ResultContactsEntity.ContactsDataEntity();
            }
            MyApplication.contactsDataEntity.getFixed().addAll(contactsDataEntity.getFixed());
            MyApplication.contactsDataEntity.getList().addAll(contactsDataEntity.getList());
        } else {
            MyApplication.contactsDataEntity = null;
        }
    }

    /**
     * Empty names are ignored. A repeated name overwrites its previous state.
     */
    public static void setCustomDialogState(String dialogName, boolean isShow) {
        if (StringUtil.isEmpty(dialogName) || dialogStateMap == null) {
            return;
        }
        dialogStateMap.put(dialogName, isShow);
    }

    public static void setGroupEntityList(List<MyGroupEntity.MyGroupList.MyGroupData> entityList) {
        groupEntityList = entityList;
    }

    public static void setHasColumnEdit(boolean hasEdit) {
        hasColumnEdit = hasEdit;
    }

    public static void setImagPathInPhone(List<String> imagPathInPhone) {
        MyApplication.imagPathInPhone = imagPathInPhone;
    }

    public static void setInit_avatar_path(String init_path) {
        init_avatar_path = init_path;
    }

    /**
     * Despite the name, this reads. It returns the cached value, or the stored hasSearch
     * preference (default 0) while the cache is still -1.
     */
    public static int setIsHasSearch() {

        return hasSearchCache == -1 ? MiniProgramPreferences.getInstance().getInt("hasSearch", 0) : hasSearchCache;
    }

    /**
     * Updates the cache and the stored preference together, so later reads skip preferences.
     */
    public static void setIsHasSearch(int hasSearch) {
        hasSearchCache = hasSearch;
        MiniProgramPreferences.getInstance().putInt("hasSearch", hasSearchCache);
    }

    public static void setJudgeNewData(JudgeNewGiftEntity.DataEntity judgeNewEntity) {
        judgeNewData = judgeNewEntity;
    }

    public static void setPlayVideoAnyway(boolean playVideoAnyway) {
        MyApplication.playVideoAnyway = playVideoAnyway;
    }

    public static void setQueryDotState(int queryDotState) {
        MyApplication.queryDotState = queryDotState;
    }

    public static void setRewardTxt(String txt) {
        rewardTxt = txt;
    }

    public static void setSync_avatar_path(String sync_path) {
        sync_avatar_path = sync_path;
    }

    /**
     * Replaces the list reference, so lists returned earlier by getVideoFilePathList no longer
     * reflect the current selection.
     */
    public static void setVideoFile(List<FileEntity> videoFilePathList) {
        mVideoFilePathList = videoFilePathList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        try {
            // Push defaults to on when the preference has never been written.
            pushStatus = MiniProgramPreferences.getInstance().getBoolean("open_umeng_push", true);
            // A missing resource in any of these lookups throws Resources.NotFoundException, which
            // jumps to the outer catch. Everything after it in this block is then skipped,
            // including setting mContext, while the site-id guard and lateInit below still run.
            AppConfig.init(getResources().getString(R.string.app_name_pinyin), getResources().getString(R.string.app_name), getResources().getString(R.string.pai_name), getResources().getString(R.string.forum_name), getResources().getString(R.string.versionName), getResources().getInteger(R.integer.site_id), getResources().getString(R.string.versionCode), getResources().getString(R.string.branch), getResources().getString(R.string.commtid), getResources().getString(R.string.inner_version), PlatformConfigUtil.getString(R.string.package_name), PlatformConfigUtil.getString(R.string.host), getResources().getString(R.string.has_find_password).equals("true"), getResources().getInteger(R.integer.im), PlatformConfigUtil.getString(R.string.forum_key), PlatformConfigUtil.getString(R.string.upload_key), PlatformConfigUtil.getString(R.string.app_private_key_left), PlatformConfigUtil.getString(R.string.app_private_key_right), getResources().getString(R.string.wx_appId), R.mipmap.ic_launcher, getResources().getBoolean(R.bool.open_gdt), getResources().getInteger(R.integer.style_id), BuildInfoUtil.getBuildChannel(), BuildInfoUtil.getBuildType());
            // 支持多进程
            MMKV.initialize(this);
            BaseInitializer.init();
            // 支持多进程的 创建分辨率适配帮助类
            AutoSize.initCompatMultiProcess(MyApplication.this);
            // Read early because it decides at the end of onCreate whether lateInit runs now.
            AppSettings.agreedPrivacyPolicy = MiniProgramPreferences.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);
            LogUploader.getInstance().init(this);
            initRxErrorHandler();
            // These registrations only install delegates. The delegates read mContext when they
            // are called, not now, so they can safely come before mContext is assigned.
            registerRouter();
            registerDelegateAdapters();
            registerEventBus();
            removeForumPlateActivity();
            registerEmojiProvider();
            registerNetErrorHandler();
            mContext = this;
            MyApplication.parentForumsList = new ArrayList<>();
            MyApplication.mContext = this;
            // A four-thread pool created per onCreate. Here it only runs logger setup off the main
            // thread.
            Executor threadPool = Executors.newFixedThreadPool(4);
            UserStateUtil.init(this);
            // MMKV.initialize above must come before this defaultMMKV call.
            AppState.useBaseFunctionMode = MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false);
            // The database must be initialised before migrateSqlData reads the old and new user
            // tables.
            DbManager.init(this);
            migrateSqlData();
            AppInitHelper.init();
            noOp();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }

            ImageLoader imageLoader = ImageLoader.INSTANCE;
            // The same colour is used for both image placeholders passed here.
            imageLoader.init(mContext, R.color.color_f2f2f2, R.color.color_f2f2f2);
            Map<String, String> headers = new HashMap<String, String>();
            // Every image request sends the app's user agent with all spaces removed.
            headers.put("User-Agent", AppConfig.userAgent.replaceAll(" ", ""));
            imageLoader.setHeaders(headers);
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    runInitLogger(MyApplication.this);
                }
            });
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Matched by class name because the activity comes from a third-party library.
                    // Only that one screen gets the status bar setup here.
                    if ("com.ccbsdk.ui.activity.CCBDefaultWebViewActivity".equals(activity.getClass().getName())) {
                        StatusBarUtil.setup(activity);
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    MessageRemindManager.INSTANCE.onActivityPaused();
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Reset on every resume of any activity.
                    ResumeCounter.count = 0;
                    MessageRemindManager.INSTANCE.onActivityResumed();
                    // Any pending route is launched on resume, except while the live-start screen
                    // is on top.
                    if (!QfRouter.isInstance(UserStateUtil.getTopActivity(), QfRouterClass.StartLiveActivity)) {
                        RouteLauncher.INSTANCE.launchPending(MyApplication.mContext);
                    }
                    // While the conflict flag is set, each resume relaunches MainTabActivity with
                    // a cleared stack. restartToMainTab is the place in this class that sets the
                    // flag.
                    if (AppState.isConflict()) {
                        LogUtils.log("onActivityResumed:isConflict");
                        Intent intent = new Intent(UserStateUtil.getContext(), MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (UserStateUtil.getTopActivity() != null) {
                            UserStateUtil.getTopActivity().startActivity(intent);
                        } else {
                            UserStateUtil.getContext().startActivity(intent);
                        }
                    }
                    // A notification payload in the intent is saved with the current time, then
                    // blanked in the intent. A later resume of the same activity therefore does
                    // not save it again.
                    if (activity.getIntent() != null) {
                        String bg_msg_notify = activity.getIntent().getStringExtra("bg_msg_notify");
                        if (!TextUtils.isEmpty(bg_msg_notify)) { // 远程通知
                            lastBgNotifyTime = System.currentTimeMillis();
                            MiniProgramPreferences.getInstance().putString("bg_msg_notify", bg_msg_notify);
                            activity.getIntent().putExtra("bg_msg_notify", "");
                        }
                    }

                    if (!(UserStateUtil.getTopActivity() instanceof StartActivity)) { // 如果当前页面不是启动页面
                        // The window is 1000 × 60 × 3 = 180,000 ms. A payload saved 2 minutes ago
                        // is routed; one saved 4 minutes ago is not. StartActivity is skipped as
                        // the top screen. The stored payload is cleared after the attempt whether
                        // or not a route intent came back.
                        if (System.currentTimeMillis() - lastBgNotifyTime < 1000 * 60 * 3) {
                            Object bg_msg_notify = MiniProgramPreferences.getInstance().getString("bg_msg_notify", null);
                            Intent routeIntent = ChannelUtils.getRouteIntent(activity, bg_msg_notify + "", null);
                            if (routeIntent != null) {
                                activity.startActivity(routeIntent);
                            }
                            MiniProgramPreferences.getInstance().putString("bg_msg_notify", null);
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
                @Override
                public void onActivityStarted(Activity activity) {
                    UploadTaskManager.getInstance().onActivityStarted(activity);
                    MessageRemindManager.INSTANCE.onActivityStarted();
                    // A count of 0 before this start's increment means the app is coming back to
                    // the foreground.
                    if (showAd) {
                        if (getActivityCount(MyApplication.this) == 0) {
                            // Each stored id is parsed with Integer.parseInt, so every entry must
                            // be a decimal int. A non-numeric entry throws out of this callback.
                            HashSet<String> msgId = MiniProgramPreferences.getInstance().getStringSet("msgId", null);
                            if (msgId != null && msgId.size() > 0) {
                                NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                                for (String setId : msgId) {
                                    notificationManager.cancel(Integer.parseInt(setId));
                                }
                            }
                            MessageNotifyUtil.onAppForeground();
                            LogUtils.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到前台 " + activity);
                            // The window is 1000 × 60 × 60 × 3 = 10,800,000 ms. With a config
                            // updated 2 hours ago the start ad is offered in place. With one
                            // updated 4 hours ago, and the current screen not StartActivity,
                            // StartActivity opens with update_config. The first config, or
                            // StartActivity itself, always goes to the ad.
                            if (mIsConfigFirstConfig || System.currentTimeMillis() - mConfigLastUpdateTime <= 1000 * 60 * 60 * 3 || activity instanceof StartActivity) {
                                runShowStartAd(MyApplication.this, activity);
                            } else {
                                LogUtils.log("跳转启动页更新配置");
                                Intent intent = new Intent(activity, StartActivity.class);
                                intent.putExtra("update_config", true);
                                activity.startActivity(intent);
                            }
                        }
                    } else {
                        showAd = true;
                    }

                    // Makes the first child of the content view fit system windows and reapplies
                    // insets, so that screen's layout clears the status bar. It needs the content
                    // view to have at least one child.
                    if (activity instanceof AuthWebVeiwActivity) { //手机号一键登录，自定义授权页面特殊处理
                        ViewGroup decorView = getActivityDecorView(MyApplication.this, activity);

                        ViewGroup umsdk_content = decorView.findViewById(android.R.id.content);
                        umsdk_content.getChildAt(0).setFitsSystemWindows(true);
                        umsdk_content.getChildAt(0).requestApplyInsets();
                        StatusBarUtil.setup(activity);
                    } else if (activity instanceof LoginAuthActivity) {
                        activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        umAuthContext = activity;
                    }
                    // Chat login is tried only once a screen other than StartActivity starts. It
                    // needs either the helper's consent or a ChatActivity, plus a logged-in user
                    // who is not marked for forced logout.
                    if (!(activity instanceof StartActivity)) {
                        // 前台才执行登录
                        ImLoginHelper helper = ImLoginHelper.INSTANCE;
                        if (helper.shouldLogin() || activity instanceof ChatActivity) {
                            // 登录聊天服务器
                            boolean isLogIn = UserManager.getInstance().isLogin();
                            if (isLogIn && !MyApplication.isForceLogout()) {
                                helper.login();
                            }
                        }
                    }

                    // Incremented last so that the foreground check above sees the count from
                    // before this start.
                    setActivityCount(MyApplication.this, getActivityCount(MyApplication.this) + 1);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    UploadTaskManager.getInstance().onActivityStopped(activity);
                    setActivityCount(MyApplication.this, getActivityCount(MyApplication.this) - 1);
                    // Reaching 0 here means the last started activity has stopped and the app is
                    // now in the background.
                    if (getActivityCount(MyApplication.this) == 0) { // 应用切到后台
                        // Only these four site ids show the background toast. A false showHackHint
                        // suppresses it once and is reset.
                        if (getResources().getInteger(R.integer.site_id) == 534 || getResources().getInteger(R.integer.site_id) == 575 || getResources().getInteger(R.integer.site_id) == 3765 || getResources().getInteger(R.integer.site_id) == 120) {
                            if (showHackHint) {
                                Toast.makeText(activity, PlatformConfigUtil.getString(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
                            } else {
                                showHackHint = true;
                            }
                        }
                        LogUtils.e("***ActivityLifecycle", ">>>>>>>>>>>>>>>>>>>切到后台  " + "lifecycle");
                        // 记录当前时间
                        MiniProgramPreferences.getInstance().putLong("new_foreground_time", System.currentTimeMillis());
                    }
                }
            });

            AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                @Override
                public void onAdaptBefore(Object target, Activity activity) {
                    // Runs before every AutoSize adaptation. Font scale is excluded, so the system
                    // font size does not change adapted sizes.
                    ScreenAdaptUtil.adapt(activity);
                    AutoSizeConfig.getInstance().setExcludeFontScale(true);
                }

                @Override
                public void onAdaptAfter(Object target, Activity activity) {
                }
            });
            try {
                Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
                field.setAccessible(true);
                // Raises the hidden CursorWindow buffer to 100 × 1024 × 1024 = 104,857,600 bytes
                // so large rows fit in a query window. If the field cannot be found or set, the
                // exception is printed and the default size stays.
                field.set(null, 100 * 1024 * 1024); //100MB
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // The guard is started for these five site ids only, and even when resource loading above
        // failed.
        if (AppConfig.siteId == 797 || AppConfig.siteId == 6 || AppConfig.siteId == 3438
                || AppConfig.siteId == 2245 || AppConfig.siteId == 5029) {
            startSafeGuard();//设置安全防护
        }
        // Without a stored privacy agreement, the SDK setup in lateInit is not run from onCreate.
        if (AppSettings.agreedPrivacyPolicy) {
            lateInit();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtils.log("myapplication onTerminate");
    }

    @Override
    public void onTrimMemory(int level) {
        // Only logs, then defers to the default handling. No caches are released here.
        LogUtils.log("myapplication onTrimMemory");
        super.onTrimMemory(level);
    }

    /**
     * Routes every EventBusProxy call from the base library to the shared bus returned by getBus.
     */
    public final void registerEventBus() {
        EventBusProxy.INSTANCE.setCallback(new EventBusProxy.Callback() {
            @Override
            public void register(@NonNull Object object) {
                getBus().register(object);
            }

            @Override
            public void postSticky(@NotNull Object object) {
                getBus().postSticky(object);
            }

            @Override
            public void post(@NonNull Object object) {
                getBus().post(object);
            }

            @Override
            public void unregister(@NonNull Object object) {
                getBus().unregister(object);
            }
        });
    }

    /**
     * Lets the base library build the forum plate header adapter without depending on this module.
     * addData and cleanData cast their adapter argument, so they only accept adapters made by
     * create; any other type throws ClassCastException.
     */
    public final void registerDelegateAdapters() {
        ForumPlateTopProvider.INSTANCE.setCreator(new ForumPlateTopProvider.Creator() {
            @Override
            @NonNull
            public DelegateAdapterHolder create(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool viewPool, @NonNull VirtualLayoutManager virtualLayoutManager) {
                BaseQfDelegateAdapter delegateAdapter = new ForumPlateTopDelegateAdapter(context, viewPool, virtualLayoutManager);
                return new DelegateAdapterHolder(delegateAdapter, delegateAdapter.getAdapters());
            }

            @Override
            public void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> itemList) {
                ((ForumPlateTopDelegateAdapter) adapter).addData(itemList);
            }

            @Override
            public void cleanData(@NonNull RecyclerView.Adapter<?> adapter) {
                ((ForumPlateTopDelegateAdapter) adapter).cleanData();
            }
        });
    }

    /**
     * Drops the entry stored under ForumPlateActivity's simple class name from PageStack.
     */
    public final void removeForumPlateActivity() {
        PageStack.INSTANCE.remove(ForumPlateActivity.class.getSimpleName());
    }

    /**
     * The uid, device id and version name are read once, at this call, and handed to the analytics
     * manager together with the secret key.
     */
    public final void initBuryPoint() {
        String secretKey = SecretKeyUtil.getSecretKey();
        BuryPointManager.getInstance().init(mContext,
                PlatformConfigUtil.getString(R.string.site_hostname), "" + UserManager.getInstance().getUid(), DeviceInfo.INSTANCE.getDeviceId(), PlatformConfigUtil.getString(R.string.versionName), secretKey);
    }

    /**
     * True when the installed package carries the debuggable flag in its application info.
     */
    public boolean isDebuggable() {
        return (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * Returns at once in any process other than the main one, so push, maps, chat and the other
     * SDKs start in one process only.
     */
    public void lateInit() {
        if (!ProcessUtil.isMainProcess(MyApplication.mContext)) {
            return;
        }

        AppConfig.prepare();
        PushInitializer.init(this);
        SdkInitializer.init(getApplicationContext(), false);
        initMapSdk();

        // The account manager is set up only when a real implementation is present, not the empty
        // one.
        if (!(ImAccountManager.getInstance() instanceof EmptyImAccountManager)) {
            ImAccountManager.getInstance().init(this, getString(R.string.rongmedia_appid), getString(R.string.rongmedia_area), getString(R.string.versionName), CommonUtil.getDeviceInfo(MyApplication.mContext), "" + ChannelUtils.getChannel());
        }
        Context context = MyApplication.mContext;
        GdtHelper.init(context, context.getString(R.string.gdt_appid));
        initImSdk();
        initBuryPoint();
        // Device id setup runs only when the partner code resource is non-empty.
        if (!StringUtil.isEmpty(getResources().getString(R.string.tongdun_partner_code))) {
            initTongdun(DeviceIdUtil.partnerCode);
        }
        try {
            // cloud_content_open decides which content SDK starts. 0 or less starts none, 1 the
            // content SDK, 2 the feed SDK, and any larger value both, with feed first. A missing
            // or empty settings asset also starts none.
            int type = getResources().getInteger(R.integer.cloud_content_open);
            String config = ConfigProvider.getJson(getResources().getAssets(), "SDK_CSJ_Setting.json");
            if (type > 0 && !TextUtils.isEmpty(config)) {
                JSONObject jsonConfig = new JSONObject(config);
                // The asset must hold an init object with app_id and site_id. If either is
                // missing, a JSONException jumps to the catch, which also skips the refresh header
                // setup below.
                JSONObject jsonObject = jsonConfig.getJSONObject("init");
                String app_id = jsonObject.getString("app_id");
                String site_id = jsonObject.getString("site_id");
                if (type == 1) {
                    // versionCode must be a decimal integer string. A NumberFormatException is
                    // caught by the same handler and also skips the refresh header setup.
                    CloudContentSdk.getInstance().init(this, app_id, AppSettings.agreedPrivacyPolicy, site_id, PlatformConfigUtil.getString(R.string.app_name), PlatformConfigUtil.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", PlatformConfigUtil.getString(R.string.app_name_pinyin), Integer.parseInt(PlatformConfigUtil.getString(R.string.versionCode)));
                } else if (type == 2) {
                    CloudFeedSdk.getInstance().init(this, app_id, AppSettings.agreedPrivacyPolicy, site_id, PlatformConfigUtil.getString(R.string.app_name), PlatformConfigUtil.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", PlatformConfigUtil.getString(R.string.app_name_pinyin), Integer.parseInt(PlatformConfigUtil.getString(R.string.versionCode)));
                } else {
                    CloudFeedSdk.getInstance().init(this, app_id, AppSettings.agreedPrivacyPolicy, site_id, PlatformConfigUtil.getString(R.string.app_name), PlatformConfigUtil.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", PlatformConfigUtil.getString(R.string.app_name_pinyin), Integer.parseInt(PlatformConfigUtil.getString(R.string.versionCode)));
                    CloudContentSdk.getInstance().init(this, app_id, AppSettings.agreedPrivacyPolicy, site_id, PlatformConfigUtil.getString(R.string.app_name), PlatformConfigUtil.getBoolean(R.string.debug), "SDK_CSJ_Setting.json", PlatformConfigUtil.getString(R.string.app_name_pinyin), Integer.parseInt(PlatformConfigUtil.getString(R.string.versionCode)));
                }
            }
            // Every SmartRefreshLayout created afterwards gets this header and a 1000 ms rebound
            // duration.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @NonNull
                @Override
                public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                    layout.setReboundDuration(1000);
                    return new QfRefreshHeader(context);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plugs the app's routing into QfRouter. Route calls go to ChannelUtils, map picking goes to
     * MapAddressPicker, and router enum values are turned into concrete classes.
     */
    public final void registerRouter() {
        QfRouter.setDelegate(new RouterDelegate() {
            @Override
            public void routeWithParams(@NonNull Context context, int requestCode, @NonNull String router, @NonNull String params, @Nullable String tipMsg, int anim, @NonNull String source) {
                ChannelUtils.routeWithParams(context, requestCode, router, params, tipMsg, anim, source);
            }

            @Override
            public void pickMapAddress(@NonNull Context context, @Nullable String lat, @Nullable String lon, @Nullable String poiTitle, boolean isSelectedSwitchEnable, @NonNull String mapDocument, @NonNull DataCallback<MapAddressResultData> dataCallback) {
                MapAddressPicker.pick(context, lat, lon, poiTitle, isSelectedSwitchEnable, mapDocument, dataCallback);
            }

            @Override
            public int route(@NonNull Context context, String router, @Nullable Boolean isGoLogin) {
                return ChannelUtils.route(context, router, isGoLogin);
            }

            @Override
            public Intent getRouteIntent(@NonNull Context context, String routerParams, Bundle bundle) {
                // Uses mContext rather than the context argument to build the intent.
                return ChannelUtils.getRouteIntent(mContext, routerParams, bundle);
            }

            @Override
            public void routeForResult(@NonNull Context context, String router, int requestCode, int anim) {
                ChannelUtils.routeForResult(context, router, requestCode, anim);
            }

            // Maps each router enum value to its activity or fragment class.
            // PopularityListActivity resolves to DatingGiftPopularityActivity. Any value without a
            // case falls through and gets null.
            @Override
            public Class getRouterClass(QfRouterClass qfRouterClass) {
                switch (qfRouterClass) {
                    case Login:
                        return LoginActivity.class;
                    case PersonDetailActivity:
                        return PersonDetailActivity.class;
                    case ChatActivity:
                        return ChatActivity.class;
                    case PersonHomeActivity:
                        return PersonHomeActivity.class;
                    case PhotoSeeAndSaveActivity:
                        return PhotoSeeAndSaveActivity.class;
                    case RankListActivity:
                        return RankListActivity.class;
                    case GiftListActivity:
                        return GiftListActivity.class;
                    case PaiLikeListActivity:
                        return PaiLikeListActivity.class;
                    case Pai_NearDynamicActivity:
                        return Pai_NearDynamicActivity.class;
                    case RewardActivity:
                        return RewardActivity.class;
                    case PhotoSeeAndSaveChatActivity:
                        return PhotoSeeAndSaveChatActivity.class;
                    case MyWalletDetailActivity:
                        return MyWalletDetailActivity.class;
                    case RedPacketDetailsActivity:
                        return RedPacketDetailsActivity.class;
                    case PopularityListActivity:
                        return DatingGiftPopularityActivity.class;
                    case ForumPublishActivity:
                        return ForumPublishActivity.class;
                    case IdentificationInfoActivity:
                        return IdentificationInfoActivity.class;
                    case VerifiedResultActivity:
                        return VerifiedResultActivity.class;
                    case ChatFriendActivity:
                        return ChatFriendActivity.class;
                    case MessageCommentNoticeActivity:
                        return MessageCommentNoticeActivity.class;
                    case MessageLikeActivity:
                        return MessageLikeActivity.class;
                    case StartActivity:
                        return StartActivity.class;
                    case SearchCityActivity:
                        return SearchCityActivity.class;
                    case WeatherDetailActivity:
                        return WeatherDetailActivity.class;
                    case CircleMemberActivity:
                        return CircleMemberActivity.class;
                    case ForumSearchActivity:
                        return ForumSearchActivity.class;
                    case PowerfulSearchActivity:
                        return PowerfulSearchActivity.class;
                    case PaiMyTopicActivity:
                        return PaiMyTopicActivity.class;
                    case PaiNewTopicActivity:
                        return PaiNewTopicActivity.class;
                    case PaiTagActivity:
                        return PaiTagActivity.class;
                    case ApplyAddGroupActivity:
                        return ApplyAddGroupActivity.class;
                    case VideoFullScreenActivity:
                        return VideoFullScreenActivity.class;
                    case RewardRedPackDetailActivity:
                        return RewardRedPackDetailActivity.class;
                    case OtherZhibuActivity:
                        return OtherZhibuActivity.class;
                    case ForumPlateActivity:
                        return ForumPlateActivity.class;
                    case PayActivity:
                        return PayActivity.class;
                    case SystemWebviewActivity:
                        return SystemWebviewActivity.class;
                    case PayMakeFriendsActivity:
                        return PayMakeFriendsActivity.class;
                    case SelectContactsActivity:
                        return SelectContactsActivity.class;
                    case AlertDialog:
                        return AlertDialog.class;
                    case NewCropImageActivity:
                        return NewCropImageActivity.class;
                    case NewPhotoActivity:
                        return NewPhotoActivity.class;
                    case NewCameraActivity:
                        return NewCameraActivity.class;
                    case NewViewVideoActivity:
                        return NewViewVideoActivity.class;
                    case NewPublishEditPhotoActivity:
                        return NewPublishEditPhotoActivity.class;
                    case NewPublishEditVideoActivity:
                        return NewPublishEditVideoActivity.class;
                    case NewFilePhotoSeeSelectedActivity:
                        return NewFilePhotoSeeSelectedActivity.class;
                    case NewEditVideoActivity:
                        return NewEditVideoActivity.class;
                    case EditPicActivity:
                        return EditPicActivity.class;
                    case NewEditPicListActivity:
                        return NewEditPicListActivity.class;
                    case VideoPlayActivity:
                        return VideoPlayActivity.class;
                    case SeeSelectedPhotoActivity:
                        return SeeSelectedPhotoActivity.class;
                    case ChatRecentlyActivity:
                        return ChatRecentlyActivity.class;
                    case SetBakNameActivity:
                        return SetBakNameActivity.class;
                    case SendRedPacketActivity:
                        return SendRedPacketActivity.class;
                    case PaiDetailActivity:
                        return PaiDetailActivity.class;
                    case BaiduMapActivity:
                        return BaiduMapActivity.class;
                    case FreeMapActivityWithNavigation:
                        return FreeMapActivityWithNavigation.class;
                    case ExpressionSortActivity:
                        return ExpressionSortActivity.class;
                    case ChannelFragment:
                        return ChannelFragment.class;
                    case SystemPostActivity:
                        return SystemPostActivity.class;
                    case GuideActivity:
                        return GuideActivity.class;
                    case StartLiveActivity:
                        return StartLiveActivity.class;
                    case MainTabActivity:
                        return MainTabActivity.class;
                    case UploadFileDetailActivity:
                        return UploadFileDetailActivity.class;
                    case MyDraftActivity:
                        return MyDraftActivity.class;
                    case CaptureActivity:
                        return CaptureActivity.class;
                    case DebugInfoActivity:
                        return DebugInfoActivity.class;
                    case PayContentVideoDetailActivity:
                        return PayContentVideoDetailActivity.class;
                    case VoiceCallMsgActivity:
                        return VoiceCallMsgActivity.class;
                    case PaiPublishActivity:
                        return PaiPublishActivity.class;
                    case ManagerAccountActivity:
                        return ManagerAccountActivity.class;

                }
                return null;
            }
        });
    }

    public final void registerNetErrorHandler() {
        // Forwards network return codes to NetErrorHandler and reports events through CommonUtil.
        NetErrorDispatcher.INSTANCE.setHandler(new NetErrorDispatcher.Handler() {
            @Override
            public void handleRet(int ret, String msg, @NonNull String not) {
                NetErrorHandler.handleRet(ret, msg, not);
            }

            @Override
            public void reportEvent(@NonNull String key, @NonNull String val) {
                CommonUtil.reportEvent(key, val);
            }
        });
    }

    public final void registerEmojiProvider() {
        EmojiProvider.setDelegate(new EmojiProvider.Delegate() {
            @NonNull
            @Override
            public List<Emojicon> getAllByType(int type) {
                return DisplayRules.getAllByType(type);
            }

            @NonNull
            @Override
            public String getLocalSmilePath(@NonNull String content) {
                // Scans every expression in every local classification for an exact name match and
                // returns that expression's local path. It returns "" when nothing matches.
                List<ExpressionClassification> localClassifications = ExpressionManager.getInstance().getClassifications();
                for (ExpressionClassification classification : localClassifications) {
                    List<EveryExpression> everyExpressions = classification.allExpression;
                    for (EveryExpression everyExpression : everyExpressions) {
                        String pathName = everyExpression.getName();
                        if (pathName.equals(content)) {
                            return everyExpression.getLocalSmilePath();
                        }
                    }
                }
                return "";
            }

            @NonNull
            @Override
            public Emojicon getEmojiFromName(@NonNull String emotionName) {
                return DisplayRules.getEmojiFromName(emotionName);
            }

            @NonNull
            @Override
            public Map<String, Integer> getMapAll() {
                return DisplayRules.getMapAll();
            }
        });
    }

    public final void initImSdk() {
        QfImClient imClient = QfImClient.INSTANCE;
        // The listener below reacts to incoming and command messages. After that the client is
        // initialised with an account provider, and a connection listener is added that mostly
        // writes events to the chat log.
        imClient.addMessageListener(new QfImClient.MessageListener() {
            @Override
            public void onMessageRecalled(@NotNull QfMessage qfMessage) {}

            @Override
            public void onMessageReceived(@NotNull QfMessage qfMessage) {
                // Messages sent by the logged-in user skip reminders. Others trigger a reminder,
                // and a system notification only when chat_type is 1.
                if (!qfMessage.getFrom().equals(UserManager.getInstance().getImId())) {
                    MessageRemindManager.INSTANCE.onNewMessage(qfMessage);

                    if (qfMessage.getChat_type() == 1) {
                        MessageNotifyUtil.showNotification(qfMessage, mContext);
                    }
                }

                // Runs independently of the sender check above. A message from the configured
                // service id triggers the service-message handling.
                if (!StringUtil.isEmpty(AppSettings.getInstance().getServiceImId()) && qfMessage.getFrom().equals(AppSettings.getInstance().getServiceImId())) {
                    MessageNotifyUtil.onServiceMessage();
                }
            }

            @Override
            public void onCmdMessage(@NotNull QfMessage qfMessage) {
                // Commands are chosen by the action extra. Messages without an action, or with an
                // unknown action, are ignored.
                String action = qfMessage.getStringExt("action");
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                switch (action) {
                    case "logout":
                        String text = qfMessage.getStringExt("text");
                        // The toast and the exit both run on the top activity's UI thread when
                        // there is one. Without one, the exit is called on the current thread.
                        if (!TextUtils.isEmpty(text) && UserStateUtil.getTopActivity() != null) {
                            UserStateUtil.getTopActivity().runOnUiThread(() -> Toast.makeText(UserStateUtil.getTopActivity(), text, Toast.LENGTH_SHORT).show());
                        }
                        if (UserStateUtil.getTopActivity() != null) {
                            UserStateUtil.getTopActivity().runOnUiThread(() -> runExitToLogin(MyApplication.this));
                            return;
                        }
                        runExitToLogin(MyApplication.this);
                        return;
                    case "uploadlog":
                        LogUploader.getInstance().upload(true);
                        return;
                    // Does nothing here and breaks to the module check after the switch.
                    case "module":
                        break;
                    case "userinfo":
                        String username = qfMessage.getStringExt("username");
                        String faceurl = qfMessage.getStringExt("faceurl");
                        String phone = qfMessage.getStringExt("phone");
                        String sign = qfMessage.getStringExt("sign");
                        int gender = qfMessage.getIntExt("gender");
                        String birthday = qfMessage.getStringExt("birthday");
                        String email = qfMessage.getStringExt("email");

                        // Builds a user record from the command's extras and saves it. The update
                        // event is posted on the UI thread only when a top activity exists.
                        UserDataEntity userDataEntity = new UserDataEntity();
                        userDataEntity.setUsername(username);
                        userDataEntity.setAvatar(faceurl);
                        userDataEntity.setPhone(phone);
                        userDataEntity.setSign(sign);
                        userDataEntity.setGender(gender);
                        userDataEntity.setBirthday(birthday);
                        userDataEntity.setEmail(email);
                        UserManager.getInstance().updateUserData(userDataEntity);
                        if (UserStateUtil.getTopActivity() != null) {
                            UserStateUtil.getTopActivity().runOnUiThread(() -> getBus().post(new UpdateUserInfoEvent()));
                        }
                        return;
                    case "affair":
                        String affairJson = qfMessage.getStringExt("data");
                        if (!TextUtils.isEmpty(affairJson)) {
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(affairJson);
                            int hasaffair = jsonObject.getInteger("hasaffair");
                            String affair = jsonObject.getString("affair");
                            long expire_at = jsonObject.getLong("expire_at");
                            // expire_at is compared in seconds. For example, a current time of
                            // 999,500 ms gives 999 s, so an expire_at of 1000 still shows the
                            // affair, while 998 would not.
                            long currentTime = System.currentTimeMillis() / 1000;
                            if (currentTime <= expire_at && !TextUtils.isEmpty(affair)) {
                                ToastUtil.showAffair(hasaffair, JSON.parseObject(affair, AffairEntity.class));
                            }
                        }
                        break;
                    default:
                        return;
                }
                // "module" and "affair" both reach this check
                if (qfMessage.containsKey("module")) {
                    try {
                        // The module extra must hold a data string that parses into a
                        // ModuleItemEntity. Only then is an update event posted. A JSONException
                        // is printed and ignored.
                        JSONObject moduleJsonObject = qfMessage.getJsonObjectExt("module");
                        if (moduleJsonObject != null && moduleJsonObject.has("data")) {
                            String dataJsonString = moduleJsonObject.getString("data");
                            ModuleItemEntity moduleItemEntity = JSON.parseObject(dataJsonString, ModuleItemEntity.class);
                            if (moduleItemEntity != null) {
                                getBus().post(new UpdateModuleEvent(moduleItemEntity));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onMessageUpdated(@NotNull QfMessage qfMessage) {

            }
        });

        String[] chat_api = getResources().getStringArray(R.array.chat_api);
        // The first chat_api entry is the default host. For one specific package name, a host
        // stored in MMKV under im_host overrides it, falling back to that default.
        String api = PlatformConfigUtil.getString(R.string.package_name).equals("com.qianfanyidong.forum") ? "" + MMKV.defaultMMKV().decodeString("im_host", chat_api[0]) : chat_api[0];
        // The client name is a fixed prefix followed by the site id.
        String appName = "qianfan_" + getResources().getInteger(R.integer.site_id);

        // Each getter reads UserManager on every call, so the chat client always sees the current
        // login rather than the one at init time.
        imClient.init(this, api, appName, new QfImClient.AccountProvider() {
            @Override
            public String getUid() {
                return "" + UserManager.getInstance().getUid();
            }

            @NotNull
            @Override
            public String getUsername() {
                return UserManager.getInstance().getUserName();
            }

            @NotNull
            @Override
            public String getImId() {
                return UserManager.getInstance().getImId();
            }

            @NotNull
            @Override
            public String getPassword() {
                return UserManager.getInstance().getImPassword();
            }

            @NotNull
            @Override
            public String getImToken() {
                return UserManager.getInstance().getImToken();
            }
        }, false);

        imClient.addConnectionListener(new QfImClient.ConnectionListener() {
            @Override
            public void onSendToken(@NotNull String token) {
                String msg = "event:onSendToken\n" + "token:" + token;
                ImLogRecorder.INSTANCE.record(msg, "发送token");
            }

            @Override
            public void onClosing(int code, @NotNull String reason) {
                String msg = "event:onClosing\n" + "code:" + code + "\n" + "reason:" + reason;
                ImLogRecorder.INSTANCE.record(msg, "连接正在关闭");
            }

            @Override
            public void onTokenInvalid(int code, @NotNull String reason) {
                String msg = "event:onTokenInvalid\n" + "code:" + code + "\n" + "reason:" + reason;
                ImLogRecorder.INSTANCE.record(msg, "token失效");

                // For any code other than 404, the server is asked for the login status of this
                // device. Status 1 resets the verifier and logs in to chat again; any other status
                // logs out through restartAfterAccountRemoved. Request failures are only logged.
                if (code != 404) {
                    ApiClient.getInstance().create(MeetFriendsApi.class).getUserInfo(DeviceInfo.INSTANCE.getDeviceId()).compose(RxSchedulers.ioToMain()).compose(RxResultHandler.handle()).subscribe(new RxSubscriber<UserInfoEntity>() {
                        @Override
                        public void onSuccess(UserInfoEntity userinfoEntity) {
                            String msg = "event:onTokenInvalid，通过验证当前登录状态,onSuccess\n" + "Login_status:" + userinfoEntity.getLogin_status();
                            ImLogRecorder.INSTANCE.record(msg, "token失效");
                            if (userinfoEntity.getLogin_status() == 1) {
                                ImAccountVerifier.INSTANCE.reset();
                                ImLoginHelper.INSTANCE.login();
                            } else {
                                runRestartAfterAccountRemoved(MyApplication.this);
                            }
                        }

                        @Override
                        public void onFail(Throwable e, int code) {
                            String msg = "event:onTokenInvalid，通过验证当前登录状态,onFail\n" + "httpCode:" + code;
                            ImLogRecorder.INSTANCE.record(msg, "token失效");

                        }

                        @Override
                        public void onOtherRet(BaseEntity httpResult, int ret) {
                            String msg = "event:onTokenInvalid，通过验证当前登录状态,onOtherRet\n" + "ret:" + ret;
                            ImLogRecorder.INSTANCE.record(msg, "token失效");

                        }

                        @Override
                        public void onAfter() {
                            // Runs after every outcome, so the forced-logout flag is cleared even
                            // when verification fails.
                            MyApplication.setForceLogout(false);
                        }
                    });
                }

            }

            @Override
            public void onMessageStatusChanged(@NonNull QfMessage qfMessage, @NonNull String status) {
                // Delivery and read status changes go to MessageReceiptHandler.
                MessageReceiptHandler.INSTANCE.handle(qfMessage, status);
            }

            @Override
            public void onMessageSendFailure(int code, @NotNull String reason) {
                String msg = "event:onMessageSendFailure\n" + "code:" + code + "\n" + "reason:" + reason;
                ImLogRecorder.INSTANCE.record(msg, "消息发送失败");
            }

            @Override
            public void onRawText(@NotNull String text) {
            }

            @Override
            public void onConversationInitLocalEnd() {
                String msg = "event:onConversationInitLocalEnd\n" + "endTime:" + System.currentTimeMillis();
                ImLogRecorder.INSTANCE.record(msg, "初始化会话消息");
            }

            @Override
            public void onMessageSent(@NonNull QfMessage qfMessage) {

            }

            @Override
            public void onMessageParseFailure(@NonNull String reason, @NonNull String text) {
                String msg = "event:onMessageParseFailure\n" + "reason:" + reason + "\n" + "text:" + text;
                ImLogRecorder.INSTANCE.record(msg, "消息解析失败");

            }

            @Override
            public void onUnreadChanged() {
                // The unread count is refreshed through a bus event, not directly.
                getBus().post(new UpdateUnreadLabelEvent());
            }

            @Override
            public void onLoginSuccess() {
                // After a successful chat login, both the chat history and the chat list are asked
                // to refresh.
                getBus().post(new RefreshChatHistoryEvent());
                getBus().post(new RefreshChatEvent());
                ImLogRecorder.INSTANCE.record("event:onLoginSuccess", "登录成功");
            }

            @Override
            public void onGetTokenFailure(@NotNull String reason, @NotNull String detail, @NotNull String extra) {
                String msg = "event:onGetTokenFailure\n" + "reason:" + reason + "\n" + detail + "\n" + extra;
                ImLogRecorder.INSTANCE.record(msg, "");
            }

            @Override
            public void onMessage(@NotNull String text) {
                String msg = "event:onMessage\n" + "text:" + text;
                ImLogRecorder.INSTANCE.record(msg, "收到消息");
            }

            @Override
            public void onFailure(@NotNull Throwable throwable, @org.jetbrains.annotations.Nullable Response response) {
                String msg = "event:onFailure\n" + "reason:" + throwable.getMessage();
                ImLogRecorder.INSTANCE.record(msg, "连接报错");

            }

            @Override
            public void onMessageSend(@NonNull String text) {
                String msg = "event:onMessageSend\n" + "text:" + text;
                ImLogRecorder.INSTANCE.record(msg, "发送消息");
            }

            @Override
            public void onOtherDeviceLogin(int code, @NotNull String reason) {
                String msg = "event:onOtherDeviceLogin\n" + "code:" + code + "\n" + "reason:" + reason;
                ImLogRecorder.INSTANCE.record(msg, "其他设备登录");

                // 强制退出
                setForceLogout(true);
                ApiClient.getInstance().create(MeetFriendsApi.class).getUserInfo(DeviceInfo.INSTANCE.getDeviceId()).compose(RxSchedulers.ioToMain()).compose(RxResultHandler.handle()).subscribe(new RxSubscriber<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity userinfoEntity) {
                        String msg = "event:onOtherDeviceLogin，通过验证当前登录状态,onSuccess\n" + "Login_status:" + userinfoEntity.getLogin_status();
                        ImLogRecorder.INSTANCE.record(msg, "其他设备登录");

                        // Status 1 means this device is still logged in, so chat logs in again.
                        // Otherwise restartToMainTab logs out and raises the conflict flag.
                        if (userinfoEntity.getLogin_status() == 1) {
                            ImAccountVerifier.INSTANCE.reset();
                            ImLoginHelper.INSTANCE.login();
                        } else {
                            runRestartToMainTab(MyApplication.this);
                        }
                    }

                    @Override
                    public void onFail(Throwable e, int code) {
                        String msg = "event:onOtherDeviceLogin，通过验证当前登录状态,onFail\n" + "httpCode:" + code;
                        ImLogRecorder.INSTANCE.record(msg, "其他设备登录");

                    }

                    @Override
                    public void onOtherRet(BaseEntity httpResult, int ret) {
                        String msg = "event:onOtherDeviceLogin，通过验证当前登录状态,onOtherRet\n" + "ret:" + ret;
                        ImLogRecorder.INSTANCE.record(msg, "其他设备登录");

                    }

                    @Override
                    public void onAfter() {
                        MyApplication.setForceLogout(false);
                    }
                });

            }

            @Override
            public void onOpen(@NotNull Response response) {
                String msg = "event:onOpen\n" + "response:" + response;
                ImLogRecorder.INSTANCE.record(msg, "连接开启");

            }

            @Override
            public void onClosed(int code, @NotNull String reason) {
                String msg = "event:onClosed\n" + "code:" + code + "\n" + "reason:" + reason;
                ImLogRecorder.INSTANCE.record(msg, "连接关闭");

            }

            @Override
            public void onConversationInitLocalStart() {
                String msg = "event:onConversationInitLocalStart\n" + "startTime:" + System.currentTimeMillis();
                ImLogRecorder.INSTANCE.record(msg, "初始化会话消息");

            }
        });
    }

    /**
     * Needs a top activity, whose UI thread runs the logout. After a successful logout,
     * LoginActivity opens only while some activity is still alive. A failed logout shows a toast.
     */
    public final void exitToLogin() {
        UserStateUtil.getTopActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AccountUtil.logout(new AccountUtil.LoginResultListener() {
                    @Override
                    public void onSuccess() {
                        if (UserStateUtil.getActivityCount() > 0) {
                            Intent intent2 = new Intent(UserStateUtil.getTopActivity(), LoginActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            UserStateUtil.getTopActivity().startActivity(intent2);
                        }
                    }


                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFailure(String msg) {
                        Toast.makeText(UserStateUtil.getTopActivity(), "退出登录失败……", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Hands the application context and the given partner code to DeviceIdUtil.
     */
    public final void initTongdun(String partnerCode) {
        DeviceIdUtil.init(mContext, partnerCode);
    }

    /**
     * Runs on every launch. When the legacy user table has rows, they are deleted there and then
     * inserted into the current table. Once moved, later launches find the legacy table empty and
     * only log.
     */
    public final void migrateSqlData() {
        List userDataList = UserInfoStore.getLegacyUserDao().loadAll();
        if (userDataList != null && !userDataList.isEmpty()) {
            LogUtils.e("updateSql", "数据存在，正在迁移");
            UserInfoStore.getLegacyUserDao().deleteAll();
            LogUtils.e("updateSql", "" + userDataList.size());
            UserInfoStore.getUserDao().insertAll(userDataList);
        } else {
            LogUtils.e("updateSql", "数据不存在");
        }
    }

    public final boolean isBeingTraced() {
        // Reads the kernel status file of this process. Its TracerPid line holds the pid of any
        // process tracing it, and 0 when nothing traces it.
        String path = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid());
        File file = new File(path);

        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;

            while ((line = reader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    String[] portion = line.split(":");
                    // A line such as "TracerPid:\t0" splits into two parts, and "\t0" trims to 0,
                    // so scanning goes on. Any non-zero pid returns true. Read or parse errors are
                    // printed and give false.
                    if (portion.length == 2 && Integer.parseInt(portion[1].trim()) != 0) {
                        return true;
                    }
                }
            }
            reader.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Offers the start ad after a return from the background. It needs a stored ad, the
     * background-ad switch set to 1, and time away longer than the interval in seconds. For
     * example, an interval of 30 requires over 30,000 ms, so 45 seconds away qualifies.
     */
    public final void showStartAd(Activity activity) {
        long currentTime = System.currentTimeMillis();
        Object newForegroundTime = MiniProgramPreferences.getInstance().getLong("new_foreground_time", 0L);
        long delay = currentTime - (long) newForegroundTime;
        Object startAdImgStr = MiniProgramPreferences.getInstance().getString("start_ad", null);
        if (startAdImgStr != null && AppSettings.getInstance().getBackgroundAdSwitch() == 1 && delay > AppSettings.getInstance().getBackgroundAdInterval() * 1000) {
            // Set before either branch, so the full-screen ad is flagged whether it is shown
            // through the event or through StartActivity.
            HomeSpecialTopicActivity.needShowFullAd = true;
            // If the special topic screen is on top, it is told through an event to show the ad
            // itself. Otherwise StartActivity opens with again_open_ad and no transition
            // animation.
            String currentActivityName = UserStateUtil.getTopActivity().getClass().getSimpleName();
            if (currentActivityName.equals(HomeSpecialTopicActivity.class.getSimpleName())) {
                getBus().post(new ShowFullAdEvent());
            } else {
                Intent intent1 = new Intent(activity, StartActivity.class);
                intent1.putExtra("again_open_ad", true);
                activity.startActivity(intent1);
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Runs on a pool thread. Setup happens only if logging is enabled at that moment, and the
     * adapter checks LogSwitch again for each message, so turning logging off later silences
     * output.
     */
    public final void initLogger() {
        if (LogSwitch.isEnabled()) {
            LogUtils.init();

            PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(2)
                    .methodOffset(1)
                    .logStrategy(new RandomTagLogger())
                    .tag("QF Log")
                    .build();

            Logger.addLogAdapter(new AndroidLogAdapter(config) {
                @Override
                public boolean isLoggable(int priority, @Nullable String tag) {
                    return LogSwitch.isEnabled();
                }
            });
        }
    }

    /**
     * Prints each Logger line with a one-digit prefix on the tag, and the digit is never the same
     * as the one on the previous line.
     */
    public class RandomTagLogger implements LogStrategy {
        /**
         * Starts at 0, so the first prefix is never 0: a first random 0 is bumped to 1.
         */
        public int lastDigit;

        @Override
        public void log(int logType, String tag, String msg) {
            Log.println(logType, nextTagPrefix() + tag, msg);
        }

        public final String nextTagPrefix() {
            // Picks a digit from 0 to 9. On a repeat it moves to the next digit, wrapping 9 to 0,
            // so with lastDigit 3 a draw of 3 becomes 4.
            int digit = (int) (Math.random() * 10);
            if (digit == lastDigit) {
                digit = ++digit % 10;
            }

            lastDigit = digit; // remember for next time
            return String.valueOf(digit);
        }
    }
}
