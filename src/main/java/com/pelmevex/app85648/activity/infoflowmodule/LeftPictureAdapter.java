/*
 * Shows the left-picture feed as a SimpleModuleAdapter row: the heading, then one tappable line
 * per item.
 */
package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowListEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import java.util.List;

/** The left-picture feed module: its heading and items as one row. */
public class LeftPictureAdapter extends SimpleModuleAdapter<InfoFlowListEntity> {

    public LeftPictureAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleList) {
        // Module type 109 becomes both the row's view type and the code its item clicks are
        // reported with.
        super(context, entity, 109);
    }
}
