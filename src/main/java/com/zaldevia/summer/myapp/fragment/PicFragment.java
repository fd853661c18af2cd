/*
 * Paged list of picture news items, 15 per request, loaded as soon as the view is created. Page 1,
 * from the first load or a swipe refresh, builds a new adapter. Later pages come from the
 * adapter's load-more callback and are appended. The page field holds the last page asked for:
 * load-more raises it, refresh resets it, and a failed load-more lowers it. Tapping an item opens
 * PicDetailActivity with its url.
 */
package com.zaldevia.summer.myapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevia.summer.R;
import com.zaldevia.summer.lalala.http.HttpUtil;
import com.zaldevia.summer.lalala.http.ReqCallback;
import com.zaldevia.summer.lalala.utils.GsonUtil;
import com.zaldevia.summer.myapp.activity.PicDetailActivity;
import com.zaldevia.summer.myapp.adapter.PicRclAdapter;
import com.zaldevia.summer.myapp.bean.PicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.json.JSONException;

public class PicFragment extends Fragment {

	SwipeRefreshLayout refresh_pic;
	RecyclerView rcl_pic;
	
	FragmentActivity activity;
	List<PicBean.DataBean.ListBean> list;
	PicRclAdapter picRclAdapter;
	/**
	 * Last page requested. It is 1 after create or refresh, goes up on each load-more, and goes
	 * down after a failed load-more.
	 */
	int page = 1;
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.pic_fragment, container, false);
		activity = getActivity();
		initView(inflate);
		initData();
		return inflate;
	}

	private void initView(View inflate) {
		refresh_pic = inflate.findViewById(R.id.refresh_pic);
		rcl_pic = inflate.findViewById(R.id.rcl_pic);
		refresh_pic.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page = 1;
				getInfo(page);
			}
		});
	}

	private void initData() {
		page = 1;
		getInfo(page);
	}

	/**
	 * The parameter hides the field. The callback uses the parameter, so it acts on the page this
	 * request was for even if the field changes meanwhile.
	 */
	private void getInfo(final int page) {
		String url1 = "http://chajiaosuo.0791jr.com/app.php?&a=news_list&c=ma&m=app&pid=226&page=";
		String url2 = "&pagesize=15";
		final String newurl = url1+page+url2;
		HttpUtil.doGet(activity, newurl, new ReqCallback<Object>() {
			@Override
			public void onReqSuccess(Object result) throws JSONException {
				PicBean picBean = GsonUtil.GsonToBean(result.toString(), PicBean.class);
				PicBean.DataBean data = picBean.getData();
				list = data.getList();
				// Page 1 builds a fresh adapter, which drops rows from earlier pages. This is how
				// a refresh clears the list.
				if(page == 1){
					picRclAdapter = new PicRclAdapter(R.layout.item_pic,list);
					rcl_pic.setAdapter(picRclAdapter);
					rcl_pic.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
					picRclAdapter.openLoadAnimation(2);
					initListener();
					picRclAdapter.setEnableLoadMore(true);
					// The spinner is stopped here only. Load-more replies go through the else
					// branch, which does not touch it.
					refresh_pic.setRefreshing(false);
				}else{
					picRclAdapter.addData(list);
					// From page 10 on, the adapter is told there is nothing more. Load-more
					// therefore stops after page 10, which is 150 rows if every page is full.
					if (page >= 10) {
						picRclAdapter.loadMoreEnd();
					} else {
						picRclAdapter.loadMoreComplete();
					}
				}



			}

			@Override
			public void onReqFail(String errormsg) {
				// Clears the spinner on any failure. A failed page 1 leaves the previous adapter
				// and rows, if any, in place.
				refresh_pic.setRefreshing(false);
				if (page > 1) {
					// Step the field back to the last page shown, so a retry asks for this page again.
					PicFragment.this.page = page - 1;
					picRclAdapter.loadMoreFail();
				}
			}
		});
	}

	private void initListener() {
		picRclAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads from the adapter rather than list, because list holds only the latest page
				// while the adapter holds every appended page.
				String url = picRclAdapter.getData().get(position).getUrl();
				Intent intent = new Intent(activity, PicDetailActivity.class);
				intent.putExtra("picdetail",url);
				startActivity(intent);
			}
		});
		// load more listener
		picRclAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// The field is advanced before the request and stepped back if it fails. A refresh
				// resets it to 1.
				page  = page+ 1;
				getInfo(page);
			}
		});
	}
}
