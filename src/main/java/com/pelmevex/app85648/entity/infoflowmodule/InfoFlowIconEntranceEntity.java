package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The icon-entrance module: a grid of icons, each opening its link. */
public class InfoFlowIconEntranceEntity extends ModuleItemBaseData<InfoFlowIconEntranceEntity.ItemsBean> {

    public static class ItemsBean extends InfoFlowItem {
        /**
         * Adds the icon picture to the fields every InfoFlowItem carries.
         */
        public String icon;
    }
}
