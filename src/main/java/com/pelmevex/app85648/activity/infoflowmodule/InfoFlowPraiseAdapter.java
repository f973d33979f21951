package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowPraiseEntity;

/** The praise module: its heading and items as one row. */
public class InfoFlowPraiseAdapter extends SimpleModuleAdapter<InfoFlowPraiseEntity> {

    public InfoFlowPraiseAdapter(Context context, InfoFlowPraiseEntity entity) {
        // 141 is the view type and click-report code.
        super(context, entity, 141);
    }
}
