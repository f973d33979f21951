/*
 * Shows people to meet as a list of cards, loaded once from DatingApi.getMeetCards(1). init builds
 * a ListView with a PaiCardAdapter over mCards and starts the request. On success the returned
 * entries are appended to mCards and the adapter is refreshed.
 */
package com.pelmevex.app85648.activity.Pai;

import android.os.Bundle;
import android.widget.ListView;

import com.pelmevex.app85648.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app85648.fragment.pai.adapter.PaiCardAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.DatingApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/** Meet (遇见): the server's people to meet, one card each (PaiCardAdapter). */
public class PaiFriendMeetActivity extends BaseActivity {
    /**
     * Starts empty and is filled only in onSuc, so the list shows nothing until the first
     * successful reply.
     */
    private final List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> mCards = new ArrayList<>();

    @Override
    public void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("遇见");
        ListView cards = new ListView(this);
        PaiCardAdapter adapter = new PaiCardAdapter(this, mCards);
        cards.setAdapter(adapter);
        setContentView(cards);
        // The call is asynchronous; init returns at once and the reply arrives later on the
        // callback.
        ApiClient.getInstance().create(DatingApi.class).getMeetCards(1)
                .enqueue(new HttpCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response) {
                        // A reply with null data or a null list adds nothing, but the adapter is
                        // still told to refresh.
                        if (response.getData() != null && response.getData().list != null) {
                            mCards.addAll(response.getData().list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // Other return codes and network failures are ignored, leaving the list empty
                    // with no message.
                    @Override
                    public void onOtherRet(BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
