/*
 * Builds a user page's header from the top module list. setData hands data.getTop() to the base
 * adapter, and this class's appendModuleItem hook adds a one-row UserModuleAdapter for each
 * type-134 module whose data is a JSON object. The three setters only store overrides; the caller
 * then calls notifyHeaderChanged or onHeaderRefresh, and both rebind the whole list. The anonymous
 * flag, fixed at construction, picks what the header's info line shows.
 */
package com.pelmevex.app85648.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.util.ImageLoader;
import com.wangjing.utilslibrary.StringUtil;

import java.util.List;

/**
 * The header of a user's home page: the page's top modules, of which the user module (type 134) shows the avatar, the
 * name (with the remark one gave the user) and the counts, or, on an anonymous page, the place the user was last seen.
 * The name and avatar the page was opened with stand over the module's.
 */
public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {
    private final boolean mAnonymous;
    /**
     * These are overrides: null leaves the module's own value in use. The remark falls back to the
     * module's remark_name whenever StringUtil.isEmpty holds for it.
     */
    private String mUserName;
    private String mRemarkName;
    private String mAvatar;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, boolean anonymous) {
        super(context, pool, layoutManager);
        mAnonymous = anonymous;
    }

    public void setData(CompanyActivityEntity.DataEntity data) {
        setModuleItems(data.getTop());
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setRemarkName(String remarkName) {
        mRemarkName = remarkName;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    /**
     * Does the same full rebind as onHeaderRefresh.
     */
    public void notifyHeaderChanged() {
        notifyDataSetChanged();
    }

    public void onHeaderRefresh() {
        notifyDataSetChanged();
    }

    @Override
    public void appendModuleItem(List<QfModuleAdapter> list, ModuleItemEntity item) {
        // Modules of other types, and type 134 without a JSON object as data, get no adapter from
        // this hook.
        if (item.getType() == 134 && item.getData() instanceof JSONObject) {
            list.add(new UserModuleAdapter((JSONObject) item.getData()).setLine(item.getLine()));
        }
    }

    private class UserModuleAdapter extends QfModuleAdapter<JSONObject, RecyclerView.ViewHolder> {
        private final JSONObject mData;

        UserModuleAdapter(JSONObject data) {
            mData = data;
        }

        @Override
        public JSONObject getModuleData() {
            return mData;
        }

        @Override
        public int getItemViewType(int position) {
            // The single row's view type reuses the module type number 134.
            return 134;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_header, parent, false)) {
            };
        }

        @Override
        public void bindData(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
            JSONObject user = mData.getJSONObject("user");
            // The name is taken in this order: the setUserName value, else the module's
            // user.username, else an empty string when the module has no user object. The avatar
            // follows the same order but falls back to null.
            String name = mUserName != null ? mUserName : user == null ? "" : user.getString("username");
            String avatar = mAvatar != null ? mAvatar : user == null ? null : user.getString("avatar");
            String remark = StringUtil.isEmpty(mRemarkName) ? mData.getString("remark_name") : mRemarkName;
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.tv_header_username)).setText(StringUtil.isEmpty(remark) ? name : name + "（" + remark + "）");
            ImageLoader.INSTANCE.loadAvatar((ImageView) view.findViewById(R.id.iv_header_avatar), avatar);
            ((TextView) view.findViewById(R.id.tv_header_info)).setText(mAnonymous ? mData.getString("ip_city")
                    : "粉丝 " + mData.getIntValue("fans") + "  关注 " + mData.getIntValue("follows"));
        }
    }
}
