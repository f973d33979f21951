package com.pelmevex.app85648.wedgit.dialog.gift;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app85648.entity.gift.GiftDisplayEntity;
import com.wangjing.utilslibrary.UserStateUtil;

/** Announces a gift that was given: a GiftDisplayDialog, stacked under the ones still showing, for 3 s. */
public class GiftToastManager {
    private static final GiftToastManager INSTANCE = new GiftToastManager();
    private static final int SHOWN_MS = 3000;
    /**
     * Announcements still on screen. Each is taken off on the main thread after its 3 s.
     */
    private int showing;

    public static GiftToastManager getInstance() {
        return INSTANCE;
    }

    /** fragmentManager: the screen the gift was given from; without one the announcement is a toast. */
    public void show(GiftDisplayEntity gift, FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            Toast.makeText(UserStateUtil.getContext(), gift.getUserName() + " 赠送了 " + gift.getGiftName() + " x" + gift.getGiftCount(),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        GiftDisplayDialog dialog = new GiftDisplayDialog();
        // This gives slot 0, 1 or 2 in the stack. A fourth shown at once has showing 3 and wraps
        // to slot 0.
        dialog.setData(gift, showing++ % 3);
        dialog.show(fragmentManager);
        // Each announcement closes on its own timer, independent of the ones before it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            showing--;
            dialog.dismiss();
        }, SHOWN_MS);
    }
}
