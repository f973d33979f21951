package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowPictureMixEntity;

/** The picture-and-text mix module: its heading and items as one row. */
public class InfoFlowPictureMixAdapter extends SimpleModuleAdapter<InfoFlowPictureMixEntity> {

    public InfoFlowPictureMixAdapter(Context context, InfoFlowPictureMixEntity entity) {
        // 203 is both the view type and click-report code.
        super(context, entity, 203);
    }
}
