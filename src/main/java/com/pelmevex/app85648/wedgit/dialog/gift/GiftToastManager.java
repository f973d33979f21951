package com.pelmevex.app85648.wedgit.dialog.gift;

import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app85648.entity.gift.GiftDisplayEntity;
import com.wangjing.utilslibrary.UserStateUtil;

/** Announces a gift that was given. */
public class GiftToastManager {
    private static final GiftToastManager INSTANCE = new GiftToastManager();

    public static GiftToastManager getInstance() {
        return INSTANCE;
    }

    /** fragmentManager: the screen the gift was given from (the announcement is a toast over it). */
    public void show(GiftDisplayEntity gift, FragmentManager fragmentManager) {
        Toast.makeText(UserStateUtil.getContext(), gift.getUserName() + " 赠送了 " + gift.getGiftName() + " x" + gift.getGiftCount(),
                Toast.LENGTH_SHORT).show();
    }
}
