/*
 * Shows one nearby-person card as a single row of view type 117, built from an
 * InfoFlowNearByPeople record. bindData fills in the name, the layered avatar with badges, the
 * tags, the signature, the last-online time and the distance. It also sets a click on the card
 * container that opens the person's home page.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.PersonHomeActivity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.pelmevex.app85648.wedgit.UserLevelLayout;

import lib.layout.virtual.core.ModuleLayoutHelper;
import lib.layout.virtual.core.helper.LinearModuleLayoutHelper;

/**
 * 附近人推荐适配器
 */
public class InfoFlowNearByPeopleAdapter extends QfModuleAdapter<InfoFlowNearByPeople, BaseView> {

    public Context context;
    public InfoFlowNearByPeople nearByPeople;

    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople nearByPeople) {
        this.context = context;
        this.nearByPeople = nearByPeople;
    }

    @Override
    public ModuleLayoutHelper createLayoutHelper() {
        return new LinearModuleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return 117;
    }


    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.nearby_list_item, parent, false);
        return new BaseView(v);
    }

    /**
     * i and listSize are unused; every value comes from the single nearByPeople record held since
     * construction.
     */
    @Override
    public void bindData(@NonNull BaseView holder, int i, int listSize) {

        //附近人昵称
        holder.setText(R.id.name_nearby, nearByPeople.getUsername());
        //附近人头像
        LayerIconsAvatar layerIconsAvatarView = (LayerIconsAvatar) holder.getView(R.id.la_avatar);
        layerIconsAvatarView.bind(nearByPeople.getAvatar(), nearByPeople.getBadges());
        //附近人个人标签
        UserLevelLayout tagsView = (UserLevelLayout) holder.getView(R.id.sex_nearby);

        tagsView.setTags(nearByPeople.getTags());
        //附近人个性签名

        if (nearByPeople.getSignature() != null) {
            if (nearByPeople.getSignature().equals("")) {
                holder.setText(R.id.sign_message, "这人很懒，什么都没有留下...");
            } else {
                holder.setText(R.id.sign_message, nearByPeople.getSignature());
            }
        }

        //附近人点击事件
        holder.getView(R.id.nearby_List_item_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent PersonHomeIntent = new Intent(context, PersonHomeActivity.class);
                // The user id is turned into a string before it is stored. For example, user id
                // 1024 becomes the extra "1024" under the key uid.
                PersonHomeIntent.putExtra("uid", nearByPeople.getUser_id() + "");
                context.startActivity(PersonHomeIntent);
            }
        });
        //附近人上次在线时间
        holder.setText(R.id.nearby_time, nearByPeople.getNear_last_time());
        //附近人距离
        holder.setText(R.id.nearby_distance, nearByPeople.getNear_distance());
    }

    @Override
    public InfoFlowNearByPeople getModuleData() {
        return nearByPeople;
    }

    @Override
    public int getItemCount() {
        // There is one card per adapter, matching the single record it holds.
        return 1;
    }
}
