/*
 * Shows the dating membership and greeting-card offers fetched from DatingApi, and buys the one
 * the user selects. init wires the six card views to pick by position and then requests the
 * offers. show copies the reply into the matching rows and keeps it in vip, and buy reads vip
 * together with picked to send the chosen card's id. Position links all three: the i-th view, the
 * i-th row of labels and the i-th card of the server list describe the same offer. A purchase is
 * refused locally until the offers have loaded and the agreement image is selected.
 */
package com.pelmevex.app85648.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.databinding.ActivityPayDatingBinding;
import com.pelmevex.app85648.entity.home.MeetVipEntity;
import com.pelmevex.app85648.util.UserManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.ImageLoader;

import java.util.List;

import api.DatingApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * 付费交友: the dating membership cards (month, quarter, year) and greeting cards (5, 10, more), each picked by a tap;
 * buying needs the agreement ticked and goes to the server, whose payment answers unpaid until a payment is made.
 */
public class PayMakeFriendsActivity extends BaseActivity {
    private ActivityPayDatingBinding binding;
    /**
     * Six selectable views in a fixed order, indexed by both pick and show. The order must match
     * the label rows in show and the server's card list.
     */
    private View[] cards;
    private MeetVipEntity vip;
    /**
     * Index of the selected card, 0 until the user taps one. buy uses it as an index into
     * vip.cards.
     */
    private int picked;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityPayDatingBinding.inflate(getLayoutInflater());
        initExtraViews();
        setContentView(binding.getRoot());
        binding.backLayout.setOnClickListener(v -> finish());
        binding.nameText.setText(UserManager.getInstance().getUserName());
        ImageLoader.INSTANCE.loadImage(binding.avatarImage, UserManager.getInstance().getAvatar());
        cards = new View[]{binding.monthCardLayout, binding.quarterCardLayout, binding.yearCardLayout,
                binding.time5CardLayout, binding.time10CardLayout, binding.timeCardLayout};
        for (int i = 0; i < cards.length; i++) {
            final int card = i;
            cards[i].setOnClickListener(v -> pick(card));
        }
        // The agreement image's selected state serves as its checkbox, and buy reads that state
        // directly.
        binding.checkAgreementImage.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        binding.openPayImage.setOnClickListener(v -> buy());
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(DatingApi.class).getVipCards().enqueue(new HttpCallback<BaseEntity<MeetVipEntity>>() {
            @Override
            public void onSuc(BaseEntity<MeetVipEntity> response) {
                mLoadingView.dismissLoadingView();
                show(response.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<MeetVipEntity> response, int ret) {
                mLoadingView.showFailed(true, ret);
            }

            @Override
            public void onFail(Call<BaseEntity<MeetVipEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(true, httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void show(MeetVipEntity data) {
        // A reply without data leaves every card as laid out and vip still null, so buy does
        // nothing.
        if (data == null) {
            return;
        }
        vip = data;
        binding.currentValidityTimeText.setText(data.validity);
        binding.numCardPrivilegesText.setText(data.privileges);
        TextView[][] texts = {
                {binding.monthCardNameText, binding.monthCardPriceText, binding.monthCardAveragePriceText},
                {binding.quarterCardNameText, binding.quarterCardPriceText, binding.quarterCardAveragePriceText},
                {binding.yearCardNameText, binding.yearCardPriceText, binding.yearCardAveragePriceText},
                {binding.time5CardNameText, binding.time5PriceText, binding.time5AveragePriceText},
                {binding.time10CardNameText, binding.time10PriceText, binding.time10AveragePriceText},
                {binding.timeCardNameText, binding.timePriceText, binding.timeAveragePriceText}};
        List<MeetVipEntity.Card> all = data.cards;
        for (int i = 0; i < texts.length; i++) {
            // Rows beyond the end of the server list are hidden. With four cards, the month
            // through 5 cards show and the last two are gone.
            boolean has = all != null && i < all.size();
            cards[i].setVisibility(has ? View.VISIBLE : View.GONE);
            if (has) {
                texts[i][0].setText(all.get(i).name);
                texts[i][1].setText(all.get(i).price);
                texts[i][2].setText(all.get(i).average);
            }
        }
        // Selects the first card again after each load, so the highlighted view and picked agree.
        pick(0);
    }

    private void pick(int card) {
        picked = card;
        for (int i = 0; i < cards.length; i++) {
            cards[i].setSelected(i == card);
        }
    }

    private void buy() {
        // Guards against a tap before the offers arrive and against a selected position past the
        // end of the server list.
        if (vip == null || vip.cards == null || picked >= vip.cards.size()) {
            return;
        }
        if (!binding.checkAgreementImage.isSelected()) {
            Toast.makeText(mContext, R.string.pay_dating_agree_first, Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance().create(DatingApi.class).buyVipCard(vip.cards.get(picked).id)
                .enqueue(new HttpCallback<BaseEntity<MeetVipEntity.Order>>() {
                    @Override
                    public void onSuc(BaseEntity<MeetVipEntity.Order> response) {
                        // Only is_pay equal to 1 counts as paid. A missing order or any other
                        // value shows the unpaid message.
                        boolean paid = response.getData() != null && response.getData().is_pay == 1;
                        Toast.makeText(mContext, paid ? R.string.pay_dating_paid : R.string.pay_dating_unpaid, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MeetVipEntity.Order> response, int ret) {
                        // A non-success return code shows the server's own message text.
                        Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MeetVipEntity.Order>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
