package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowSpecialEntity;

/** The foot of a special: its heading (with its "more" link) after the special's own modules. */
public class InfoFlowSpecialFootAdapter extends SimpleModuleAdapter<InfoFlowSpecialEntity> {

    public InfoFlowSpecialFootAdapter(Context context, InfoFlowSpecialEntity entity) {
        // 1153 keeps the foot's view type apart from the top's 1151.
        super(context, entity, 1153);
    }
}
