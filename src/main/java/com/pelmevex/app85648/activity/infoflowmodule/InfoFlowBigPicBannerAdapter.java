package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowBigPicBannerEntity;

/** The big-picture banner module: its heading and items as one row. */
public class InfoFlowBigPicBannerAdapter extends SimpleModuleAdapter<InfoFlowBigPicBannerEntity> {

    public InfoFlowBigPicBannerAdapter(Context context, InfoFlowBigPicBannerEntity entity) {
        // 2103 is both the view type and the click-report code.
        super(context, entity, 2103);
    }
}
