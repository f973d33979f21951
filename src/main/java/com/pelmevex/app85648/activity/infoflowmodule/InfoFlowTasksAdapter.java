package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowTasksEntity;

/** The daily tasks module: its heading and items as one row. */
public class InfoFlowTasksAdapter extends SimpleModuleAdapter<InfoFlowTasksEntity> {

    public InfoFlowTasksAdapter(Context context, InfoFlowTasksEntity entity) {
        // 216 is the view type and click-report code.
        super(context, entity, 216);
    }
}
