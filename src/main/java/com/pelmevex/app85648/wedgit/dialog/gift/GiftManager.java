package com.pelmevex.app85648.wedgit.dialog.gift;

import android.util.SparseArray;

import com.pelmevex.app85648.entity.gift.GiftDialogEntity;

/** The gift chosen in the open gift dialog and how many of it (at least 1); tells the listeners of each change. */
public class GiftManager {
    /**
     * One state is shared by every gift dialog, so reset must run between dialogs.
     */
    private static final GiftManager INSTANCE = new GiftManager();
    /**
     * SparseArray keeps its keys in order, so the dialog (key 0) hears of a choice before the
     * pages do.
     */
    private final SparseArray<GiftSelectListener> mSelectListeners = new SparseArray<>();
    private NumberListener mNumberListener;
    private GiftDialogEntity mSelected;
    private int mNumber = 1;

    public interface NumberListener {
        void onNumberChange(int number);

        /** reduce was asked at the lowest count. */
        void onMinNumber();
    }

    public interface GiftSelectListener {
        void onSelect(GiftDialogEntity gift);

        void onUnselect();
    }

    public static GiftManager getInstance() {
        return INSTANCE;
    }

    public void setNumberListener(NumberListener listener) {
        mNumberListener = listener;
    }

    /** key: who listens (0 the dialog, page index + 1 a gift page); a later listener of the same key replaces it. */
    public void setGiftSelectListener(int key, GiftSelectListener listener) {
        mSelectListeners.put(key, listener);
    }

    /** Chooses the gift (null: none) and starts its count at 1. */
    public void setSelectedGift(GiftDialogEntity gift) {
        mSelected = gift;
        for (int i = 0; i < mSelectListeners.size(); i++) {
            if (gift == null) {
                mSelectListeners.valueAt(i).onUnselect();
            } else {
                mSelectListeners.valueAt(i).onSelect(gift);
            }
        }
        // Choosing a gift sets the count back to 1 and tells the number listener. This also
        // happens when the gift was already chosen, or when the choice is none.
        setNumber(1);
    }

    public GiftDialogEntity getSelectedGift() {
        return mSelected;
    }

    public int getNumber() {
        return mNumber;
    }

    public void increase() {
        // Without a chosen gift the count stays at 1.
        if (mSelected != null) {
            setNumber(mNumber + 1);
        }
    }

    public void reduce() {
        // The count never goes below 1. At 1 the listener is told instead.
        if (mNumber <= 1) {
            if (mNumberListener != null) {
                mNumberListener.onMinNumber();
            }
        } else {
            setNumber(mNumber - 1);
        }
    }

    /** Forgets the choice and the listeners, for the next dialog. */
    public void reset() {
        mSelected = null;
        mNumber = 1;
        mNumberListener = null;
        mSelectListeners.clear();
    }

    private void setNumber(int number) {
        mNumber = number;
        if (mNumberListener != null) {
            mNumberListener.onNumberChange(number);
        }
    }
}
