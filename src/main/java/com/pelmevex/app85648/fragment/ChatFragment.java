package com.pelmevex.app85648.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Chat.ChatActivity;
import com.pelmevex.app85648.base.BaseHomeFragment;
import com.pelmevex.app85648.databinding.LayoutRecyclerviewBinding;
import com.pelmevex.app85648.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app85648.util.AvatarLoader;
import com.pelmevex.app85648.util.MessagePreviewUtil;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatHistoryEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: the chats the IM holds, the latest first, each with the other side's name and avatar, its latest message and its unread
 * count; a tap opens the chat. Reloads when the IM signs in, the unread count changes or the chat records are cleared.
 */
public class ChatFragment extends BaseHomeFragment {
    private final List<QfConversation> mConversations = new ArrayList<>();
    private LayoutRecyclerviewBinding mBinding;

    public static ChatFragment newInstance(int type, String title) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        mBinding = LayoutRecyclerviewBinding.bind(((ViewGroup) rootView).getChildAt(0));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(new ConversationAdapter());
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::loadData);
        MyApplication.getBus().register(this);
        loadData();
    }

    @Override
    public void loadData() {
        mConversations.clear();
        mConversations.addAll(ConversationManager.INSTANCE.getAllConversations());
        mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        mBinding.swipeRefreshLayout.setRefreshing(false);
        if (mConversations.isEmpty()) {
            mLoadingView.showEmpty(false);
        } else {
            mLoadingView.dismissLoadingView();
        }
    }

    /** Back from a chat: its latest message. */
    @Override
    public void onShown() {
        loadData();
    }

    public void onEvent(RefreshChatEvent event) {
        loadData();
    }

    public void onEvent(RefreshChatHistoryEvent event) {
        loadData();
    }

    public void onEvent(UpdateUnreadLabelEvent event) {
        loadData();
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onModuleChanged(Module module) {
    }

    @Override
    public void refreshData() {
        loadData();
    }

    @Override
    public void refreshModuleData() {
    }

    @Override
    public void onThemeChanged() {
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_conversation, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            QfConversation conversation = mConversations.get(position);
            List<QfMessage> messages = conversation.getMessageList();
            ChatRecentlyEntity chat = ChatRecentlyEntity.of(conversation);
            AvatarLoader.INSTANCE.load((ImageView) holder.itemView.findViewById(R.id.iv_avatar), chat.getUserAvatar());
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(chat.getUserName());
            ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(MessagePreviewUtil.getMessagePreview(messages.get(messages.size() - 1)));
            TextView unread = holder.itemView.findViewById(R.id.tv_unread);
            int count = conversation.getUnreadCount();
            unread.setText(String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("uid", chat.getUid());
                intent.putExtra("nickname", chat.getUserName());
                intent.putExtra("headimagename", chat.getUserAvatar());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return mConversations.size();
        }
    }
}
