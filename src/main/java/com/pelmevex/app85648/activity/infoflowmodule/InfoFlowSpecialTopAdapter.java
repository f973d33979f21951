package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowSpecialEntity;

/** The special (top: its heading) module: its heading and items as one row. */
public class InfoFlowSpecialTopAdapter extends SimpleModuleAdapter<InfoFlowSpecialEntity> {

    public InfoFlowSpecialTopAdapter(Context context, InfoFlowSpecialEntity entity) {
        // 1151 stays distinct from the foot's 1153, though both show the same entity.
        super(context, entity, 1151);
    }
}
