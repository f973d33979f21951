/*
 * Builds the gift list screen in code, then fills it from the reward list request for page 1. Each
 * gold reward becomes a row made from its username and amount. A non-zero ret shows the server's
 * text as a toast, and the list stays empty.
 */
package com.pelmevex.app85648.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.api.DataRequest;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.entity.reward.RewardListEntity;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The gifts a post got ("target_id"; "from_type" 1 a thread, 2 a Pai post), with a button to give one too: the
 * caller (request 564) gets RESULT_OK and opens its gift dialog.
 */
public class GiftListActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle("礼物列表");
        ListView list = new ListView(this);
        list.setId(R.id.lv_gifts);
        ArrayAdapter<String> rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(rows);
        Button give = new Button(this);
        give.setId(R.id.tv_confirm);
        give.setText(R.string.gift_list_give);
        give.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the list all the height the button leaves over, which keeps
        // the button at the bottom.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(give);
        setContentView(root);
        // Only page 1 is requested. With no extras, target_id is 0 and from_type is 1.
        new DataRequest<RewardListEntity>().getRewardList(getIntent().getIntExtra("target_id", 0), getIntent().getIntExtra("from_type", 1), 1, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                RewardListEntity entity = (RewardListEntity) data;
                if (entity.getRet() != 0) {
                    showToast(entity.getText());
                    return;
                }
                // Only the gold entries of the response are listed.
                for (RewardListEntity.Reward reward : entity.getData().getGold()) {
                    // ArrayAdapter.add refreshes the ListView by itself.
                    rows.add(getString(R.string.reward_row_gold, reward.username, reward.amount));
                }
            }
        });
    }
}
