/*
 * Binds GaimaoBean's BlockBean rows with the row binding PlayerRankRclAdapter supplies; it adds no
 * code.
 */
package com.zaldevia.summer.myapp.adapter;

import com.zaldevia.summer.myapp.bean.GaimaoBean;

import java.util.List;

public class GaimaoRclAdapter extends PlayerRankRclAdapter<GaimaoBean.DataBean.BlockBean> {

	public GaimaoRclAdapter(int layoutResId, List<GaimaoBean.DataBean.BlockBean> data) {
		super(layoutResId, data);
	}
}
