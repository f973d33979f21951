package com.pelmevex.app85648.entity.cloudad;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** A cloud ad module; position_type 0 means it has no place and is not shown. */
public class SmartCloudAdEntity extends ModuleItemBaseData<InfoFlowItem> {
    /**
     * Also 0 when the key is absent, so a module without it is not shown.
     */
    public int position_type;

    public int getPosition_type() {
        return position_type;
    }
}
