/*
 * Rebound ranking page for one stat type, loaded lazily inside a ViewPager. The "type" argument
 * becomes the statType parameter of the request, and the URL is printed to stdout. The response's
 * rebound list fills a vertical list. Tapping a row starts PlayerDetailActivity with that player's
 * playerUrl. Nothing is bound, and no listener is set, until a response arrives with a non-null
 * rebound list.
 */
package com.zaldevia.summer.myapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevia.summer.R;
import com.zaldevia.summer.lalala.http.HttpUtil;
import com.zaldevia.summer.lalala.http.ReqCallback;
import com.zaldevia.summer.lalala.utils.GsonUtil;
import com.zaldevia.summer.myapp.activity.PlayerDetailActivity;
import com.zaldevia.summer.myapp.adapter.LanbanRclAdapter;
import com.zaldevia.summer.myapp.bean.LanbanBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.json.JSONException;

public class LanbanFragment extends ViewPagerLazyFragment {


	RecyclerView rcl_lanban;
	
	FragmentActivity activity;
	/**
	 * Overwritten on each successful response. The click handler uses adapter positions as indexes
	 * into it.
	 */
	List<LanbanBean.DataBean.ReboundBean> lanbanlist;
	LanbanRclAdapter lanbanRclAdapter;
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.lanban_fragment, container, false);
		activity = getActivity();
		initView(inflate);
		return inflate;
	}

	@Override
	public void onFirstUserVisible() {
		super.onFirstUserVisible();
		// Loading starts the first time the page is shown, not at creation. The callback depends
		// on rcl_lanban, which initView has already set.
		initData();
	}

	private void initView(View inflate) {
		rcl_lanban = inflate.findViewById(R.id.rcl_lanban);
	}

	private void initData() {
		// Arguments carrying a "type" string must be supplied. With no arguments, getArguments()
		// returns null and this call throws.
		String type = getArguments().getString("type");
		String url1 = "http://sportsnba.qq.com/player/statsRank?appver=4.4.1&appvid=4.4.1&deviceId=0A1E1B9700E081E142ED056B569AA0BC&from=app&guid=0A1E1B9700E081E142ED056B569AA0BC&height=1920&network=WIFI&os=Android&osvid=6.0.1&width=1080&statType=";
		String url2 = "&num=-1&tabType=1&seasonId=2017";
		// A type of X yields the base query followed by
		// "statType=X&num=-1&tabType=1&seasonId=2017". A null type becomes the literal "null" in
		// the URL.
		final String newurl = url1+type+url2;
		System.out.println("LanbanFragment----"+newurl);
		HttpUtil.doGet(activity, newurl, new ReqCallback<Object>() {
			@Override
			public void onReqSuccess(Object result) throws JSONException {
				LanbanBean lanbanBean = GsonUtil.GsonToBean(result.toString(), LanbanBean.class);
				LanbanBean.DataBean data = lanbanBean.getData();
				lanbanlist = data.getRebound();
				// A missing rebound list leaves rcl_lanban without an adapter and without click
				// handling.
				if(lanbanlist != null){
					lanbanRclAdapter = new LanbanRclAdapter(R.layout.item_lanban,lanbanlist);
					rcl_lanban.setAdapter(lanbanRclAdapter);
					rcl_lanban.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
					lanbanRclAdapter.openLoadAnimation(2);
					// This must follow the adapter assignment above, since initListener calls a
					// method on lanbanRclAdapter.
					initListener();
				}
			}

			@Override
			public void onReqFail(String errormsg) {
				
			}
		});
	}

	private void initListener() {
		lanbanRclAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent = new Intent(activity, PlayerDetailActivity.class);
				// The position indexes lanbanlist directly because the same list was handed to the
				// adapter.
				intent.putExtra("playerdetail",lanbanlist.get(position).getPlayerUrl());
				startActivity(intent);
			}
		});
	}
}
