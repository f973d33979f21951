package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app85648.entity.infoflowmodule.HeadlineBannerEntiy;

/** The headlines module: its heading and items as one row. */
public class HeadlineAdapter extends SimpleModuleAdapter<HeadlineBannerEntiy> {

    public HeadlineAdapter(Context context, HeadlineBannerEntiy entity) {
        // 2102 is the view type and click-report code for every headline line.
        super(context, entity, 2102);
    }
}
