package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app85648.entity.BaiduInfolEntity;

/** The Baidu information feed module: its heading and items as one row. */
public class InfoFlowBaiduInfoAdapter extends SimpleModuleAdapter<BaiduInfolEntity> {

    public InfoFlowBaiduInfoAdapter(Context context, BaiduInfolEntity entity, RecyclerView.RecycledViewPool recycledViewPool, BaseQfDelegateAdapter delegateAdapter) {
        // Only context and entity are kept; 2202 is the view type and click-report code.
        super(context, entity, 2202);
    }
}
