package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import java.util.List;

/** The scrolling pictures (main style) module: its heading and items as one row. */
public class InfoFlowViewpagerAdMainAdapter extends SimpleModuleAdapter<InfoFlowViewPagerAdEntity> {

    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleList) {
        // Only context and entity are kept; 101 is the view type and click-report code for this
        // row.
        super(context, entity, 101);
    }
}
