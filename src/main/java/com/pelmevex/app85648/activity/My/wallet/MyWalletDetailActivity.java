/*
 * Shows the signed-in user's wallet: cash balance, gold, reward coins, optional rebate earnings
 * and an account tip, and routes taps to related screens. init inflates the layout, registers on
 * the app event bus, finds and wires the views, then asks AppSettings for base settings.
 * onBaseSettingReceived then starts getData, whose success callback fills the views and stores the
 * URLs, balance and walletData that onClick reads later. Pull-to-refresh, payment events and a
 * result code of 109 from a child screen all call getData again. The bus registration made in init
 * is undone in onDestroy.
 */
package com.pelmevex.app85648.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.My.BindPhoneActivity;
import com.pelmevex.app85648.activity.My.RedPacketListActivity;
import com.pelmevex.app85648.activity.VerifySetPayPwdActivity;
import com.pelmevex.app85648.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app85648.util.AgreementHelper;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.util.LoginConfigUtil;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtils;

import callback.HttpCallback;

import api.MyWalletApi;

import network.ApiClient;

import config.AppSettings;

import listener.BaseSettingCallback;

import retrofit2.Call;

import event.PayResultRefreshEvent;

import com.pelmevex.app85648.util.UserManager;

public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingCallback {
    public static final String TAG = "MyWalletDetailActivity";
    public Toolbar toolbar;
    public Button withdrawalButton;
    public Button rechargeButton;
    public Button purchaseButton;
    public LinearLayout goldCenterLayout;
    public LinearLayout goldMallLayout;
    public LinearLayout tipsLayout;
    public RelativeLayout balanceLayout;
    public RelativeLayout goldLayout;
    public RelativeLayout walletLayout;
    public TextView balanceView;
    public TextView goldView;
    public TextView balanceView1;
    public TextView goldView1;
    public TextView tipsView;
    public TextView goldTitleView;
    public TextView goldTitleView1;
    public ConstraintLayout redPacketRecordLayout;
    public LinearLayout bottomLayout;
    public TextView assetDetailView;
    public TextView consumptionDetailView;
    public TextView rewardDetailView;
    public TextView goldCenterView;
    public TextView goldMallView;
    public TextView titleView;
    public RelativeLayout encourageLayout;
    public TextView encourageCoinView;
    public Button cashButton;
    public ImageView questionIcon;
    /**
     * Created once in applyTips and reused for every later tip, so repeated refreshes do not
     * allocate new spans.
     */
    public ForegroundColorSpan highlightSpan;
    public SwipeRefreshLayout refreshLayout;
    /**
     * True only when the activity was opened by an ACTION_VIEW intent as the root of its task;
     * onBackPressed then calls finishAndGoToMain instead of a plain finish.
     */
    public boolean fromMainTask = false;
    /**
     * Holds the balance string from the last successful load and is passed to the withdrawal
     * screen as the "withdrawal_number" extra; it stays null until the first load succeeds.
     */
    public String withdrawalNumber;
    public String recordUrl;
    public String encourageDesc;
    public String encourageTransferUrl;
    public ConstraintLayout rebateLayout;
    public TextView rebateView;
    public TextView rebateDescView;
    public String tbkUrl;
    /**
     * Copied from the response in applyTips; the tip's click handler reads the type from the
     * captured data, not from this field.
     */
    public int tipsType;
    public String rewardText;
    public String goldName;
    public String goldCenterUrl;
    public String goldMallUrl;
    /**
     * Set only in getData's success path; the asset and detail click cases read the gold name from
     * it.
     */
    public MyWalletDetailEntity.MyWalletDetailData walletData;
    public String encourageTipUrl;
    public BaseSettingDataEntity baseSettingData;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before findViews, and findViews must run before initView and
        // bindClickListeners, because both dereference the fields it fills.
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Needed so onEvent receives PayResultEvent and PayResultRefreshEvent.
        MyApplication.getBus().register(this);
        findViews();
        // Removes the toolbar's default start and end insets so the custom title can use the full
        // width.
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindClickListeners();
        // The loading view is shown first, and the login check runs inside this branch. A user who
        // is not logged in is sent to LoginActivity and this screen finishes.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserManager.getInstance().isLogin()) {
                Intent mIntent = new Intent(mContext, LoginActivity.class);
                startActivity(mIntent);
                finish();
                // Returning here skips fetchBaseSetting, so no wallet request is made for a screen
                // that is closing.
                return;
            }
        }
        // isTaskRoot is true when nothing sits below this activity in its task, so leaving it
        // would otherwise close the task.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            fromMainTask = isTaskRoot();
        }
        // The callback arrives in onBaseSettingReceived, which is what starts the first getData.
        AppSettings.getInstance().fetchBaseSetting(this);
    }

    public final void initView() {
        // Swiping down calls getData; the spinner is stopped again in that request's onAfter.
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // The labels are the configured gold name plus "商城" and "中心"; getData may later replace
        // the mall label with the server's gold_store_name.
        goldMallView.setText(AppSettings.getInstance().getGoldName().concat("商城"));
        goldCenterView.setText(AppSettings.getInstance().getGoldName().concat("中心"));
        // Fixes the width at the screen width divided by 2.7, truncated to int; for example, 1080
        // px gives 400 px.
        balanceView1.setWidth((int) (DensityUtil.getScreenWidth(mContext) / 2.7f));
        setUniversalTitle(titleView);
    }

    /**
     * balanceView, goldView and encourageCoinView are not wired here. getData's success path
     * attaches them, so those taps only work once walletData is set.
     */
    public final void bindClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailView.setOnClickListener(this);
        consumptionDetailView.setOnClickListener(this);
        rewardDetailView.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);
        cashButton.setOnClickListener(this);
        questionIcon.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    public final void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        refreshLayout = findViewById(R.id.swiperefreshlayout);
        withdrawalButton = findViewById(R.id.btn_withdrawal);
        rechargeButton = findViewById(R.id.btn_recharge);
        purchaseButton = findViewById(R.id.btn_purchase);
        goldCenterLayout = findViewById(R.id.ll_gold_center);
        goldMallLayout = findViewById(R.id.ll_gold_mall);
        tipsLayout = findViewById(R.id.ll_tips);
        balanceLayout = findViewById(R.id.rl_balance);
        goldLayout = findViewById(R.id.rl_gold);
        walletLayout = findViewById(R.id.rl_wallet);
        consumptionDetailView = findViewById(R.id.tv_consumption_detail);
        rewardDetailView = findViewById(R.id.tv_reward_detail);
        assetDetailView = findViewById(R.id.tv_asset_detail);
        goldCenterView = findViewById(R.id.tv_gold_center);
        goldMallView = findViewById(R.id.tv_gold_mall);
        balanceView = findViewById(R.id.tv_balance);
        goldView = findViewById(R.id.tv_gold);
        balanceView1 = findViewById(R.id.tv_balance1);
        goldView1 = findViewById(R.id.tv_gold1);
        tipsView = findViewById(R.id.tv_tips);
        goldTitleView = findViewById(R.id.tv_gold_title);
        goldTitleView1 = findViewById(R.id.tv_gold_title1);
        redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);
        titleView = findViewById(R.id.tv_title);
        encourageLayout = findViewById(R.id.rl_jingli_gold);
        encourageCoinView = findViewById(R.id.tv_jiangli_gold);
        cashButton = findViewById(R.id.btn_tixian);
        questionIcon = findViewById(R.id.tv_jiangli_question);
        rebateLayout = findViewById(R.id.cl_rebate);
        rebateView = findViewById(R.id.tv_rebate);
        rebateDescView = findViewById(R.id.des_rebate);
    }

    /**
     * Colors the action phrase inside the tip and sets what tapping the tip bar does. Type 1
     * highlights the last "绑定手机号" (5 characters) and opens phone binding. Type 2 highlights the
     * last "去设置" (3 characters) and opens pay-password setup. Type 3 shows plain text and does
     * nothing on tap. Any other type shows a toast with the type number. For example, in "请先绑定手机号"
     * the phrase starts at index 2, so the span covers 2 to 7. The caller only passes data whose
     * tips text is non-empty.
     */
    public final void applyTips(final MyWalletDetailEntity.MyWalletDetailData data) {
        if (highlightSpan == null) {
            highlightSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        tipsType = data.getTips_type();
        String tipsContent = data.getTips();
        SpannableString spannableString = new SpannableString(tipsContent);
        switch (data.getTips_type()) {
            case 1:
                int startIndex = tipsContent.lastIndexOf("绑定手机号");
                // lastIndexOf returns -1 when the phrase is absent, and the guard skips the span;
                // setSpan would otherwise be given an invalid range.
                if (startIndex >= 0) spannableString.setSpan(highlightSpan, startIndex, startIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                int startIndex2 = data.getTips().lastIndexOf("去设置");
                if (startIndex2 >= 0) spannableString.setSpan(highlightSpan, startIndex2, startIndex2 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                break;
            default:
                Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                break;
        }
        tipsView.setText(spannableString);
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getTips_type()) {
                    case 1:
                        // Uses the one-click verification screen with comeType "bind_newphone"
                        // when LoginConfigUtil reports it available, otherwise BindPhoneActivity.
                        // Both use request code 100, and the outcome is handled in
                        // onActivityResult by result code.
                        if (LoginConfigUtil.isOneClickLoginAvailable(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            Intent intent = new Intent(mContext, BindPhoneActivity.class);
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case 2:
                        // Same choice as type 1, but it opens pay-password verification with
                        // comeType "verify_phone_setpaypwd".
                        if (LoginConfigUtil.isOneClickLoginAvailable(mContext)) {
                            Intent intent2 = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent2.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent2, 100);
                        } else {
                            Intent intent = new Intent(mContext, VerifySetPayPwdActivity.class);
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Goes through onBackPressed so the fromMainTask rule also applies to this exit path.
     */
    public void finish(View v) {
        onBackPressed();
    }

    /**
     * Asynchronous request for the wallet summary. onAfter stops any pull-to-refresh spinner.
     * onFail and onOtherRet put the loading view into a failed state whose tap calls getData
     * again. onSuc fills the screen.
     */
    public final void getData() {
        ApiClient.getInstance().create(MyWalletApi.class).getWalletDetail().enqueue(new HttpCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {
            @Override
            public void onAfter() {
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t, int rawStatusCode) {
                if (mLoadingView != null) {
                    // The HTTP status code is shown here, while the other-ret path shows the
                    // server's ret value instead.
                    mLoadingView.showFailed(rawStatusCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // When the body has no data, the loading view is still dismissed and every view
                // keeps its previous content.
                if (data.getData() != null) {
                    MyWalletDetailEntity.MyWalletDetailData walletData = data.getData();
                    // The local variable shadows the field, so the field is written explicitly
                    // through the outer instance.
                    MyWalletDetailActivity.this.walletData = data.getData();
                    encourageDesc = walletData.getEncourage_desc();
                    // Amount followed by the unit "元", with the font size of 12 set on the
                    // builder, as done for the balance and gold below.
                    encourageCoinView.setText( new SpanUtils().append(walletData.getEncourage_coin()).append("元").setFontSize(12, true).create());
                    if (TextUtils.isEmpty(walletData.getTips())) {
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        applyTips(walletData);
                    }
                    if (!TextUtils.isEmpty(walletData.getGold_store_name())) {
                        goldMallView.setText(walletData.getGold_store_name());
                    }
                    goldCenterUrl = walletData.getGold_url();
                    goldMallUrl = walletData.getStore_url();
                    encourageTransferUrl = walletData.getEncourage_transfer_url();
                    // Hides the combined wallet block and shows the separate balance and gold
                    // blocks.
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);
                    goldTitleView.setText(walletData.getGold_name());
                    SpannableStringBuilder balaceNumber = new SpanUtils().append(walletData.getBalance()).append("元").setFontSize(12, true).create();
                    balanceView.setText(balaceNumber);
                    SpannableStringBuilder goldNumber = new SpanUtils().append(walletData.getGold()).append("个").setFontSize(12, true).create();
                    goldView.setText(goldNumber);
                    withdrawalNumber = walletData.getBalance();
                    // A value of 0 hides the buy-gold, withdraw and recharge buttons. No branch
                    // here sets them visible again, so they stay hidden on later refreshes.
                    if (walletData.getBuy_gold() == 0) {
                        purchaseButton.setVisibility(View.GONE);
                    }
                    if (walletData.getCash() == 0) {
                        withdrawalButton.setVisibility(View.GONE);
                    }
                    if (walletData.getCharge() == 0) {
                        rechargeButton.setVisibility(View.GONE);
                    }
                    // The reward-coin transfer button is shown only when a transfer URL came back,
                    // because its click opens that URL.
                    if (StringUtil.isEmpty(walletData.getEncourage_transfer_url())) {
                        cashButton.setVisibility(View.GONE);
                    } else {
                        cashButton.setVisibility(View.VISIBLE);
                    }
                    // These listeners are attached only after walletData is stored, so the
                    // asset-detail navigation they trigger has data to read.
                    balanceView.setOnClickListener(MyWalletDetailActivity.this);
                    goldView.setOnClickListener(MyWalletDetailActivity.this);
                    encourageCoinView.setOnClickListener(MyWalletDetailActivity.this);
                    // The bottom gold center and gold mall entries appear only when
                    // show_store_entry is exactly 1.
                    if (walletData.getShow_store_entry() == 1) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    recordUrl = walletData.getRecord();
                    // The rebate card is shown when open_tbk is 1, titled with tbk_name plus "收益",
                    // and showing today's estimated profit, for example "今日预估收益：3.50元". This code
                    // never hides it again.
                    if (1 == walletData.getOpen_tbk()) {
                        rebateLayout.setVisibility(View.VISIBLE);
                        rebateView.setText(walletData.getTbk_name() + "收益");
                        rebateDescView.setText("今日预估收益：" + walletData.getTbk_today_profit() + "元");
                        tbkUrl = walletData.getTbk_url();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When this activity is the task root after a view-intent launch, it hands off to
        // finishAndGoToMain instead of a plain finish.
        if (fromMainTask) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Left empty, so this screen applies no theme change of its own.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        // Actions that open screens or URLs are guarded by ClickUtils.isFastClick, which drops
        // rapid repeat taps.
        switch (v.getId()) {
            case R.id.btn_withdrawal:
                if (ClickUtils.isFastClick()) return;
                Intent withdrawalIntent = new Intent(MyWalletDetailActivity.this, MyWalletWithdrawalActivity.class);
                withdrawalIntent.putExtra("withdrawal_number", withdrawalNumber);
                startActivity(withdrawalIntent);
                break;
            case R.id.btn_recharge:
                if (ClickUtils.isFastClick()) return;
                Intent rechargeIntent = new Intent(MyWalletDetailActivity.this, MyWalletRechargeActivity.class);
                startActivity(rechargeIntent);
                break;
            case R.id.btn_purchase:
                if (ClickUtils.isFastClick()) return;
                Intent purchaseIntent = new Intent(MyWalletDetailActivity.this, MyWalletPurchaseActivity.class);
                startActivity(purchaseIntent);
                break;
            case R.id.ll_gold_center:
                if (ClickUtils.isFastClick()) return;
                openUrl("" + goldCenterUrl);
                break;
            case R.id.ll_gold_mall:
                if (ClickUtils.isFastClick()) return;
                openUrl("" + goldMallUrl);
                break;
            case R.id.tv_asset_detail:
                // The second argument to MyAssetDetailActivity.navToActivity selects the detail
                // view: 0 for balance, 2 for gold and 1 for reward coins. The gold name goes along
                // as the label.
                MyAssetDetailActivity.navToActivity(MyWalletDetailActivity.this, 0, walletData.getGold_name());
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(MyWalletDetailActivity.this, 0, walletData.getGold_name());
                break;
            case R.id.tv_consumption_detail:
                openUrl(recordUrl);
                break;
            case R.id.tv_reward_detail:
                Intent rewardIntent = new Intent(MyWalletDetailActivity.this, MyRewardDetailActivity.class);
                startActivity(rewardIntent);
                break;
            case R.id.tv_gold:
            case R.id.tv_gold1:
                MyAssetDetailActivity.navToActivity(MyWalletDetailActivity.this, 2, walletData.getGold_name());
                break;
            case R.id.tv_jiangli_gold:
                MyAssetDetailActivity.navToActivity(MyWalletDetailActivity.this, 1, walletData.getGold_name());
                break;
            case R.id.btn_tixian:
                if (ClickUtils.isFastClick()) return;
                openUrl(encourageTransferUrl);
                break;
            case R.id.tv_jiangli_question:
                // The explanation dialog appears only when the server sent a description; its text
                // is left-aligned and its single confirm button dismisses it.
                if (!StringUtil.isEmpty(encourageDesc)) {
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getContentView().setGravity(Gravity.LEFT);
                    dialog.showInfo(encourageDesc,"确定");
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.cl_red_packet_record:
                // Opens the red packet list with "type" set to 1.
                Intent redIntent = new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1);
                startActivity(redIntent);
                break;
            case R.id.cl_rebate:
                openUrl(tbkUrl);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs only while the loading view is still showing and the user is logged in, so it
        // retries the first load. With settings already loaded it refreshes the gold labels and
        // fetches directly; otherwise it requests settings, which leads to getData through
        // onBaseSettingReceived.
        if (mLoadingView != null && mLoadingView.isShowing() && UserManager.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            if (AppSettings.getInstance().isBaseSettingLoaded()) {
                goldMallView.setText(AppSettings.getInstance().getGoldName().concat("商城"));
                goldCenterView.setText(AppSettings.getInstance().getGoldName().concat("中心"));
                getData();
            } else {
                AppSettings.getInstance().fetchBaseSetting(this);
            }
        }
    }


    /**
     * A finished payment can change the balance or gold, so the whole summary is fetched again.
     */
    public void onEvent(PayResultEvent event) {
        LogUtils.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

    public void onEvent(PayResultRefreshEvent event) {
        LogUtils.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code. 108 hides the tip bar, 109 reloads
        // the wallet, and any other result is ignored.
        switch (resultCode) {
            case 108:
                tipsLayout.setVisibility(View.GONE);
                break;
            case 109:
                getData();
                break;
        }
    }


    @Override
    public void onBaseSettingReceived(boolean succeed) {
        LogUtils.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + succeed);
        // On success it fetches wallet data only for a logged-in user. On failure the loading view
        // shows failure code 9998, and tapping it requests the settings again, which calls back
        // here.
        if (succeed) {
            if (UserManager.getInstance().isLogin()) {
                getData();
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppSettings.getInstance().fetchBaseSetting(MyWalletDetailActivity.this);
                    }
                });
            }
        }

    }

    /**
     * Passes a non-empty URL to AgreementHelper.jumpToUrl. A null or empty URL shows the "网络错误"
     * (network error) toast instead of opening anything.
     */
    public final void openUrl(String url) {
        if (!StringUtil.isEmpty(url)) {
            AgreementHelper.jumpToUrl(mContext, url, null);
        } else {
            Toast.makeText(mContext,"网络错误",Toast.LENGTH_SHORT).show();
        }
    }

}
