package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The recommended topics module: a heading and its items. */
public class InfoFlowTopicRecommendEntity extends ModuleItemBaseData<InfoFlowItem> {}
