package com.pelmevex.app85648.entity.infoflowmodule;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** The headlines module: a heading and its items. */
public class HeadlineBannerEntiy extends ModuleItemBaseData<InfoFlowItem> {}
