package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

/** A special (topic collection): a heading, and modules of its own shown between its top and foot. */
public class InfoFlowSpecialEntity extends ModuleItemBaseData<ModuleItemEntity> {
}
