package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The hot posts module: a heading and its items. */
public class InfoFlowPaiHotEntity extends ModuleItemBaseData<InfoFlowItem> {}
