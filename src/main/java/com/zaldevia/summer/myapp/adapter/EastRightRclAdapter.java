/*
 * Writes six stat cells of a standings row into six text views, in a fixed order.
 */
package com.zaldevia.summer.myapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldevia.summer.R;

import java.util.List;

/**
 * The sideways-scrolling part of a standings table: the row's stats after the team cell.
 */
public class EastRightRclAdapter extends BaseQuickAdapter<List<Object>, BaseViewHolder> {

	/**
	 * COLUMNS[i] shows cell i + 1, so a row needs at least seven cells, the team plus six stats.
	 */
	private static final int[] COLUMNS = {R.id.tv_win, R.id.tv_loss, R.id.tv_pct, R.id.tv_gb, R.id.tv_home, R.id.tv_away};

	public EastRightRclAdapter(int layoutResId, List<List<Object>> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, List<Object> item) {
		for (int i = 0; i < COLUMNS.length; i++) {
			// A JSON number read into Object by Gson arrives as a Double, so 1 would print as 1.0;
			// string cells print as sent.
			helper.setText(COLUMNS[i], String.valueOf(item.get(i + 1)));
		}
	}
}
