package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The content list (style 1 grid, 2 list) module: a heading and its items. */
public class ContentListEntiy extends ModuleItemBaseData<InfoFlowItem> {
    /** 1 shows the items as a grid, 2 as a list. */
    public int style;

    /**
     * Values other than 1 and 2 match neither style; a missing key gives 0.
     */
    public int getStyle() {
        return style;
    }
}
