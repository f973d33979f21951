package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowIconEntranceEntity;

/** The classified-info navigation module: its heading and items as one row. */
public class ClassifyInfoAdapter extends SimpleModuleAdapter<InfoFlowIconEntranceEntity> {

    public ClassifyInfoAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // 320 is both the view type and the click-report code for this module's items.
        super(context, entity, 320);
    }
}
