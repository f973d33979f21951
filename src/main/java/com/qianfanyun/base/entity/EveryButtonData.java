package com.qianfanyun.base.entity;

import com.pelmevex.app85648.R;

/** One button of a bridge-configured bottom bar: icon "input"/"input-pencil" makes it an input field. */
public class EveryButtonData {
    public int login;
    public String icon;
    public String icon_url;
    public String msg;
    public String badge;
    public String callBack;

    public boolean isInput() {
        // Any icon starting with "input" counts, "input-pencil" included.
        return icon != null && icon.startsWith("input");
    }

    public boolean isNeedPen() {
        return "input-pencil".equals(icon);
    }

    /** The app's own drawable named by icon ('-' read as '_'), or -1 when it has none. */
    public int getIconResource() {
        if (icon == null) {
            return -1;
        }
        try {
            // The lookup goes by field name, so "input-pencil" reads R.drawable.input_pencil. A
            // name with no such drawable gives -1.
            return R.drawable.class.getField(icon.replace('-', '_')).getInt(null);
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }
}
