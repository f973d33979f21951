/*
 * A pager of full-size image views. One view is created for each page the pager asks for and
 * removed when the pager drops it. setData replaces the ads.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app85648.entity.pai.PaiRecommendEntity;
import com.pelmevex.app85648.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/** The pai page's ad pictures, one a page; a tap opens the ad's link. */
public class TopAdAdapter extends PagerAdapter {
    private final Context context;
    private final List<PaiRecommendEntity.DataEntity.TopAdEntity> data = new ArrayList<>();

    public TopAdAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PaiRecommendEntity.DataEntity.TopAdEntity> ads) {
        data.clear();
        data.addAll(ads);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final PaiRecommendEntity.DataEntity.TopAdEntity ad = data.get(position);
        SimpleDraweeView image = new SimpleDraweeView(context);
        // Concatenation hands Uri.parse a string even when the image field is null.
        image.setImageURI(Uri.parse("" + ad.image));
        // The tap opens the link of the ad captured for this page.
        image.setOnClickListener(v -> IntentUtil.openUrl(context, ad.direct, null));
        // The view is both added to the container and returned as the page key, which
        // isViewFromObject compares by identity.
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the view itself, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
