package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowCardEntity;

/** The card module: its heading and items as one row. */
public class InfoFlowCardAdapter extends SimpleModuleAdapter<InfoFlowCardEntity> {

    public InfoFlowCardAdapter(Context context, InfoFlowCardEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // Type 204 sets both this row's view type and its click-report code.
        super(context, entity, 204);
    }
}
