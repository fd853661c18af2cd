/*
 * Binds QiangduanBean's StealBean rows with the row binding PlayerRankRclAdapter supplies; it adds
 * no code.
 */
package com.zaldevia.summer.myapp.adapter;

import com.zaldevia.summer.myapp.bean.QiangduanBean;

import java.util.List;

public class QIangduanRclAdapter extends PlayerRankRclAdapter<QiangduanBean.DataBean.StealBean> {

	public QIangduanRclAdapter(int layoutResId, List<QiangduanBean.DataBean.StealBean> data) {
		super(layoutResId, data);
	}
}
