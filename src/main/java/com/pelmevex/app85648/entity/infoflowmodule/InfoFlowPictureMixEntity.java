package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The picture-and-text mix module: a heading and its items. */
public class InfoFlowPictureMixEntity extends ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> {

    /**
     * Adds no fields to InfoFlowItem.
     */
    public static class ItemsBean extends InfoFlowItem {
    }
}
