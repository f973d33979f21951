/*
 * Binds the drafts list the screen hands in, one row per wrapped draft. Each title comes from
 * parsing the draft's stored publish JSON at bind time. A tap passes the draft entity to
 * NewForumPublish2Activity. Delete takes the entry out of this same list, deletes it through
 * DraftUtil and animates that one row away.
 */
package com.pelmevex.app85648.activity.My.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.MyDraftActivity;
import com.pelmevex.app85648.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app85648.newforum.activity.NewForumPublish2Activity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.List;

import draft.DraftUtil;

/** The stored drafts, one row each: the draft's title (a tap opens it in the thread editor), and a delete button that removes it from the store. */
public class NewDraftListAdapter extends RecyclerView.Adapter<NewDraftListAdapter.DraftHolder> {
    private final MyDraftActivity mActivity;
    private final List<NewDraftDelegateEntity> mDrafts;

    public NewDraftListAdapter(MyDraftActivity activity, List<NewDraftDelegateEntity> drafts) {
        mActivity = activity;
        mDrafts = drafts;
    }

    @NonNull
    @Override
    public DraftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DraftHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_my_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DraftHolder holder, int position) {
        NewDraftEntity draft = mDrafts.get(position).draft;
        String json = draft.getPublishJson();
        // No stored JSON, no title key or an empty title all fall back to the untitled string
        // resource.
        String title = json == null ? null : JSON.parseObject(json).getString("title");
        holder.title.setText(TextUtils.isEmpty(title) ? mActivity.getString(R.string.draft_untitled) : title);
        holder.itemView.setOnClickListener(v -> NewForumPublish2Activity.navToActivityFromDraft(mActivity, draft));
        holder.delete.setOnClickListener(v -> {
            // The position is read at tap time because earlier deletions shift rows after this one
            // was bound. NO_POSITION means the row is no longer bound, so the tap is ignored.
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            // Removing from the list before notifyItemRemoved keeps the count the view sees in
            // step with the list.
            DraftUtil.deleteDraft(mDrafts.remove(at).draft);
            notifyItemRemoved(at);
        });
    }

    @Override
    public int getItemCount() {
        return mDrafts.size();
    }

    static class DraftHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView delete;

        DraftHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            delete = view.findViewById(R.id.tv_delete);
        }
    }
}
