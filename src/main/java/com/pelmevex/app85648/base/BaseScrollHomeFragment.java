/*
 * Scrollable home base that applies the lazy-loading setup in onActivityCreated, then retains its
 * instance across configuration changes. It leaves the refresh and theme hooks to subclasses.
 */
package com.pelmevex.app85648.base;

import android.os.Bundle;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

public abstract class BaseScrollHomeFragment extends BaseLazyFragment implements ScrollableHelper.ScrollableContainer {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//设置保留当前fragment
		setRetainInstance(true);
	}
	/**
	 * 刷新方法，给子类留的一个刷新回调
	 */
	public abstract void refreshData();

	@Override
	public abstract void refreshModuleData();


	@Override
	public abstract void onThemeChanged();
}
