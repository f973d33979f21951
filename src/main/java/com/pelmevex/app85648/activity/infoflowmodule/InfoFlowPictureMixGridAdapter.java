package com.pelmevex.app85648.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app85648.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The picture-and-text mix grid module: its heading and items as one row. */
public class InfoFlowPictureMixGridAdapter extends SimpleModuleAdapter<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>> {

    public InfoFlowPictureMixGridAdapter(Context context, ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> entity) {
        // Takes the generic item wrapper, not the mix entity; 210 is its view type and click code.
        super(context, entity, 210);
    }
}
