package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The text grid module: a heading and its items. */
public class InfoFlowTextGridEntity extends ModuleItemBaseData<InfoFlowItem> {}
