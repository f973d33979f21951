package com.pelmevex.app85648.activity.photo;

import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.base.BaseActivity;

/** A user's dating album (extras PHOTO_DETAIL, MASK_STATUS, TIPS_STATUS, review_status_me), in its plainest form. */
public class MakeFriendPhotoActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // None of the extras named above are read; only this title reaches PlainScreen.
        PlainScreen.show(this, "交友相册");
    }
}
