package com.pelmevex.app85648.base;

import lib.app.common.scroll.ScrollHelper;

/**
 * 基类
 * 封装ScrollFragment
 */
public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollHelper.ScrollContainer{
}
