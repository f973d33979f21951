package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowSectionRecommendEntity;

/** The recommended sections module: its heading and items as one row. */
public class InfoFlowSectionRecommendAdapter extends SimpleModuleAdapter<InfoFlowSectionRecommendEntity> {

    public InfoFlowSectionRecommendAdapter(Context context, InfoFlowSectionRecommendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // 214 is this row's view type and also the code for its click reports.
        super(context, entity, 214);
    }
}
