package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowTextGridEntity;

/** The text grid module: its heading and items as one row. */
public class InfoFlowTextGridAdapter extends SimpleModuleAdapter<InfoFlowTextGridEntity> {

    public InfoFlowTextGridAdapter(Context context, InfoFlowTextGridEntity entity) {
        // 2106 is the view type and click-report code.
        super(context, entity, 2106);
    }
}
