/*
 * Bottom sheet for choosing and sending a gift to the target described by a GiftSourceEntity. It
 * loads the gift list and gold balance, pages the gifts through a ViewPager, and leaves the
 * selected gift and the count to the shared GiftManager. GiftManager's listeners enable or grey
 * out the minus, plus and send controls. A send either completes at once or opens PayActivity,
 * whose outcome comes back through onEvent(PayResultEvent) on the app bus. Callers go through show
 * or showWithTags so that source is set before send can be pressed; on dismissal a cancel
 * GiftEvent is posted unless a send succeeded, and GiftManager is reset.
 */
package com.pelmevex.app85648.wedgit.dialog.gift;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.api.ApiRequest;
import com.pelmevex.app85648.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app85648.activity.My.wallet.PayActivity;
import com.pelmevex.app85648.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.base.BaseDialog;
import com.pelmevex.app85648.event.gift.GiftEvent;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.pelmevex.app85648.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app85648.entity.gift.GiftDialogEntity;
import com.pelmevex.app85648.entity.gift.GiftDisplayEntity;
import com.pelmevex.app85648.entity.gift.GiftSendApiEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.pelmevex.app85648.util.AccountManager;
import com.pelmevex.app85648.util.DisplayUtil;
import com.pelmevex.app85648.util.StrUtil;
import com.pelmevex.app85648.util.UserManager;
import com.pelmevex.app85648.wedgit.CircleIndicator;
import com.pelmevex.app85648.wedgit.dialog.TwoButtonDialog;
import com.squareup.okhttp.Request;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 礼物对话框
 */

