package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The count-down module: a heading and its items. */
public class InfoFlowCountDownEntity extends ModuleItemBaseData<InfoFlowItem> {
    /** When the count-down ends, in seconds since 1970; 0 when none. */
    public long end_time;
}
