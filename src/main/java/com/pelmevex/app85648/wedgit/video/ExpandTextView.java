package com.pelmevex.app85648.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to a maximum height. A tap on text taller than that expands it (in place when allowed, else only the
 * listener hears of it, unless the caller handles taps itself); a tap on text expanded in place folds it again.
 */
public class ExpandTextView extends AppCompatTextView {
    private ExpandListener mExpandListener;
    /**
     * In pixels, as setMaxHeight takes.
     */
    private int mFoldHeight;
    private boolean mExpanded;
    private boolean mExpandInPlace;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(CharSequence content, int foldHeight, boolean expanded, boolean expandInPlace) {
        mFoldHeight = foldHeight;
        mExpanded = expanded;
        mExpandInPlace = expandInPlace;
        setText(content);
        setMaxHeight(expanded ? Integer.MAX_VALUE : foldHeight);
        // Clickable, so taps reach performClick even with no listener.
        setClickable(true);
    }

    public void setExpandListener(ExpandListener expandListener) {
        mExpandListener = expandListener;
    }

    @Override
    public boolean performClick() {
        // Folding back applies only to text expanded in place. getLayout is null before the first
        // layout, so taps before then change nothing.
        if (mExpanded && mExpandInPlace) {
            mExpanded = false;
            setMaxHeight(mFoldHeight);
            if (mExpandListener != null) {
                mExpandListener.onCollapse(this);
            }
        } else if (!mExpanded && getLayout() != null && getLayout().getHeight() > mFoldHeight
                && (mExpandInPlace || !hasOnClickListeners())) {
            // Without in-place expansion the text stays folded and only the listener hears of the
            // tap.
            if (mExpandInPlace) {
                mExpanded = true;
                setMaxHeight(Integer.MAX_VALUE);
            }
            if (mExpandListener != null) {
                mExpandListener.onExpand(this);
            }
        }
        // The caller's own click listener runs here in every case.
        return super.performClick();
    }

    public interface ExpandListener {
        void onCollapse(ExpandTextView view);

        void onExpand(ExpandTextView view);
    }
}