public class GiftDialog extends BaseDialog {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    //剩余
    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.rl_reduce)
    RelativeLayout rlReduce;
    @BindView(R.id.imv_reduce)
    ImageView imvReduce;
    //数量
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.imv_add)
    ImageView imvAdd;
    @BindView(R.id.btn_give)
    Button btnGive;

    /**
     * Target of the gift, set by show. Its type, target id, recipient uid and fid are passed to
     * sendGift and copied into GiftEvents, so it must be non-null before the send button is
     * pressed.
     */
    private GiftSourceEntity source;

    /**
     * Labels echoed back in every GiftEvent so listeners can tell which caller opened the dialog;
     * a cancel event on dismissal is posted only when sourceTag is non-empty.
     */
    private String sourceTag;
    private String extraTag;
    /**
     * Created on the first press of minus or plus, then shut down and nulled on release, since a
     * shut-down executor accepts no new tasks.
     */
    private ScheduledExecutorService repeatExecutor;
    /**
     * Runs count changes on the thread that created the dialog. msg.what carries the view id of
     * the pressed control, so single taps from the touch listener and repeated steps from the
     * executor thread both end up here.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.rl_reduce:
                    GiftManager.getInstance().reduce();
                    break;
                case R.id.rl_add:
                    GiftManager.getInstance().increase();
                    break;
            }
        }
    };

    private ProgressDialog progressDialog;
    private Context context;
    private ApiRequest<GiftDialogApiEntity> dialogApi;
    private ApiRequest<GiftSendApiEntity> giftSendApi;

    /**
     * Both the direct-payment path and onEvent set this before calling dismiss().
     */
    private boolean paid = false; //是否已赠送成功：若是，关闭对话框时不发送取消事件

    @Override
    protected int getLayoutId() {
        return R.layout.layout_gift_dialog;
    }

    @Override
    protected void initView() {
        context = getContext();
        MyApplication.getBus().register(this);
        // Keeps every gift page alive while the user swipes between them.
        viewpager.setOffscreenPageLimit(Integer.MAX_VALUE);
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("赠送中...");
        // The request object is created once and reused by every retry.
        if (dialogApi == null) {
            dialogApi = new ApiRequest<>();
        }

        //加载视图的高度与llRoot保持一致
        llRoot.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLoadingView().getLayoutParams();
                layoutParams.height = llRoot.getHeight();
                layoutParams.topMargin = DisplayUtil.dp2px(context, 7f);
                getLoadingView().setLayoutParams(layoutParams);
                loadGifts();
            }
        });
        // Both the failed and the empty state retry the same request on tap.
        getLoadingView().setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGifts();
            }
        });
        getLoadingView().setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGifts();
            }
        });
    }

    /**
     * Shows the loading view, then fetches the gift list. Success fills the pager and balance; a
     * request error or a nonzero ret switches the loading view to its failed state with that code.
     */
    private void loadGifts() {
        getLoadingView().showLoading(false);
        dialogApi.getGiftList(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((GiftDialogApiEntity) data);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e, int errCode) {
                super.onError(request, e, errCode);
                getLoadingView().showFailed(errCode);
            }

            // A null view means the dialog's view is gone by the time the response arrives, so
            // nothing is touched.
            public void handleSuccess(final GiftDialogApiEntity response) {
                super.onSuccess(response);
                if (getView() == null) {
                    return;
                }
                if (response.getRet() == 0) {
                    //礼物数量大于0才显示，否则显示空页面
                    if (response.getData().getGifts().size() > 0) {
                        GiftPagerAdapter pagerAdapter = new GiftPagerAdapter(context, response.getData().getGifts());
                        viewpager.setAdapter(pagerAdapter);
                        circleIndicator.setViewPager(viewpager);
                        // One page or fewer needs no dots; INVISIBLE keeps the indicator's space
                        // in the layout.
                        if (pagerAdapter.getCount() <= 1) {
                            circleIndicator.setVisibility(View.INVISIBLE);
                        } else {
                            circleIndicator.setVisibility(View.VISIBLE);
                        }
                        // Selection is posted to the pager's queue so it runs after the new
                        // adapter has been attached. Selecting the first gift fires the select
                        // listener, which enables plus and send.
                        viewpager.post(new Runnable() {
                            @Override
                            public void run() {
                                //设置第一个选择项
                                if (response.getData().getGifts().size() > 0) {
                                    GiftManager.getInstance().setSelectedGift(response.getData().getGifts().get(0));
                                }
                            }
                        });
                        tvRest.setText(response.getData().getGold());
                        getLoadingView().dismissLoading();
                    } else {
                        getLoadingView().showEmpty(false, "没有可选择的礼物哦");
                    }
                } else {
                    getLoadingView().showFailed(response.getRet());
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Wires the count and selection listeners on the shared GiftManager; the selection listener is
     * registered under key 0.
     */
    @Override
    protected void initListener() {
        // Both controls share one listener class, which tells them apart by view id.
        rlReduce.setOnTouchListener(new RepeatTouchListener());
        rlAdd.setOnTouchListener(new RepeatTouchListener());
        GiftManager.getInstance().setNumberListener(new GiftManager.NumberListener() {
            @Override
            public void onNumberChange(int number) {
                // Minus is disabled at a count of 1 or less, e.g. 2 enables it and 1 greys it; the
                // count text is rebuilt on every change.
                if (number <= 1) {
                    imvReduce.setEnabled(false);
                    imvReduce.setImageResource(R.mipmap.icon_gift_reduce_grey);
                } else {
                    imvReduce.setEnabled(true);
                    imvReduce.setImageResource(R.mipmap.icon_gift_reduce);
                }
                tvGiftNum.setText("" + number);
            }

            @Override
            public void onMinNumber() {
                imvReduce.setEnabled(false);
            }
        });
        // Selecting a gift resets the controls: minus disabled and grey, plus and send enabled.
        // Deselecting disables all three, so send can be pressed only while a gift is selected.
        GiftManager.getInstance().setGiftSelectListener(0, new GiftManager.GiftSelectListener() {
            @Override
            public void onSelect(GiftDialogEntity gift) {
                imvReduce.setImageResource(R.mipmap.icon_gift_reduce_grey);
                imvAdd.setImageResource(R.mipmap.icon_gift_add);
                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift);
                imvReduce.setEnabled(false);
                imvAdd.setEnabled(true);
                btnGive.setEnabled(true);
            }

            @Override
            public void onUnselect() {
                imvReduce.setImageResource(R.mipmap.icon_gift_reduce_grey);
                imvAdd.setImageResource(R.mipmap.icon_gift_add_grey);
                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift_grey);
                imvReduce.setEnabled(false);
                imvAdd.setEnabled(false);
                btnGive.setEnabled(false);
            }
        });
        // Reads the gift and count from GiftManager at click time; gift and giftManager are
        // captured so the success path reports what was sent.
        btnGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftSendApi == null) {
                    giftSendApi = new ApiRequest<GiftSendApiEntity>();
                }
                final GiftManager giftManager = GiftManager.getInstance();
                final GiftDialogEntity gift = giftManager.getSelectedGift();
                // source must have been set by show before this point; its four fields identify
                // where the gift goes.
                giftSendApi.sendGift(
                        gift.getGid(),
                        giftManager.getNumber(),
                        source.getType(),
                        source.getTargetId(),
                        source.getToUid(),
                        source.getFid(),
                        new ApiCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                handleSuccess((GiftSendApiEntity) data);
                            }

                            // The button is disabled and greyed for the whole request to block
                            // repeat sends; onAfter restores it whatever the outcome.
                            @Override
                            public void onBefore(Request request) {
                                btnGive.setEnabled(false);
                                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift_grey);
                                btnGive.setText("赠送中");
                                super.onBefore(request);
                            }

                            @Override
                            public void onAfter() {
                                super.onAfter();
                                btnGive.setEnabled(true);
                                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift);
                                btnGive.setText("赠送");
                            }

                            @Override
                            public void onError(Request request, Exception e, int errCode) {
                                super.onError(request, e, errCode);
                            }

                            public void handleSuccess(GiftSendApiEntity response) {
                                super.onSuccess(response);
                                // ret 0 with is_pay 1 finishes here; ret 0 with any other is_pay
                                // needs payment first; ret 815 opens showGoldNotEnough; any other
                                // code leaves the dialog open with no further action here.
                                if (response.getRet() == 0) {
                                    if (response.getData().getIs_pay() == 1) {
                                        //已支付：显示礼物提示，发送赠送成功事件
                                        GiftDisplayEntity giftDisplayEntity = new GiftDisplayEntity();
                                        giftDisplayEntity.setAvatar(UserManager.getInstance().getAvatar());
                                        giftDisplayEntity.setGiftName(gift.getName());
                                        giftDisplayEntity.setUserName(UserManager.getInstance().getUserName());
                                        giftDisplayEntity.setGiftCover(gift.getCover());
                                        giftDisplayEntity.setGiftCount(giftManager.getNumber());
                                        GiftToastManager.getInstance().show(giftDisplayEntity, getFragmentManager());
                                        // paid is set before dismiss() so onDismiss skips the
                                        // cancel event. The success GiftEvent (type 1) then
                                        // carries the server order id, display data, source and
                                        // both tags.
                                        paid = true;
                                        dismiss();
                                        GiftEvent giftEvent = new GiftEvent();
                                        giftEvent.setExtraTag(extraTag);
                                        giftEvent.setType(1);
                                        giftEvent.setOrderId(response.getData().getOrder_id());
                                        giftEvent.setDisplayEntity(giftDisplayEntity);
                                        giftEvent.setSourceEntity(source);
                                        giftEvent.setSourceTag(sourceTag);
                                        MyApplication.getBus().post(giftEvent);
                                    } else {
                                        //未支付，跳转到支付页面
                                        Intent intent = new Intent(context, PayActivity.class);
                                        // The dialog stays open and registered on the bus while
                                        // paying, so the PayResultEvent posted afterwards reaches
                                        // onEvent.
                                        intent.putExtra("pay_info", response.getData().getOrder_id());
                                        startActivity(intent);
                                    }
                                } else if (response.getRet() == 815) {
                                    showGoldNotEnough();
                                }
                            }
                        }
                );
            }
        });
    }

    /**
     * Full screen width, anchored to the bottom with the bottom animation style, and no dimming or
     * blur of the content behind; back and touches outside cancel it.
     */
    @Override
    protected void setDialogStyle(Dialog dialog) {
        dialog.getWindow().setLayout(DisplayUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);       //去除背景变暗和模糊
        dialog.getWindow().setWindowAnimations(R.style.anim_bottom_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Same as show.
     */
    public void showDialog(FragmentManager fragmentManager, GiftSourceEntity source) {
        show(fragmentManager, source);
    }

    /**
     * Stores source before the fragment is added. The add is skipped when already added, so a
     * repeat call only updates source; commitAllowingStateLoss lets this run even after the host's
     * state has been saved.
     */
    public void show(FragmentManager fragmentManager, GiftSourceEntity source) {
        this.source = source;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!this.isAdded()) {
            ft.add(this, this.getClass().getSimpleName());
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 额外添加标签
     */
    public void showWithTags(FragmentManager fragmentManager, GiftSourceEntity source, String sourceTag, String extraTag) {
        // Tags are stored next to source and echoed into every GiftEvent this dialog posts.
        show(fragmentManager, source);
        this.sourceTag = sourceTag;
        this.extraTag = extraTag;
    }

    /**
     * Runs on every close, including after a successful send. A type 0 GiftEvent is posted only
     * when nothing was paid and a sourceTag was given; a plain show() without tags posts nothing.
     * GiftManager's shared state is reset for the next dialog, and the bus registration from
     * initView is undone.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!paid && !StrUtil.isEmpty(sourceTag)) {
            GiftEvent giftEvent = new GiftEvent();
            giftEvent.setType(0);
            giftEvent.setSourceTag(sourceTag);
            giftEvent.setExtraTag(extraTag);
            MyApplication.getBus().post(giftEvent);
        }
        GiftManager.getInstance().reset();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * When the config's open_buy_gold is 1 the prompt has three buttons: earn, buy (opens
     * MyWalletDetailActivity) and cancel. Otherwise it has only earn and cancel, so there the
     * second button cancels. The first button is wired after the branch and opens the config's
     * gold_url in SystemWebviewActivity for both layouts.
     */
    public void showGoldNotEnough() {
        final TwoButtonDialog dialog = new TwoButtonDialog(getContext());
        if (AccountManager.getInstance().getConfig().getOpen_buy_gold() == 1) {
            dialog.showWithThreeButtons("", "您的" + AccountManager.getInstance().getGoldName() + "不足，可以通过以下方式获取哦~",
                    "赚" + AccountManager.getInstance().getGoldName(), "去购买", "算了");
            dialog.setSecondButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyWalletDetailActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            dialog.setThirdButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
        } else {
            dialog.showWithTwoButtons("", "您的" + AccountManager.getInstance().getGoldName() + "不足，可以通过以下方式获取哦~",
                    "赚" + AccountManager.getInstance().getGoldName(), "算了");
            dialog.setSecondButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setFirstButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = AccountManager.getInstance().getConfig().getGold_url();
                Intent intent = new Intent(context, SystemWebviewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * Tells a tap from a hold. A press starts a repeater whose first step fires after 1000 ms and
     * then every 100 ms; a release within 1000 ms stops it and sends one step instead. Example: a
     * 400 ms tap gives exactly one step; a 1500 ms hold gives the repeater's steps at about 1000,
     * 1100 … 1500 ms and nothing extra on release.
     */
    private class RepeatTouchListener implements View.OnTouchListener {
        private long startTime;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startTime = System.currentTimeMillis();
                    startRepeat(v.getId());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (System.currentTimeMillis() - startTime <= 1000) { //1秒内，按一下
                        stopRepeat();
                        Message message = new Message();
                        message.what = v.getId();
                        messageHandler.sendMessage(message);
                    } else {
                        stopRepeat();
                    }
                    startTime = 0;
                    break;
            }
            // Consuming every event keeps the view from also handling it as a click.
            return true;
        }
    }

    /**
     * Each step posts the view id to messageHandler rather than touching GiftManager from the
     * executor thread.
     */
    private void startRepeat(final int viewId) {
        if (repeatExecutor == null) {
            repeatExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        repeatExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = viewId;
                messageHandler.sendMessage(message);
            }
        }, 1000, 100, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow cancels pending repeats; clearing the field makes the next press build a new
     * executor.
     */
    private void stopRepeat() {
        if (repeatExecutor != null) {
            repeatExecutor.shutdownNow();
            repeatExecutor = null;
        }
    }

    /**
     * Removes the fragment through a transaction instead of the default dismissal. It does nothing
     * when the fragment has no manager or is not added, so a second call does nothing.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (this.isAdded()) {
                ft.remove(this);
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Bus callback for the outcome of PayActivity; only result code 9000 is acted on. It rebuilds
     * the display entity from GiftManager's current selection and count, which still hold because
     * reset runs only on dismissal. It then posts a type 1 GiftEvent with the payment's order id
     * and sets paid before dismiss() so no cancel event follows. Other codes leave the dialog
     * open.
     */
    public void onEvent(PayResultEvent event) {
        if (event.getResultCode() == 9000) {
            final GiftManager giftManager = GiftManager.getInstance();
            GiftDialogEntity gift = giftManager.getSelectedGift();
            GiftDisplayEntity giftDisplayEntity = new GiftDisplayEntity();
            giftDisplayEntity.setAvatar(UserManager.getInstance().getAvatar());
            giftDisplayEntity.setGiftName(gift.getName());
            giftDisplayEntity.setUserName(UserManager.getInstance().getUserName());
            giftDisplayEntity.setGiftCover(gift.getCover());
            giftDisplayEntity.setGiftCount(giftManager.getNumber());

            GiftEvent giftEvent = new GiftEvent();
            giftEvent.setType(1);
            giftEvent.setOrderId(event.getOrderId());
            giftEvent.setDisplayEntity(giftDisplayEntity);
            giftEvent.setSourceTag(sourceTag);
            giftEvent.setSourceEntity(source);
            giftEvent.setExtraTag(extraTag);
            MyApplication.getBus().post(giftEvent);
            paid = true;
            GiftToastManager.getInstance().show(giftDisplayEntity, getFragmentManager());
            dismiss();
        }
    }
}
