/*
 * Feeds a classic Android list or card widget with meet-a-friend profiles. Each row shows an
 * avatar, distance, name, age, height, constellation and a like count. getView inflates
 * item_pai_card once per recycled view, caches its child views in a PaiCardViewHolder stored as
 * the view's tag, and rebinds them from the list entry at that position. Optional fields such as
 * age and height are hidden together with their divider lines when they have no value.
 */
package com.pelmevex.app85648.fragment.pai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.pai.PaiFriendMeetEntity;

import e8.DisplayOptions;
import e8.ImageLoader;

import java.util.List;

import imageutil.ImageUrlHelper;

public class PaiCardAdapter extends BaseAdapter {

    /**
     * The caller's list is stored by reference, not copied, so getCount and getView always read
     * its current contents.
     */
    private List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> meetList;

    private Context context;
    private LayoutInflater inflater;

    public PaiCardAdapter(Context context, List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> meetList) {
        this.context = context;
        this.meetList = meetList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return meetList.size();
    }

    @Override
    public Object getItem(int position) {
        return meetList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id does not stay with the same profile once the list
        // is reordered or changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PaiCardViewHolder paiCardViewHolder;

        // A fresh view is inflated and its children are looked up only when no recycled view is
        // supplied. A recycled view already carries its holder in the tag, which saves repeated
        // findViewById calls.
        if (convertView == null) {
            paiCardViewHolder = new PaiCardViewHolder();
            convertView = inflater.inflate(R.layout.item_pai_card, parent, false);
            paiCardViewHolder.avatarImage = (ImageView) convertView.findViewById(R.id.smv_image);
            paiCardViewHolder.distanceText = (TextView) convertView.findViewById(R.id.tv_distance);
            paiCardViewHolder.nameText = (TextView)convertView.findViewById(R.id.tv_name);
            paiCardViewHolder.ageText = (TextView) convertView.findViewById(R.id.tv_age);
            paiCardViewHolder.heightText = (TextView)convertView.findViewById(R.id.tv_height);
            paiCardViewHolder.constellationText = (TextView)convertView.findViewById(R.id.tv_constellation);
            paiCardViewHolder.heartNumText = (TextView)convertView.findViewById(R.id.tv_heart_num);
            paiCardViewHolder.line1View = convertView.findViewById(R.id.line1);
            paiCardViewHolder.line2View = convertView.findViewById(R.id.line2);
            paiCardViewHolder.playImage = (ImageView) convertView.findViewById(R.id.imv_play);
            convertView.setTag(paiCardViewHolder);
        } else {
            paiCardViewHolder = (PaiCardViewHolder) convertView.getTag();
        }

        PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList paiFriendMeetList = meetList.get(position);

        // The same failure image is used as placeholder and error image. Because of the "" +
        // prefix, a null URL from formatUrl becomes the text "null" rather than a null argument.
        ImageLoader.ImageLoaderHolder.loadImage(paiCardViewHolder.avatarImage, "" + ImageUrlHelper.formatUrl(paiFriendMeetList.getUser_avatar()),
                DisplayOptions.ImageOptionsBuilder.withPlaceholder(R.mipmap.icon_pai_friend_failure)
                        .error(R.mipmap.icon_pai_friend_failure).centerCrop().build());

        paiCardViewHolder.distanceText.setText("" + paiFriendMeetList.getDistance());
        paiCardViewHolder.nameText.setText("" + paiFriendMeetList.getUser_name());
        paiCardViewHolder.ageText.setText("" + paiFriendMeetList.getAge());

        // An age of exactly "0岁" is treated as unknown, so the age text and the first divider are
        // both hidden. Any other value, including null, keeps them shown.
        if ("0岁".equals(paiFriendMeetList.getAge())) {
            paiCardViewHolder.ageText.setVisibility(View.GONE);
            paiCardViewHolder.line1View.setVisibility(View.GONE);
        } else {
            paiCardViewHolder.ageText.setVisibility(View.VISIBLE);
            paiCardViewHolder.line1View.setVisibility(View.VISIBLE);
            paiCardViewHolder.ageText.setText(paiFriendMeetList.getAge());
        }

        // An avatar type of 2 shows the play icon over the avatar; every other type hides it. This
        // branch must set both states because recycled views keep the visibility from their
        // previous row.
        if (paiFriendMeetList.getUser_avatar_type() == 2) {
            paiCardViewHolder.playImage.setVisibility(View.VISIBLE);
        } else {
            paiCardViewHolder.playImage.setVisibility(View.GONE);
        }

        //显示身高
        if (!TextUtils.isEmpty(paiFriendMeetList.getHeight())) {
            paiCardViewHolder.heightText.setText("" + paiFriendMeetList.getHeight());
            paiCardViewHolder.heightText.setVisibility(View.VISIBLE);
            paiCardViewHolder.line2View.setVisibility(View.VISIBLE);
        } else {
            paiCardViewHolder.heightText.setVisibility(View.GONE);
            paiCardViewHolder.line2View.setVisibility(View.GONE);
        }
        paiCardViewHolder.constellationText.setText("" + paiFriendMeetList.getConstellation());
        paiCardViewHolder.heartNumText.setText(paiFriendMeetList.getLike_times_total());
        return convertView;
    }

    /**
     * Holds the child views of one inflated card so getView can rebind them without searching the
     * view tree again.
     */
    public class PaiCardViewHolder {
        private ImageView avatarImage;
        private TextView distanceText;
        private TextView nameText;
        private TextView ageText;
        private TextView heightText;
        private TextView constellationText;
        private TextView heartNumText;

        private View line1View;
        private View line2View;

        ImageView playImage;
    }
}
