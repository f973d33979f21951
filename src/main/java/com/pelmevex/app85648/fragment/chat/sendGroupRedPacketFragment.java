/*
 * Checks the share count and total typed into the red packet form, asks the server to create the
 * packet for the target in the arguments, and opens the pay screen with what the server returns.
 * send() drives the flow. num() reads the count, check() returns the first rule that fails as a
 * message, and the request goes out only when that result is null. The error text is replaced on
 * every tap, so a passing check clears an older message. sendPersonRedPacketFragment reuses the
 * whole flow with num() fixed at 1.
 */
package com.pelmevex.app85648.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.wallet.PayActivity;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import java.math.BigDecimal;

import api.RedPacketApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Fills a red packet of several shares (group and share targets): the count and total are checked
 * here before the server records the packet; the packet is then paid for on the pay screen.
 */
public class sendGroupRedPacketFragment extends BaseFragment {
    /**
     * These bounds apply to each share. check() multiplies them by the count, so 5 shares need a
     * total between 0.05 and 1000.
     */
    static final BigDecimal MIN_SHARE = new BigDecimal("0.01");
    static final BigDecimal MAX_SHARE = new BigDecimal("200");
    static final int MAX_NUM = 100;
    EditText etNum;
    EditText etMoney;
    EditText etMsg;
    TextView tvError;
    /**
     * Holds the target type and id sent with the packet. init() reads it from the
     * "red_packet_entity" argument, so arguments must be set, as newInstance does.
     */
    SendPacketEntity packetEntity;

    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_red_packet;
    }

    @Override
    public void init() {
        packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        etNum = rootView.findViewById(R.id.et_num);
        etMoney = rootView.findViewById(R.id.et_money);
        etMsg = rootView.findViewById(R.id.et_msg);
        tvError = rootView.findViewById(R.id.tv_error);
        rootView.findViewById(R.id.btn_send).setOnClickListener(v -> send());
    }

    /** The number of shares the user asked for, or 0 when it is not a number. */
    int num() {
        // Blank or non-digit input falls to 0, which check() rejects with the count message.
        try {
            return Integer.parseInt(etNum.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Why the count and total can't be sent, or null when they can. */
    String check(int num, String money) {
        if (num < 1 || num > MAX_NUM) {
            return "红包个数须为1到" + MAX_NUM + "个";
        }
        BigDecimal total;
        // An empty or non-numeric total throws here and returns the amount prompt.
        try {
            total = new BigDecimal(money);
        } catch (NumberFormatException e) {
            return "请输入金额";
        }
        // Scale counts the digits after the point as written: "1.50" passes and "1.005" fails.
        if (total.scale() > 2) {
            return "金额最多两位小数";
        }
        BigDecimal count = BigDecimal.valueOf(num);
        // Example: 10 shares with a total of 0.05 compares 0.05 < 0.10 and returns the minimum
        // message. 3 shares with 700 exceeds 600 and returns the maximum message.
        if (total.compareTo(MIN_SHARE.multiply(count)) < 0) {
            return "单个红包金额不可低于" + MIN_SHARE + "元";
        }
        if (total.compareTo(MAX_SHARE.multiply(count)) > 0) {
            return "单个红包金额不可超过" + MAX_SHARE + "元";
        }
        return null;
    }

    void send() {
        int num = num();
        String money = etMoney.getText().toString().trim();
        String error = check(num, money);
        // A null error clears the text view, so setting the text before the return keeps an old
        // message from lingering.
        tvError.setText(error);
        if (error != null) {
            return;
        }
        // An empty message sends the field's hint text instead.
        String msg = etMsg.getText().toString().trim().isEmpty() ? etMsg.getHint().toString() : etMsg.getText().toString().trim();
        mLoadingView.showLoading(false);
        // The total goes out as the trimmed string the user typed, not as the parsed BigDecimal.
        ApiClient.getInstance().create(RedPacketApi.class)
                .sendRedPacket(packetEntity.getTargetType(), packetEntity.getTargetId(), num, money, msg)
                .enqueue(new HttpCallback<BaseEntity<Integer>>() {
                    @Override
                    public void onSuc(BaseEntity<Integer> entity) {
                        Intent intent = new Intent(mContext, PayActivity.class);
                        // The Integer data in the server's reply is handed to PayActivity as
                        // "pay_info".
                        intent.putExtra("pay_info", entity.getData());
                        startActivity(intent);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Integer> entity, int ret) {
                        tvError.setText(entity.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int httpCode) {
                        tvError.setText("网络错误");
                    }

                    @Override
                    public void onAfter() {
                        mLoadingView.dismissLoadingView();
                    }
                });
    }
}
