package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/** A round avatar; the badges the user wears are kept with it (drawn by none here). */
public class LayerIconsAvatar extends AppCompatImageView {
    private List<String> mBadges;

    public LayerIconsAvatar(Context context) {
        super(context);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showAvatar(String url, List<String> badges) {
        mBadges = badges;
        Glide.with(this).load(url).circleCrop().into(this);
    }

    public List<String> getBadges() {
        return mBadges;
    }
}
