package com.pelmevex.app85648.base;

import android.os.Bundle;
import android.view.View;

import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * Lazy fragment base for scrollable home containers, kept across configuration changes.
 */
public abstract class BaseScrollHomeFragment extends BaseLazyFragment implements ScrollableHelper.ScrollableContainer {

	/** The configured module of the page (its bar and title), when its host sets one. */
	public Module module;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//设置保留当前fragment
		setRetainInstance(true);
	}

	public void setModule(Module module) {
		this.module = module;
	}

	/**
	 * 刷新方法，给子类留的一个刷新回调
	 */
	public void refreshData() {
	}

	/** The page's scrolling view, under the container's name for it. */
	@Override
	public View getScrollableView() {
		return getScrollView();
	}

	public abstract View getScrollView();

	/** The page is no longer the one shown. */
	public void onInvisible() {
	}

	@Override
	public void onFragmentPause() {
		onInvisible();
	}
}
