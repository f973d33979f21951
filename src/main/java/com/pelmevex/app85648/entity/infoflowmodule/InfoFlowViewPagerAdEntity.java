package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The scrolling pictures module: a heading and its items. */
public class InfoFlowViewPagerAdEntity extends ModuleItemBaseData<InfoFlowItem> {
    /** 1, 4, 5: main banner; 2, 3: banner of fixed height. */
    public int type;

    /**
     * Returns the stored number as it is; nothing checks it against the kinds listed above.
     */
    public int getType() {
        return type;
    }
}
