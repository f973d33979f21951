package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowPictureSlipEntity;

/** The sliding pictures module: its heading and items as one row. */
public class InfoFlowPictureSlipAdapter extends SimpleModuleAdapter<InfoFlowPictureSlipEntity> {

    public InfoFlowPictureSlipAdapter(Context context, InfoFlowPictureSlipEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // 202 is this row's view type and the code used in its click reports.
        super(context, entity, 202);
    }
}
