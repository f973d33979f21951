package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The picture-above-text module: a heading and its items. */
public class AbovePictureEntiy extends ModuleItemBaseData<InfoFlowItem> {}
