/*
 * Shows one startup ad, full screen, then hands control back to the host through CallBack when the
 * countdown ends, the skip button is pressed or the ad is clicked. showAd parses a module item by
 * type and fills a list or an ad field; type 510 loads its ad asynchronously. showRandomAd then
 * picks what to show: an in-house ad from the list first, then a cloud-loaded ad, then a
 * third-party splash through GdtAdUtil if the platform flag allows it. setQfAd configures the tag,
 * the skip button and the video or image, then starts the main countdown. A second timer ends the
 * ad early if the media is not ready by time_skip. The view observes the current activity's
 * lifecycle from initView until jumpMainTab, so it can pause or stop video and restart the
 * countdown after a stop.
 */
package com.pelmevex.app85648.newforum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.wedgit.LightningConstraintLayout;
import com.pelmevex.app85648.wedgit.AppCountDownTimer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.util.AdUtil;
import com.qianfanyun.base.util.UserDataSaver;
import com.qianfanyun.base.util.GdtAdUtil;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.UserStateUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.PlatformConfigUtil;

import e4.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import k8.AppConfig;

import ql.Nullable2;

import t9.VideoPlayerHelper;

import u9.JsonUtil;

import v8.GdtAdListener;

import y3.Transforms;

public class FullAdWeight extends LinearLayout implements LifecycleObserver {
    /**
     * Holds in-house image ads (adContentType 0), loaded without resizing.
     */
    private ImageView img_start;
    /**
     * Skip or close button; its label shows the seconds left, and the splash SDK also receives it.
     */
    private Button btn_pass;
    private CheckBox cb_voice;
    /**
     * Set through setCallBack; jumpMainTab checks it for null before calling next.
     */
    CallBack callBack;
    private TextView tvAdTag;
    public Context mContext;
    private AliyunRenderView videoView;
    private FrameLayout fl_layout;
    /**
     * Length of the main countdown in milliseconds; setQfAd overwrites it, and onResume reuses it
     * for a full restart.
     */
    private int show_time = 1000;
    public boolean canJump = false;
    private TextView tvWatchAd;
    private LightningConstraintLayout lightningConstraintLayout;
    private RelativeLayout rlLogo;
    private ImageView img_logo;
    /**
     * The button tip is cut to this many characters plus "...".
     */
    private static final int MAX_WATCH_AD_LENGTH = 12;
    /**
     * Set only for type 501 items; used last in showRandomAd's order.
     */
    private GdtAdEntity gtdAdEntity; // 广点通广告
    /**
     * Chosen by showRandomAd; when set, it also decides which entity the click handler reports.
     */
    private QfAdEntity qfAdEntity; // 千帆广告
    /**
     * Filled only by the type 510 load callback; shown only when no in-house ad was chosen.
     */
    private QfAdEntity cloudAdEntity; // 云控广告
    /**
     * At most one main countdown runs, because startTimer and every exit path cancel and null it.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Load deadline: if it finishes before the image loads or the player reports state 2, the ad
     * is left.
     */
    private TimeSkipCountDownTimer timeSkipCountDownTimer;
    /**
     * -2 means no player state has been reported yet. onStateChanged stores each state, and the
     * code treats 3 as playing: onPause pauses only then, and setQfAd skips reloading then.
     */
    private int mPlayerState = -2; // 当前播放器的状态
    /**
     * Set only when onStop cancelled a running main countdown, so onResume restarts it only in
     * that case.
     */
    private boolean countDownStopped = false;
    /**
     * Shown instead of fl_layout for cloud image ads; its height is recomputed from the image by
     * adjustSdv.
     */
    private ImageView sdvCloudAd;

    /**
     * Every constructor ends in initView, so each inflation path wires the same children and
     * lifecycle observer.
     */
    public FullAdWeight(Context context) {
        super(context);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullAdWeight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Requires the current activity to be an AppCompatActivity; the observer added here is
        // removed again in jumpMainTab.
        AppCompatActivity appCompatActivity = (AppCompatActivity) UserStateUtil.getCurrentActivity();
        appCompatActivity.getLifecycle().addObserver(this);
        mContext = context;
        // Inflates into this view, so the lookups below search the inflated layout.
        View view = inflate(context, R.layout.layout_full_ad, this);
        btn_pass = view.findViewById(R.id.btn_pass);
        cb_voice = view.findViewById(R.id.cb_voice);
        img_start = view.findViewById(R.id.img_start);
        tvAdTag = view.findViewById(R.id.tv_ad_tag);
        videoView = view.findViewById(R.id.videoView);
        fl_layout = view.findViewById(R.id.fl_layout);
        sdvCloudAd = view.findViewById(R.id.sdv_cloud_ad); // 用于远程广告的 sdv
        tvWatchAd = view.findViewById(R.id.tv_watch_ad);
        lightningConstraintLayout = view.findViewById(R.id.rl_watch_ad);
        // Keeps the watch-ad bar animating on its own; setQfAd still calls startLightning once the
        // ad is set up.
        lightningConstraintLayout.setAutoRun(true);
        rlLogo = view.findViewById(R.id.rl_logo);

    }

