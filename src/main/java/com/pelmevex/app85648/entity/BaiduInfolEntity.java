package com.pelmevex.app85648.entity;

import com.pelmevex.app85648.entity.infoflowmodule.base.InfoFlowItem;
import com.pelmevex.app85648.entity.infoflowmodule.base.ModuleItemBaseData;

/** A Baidu information-feed module: a heading and its items. */
public class BaiduInfolEntity extends ModuleItemBaseData<InfoFlowItem> {
}
