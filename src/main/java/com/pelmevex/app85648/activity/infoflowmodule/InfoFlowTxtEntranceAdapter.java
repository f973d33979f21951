package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

/** The text navigation module: its heading and items as one row. */
public class InfoFlowTxtEntranceAdapter extends SimpleModuleAdapter<InfoFlowTxtEntranceEntity> {

    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        // 205 is both the view type and click-report code.
        super(context, entity, 205);
    }
}
