package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * The long-press menu over a chat bubble: one word a menu item, in the order added; a tap runs the item's listener and closes the
 * menu. Type 1 is a received bubble, 2 a sent one.
 */
public class ChatLongClickPopupWindow {
    public interface MenuItem {
        @NonNull
        String getText();

        /** An item gives its listener under one of the two names; each answers with the other. */
        @NonNull
        default View.OnClickListener getOnClickListener() {
            // An item must override at least one of the two. With neither, each call goes into the
            // other until the stack overflows.
            return getClickListener();
        }

        @NonNull
        default View.OnClickListener getClickListener() {
            return getOnClickListener();
        }
    }

    private final Context mContext;
    private final List<MenuItem> mItems = new ArrayList<>();
    private int mType;
    private PopupWindow mPopupWindow;

    private ChatLongClickPopupWindow(Context context) {
        mContext = context;
    }

    /**
     * create and with are the same; each call starts an empty menu.
     */
    public static ChatLongClickPopupWindow create(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public static ChatLongClickPopupWindow with(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public ChatLongClickPopupWindow setType(int type) {
        mType = type;
        return this;
    }

    public ChatLongClickPopupWindow addItem(MenuItem item) {
        mItems.add(item);
        return this;
    }

    /** How the menu is laid out (1: one row); the words are the same. */
    public ChatLongClickPopupWindow setMode(int mode) {
        return this;
    }

    public ChatLongClickPopupWindow setStyle(int style) {
        return setMode(style);
    }

    /** The kind of message the menu is for; the items added decide what it offers. */
    public ChatLongClickPopupWindow setMessageType(int messageType) {
        return this;
    }

    /** The menu's one item given as its listener. */
    public ChatLongClickPopupWindow setListener(MenuItem item) {
        // Each call adds one more item and does not replace an earlier one.
        return addItem(item);
    }

    public int getType() {
        return mType;
    }

    public void show(View anchor) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setBackgroundColor(Color.parseColor("#333333"));
        for (final MenuItem item : mItems) {
            TextView text = new TextView(mContext);
            text.setText(item.getText());
            text.setTextColor(Color.WHITE);
            // The padding is in pixels, not dp, so it looks smaller on denser screens.
            text.setPadding(24, 16, 24, 16);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's listener runs before the menu closes. mPopupWindow is set before
                    // any tap can arrive.
                    item.getOnClickListener().onClick(v);
                    mPopupWindow.dismiss();
                }
            });
            layout.addView(text);
        }
        // Focusable, so the back key and taps outside close the menu.
        mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set so that taps outside can close the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Centred in the anchor's window, not beside the anchor; the anchor only supplies the
        // window.
        mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void showAt(View anchor) {
        show(anchor);
    }
}