    /**
     * 显示随机广告
     */
    private void showRandomAd(List<QfAdEntity> qfAdEntityList) {
        // Picks one entry uniformly. showAd adds at most one entry, so nextInt(1) always yields 0
        // and that entry is shown. With an empty list the field keeps whatever value it already
        // had.
        Random random = new Random();
        if (qfAdEntityList.size() > 0) {
            qfAdEntity = qfAdEntityList.get(random.nextInt(qfAdEntityList.size()));
        }

        //  千帆广告
        if (qfAdEntity != null) {
            // In-house ads render inside fl_layout, so the cloud image view is hidden.
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);

            setQfAd(qfAdEntity);
        } else if (cloudAdEntity != null && cloudAdEntity.getAd_id() != 0) {
            // 千帆远程广告
            fl_layout.setVisibility(INVISIBLE);
            sdvCloudAd.setVisibility(VISIBLE);

            setQfAd(cloudAdEntity);
        } else if (gtdAdEntity != null && PlatformConfigUtil.getBoolean(R.bool.open_gdt)) {
            //  广点通广告
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(INVISIBLE);

            // There is no QfAdEntity here, so the click bar stays hidden and only the logo layout
            // is decided.
            boolean isFullScreen = gtdAdEntity.getFull_screen() == 1;
            displayBottomLogo(isFullScreen, null);
            // The timeout is in seconds and defaults to 3000 ms. For example, timeout 5 gives 5000
            // ms.
            int defaultShowTime = 3000;
            if (gtdAdEntity.getTimeout() != 0) {
                defaultShowTime = gtdAdEntity.getTimeout() * 1000;
            }
            tvAdTag.setVisibility(View.GONE);
            // Empties the container so the SDK draws into a clean frame; the skip button stays
            // hidden until the SDK shows it.
            fl_layout.removeAllViews();
            btn_pass.setVisibility(View.INVISIBLE);
            GdtAdUtil.showSplashAd(UserStateUtil.getCurrentActivity(), fl_layout, btn_pass, gtdAdEntity.getAndroid_media_id(), gtdAdEntity.getAndroid_ad_id(), new GdtAdListener() {

                @Override
                public void onADPresent() {

                }

                @Override
                public void onClick() {
                    // Records the click locally and reports it remotely, keyed by the SDK ad id
                    // with "1" as the second argument.
                    UserDataSaver.recordAdClick(mContext, gtdAdEntity.getAd_type(), "1", gtdAdEntity.getAndroid_ad_id());
                    UserDataSaver.reportAdClick(gtdAdEntity.getAndroid_ad_id(), "1", "");
                }

                @Override
                public void onADDismissed() {
                    // Both dismissal and a failed load leave the ad through next.
                    next();
                }

                @Override
                public void onADTick(long millisUntilFinished) {
                    // Rounds to the nearest second with a floor of 1. For example, 2400 ms shows 2
                    // and 300 ms shows 1 instead of 0.
                    int leftTime = Math.max(1, Math.round(millisUntilFinished / 1000f));
                    // Site 26 labels the button as close instead of skip; MyCountDownTimer repeats
                    // the same switch.
                    if (getResources().getInteger(R.integer.site_id) == 26) {
                        btn_pass.setText(String.format("关闭 %ds", leftTime));
                    } else {
                        btn_pass.setText(String.format("跳过 %ds", leftTime));

                    }
                }

                @Override
                public void onClose() {

                }

                @Override
                public void onNoAD() {
                    next();
                }


            }, defaultShowTime);

        }


    }


    /**
     * 此方法用于跳转之前完成广告显示的组装操作
     */

    public void showAd(ModuleItemEntity moduleItemEntity) {
        // Collects at most one in-house ad, which showRandomAd later picks from.
        List<QfAdEntity> qfAdEntityList = new ArrayList<>();
        // Type 510 loads its ad through a callback, and showRandomAd is then called from that
        // callback instead of at the end of this method; a 510 entry without a position_type loads
        // nothing and leaves showRandomAd to the end of this method.
        boolean isAsyncLoadCloudAd = false; // 广告的加载是否是异步的，如果是异步的，则在异步加载完成后再去执行随机显示广告操作
        // Any other type leaves all ad fields untouched, so showRandomAd runs with an empty list.
        switch (moduleItemEntity.getType()) {
            case 501:// 如果是千帆广点通
                gtdAdEntity = (GdtAdEntity) JsonUtil.parseObject(moduleItemEntity.getData(), GdtAdEntity.class);
                break;
            case 500:// 如果是千帆广告
                QfAdEntity qfAdEntity = (QfAdEntity) JsonUtil.parseObject(moduleItemEntity.getData(), QfAdEntity.class);
                // The ad is kept only inside its start/expire window and only when its first
                // attachment has a non-empty URL, which setQfAd reads without further checks.
                if (qfAdEntity != null && ud.DateFormatUtil.isInTimeRange(qfAdEntity.getStart_at(), qfAdEntity.getExpire_at())) {
                    if (qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0 && qfAdEntity.getAttach().get(0) != null && !TextUtils.isEmpty(qfAdEntity.getAttach().get(0).getUrl())) {
                        qfAdEntityList.add(qfAdEntity);
                    }
                }
                break;
            case 510:// 如果是云控广告
                final SmartCloudAdEntity smartCloudAdEntity = (SmartCloudAdEntity) JsonUtil.parseObject(moduleItemEntity.getData(), SmartCloudAdEntity.class);
                // Computed before the load starts so the synchronous showRandomAd call at the end
                // is skipped whenever the callback will make it.
                isAsyncLoadCloudAd = smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0;
                if (smartCloudAdEntity != null && smartCloudAdEntity.getPosition_type() != 0) {
                    AdUtil.AdHelper.loadAd(smartCloudAdEntity.getPosition_type(), 1, new AdUtil.AdCallback() {
                        @Override
                        public void loadFail() {
                            // A failed load still shows whatever the other fields already hold.
                            showRandomAd(qfAdEntityList);
                        }

                        @Override
                        public void loadEmpty() {
                            // Clears any third-party ad left from an earlier call so an empty
                            // cloud result shows nothing from it.
                            gtdAdEntity = null;
                            showRandomAd(qfAdEntityList);
                        }

                        @Override
                        public void update(@Nullable2 AdContentEntity adContentEntity) {
                            // Converts only when img_show_type is non-zero. Content type 1 makes
                            // setQfAd use tag_text and the cloud image path.
                            if (adContentEntity != null && adContentEntity.getImg_show_type() != 0) {
                                cloudAdEntity = AdUtil.AdHelper.toQfAdEntity(smartCloudAdEntity, adContentEntity);
                                if (cloudAdEntity != null) {
                                    cloudAdEntity.setAdContentType(1);
                                }
                            }
                            showRandomAd(qfAdEntityList);
                        }
                    });
                }
                break;
        }

        //  如果是同步加载数据，则执行开始显示广告的流程
        if (!isAsyncLoadCloudAd) {
            showRandomAd(qfAdEntityList);
        }


    }


    /**
     * 设置是否是全屏广告
     */

    private void displayBottomLogo(boolean fullScreen, QfAdEntity qfAdEntity) {
        // The click bar shows only for ads whose start_ad_click_area is 1. Its layout params are
        // reused, so each branch removes the rule the other one adds.
        if (qfAdEntity != null && qfAdEntity.getStart_ad_click_area() == 1) {
            lightningConstraintLayout.setVisibility(VISIBLE);
        } else {
            lightningConstraintLayout.setVisibility(GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lightningConstraintLayout.getLayoutParams();
        if (fullScreen) {
            // Full screen: the logo is hidden and the bar is pinned 150dp above the parent bottom.
            rlLogo.setVisibility(GONE);
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 150f);
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            // Otherwise the bar sits 55dp above the logo, which shows only when a bottom logo is
            // configured.
            if (!StringUtil.isEmpty(ConfigProvider.getInstance(mContext).getConfig().getBase_setting().getApp_start_ad_logo_bottom())) {
                rlLogo.setVisibility(VISIBLE);
            } else {
                rlLogo.setVisibility(GONE);
            }
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 55f);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_logo);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        lightningConstraintLayout.setLayoutParams(layoutParams);
    }


    /**
     * 跳转到主页
     */
    private void next() {


        jumpMainTab();
    }

    /**
     * Reached from the timers, the skip button, ad clicks and the SDK callbacks. It notifies the
     * host first, then stops lifecycle events from reaching this view.
     */
    private void jumpMainTab() {
        if (callBack != null) {
            callBack.next();
        }
        AppCompatActivity appCompatActivity = (AppCompatActivity) UserStateUtil.getCurrentActivity();
        appCompatActivity.getLifecycle().removeObserver(this);

    }

    private void setQfAd(final QfAdEntity qfAdEntity) {
        // Used for both in-house and cloud ads. Everything is configured before startTimer runs,
        // so the countdown starts with the final show_time.
        boolean isFullScreen = qfAdEntity.getFull_screen() == 1;
        displayBottomLogo(isFullScreen, qfAdEntity);
        if (qfAdEntity.getShow_ad() == 1) {
            tvAdTag.setVisibility(View.VISIBLE);
        } else {
            tvAdTag.setVisibility(View.GONE);
        }

        if (qfAdEntity.getAdContentType() == 1) {
            tvAdTag.setText(qfAdEntity.getTag_text());
        } else {
            tvAdTag.setText("广告");
        }
        //显示千帆广告时间
        if (qfAdEntity.getTime() != 0) {

            // The value is used directly as milliseconds; 0 falls back to 3000. For example, time
            // 5000 gives five one-second ticks.
            show_time = qfAdEntity.getTime();
        } else {
            show_time = 3000;
        }
        String showTxt = StringUtil.isEmpty(qfAdEntity.getButton_tip()) ? "点击立刻观看" : qfAdEntity.getButton_tip();
        // Example: a 15-character tip becomes its first 12 characters plus "...", 15 characters in
        // all.
        if (showTxt.length() > MAX_WATCH_AD_LENGTH) {
            showTxt = showTxt.substring(0, MAX_WATCH_AD_LENGTH) + "...";

        }
        tvWatchAd.setText(showTxt);
        lightningConstraintLayout.startLightning();
        // Milliseconds before the load-deadline timer ends the ad; 0 or less starts no deadline.
        int timeSkip = qfAdEntity.getTime_skip();
        // show_pass_type 0 shows the skip button; any other value hides it. The image listener
        // applies this again once the image is ready.
        if (qfAdEntity.getShow_pass_type() == 0) {
            btn_pass.setVisibility(View.VISIBLE);
        } else {
            btn_pass.setVisibility(View.GONE);
        }

        // Attachment type 2 plays as video, whether the ad is in-house or cloud.
        if (qfAdEntity.getAttach().get(0).getType() == 2) {

            img_start.setVisibility(GONE);
            videoView.setVisibility(View.VISIBLE);
            cb_voice.setVisibility(View.VISIBLE);
            // 视频处理
            if (videoView != null && mPlayerState != 3) {
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(qfAdEntity.getAttach().get(0).getUrl());
                VideoPlayerHelper.instance.init(UserStateUtil.getCurrentActivity(), videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
                videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                    @Override
                    public void onStateChanged(int i) {

                        // State 2 cancels the load deadline, so a video that reaches it is not cut
                        // short by time_skip.
                        if (i == 2) {
                            if (timeSkipCountDownTimer != null) {
                                timeSkipCountDownTimer.cancel();
                                timeSkipCountDownTimer = null;
                            }
                        }
                        mPlayerState = i;
                    }
                });
                VideoPlayerHelper.instance.setSource(urlSource);
                // The checkbox means sound on, the opposite of is_mute. For example, is_mute 1
                // mutes the player and leaves the box unchecked.
                videoView.setMute(qfAdEntity.getIs_mute() == 1);
                cb_voice.setChecked(qfAdEntity.getIs_mute() == 0);

                // Replaces any earlier deadline so only one time-skip timer is live.
                if (timeSkip > 0) {
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    timeSkipCountDownTimer = new TimeSkipCountDownTimer(timeSkip, 1000);
                    timeSkipCountDownTimer.start();
                }
                cb_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            videoView.setMute(false);
                        } else {
                            videoView.setMute(true);
                        }
                    }
                });

            }

        } else if (qfAdEntity.getAdContentType() == 0) {
            // 显示千帆图片广告
            img_start.setVisibility(View.VISIBLE); // 千帆sdv
            fl_layout.setVisibility(VISIBLE);
            sdvCloudAd.setVisibility(GONE); // 云控sdv


            // 展示网络图片
            setSdvAttribute(qfAdEntity, img_start, false, timeSkip);
        } else {
            // 展示网络图片广告
            img_start.setVisibility(GONE);
            fl_layout.setVisibility(GONE);
            sdvCloudAd.setVisibility(VISIBLE);

            (qfAdEntity.getStart_ad_click_area() == 1 ? lightningConstraintLayout : sdvCloudAd).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdUtil.AdHelper.reportClick(qfAdEntity.getAd_id(), qfAdEntity.getAd_type(), 1);
                }
            });

            setSdvAttribute(qfAdEntity, sdvCloudAd, true, timeSkip);
        }


        // 点击事件响应
        if (qfAdEntity.getStart_ad_click_area() == 1) {
            setOnStartOnClickListener(lightningConstraintLayout);
        } else {
            setOnStartOnClickListener(fl_layout);
        }

        // Called last so the countdown starts only after show_time and the views are set.
        startTimer();
    }

    /**
     * Hides the video controls, restarts the load deadline and loads the first attachment through
     * Glide. The listener cancels the deadline whether the image loads or fails.
     */
    private void setSdvAttribute(QfAdEntity qfAdEntity, final ImageView imageView, boolean adjust, int timeSkip) {
        cb_voice.setVisibility(View.GONE);
        videoView.setVisibility(GONE);
        if (timeSkip > 0) {

            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            timeSkipCountDownTimer = new TimeSkipCountDownTimer(timeSkip, 1000);
            timeSkipCountDownTimer.start();
        }
        Glide.with(imageView).load(Uri.parse("" + qfAdEntity.getAttach().get(0).getUrl())).O1(Transforms.roundedCorners(300)).placeholder(R.color.transparent).error(R.color.transparent).j().listener(new StartSdvControllerListener(qfAdEntity, imageView, adjust)).into(imageView);
    }

    /**
     * Ignores rapid repeat taps. It acts only when the ad has a direct target, and it uses the
     * in-house ad if one was chosen, otherwise the cloud ad.
     */
    private void setOnStartOnClickListener(View viewImg) {
        viewImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    //必须要加这个不然会短时间内重复点击
                    return;
                }
                QfAdEntity qfAdEntity = FullAdWeight.this.qfAdEntity != null ? FullAdWeight.this.qfAdEntity : cloudAdEntity;
                if (!StringUtil.isEmpty("" + qfAdEntity.getDirect())) {
                    // Both timers are cancelled first so neither fires jumpMainTab again after the
                    // target opens.
                    if (myCountDownTimer != null) {
                        myCountDownTimer.cancel();   //取消计时器并删除
                        myCountDownTimer = null;
                    }
                    if (timeSkipCountDownTimer != null) {
                        timeSkipCountDownTimer.cancel();
                        timeSkipCountDownTimer = null;
                    }
                    UserDataSaver.recordAdClick(mContext, qfAdEntity.getAd_type(), "1", String.valueOf(qfAdEntity.getAd_id()));
                    UserDataSaver.reportAdClick(qfAdEntity.getAd_id(), "1", qfAdEntity.getName());
                    ChannelUtils.openDirect(mContext, qfAdEntity.getDirect(), false);
                    // The host hears gotoWebView first, then next from jumpMainTab.
                    callBack.gotoWebView();
                    jumpMainTab();
                }
            }
        });
    }

    /**
     * Each call rebinds the skip listener and replaces any running main countdown, so onResume can
     * call it again.
     */
    private void startTimer() {
        btn_pass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    //必须要加这个不然会短时间内重复点击
                    return;
                }
                // Cancelled before leaving so the countdown cannot call jumpMainTab a second time.
                if (myCountDownTimer != null) {
                    myCountDownTimer.cancel();   //取消计时器并删除
                    myCountDownTimer = null;
                }
                jumpMainTab();
            }
        });

        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();   //取消计时器并删除
            myCountDownTimer = null;
        }
        myCountDownTimer = new MyCountDownTimer(show_time, 1000);
        myCountDownTimer.start();
    }

    public CallBack getCallBack() {
        return callBack;
    }

    /**
     * The host must set this before the ad ends or is clicked; both paths call into it.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * next is called from jumpMainTab on every exit path; gotoWebView is called only from ad
     * clicks, just before next.
     */
    public interface CallBack {
        /**
         * 去WebView
         */
        void gotoWebView();

        /**
         * 去下一页
         */
        void next();
    }

    /**
     * Main display countdown ticking once per second. When it finishes, the button label is reset
     * and the ad is left.
     */
    public class MyCountDownTimer extends AppCountDownTimer {

        /**
         * @param millisInFuture    总计时时长
         * @param countDownInterval 间隔时长
         */

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (getResources().getInteger(R.integer.site_id) == 26) {
                btn_pass.setText("关闭");
            } else {
                btn_pass.setText("跳过");
            }
            // Clears the outer field so later lifecycle calls do not cancel a finished timer.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();   //取消计时器并删除
                myCountDownTimer = null;
            }
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Rounds up to whole seconds. For example, 2300 ms shows 3 and 1000 ms shows 1.
                int i = (int) Math.ceil(Float.valueOf(millisUntilFinished) / 1000);
                if (getResources().getInteger(R.integer.site_id) == 26) {
                    btn_pass.setText("关闭" + i + "s");
                } else {
                    btn_pass.setText("跳过 " + i + "s");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Load deadline with no tick work. When it finishes, it cancels the main countdown and leaves
     * the ad.
     */
    public class TimeSkipCountDownTimer extends AppCountDownTimer {

        /**
         * @param millisInFuture    总计时时长
         * @param countDownInterval 间隔时长
         */

        public TimeSkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
                myCountDownTimer = null;
            }
            jumpMainTab();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Glide listener for both image views. Both callbacks return false, so Glide still delivers
     * the result to the target.
     */
    public class StartSdvControllerListener implements RequestListener<Drawable> {
        private QfAdEntity qfAdEntity;
        private boolean isNeedAdjust;
        private ImageView sdv;

        public StartSdvControllerListener(QfAdEntity qfAdEntity, ImageView sdv, boolean isNeedAdjust) {
            this.qfAdEntity = qfAdEntity;
            this.isNeedAdjust = isNeedAdjust;
            this.sdv = sdv;
        }

        @Override
        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
            // The image arrived, so the load deadline no longer applies.
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            if (qfAdEntity.getShow_pass_type() == 0) {
                btn_pass.setVisibility(View.VISIBLE);
            } else {
                btn_pass.setVisibility(View.GONE);
            }
            // Only cloud images are resized; in-house images keep their layout size.
            if (isNeedAdjust) {
                adjustSdv(sdv, drawable);
            }

            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
            if (timeSkipCountDownTimer != null) {
                timeSkipCountDownTimer.cancel();
                timeSkipCountDownTimer = null;
            }
            return false;
        }
    }

    /**
     * 调整SDV的高宽
     */
    private void adjustSdv(ImageView sdv, @Nullable Drawable drawable) {
        // Fills the width and sets the height to screenWidth times height over width. For example,
        // a 1080x1920 image on a 1080-pixel-wide screen gets a height of 1920.
        if (drawable != null) {
            ViewGroup.LayoutParams layoutParams = sdv.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            float scale = (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
            layoutParams.height = (int) (scale * AppConfig.screenWidth);
            sdv.setLayoutParams(layoutParams);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Stops the player only if a video is showing and the player has reported at least one
        // state.
        if (videoView.getVisibility() == VISIBLE) {
            if (mPlayerState != -2) {
                VideoPlayerHelper.instance.stop();
            }
        }
        // Cancels the main countdown and flags it so onResume restarts it with the full show_time,
        // not the time that was left.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();   //取消计时器并删除
            myCountDownTimer = null;
            countDownStopped = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // On the first resume the flag is false, so this does nothing; the timer started in
        // setQfAd keeps running.
        if (countDownStopped) {
            countDownStopped = false;
            startTimer();
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (videoView.getVisibility() == VISIBLE) {
            // Pauses only while the player reports state 3.
            if (mPlayerState == 3) {
                videoView.pause();
            }
        }

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Cancels both timers so neither can call jumpMainTab after the activity is gone, then
        // stops the bar animation.
        if (timeSkipCountDownTimer != null) {
            timeSkipCountDownTimer.cancel();
            timeSkipCountDownTimer = null;
        }
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();   //取消计时器并删除
            myCountDownTimer = null;
        }
        if (lightningConstraintLayout != null) {
            lightningConstraintLayout.stopLightning();
        }

    }

}
