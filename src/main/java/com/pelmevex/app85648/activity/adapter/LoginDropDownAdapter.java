/*
 * Feeds a ListView-style dropdown from the caller's list of saved logins and reuses convertView
 * when one is offered. Each row's name is bound from the entity at that position. The row and its
 * delete icon report that position to the select and delete listeners.
 */
package com.pelmevex.app85648.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

/** The accounts signed in on this device, under the user name field: a tap picks one, its cross removes it. */
public class LoginDropDownAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is the caller's list, not a copy. Changes to it appear once notifyDataSetChanged is
     * called.
     */
    private final List<UserLoginEntity> entities;
    /**
     * Both listeners are called without a null check, so they must be set before any row or delete
     * icon is tapped.
     */
    private OnItemSelectListener onItemSelectListener;
    private OnItemDeleteListener onItemDeleteListener;

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        onItemDeleteListener = listener;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in full, with new text and both listeners, so it keeps nothing
        // from its earlier position.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_login_dropdown, parent, false);
        ((TextView) view.findViewById(R.id.tv_login_name)).setText(entities.get(position).getUserName());
        view.setOnClickListener(v -> onItemSelectListener.onItemSelect(position));
        view.findViewById(R.id.iv_login_delete).setOnClickListener(v -> onItemDeleteListener.onItemDelete(position));
        return view;
    }
}
