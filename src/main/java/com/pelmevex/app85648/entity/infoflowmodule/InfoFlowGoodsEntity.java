package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The goods module: a heading and its items. */
public class InfoFlowGoodsEntity extends ModuleItemBaseData<InfoFlowItem> {}
