package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app85648.entity.GdtAdEntity;

/** An ad slot module; the ad SDK is not part of this build, so the slot shows its own heading and items. */
public class InfoFlowGdtAdapter extends SimpleModuleAdapter<GdtAdEntity> {

    public InfoFlowGdtAdapter(Context context, GdtAdEntity entity, String adPosition, int line, AdRemoveListener listener) {
        // Position, line and listener are not kept; 501 is the view type and click-report code.
        super(context, entity, 501);
    }

    /** Told to remove the ad at position (and, when count is positive, the entry after it). */
    public interface AdRemoveListener {
        void onAdRemove(int position, int count);
    }
}
