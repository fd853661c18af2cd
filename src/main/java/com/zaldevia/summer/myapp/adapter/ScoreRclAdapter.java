/*
 * Binds ScoreBean's PointBean rows with the row binding PlayerRankRclAdapter supplies; it adds no
 * code.
 */
package com.zaldevia.summer.myapp.adapter;

import com.zaldevia.summer.myapp.bean.ScoreBean;

import java.util.List;

public class ScoreRclAdapter extends PlayerRankRclAdapter<ScoreBean.DataBean.PointBean> {

	public ScoreRclAdapter(int layoutResId, List<ScoreBean.DataBean.PointBean> data) {
		super(layoutResId, data);
	}
}
