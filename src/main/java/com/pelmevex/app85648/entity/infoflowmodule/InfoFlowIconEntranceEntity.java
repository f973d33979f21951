package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The icon-entrance module: a grid of icons, each opening its link. */
public class InfoFlowIconEntranceEntity extends ModuleItemBaseData<InfoFlowIconEntranceEntity.ItemsBean> {

    public static class ItemsBean {
        public int id;
        public String icon;
        public String title;
        public String direct;
    }
}
