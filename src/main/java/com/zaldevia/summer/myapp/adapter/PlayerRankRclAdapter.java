/*
 * One row binding shared by every stat ranking: subclasses only pick the row type, which must
 * extend PlayerRankItem for the getters used below.
 */
package com.zaldevia.summer.myapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldevia.summer.R;
import com.zaldevia.summer.myapp.bean.PlayerRankItem;

import java.util.List;

/**
 * A ranking row, the same for every stat: rank, player name, team and value.
 */
public class PlayerRankRclAdapter<T extends PlayerRankItem> extends BaseQuickAdapter<T, BaseViewHolder> {

	public PlayerRankRclAdapter(int layoutResId, List<T> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, T item) {
		// Rank comes from layout position, not from the data, so the first row shows 1 whatever
		// the answer holds.
		helper.setText(R.id.tv_rank, String.valueOf(helper.getLayoutPosition() + 1))
				.setText(R.id.tv_name, item.getPlayerName())
				.setText(R.id.tv_team, item.getTeamName())
				.setText(R.id.tv_value, item.getValue());
	}
}
