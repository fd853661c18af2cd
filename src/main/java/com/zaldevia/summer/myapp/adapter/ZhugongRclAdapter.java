/*
 * Binds ZhugongBean's AssistBean rows with the row binding PlayerRankRclAdapter supplies; it adds
 * no code.
 */
package com.zaldevia.summer.myapp.adapter;

import com.zaldevia.summer.myapp.bean.ZhugongBean;

import java.util.List;

public class ZhugongRclAdapter extends PlayerRankRclAdapter<ZhugongBean.DataBean.AssistBean> {

	public ZhugongRclAdapter(int layoutResId, List<ZhugongBean.DataBean.AssistBean> data) {
		super(layoutResId, data);
	}
}
