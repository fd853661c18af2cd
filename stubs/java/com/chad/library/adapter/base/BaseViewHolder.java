/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder, which no registry here serves.
 * Not the real library: only the helper this app's adapters call.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

	public BaseViewHolder(View view) {
		super(view);
	}

	public BaseViewHolder setText(int viewId, CharSequence value) {
		((TextView) itemView.findViewById(viewId)).setText(value);
		return this;
	}
}
