package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowGoodsEntity;

/** The goods module: its heading and items as one row. */
public class InfoFlowGoodsAdapter extends SimpleModuleAdapter<InfoFlowGoodsEntity> {

    public InfoFlowGoodsAdapter(Context context, InfoFlowGoodsEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // Type 215 is both this row's view type and its click-report code.
        super(context, entity, 215);
    }
}
