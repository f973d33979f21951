/*
 * Shows a caller-owned list of ForumItemEntity as EditTexts, with an optional header at position
 * 0; offset() shifts every other position by one while a header is set. Each item keeps an HTML
 * form in content and a plain form in contentWithOutHtml: insert appends to both on the current
 * text item, and each row's text watcher keeps them in step as the user types. mCurrent is the
 * item last typed in or added; when it has left the list, current() falls back to the last type-7
 * item. Drags swap list entries through onMove.
 */
package com.pelmevex.app85648.newforum.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.newforum.callback.PostItemTouchCallback;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items of a thread being written, one text box each (type 7: content the html, contentWithOutHtml the plain text),
 * under an optional header view. Mentions and other inserts go into the text item written last; items are reordered by
 * dragging (the header stays first).
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PostItemTouchCallback.ItemTouchAdapter {
    private static final int TYPE_HEADER = -1;
    /**
     * The caller's list itself: adds, swaps and removals made here show up in it.
     */
    private final List<ForumItemEntity> mItems;
    private final RecyclerView mRecyclerView;
    private View mHeader;
    /**
     * May be null or no longer in mItems; current() repairs it before each insert.
     */
    private ForumItemEntity mCurrent;

    public ForumPublishAdapter(List<ForumItemEntity> items, RecyclerView recyclerView) {
        mItems = items;
        mRecyclerView = recyclerView;
    }

    public void addHeaderView(View header) {
        mHeader = header;
        // Every position shifts by one when a header arrives, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    /** A new empty text item at the end, which takes the next inserts. */
    public void addTextItem() {
        ForumItemEntity item = new ForumItemEntity();
        // Type 7 is the only type current() falls back to for inserts.
        item.setType(7);
        item.attaches = new ArrayList<>();
        mItems.add(item);
        mCurrent = item;
        notifyDataSetChanged();
    }

    /** "@name " into the current text item; the html keeps whom it names. */
    public void addAtPerson(ContactsDetailEntity person) {
        // Only the nickname is HTML-encoded. For nickname "A&B" and uid 5, the plain text gains
        // "@A&B " and the HTML gains "<a href=\"uid:5\">@A&amp;B</a> ".
        insert("@" + person.getNickname() + " ", "<a href=\"uid:" + person.getUid() + "\">@" + TextUtils.htmlEncode(person.getNickname()) + "</a> ");
    }

    public void addEmojicon(Emojicon emojicon) {
        insert(emojicon.getEmojiStr(), TextUtils.htmlEncode(emojicon.getEmojiStr()));
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        insert("#" + topic.getName() + "# ", "#" + TextUtils.htmlEncode(topic.getName()) + "# ");
    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder target) {
        // Adapter positions count the header, so offset is subtracted to index the list: with a
        // header, moving row 1 to row 3 swaps list entries 0 and 2.
        Collections.swap(mItems, fromPosition - offset(), toPosition - offset());
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        mItems.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void onStartDrag(int currentPosition, RecyclerView.ViewHolder currentViewHolder) {
    }

    @Override
    public void onFinishDrag(int currentPosition, RecyclerView.ViewHolder currentViewHolder) {
    }

    private void insert(String plain, String html) {
        // With no text item in the list, the insert is dropped.
        ForumItemEntity item = current();
        if (item == null) {
            return;
        }
        // A null field starts as empty, so the first insert becomes the whole text.
        item.contentWithOutHtml = (item.contentWithOutHtml == null ? "" : item.contentWithOutHtml) + plain;
        item.content = (item.content == null ? "" : item.content) + html;
        // The full refresh rebinds the EditTexts so the new plain text shows.
        notifyDataSetChanged();
    }

    private ForumItemEntity current() {
        // When mCurrent has been removed, the loop keeps overwriting mCurrent, so the last type-7
        // item wins; with none it stays null.
        if (mCurrent == null || !mItems.contains(mCurrent)) {
            mCurrent = null;
            for (ForumItemEntity item : mItems) {
                if (item.type == 7) {
                    mCurrent = item;
                }
            }
        }
        return mCurrent;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 with a header gives TYPE_HEADER (-1); any other row returns its item's type,
        // for example 7.
        return mHeader != null && position == 0 ? TYPE_HEADER : mItems.get(position - offset()).type;
    }

    private int offset() {
        return mHeader == null ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = mHeader;
        } else {
            // Every non-header type gets an EditText, not only type 7.
            EditText text = new EditText(parent.getContext());
            text.setId(R.id.et_forum_item);
            text.setHint(R.string.forum_publish_content_hint);
            text.setBackground(null);
            view = text;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header row has no item to bind.
        if (!(holder.itemView instanceof EditText)) {
            return;
        }
        EditText text = (EditText) holder.itemView;
        ForumItemEntity item = mItems.get(position - offset());
        // The watcher of the item this view showed before is kept in its tag and removed before
        // setText; otherwise loading this item's text would be written into the old item.
        if (text.getTag() instanceof TextWatcher) {
            text.removeTextChangedListener((TextWatcher) text.getTag());
        }
        // The text is set before the new watcher is added, so loading it does not count as an
        // edit.
        text.setText(item.contentWithOutHtml);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing in an item makes it the target of the next insert.
                mCurrent = item;
                String typed = s.toString();
                String old = item.contentWithOutHtml == null ? "" : item.contentWithOutHtml;
                // Typing at the end keeps the html of the mentions before it; any other edit rewrites it as plain text.
                if (typed.startsWith(old) && item.content != null) {
                    // For example, old text "@Tom " with its link HTML, typed "@Tom hi": "hi" is
                    // encoded and appended, so the link survives. Deleting a character instead
                    // rebuilds the HTML from the plain text and the link is lost.
                    item.content = item.content + TextUtils.htmlEncode(typed.substring(old.length()));
                } else {
                    item.content = TextUtils.htmlEncode(typed);
                }
                item.contentWithOutHtml = typed;
            }
        };
        text.setTag(watcher);
        text.addTextChangedListener(watcher);
    }

    @Override
    public int getItemCount() {
        // One more row than items while a header is set.
        return mItems.size() + offset();
    }
}
