package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.entity.infoflowmodule.TextTopicEntiy;

/** The text topics module: its heading and items as one row. */
public class TextTopicAdapter extends SimpleModuleAdapter<TextTopicEntiy> {

    /**
     * Only the context, the entity and the fixed value 217 reach SimpleModuleAdapter.
     */
    public TextTopicAdapter(Context context, TextTopicEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 217);
    }
}
