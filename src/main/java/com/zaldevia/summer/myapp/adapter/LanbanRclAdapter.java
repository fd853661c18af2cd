/*
 * Binds LanbanBean's ReboundBean rows with the row binding PlayerRankRclAdapter supplies; it adds
 * no code.
 */
package com.zaldevia.summer.myapp.adapter;

import com.zaldevia.summer.myapp.bean.LanbanBean;

import java.util.List;

public class LanbanRclAdapter extends PlayerRankRclAdapter<LanbanBean.DataBean.ReboundBean> {

	public LanbanRclAdapter(int layoutResId, List<LanbanBean.DataBean.ReboundBean> data) {
		super(layoutResId, data);
	}
}
