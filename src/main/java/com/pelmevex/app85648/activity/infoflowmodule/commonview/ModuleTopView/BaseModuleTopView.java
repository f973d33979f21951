package com.pelmevex.app85648.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

import com.qianfan.module.commonview.moduletopview.ClassicModuleTopView;

/** A module's heading row (title, description, "more" link) as the module adapters hold it. */
public class BaseModuleTopView extends ClassicModuleTopView {

    /**
     * This two-argument form is the one layout inflation calls, so the view can be declared in
     * XML.
     */
    public BaseModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
