/*
 * Shows a full-screen dialog for opening a chat red packet, in one of three layouts: the unopened
 * packet with a spinning gold button, the received amount, or a failure reason. showPacket stores
 * the packet and adds the dialog fragment, and bindData maps the packet's status to a layout.
 * Tapping the gold button starts a spin and a receive request. Depending on the reply, the dialog
 * shows the amount with a sound and a chat notice, opens the details screen when the packet is
 * used up, or waits on the event bus for a code check before requesting again. Dismissing resets
 * the view and drops the packet; destroying the view unregisters from the bus and frees the sound
 * player.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.api.ApiRequest2;
import com.pelmevex.app85648.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app85648.wedgit.dialog.RedPacketDialog.CheckCodeDialog;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.base.BaseDialog;
import com.pelmevex.app85648.event.chat.RedPacketRefreshEvent;
import com.qianfanyun.base.entity.event.RedPacketStateEvent;
import com.pelmevex.app85648.easemob.utils.ChatMessageSender;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.pelmevex.app85648.entity.packet.ReceiveRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.pelmevex.app85648.util.AvatarLoader;
import com.pelmevex.app85648.util.ChatMessageUtil;
import com.pelmevex.app85648.util.DisplayUtil;
import com.pelmevex.app85648.util.UserManager;
import com.pelmevex.app85648.wedgit.RotateAroundCenterAnimation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRedPacketDialog extends BaseDialog implements View.OnClickListener {



    @BindView(R.id.ll_getMoney)
    ConstraintLayout llGetMoney;
    @BindView(R.id.goldRotationView)
    ImageView goldRotationView;
    @BindView(R.id.tv_intoWallet)
    TextView tvIntoWallet;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
    @BindView(R.id.rl_openRedPacket)
    ConstraintLayout rlOpenRedPacket;
    @BindView(R.id.smv_avatar)
    SimpleDraweeView smvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wishes)
    TextView tvWishes;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_wishes_big)
    TextView tvWishesBig;
    @BindView(R.id.tv_failureReason)
    TextView tvFailureReason;
    /**
     * Set in showPacket, falling back to the application's current activity when the fragment has
     * no context yet.
     */
    private Context context;
    private ApiRequest2<ReceiveRedPacketEntity> receiveRequest;
    /**
     * Built lazily on the first tap, because its pivot comes from the button's measured size.
     */
    private RotateAroundCenterAnimation rotateAnimation;
    /**
     * Created on the first successful receive and reused; released in onDestroyView.
     */
    private MediaPlayer goldSoundPlayer;
    /**
     * The packet being shown; it is null after dismiss, and several handlers check for that before
     * use.
     */
    private ChatRedPacketEntity packet;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_chat_red_packet;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindData() {
        try {
            if(packet != null){
                // Statuses 0, 1 and any unknown value show the unopened layout; 2, 3 and 4 show
                // the failure layout. For example, a packet stored with status 2 after a
                // successful receive reopens with its server message as the failure text.
                switch (packet.getStatus()){
                    case 0:
                        updateStatusView(0);
                        break;
                    case 1:
                        updateStatusView(0);
                        break;
                    case 2:
                        updateStatusView(2);
                        break;
                    case 3:
                        updateStatusView(2);
                        break;
                    case 4:
                        updateStatusView(2);
                        break;
                    default:
                        updateStatusView(0);
                        break;
                }


                tvName.setText(packet.getUserName());
                tvWishes.setText(packet.getMsg());
                tvWishesBig.setText(packet.getMsg());
                AvatarLoader.load(smvAvatar, Uri.parse(packet.getUserAvatar()));
            }
        } catch (Exception e){
            // Any exception here is only logged, leaving whatever was already set on screen.
            e.printStackTrace();
        }
    }

    /**
     * Type 0 is the unopened layout, 1 the received amount and 2 the failure reason; other values
     * change nothing.
     */
    private void updateStatusView(int type){
        try {
            switch (type){
                case 0: //点红包
                    tvWishesBig.setVisibility(View.VISIBLE);
                    tvWishes.setVisibility(View.GONE);
                    goldRotationView.setVisibility(View.VISIBLE);
                    tvFailureReason.setVisibility(View.GONE);
                    llGetMoney.setVisibility(View.GONE);
                    tvIntoWallet.setVisibility(View.GONE);
                    // On the unopened layout the details link is offered only to the packet's own
                    // sender; with no packet its visibility is left as it was.
                    if(packet != null){
                        if(packet.getUid() == UserManager.getInstance().getUserId()){
                            tvDetail.setVisibility(View.VISIBLE);
                        } else {
                            tvDetail.setVisibility(View.GONE);
                        }
                    }
                    break;

                case 1: //显示数字
                    tvWishesBig.setVisibility(View.GONE);
                    tvWishes.setVisibility(View.VISIBLE);
                    goldRotationView.setVisibility(View.GONE);
                    tvFailureReason.setVisibility(View.GONE);
                    llGetMoney.setVisibility(View.VISIBLE);
                    tvIntoWallet.setVisibility(View.VISIBLE);
                    tvDetail.setVisibility(View.VISIBLE);
                    break;
                case 2: //显示失败原因
                    if(packet != null){
                        // The reason text comes from the packet's stored failure message, which
                        // onReceiveResult fills from the server reply.
                        tvFailureReason.setText(packet.getFailureMsg());
                    }
                    tvWishesBig.setVisibility(View.GONE);
                    tvWishes.setVisibility(View.GONE);
                    goldRotationView.setVisibility(View.GONE);
                    tvFailureReason.setVisibility(View.VISIBLE);
                    llGetMoney.setVisibility(View.GONE);
                    tvIntoWallet.setVisibility(View.GONE);
                    if(packet != null){
                        // In the failure layout, PAI and POST targets show the details link and
                        // CHAT targets hide it; any other target shows it only when the status is
                        // 3.
                        if(packet.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI
                            || packet.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST){
                            tvDetail.setVisibility(View.VISIBLE);
                        } else if(packet.getTargetType() ==  SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT){
                            tvDetail.setVisibility(View.GONE); //聊天详情不需要显示
                        } else {
                            if(packet.getStatus() == 3){
                                tvDetail.setVisibility(View.VISIBLE);
                            } else { //其他状态不需要显示
                                tvDetail.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    protected void setListeners() {
        goldRotationView.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        rlRoot.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        rlOpenRedPacket.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Dialog dialog) {
        try {
            if (dialog != null && dialog.getWindow() != null) {
                // Sized to the full screen using the context set in showPacket. Dim and blur
                // behind are cleared so the screen beneath is not darkened, and a touch outside
                // cancels the dialog.
                dialog.getWindow().setLayout(DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
                dialog.setCanceledOnTouchOutside(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPacket(FragmentManager fm, ChatRedPacketEntity packetEntity) {
        this.packet = packetEntity;
        if (getContext() == null) {
            context = MyApplication.getInstance().getCurrentActivity();
        } else {
            context = getContext();
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Adding only when not yet added keeps a repeat call from adding the same fragment twice;
        // the state-loss commit lets it go through even after the host has saved its state.
        if (!isAdded()) {
            transaction.add(this, getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.rl_root:
                dismiss();
                break;
            case R.id.goldRotationView://红包
                // Without login the tap only shows a toast and nothing is requested.
                if (!UserManager.getInstance().isLogin()) {//未登录
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    return;
                }
                //点击次数超过限制就不再执行点击
                if (DisplayUtil.isWithinLimit(getContext(), 5)) {
                    // Rapid repeat taps are dropped so only one spin and request start.
                    if (!DisplayUtil.isFastClick()) {
                        if (rotateAnimation == null) {
                            prepareRotateAnimation(v);
                        }
                        // The spin keeps going until a usable reply or an error clears it.
                        v.startAnimation(rotateAnimation);
                        requestReceivePacket();
                    } else {
                        return;
                    }
                }
                break;
            case R.id.tv_detail://领取详情
                if (!UserManager.getInstance().isLogin()) {//未登录
                    Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (DisplayUtil.isFastClick()) {
                    return;
                }
                // The details screen is keyed by the packet id passed as pid.
                if (packet != null) {
                    Intent i = new Intent(context, RedPacketDetailsActivity.class);
                    i.putExtra("pid", packet.getPid());
                    startActivity(i);
                }
                break;
        }
    }

    private void requestReceivePacket() {
        // One request object is reused for every receive call, including the retry after a code
        // check.
        if (receiveRequest == null) {
            receiveRequest = new ApiRequest2<>();
        }
        // Requires packet to be set, since its id is read directly.
        receiveRequest.receivePacket(packet.getPid(), new ApiCallback() {

            @Override
            public void onSuccess(Object response) {
                onReceiveResult((ReceiveRedPacketEntity) response);
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e, int type) {
                super.onError(request, e, type);
                // An error only stops the spin; the layout and packet stay as they were.
                goldRotationView.clearAnimation();
            }

            public void onReceiveResult(ReceiveRedPacketEntity entity) {
                super.onSuccess(entity);
                // A reply with a nonzero ret or no data, or one arriving after the dialog has
                // dropped its packet, changes nothing.
                if (entity.getRet() == 0 && entity.getData() != null && packet != null) {
                    goldRotationView.clearAnimation();
                    // A successful receive is stored locally as status 2, so reopening the packet
                    // later shows the failure layout with the server message; every other server
                    // status is stored as it is.
                    if (entity.getData().getStatus() == 1) { //领取红包成功
                        packet.setStatus(2);
                    } else {
                        packet.setStatus(entity.getData().getStatus());
                    }
                    // The server message serves as the amount text on success and as the failure
                    // reason otherwise.
                    packet.setFailureMsg(entity.getData().getMsg());
                    switch (entity.getData().getStatus()) {
                        case 1:
                            playGoldSound();
                            tvMoney.setText(entity.getData().getMsg());
                            updateStatusView(1);
                            //发送系统消息
                            if (packet.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI
                                    || packet.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {//拍一拍
                                MyApplication.getBus().post(new RedPacketStateEvent(packet.getTargetType(), packet.getTargetId()));
                            } else {//单聊或群聊
                                sendRedPacketMessage();
                            }
                            break;
                        case 2://已领完
                            // Used up: the dialog hands over to the details screen and closes.
                            Intent i = new Intent(context, RedPacketDetailsActivity.class);
                            i.putExtra("pid", packet.getPid());
                            context.startActivity(i);
                            dismiss();
                            break;
                        case 3://已过期
                            tvFailureReason.setText(entity.getData().getMsg());
                            updateStatusView(2);
                            break;
                        case 4://已失效
                            tvFailureReason.setText(entity.getData().getMsg());
                            updateStatusView(2);
                            break;
                        case 5://要领奖暗号: CheckCodeDialog checks it and posts RedPacketStateEvent state 5, then the packet opens
                            // Reset to 0 so the packet reads as unopened until the code check is
                            // passed.
                            packet.setStatus(0);
                            // Registering only when not already registered avoids a double
                            // registration if the code step is reached again.
                            if (!MyApplication.getBus().isRegistered(ChatRedPacketDialog.this)) {
                                MyApplication.getBus().register(ChatRedPacketDialog.this);
                            }
                            new CheckCodeDialog().showForRedPacket(packet.getPid(), getParentFragmentManager(), "CheckCodeDialog");
                            break;
                        default:
                            break;
                    }
                    // Chat and group packets also have their stored chat message updated with the
                    // new status, whatever the server status was.
                    if (packet.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT
                            || packet.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
                        ChatMessageUtil.updateRedPacket(packet);
                    }
                }
            }
        });
    }

    /**
     * 领取红包成功后发送系统消息
     */
    private void sendRedPacketMessage() {
        // Returns without sending when there is no packet, no linked chat message id or no such
        // message stored locally, or when the packet is the user's own.
        if (packet == null) {
            return;
        }
        if (TextUtils.isEmpty(packet.getEmMessageId())) {
            return;
        }
        if (packet.getUid() == UserManager.getInstance().getUserId()) {//自己的红包不发送
            return;
        }
        EMMessage msg = EMClient.getInstance().chatManager().getMessage(packet.getEmMessageId());
        if (msg == null) {
            return;
        }
        String content = "" + packet.getUserName() + "";
        // The redirect list links the notice to this packet's details through the app's scheme
        // string and the packet id; if parsing fails, jsonArray stays null and is passed on as is.
        String redirectStr = "[{redirect_name:'红包',redirct_url:'" + context.getResources().getString(R.string.app_name_pinyin) + "://packetdetail/?pid=" + packet.getPid() + "'}]";

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(redirectStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject customInfo = new JSONObject();
        try {
            customInfo.put("type", 1);
            customInfo.put("text", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String toChatId;
        String toChatName;
        String toChatAvatar;
        // In a one-to-one chat the notice goes back to the message sender under the packet
        // sender's name and avatar. In a group it goes to the message's recipient id, with the
        // name and image read from the message attributes.
        if (msg.getChatType() == EMMessage.ChatType.Chat) {//单聊
            toChatId = msg.getFrom();
            toChatName = packet.getUserName();
            toChatAvatar = packet.getUserAvatar();
        } else {
            toChatId = msg.getTo();
            toChatName = msg.getStringAttribute("groupname", "");
            toChatAvatar = msg.getStringAttribute("groupimage", "");
        }
        ChatMessageSender.sendMessage(content, msg.getChatType(), toChatId, toChatName, toChatAvatar, 0, 0, false, customInfo, jsonArray);

        // Tells listeners to refresh the packet identified by its eid.
        MyApplication.getBus().post(new RedPacketRefreshEvent(packet.getEid(), true));
    }

    /**
     * Reached through the event bus after the code check. Only a state-5 event for this packet's
     * id triggers a new receive request, and the dialog unregisters first so later events are
     * ignored.
     */
    public void onEvent(RedPacketStateEvent event) {
        if (event.getState() == 5 && packet != null && event.getId() == packet.getPid()) {
            MyApplication.getBus().unregister(this);
            requestReceivePacket();
        }
    }

    private void prepareRotateAnimation(View view) {
        // The pivot is the view's centre at the time of the first tap.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        rotateAnimation = new RotateAroundCenterAnimation(context, 0, 359, x, y, 0.0f, true);
        // Repeats until clearAnimation is called, one cycle per second at constant speed.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        try {
            // The animation is cleared only if it has started, then dropped so the next open
            // rebuilds it.
            if (rotateAnimation != null && rotateAnimation.hasStarted()) {
                goldRotationView.clearAnimation();
            }
            rotateAnimation = null;
            packet = null;
            // Returns the view to the unopened layout for the next show; since packet is already
            // null, the details link keeps its current visibility.
            updateStatusView(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDismiss(dialog);
    }

    private void playGoldSound() {
        // No sound is played once the fragment has lost its context.
        if (getContext() != null) {
            if (goldSoundPlayer == null) {
                goldSoundPlayer = MediaPlayer.create(getContext(), R.raw.gold);
            }
            goldSoundPlayer.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops a pending code-check event from reaching a destroyed view.
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }

        if (goldSoundPlayer != null) {
            // Stopped before release if still playing, and nulled so playGoldSound would create a
            // new player.
            if (goldSoundPlayer.isPlaying()) {
                goldSoundPlayer.stop();
            }
            goldSoundPlayer.release();
            goldSoundPlayer = null;
        }
    }

}
