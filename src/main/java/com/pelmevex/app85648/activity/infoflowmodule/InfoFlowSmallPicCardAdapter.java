package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowSmallPicCardEntity;

/** The small-picture card module: its heading and items as one row. */
public class InfoFlowSmallPicCardAdapter extends SimpleModuleAdapter<InfoFlowSmallPicCardEntity> {

    public InfoFlowSmallPicCardAdapter(Context context, InfoFlowSmallPicCardEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // 2042 sits next to AbovePictureAdapter's 2041; each is a view type and click code.
        super(context, entity, 2042);
    }
}
