package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowRollNoticeEntity;

/** The rolling notice module: its heading and items as one row. */
public class InfoFlowRollNoticeAdapter extends SimpleModuleAdapter<InfoFlowRollNoticeEntity> {

    public InfoFlowRollNoticeAdapter(Context context, InfoFlowRollNoticeEntity entity) {
        // 206 is both the view type and click-report code.
        super(context, entity, 206);
    }
}
