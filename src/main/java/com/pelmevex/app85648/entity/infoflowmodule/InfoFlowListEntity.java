package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The feed (list of articles) module: a heading and its items. */
public class InfoFlowListEntity extends ModuleItemBaseData<InfoFlowItem> {}
