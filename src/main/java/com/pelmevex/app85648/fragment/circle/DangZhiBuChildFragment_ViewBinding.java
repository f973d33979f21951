/*
 * Binds the fragment's recyclerView field to the required R.id.recyclerView view in the given
 * source view, and unbind clears that field again.
 */
package com.pelmevex.app85648.fragment.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.QfPullRefreshRecycleView;

public class DangZhiBuChildFragment_ViewBinding implements Unbinder {
	public DangZhiBuChildFragment target;

	@UiThread
	public DangZhiBuChildFragment_ViewBinding(DangZhiBuChildFragment target, View source) {
		this.target = target;
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DangZhiBuChildFragment target = this.target;
		// A second unbind throws, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
