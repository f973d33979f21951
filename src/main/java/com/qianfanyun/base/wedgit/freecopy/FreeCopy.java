/*
 * Wires a TextView's long press and click to a SelectionCallback. A long press reports itself,
 * hands over the whole text as the selection and asks for the custom menu. A click passes on the
 * whole text. The Builder accepts appearance settings but keeps only the text view, so build gives
 * a FreeCopy that ignores them. Nothing is wired until setSelectListener installs both listeners,
 * and reset only forwards a dismiss to the callback if one is set.
 */
package com.qianfanyun.base.wedgit.freecopy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Free text selection on a text view: a long press selects the whole text and asks for the custom menu (the look of the cursor
 * and the magnifier are taken as settings only).
 */
public class FreeCopy implements FreeCopyHelper {
    public interface SelectionCallback {
        void onDismiss();

        void onReset();

        void onScrolling();

        void onSelectAllShowCustomPop();

        void onDismissCustomPop();

        void onLongClick(@Nullable View v, FreeCopy freeCopy);

        void onClick(@Nullable View v, @Nullable String content);

        void onSelectText(@Nullable String content);

        void onShowCustomPop();

        void onClickUrl(@Nullable String content);
    }

    private final TextView mTextView;
    private SelectionCallback mCallback;

    FreeCopy(TextView textView) {
        mTextView = textView;
    }

    public FreeCopy setSelectListener(SelectionCallback callback) {
        mCallback = callback;
        // Replaces any long-click and click listener already on the text view.
        mTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The callback sees, in order, the long press, then the full text as the
                // selection, then the request to show the menu.
                mCallback.onLongClick(v, FreeCopy.this);
                mCallback.onSelectText(mTextView.getText().toString());
                mCallback.onShowCustomPop();
                // Returning true consumes the long press, so no click follows it on release.
                return true;
            }
        });
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onClick(v, mTextView.getText().toString());
            }
        });
        return this;
    }

    @Override
    public void reset() {
        // Does nothing until setSelectListener has given a callback.
        if (mCallback != null) {
            mCallback.onDismiss();
        }
    }

    public static class Builder {
        private final TextView mTextView;

        public Builder(TextView textView) {
            mTextView = textView;
        }

        public Builder setCursorColor(int color) {
            return this;
        }

        public Builder setCursorSize(float size) {
            return this;
        }

        public Builder setSelectedColor(int color) {
            return this;
        }

        public Builder setShowPop(boolean show) {
            return this;
        }

        public Builder setShowMagnifier(boolean show) {
            return this;
        }

        public Builder setScrollShow(boolean show) {
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            return this;
        }

        public Builder setPopStyle(int style) {
            return this;
        }

        public FreeCopy build() {
            return new FreeCopy(mTextView);
        }
    }
}
