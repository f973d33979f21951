package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.entity.infoflowmodule.ContentListEntiy;

/** The content list (style 2) module: its heading and items as one row. */
public class ContentListAdapter extends SimpleModuleAdapter<ContentListEntiy> {

    public ContentListAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        // Same type 2201 as ContentGridAdapter; changing one alone splits their view types and
        // reports.
        super(context, entity, 2201);
    }
}
