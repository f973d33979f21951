package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowTopicRecommendEntity;

/** The recommended topics module: its heading and items as one row. */
public class InfoFlowTopicRecommendAdapter extends SimpleModuleAdapter<InfoFlowTopicRecommendEntity> {

    public InfoFlowTopicRecommendAdapter(Context context, InfoFlowTopicRecommendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // 212 is this row's view type and the code its clicks report with.
        super(context, entity, 212);
    }
}
