package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.entity.infoflowmodule.AbovePictureEntiy;

/** The picture-above-text module: its heading and items as one row. */
public class AbovePictureAdapter extends SimpleModuleAdapter<AbovePictureEntiy> {

    /**
     * Module type 2041 is both this row's view type and the code its item clicks are reported
     * with.
     */
    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, 2041);
    }

    /** The vote variant (module 319); it shows the same row. */
    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool recycledViewPool, boolean showTop) {
        // Passes only context and entity on, so showTop has no effect on the row.
        this(context, entity, recycledViewPool);
    }
}
