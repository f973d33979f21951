package com.pelmevex.app85648.activity.advertisement;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.util.EventBusProxy;

import inspire.InspireVideoResultEvent;

/**
 * The reward video a page asked for (extras sign_type, wap_tag, has_preload). The ad SDK is not part of this build,
 * so no video plays: the screen says so, and on closing the page (wap_tag) is told the video was not watched (state 0).
 */
public class RewardVideoActivity extends AppCompatActivity {
    private static final int STATE_NOT_WATCHED = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("暂无激励视频");
        // A tap on the message closes the screen.
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }

    @Override
    public void finish() {
        // Posted from finish so that every close through finish tells the page. wap_tag is null if
        // the extra was not given.
        EventBusProxy.INSTANCE.post(new InspireVideoResultEvent(getIntent().getStringExtra("wap_tag"), STATE_NOT_WATCHED, "no ad"));
        super.finish();
    }
}
