/*
 * Fills one left-column row per standings row, reading only the row's first cell.
 */
package com.zaldevia.summer.myapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldevia.summer.R;

import java.util.List;
import java.util.Map;

/**
 * The fixed left column of a standings table: rank and the team's name from the row's first cell.
 */
public class EastLeftRclAdapter extends BaseQuickAdapter<List<Object>, BaseViewHolder> {

	public EastLeftRclAdapter(int layoutResId, List<List<Object>> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, List<Object> item) {
		// Rank is layout position plus one, so position 0 shows 1; the first cell is a Map because
		// Gson reads a JSON object into a Map when the target is Object, and a missing "name" key
		// prints as "null".
		helper.setText(R.id.tv_rank, String.valueOf(helper.getLayoutPosition() + 1))
				.setText(R.id.tv_team, String.valueOf(((Map) item.get(0)).get("name")));
	}
}
