package com.pelmevex.app85648.util;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.gold.AffairEntity;
import com.wangjing.utilslibrary.UserStateUtil;

/**
 * Short messages shown over the current screen.
 */
public class ToastUtil {
    public static void show(String text, int duration) {
        Toast.makeText(UserStateUtil.getContext(), text, duration).show();
    }

    /**
     * Shows the gold affair (task reward) the server pushed; hasaffair 0 means there is none to show.
     */
    public static void showAffair(int hasaffair, AffairEntity affair) {
        // Nothing shows for hasaffair 0, a null affair, or one with no text.
        if (hasaffair == 0 || affair == null) {
            return;
        }
        // Every non-empty String field is joined with single spaces, in fastjson's field order.
        // Numbers and nested objects are left out.
        JSONObject fields = (JSONObject) JSON.toJSON(affair);
        StringBuilder text = new StringBuilder();
        for (Object value : fields.values()) {
            if (value instanceof String && !((String) value).isEmpty()) {
                text.append(text.length() > 0 ? " " : "").append(value);
            }
        }
        if (text.length() > 0) {
            show(text.toString(), Toast.LENGTH_SHORT);
        }
    }
}
