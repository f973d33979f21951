/*
 * The fragment's whole view is a RecyclerView built in code, with an inline adapter that reads the
 * collects field. onCreateView also starts the MyCollectService request. On success the field is
 * refilled and the list rebinds; on refusal or failure nothing happens, so the list stays as it
 * was. Each entry is an untyped map from the response, shown by its title and opened by its tid.
 */
package com.pelmevex.app85648.activity.My.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.activity.Forum.SystemPostActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import api.MyCollectService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/** Every post the user collected, newest first; a tap opens the post. */
public class MyCollectFragment extends Fragment {
    /**
     * Read by the inline adapter and refilled by the request callback.
     */
    private final List<Map<String, Object>> collects = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(40, 40, 40, 40);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Map<String, Object> collect = collects.get(position);
                ((TextView) holder.itemView).setText(String.valueOf(collect.get("title")));
                // The tid is sent as a String extra, so a number 42 arrives as the text 42 and a
                // missing tid becomes the text null.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(v.getContext(), SystemPostActivity.class)
                        .putExtra("tid", String.valueOf(collect.get("tid")))));
            }

            @Override
            public int getItemCount() {
                return collects.size();
            }
        });
        // A fresh request goes out each time the view is created, for example when the fragment
        // comes back from the back stack.
        ApiClient.getInstance().create(MyCollectService.class).getCollects().enqueue(new HttpCallback<BaseEntity<List<Map<String, Object>>>>() {
            @Override
            public void onSuc(BaseEntity<List<Map<String, Object>>> entity) {
                collects.clear();
                // Null data counts as no collects.
                if (entity.getData() != null) {
                    collects.addAll(entity.getData());
                }
                // The adapter is read back from the list because it is anonymous.
                list.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onOtherRet(BaseEntity<List<Map<String, Object>>> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<Map<String, Object>>>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
        return list;
    }
}
