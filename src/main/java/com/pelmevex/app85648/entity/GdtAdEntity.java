package com.pelmevex.app85648.entity;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** An ad slot module: a heading and its items. */
public class GdtAdEntity extends ModuleItemBaseData<InfoFlowItem> {
}
