package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowPicNavigationEntity;

/** The picture navigation module: its heading and items as one row. */
public class InfoFlowPicNavigationAdapter extends SimpleModuleAdapter<InfoFlowPicNavigationEntity> {

    public InfoFlowPicNavigationAdapter(Context context, InfoFlowPicNavigationEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // 2101 is the view type and the click-report code for this module's lines.
        super(context, entity, 2101);
    }
}
