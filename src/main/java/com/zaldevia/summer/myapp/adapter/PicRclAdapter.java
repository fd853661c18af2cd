/*
 * Binds one picture news item per row, showing its title and time.
 */
package com.zaldevia.summer.myapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldevia.summer.R;
import com.zaldevia.summer.myapp.bean.PicBean;

import java.util.List;

/**
 * Rows are PicBean.DataBean.ListBean items handed in as the list's data; the item's URL is not
 * shown here.
 */
public class PicRclAdapter extends BaseQuickAdapter<PicBean.DataBean.ListBean, BaseViewHolder> {

	public PicRclAdapter(int layoutResId, List<PicBean.DataBean.ListBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, PicBean.DataBean.ListBean item) {
		helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_time, item.getTime());
	}
}
