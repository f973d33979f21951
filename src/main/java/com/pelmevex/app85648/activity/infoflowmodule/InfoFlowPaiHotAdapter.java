package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowPaiHotEntity;

/** The hot posts module: its heading and items as one row. */
public class InfoFlowPaiHotAdapter extends SimpleModuleAdapter<InfoFlowPaiHotEntity> {

    public InfoFlowPaiHotAdapter(Context context, InfoFlowPaiHotEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // 213 sets this row's view type and the code its clicks are reported with.
        super(context, entity, 213);
    }
}
