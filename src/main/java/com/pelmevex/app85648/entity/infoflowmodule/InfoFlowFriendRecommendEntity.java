package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The recommended friends module: a heading and its items. */
public class InfoFlowFriendRecommendEntity extends ModuleItemBaseData<InfoFlowItem> {}
