/*
 * Holds the child views of a RecyclerView row whose layout is chosen by viewType, either the
 * primary pair (type 0) or the secondary pair (type 1).
 */
package com.pelmevex.app85648.fragment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;

public class SectionViewHolder extends RecyclerView.ViewHolder {

	/**
	 * 类型 0 的视图
	 */
	public TextView primaryText;
	public View primaryView;

	/**
	 * 类型 1 的视图
	 */
	public TextView secondaryText;
	public View secondaryView;

	public SectionViewHolder(View itemView, int viewType) {
		super(itemView);

		// Only the pair matching viewType is looked up and the other pair stays null; any other
		// type leaves all four fields null, so callers must read the fields for the type they
		// created.
		switch (viewType) {

			case 0:
				primaryText = (TextView) itemView
						.findViewById(R.id.tv);
				primaryView = itemView
						.findViewById(R.id.view);
				break;

			case 1:
				secondaryText = (TextView) itemView
						.findViewById(R.id.tv2);
				secondaryView = itemView
						.findViewById(R.id.view2);
				break;
			default:
				break;
		}
	}
}
