/*
 * Player ranking page for one stat type, loaded lazily inside a ViewPager. The "type" argument is
 * placed in the statType query parameter. The response's block list is shown in a vertical list.
 * Tapping a row opens PlayerDetailActivity with that row's playerUrl. The adapter and the click
 * listener are created only after a successful response with a non-null block.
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
import com.zaldevia.summer.myapp.adapter.GaimaoRclAdapter;
import com.zaldevia.summer.myapp.bean.GaimaoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.json.JSONException;

public class GaimaoFragment extends ViewPagerLazyFragment {

	
	RecyclerView rcl_gaimao;
	
	FragmentActivity activity;
	/**
	 * Replaced on each successful response. The click listener reads from it by adapter position.
	 */
	List<GaimaoBean.DataBean.BlockBean> gaimaolist;
	GaimaoRclAdapter gaimaoRclAdapter;
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.gaimao_fragment, container, false);
		activity = getActivity();
		initView(inflate);
		return inflate;
	}

	@Override
	public void onFirstUserVisible() {
		super.onFirstUserVisible();
		// The fetch happens on first visibility rather than in onCreateView. By then initView has
		// stored rcl_gaimao for the callback.
		initData();
	}

	private void initView(View inflate) {
		rcl_gaimao = inflate.findViewById(R.id.rcl_gaimao);
	}

	private void initData() {
		// The fragment must be created with arguments. getArguments() returns null when none were
		// set, and this line would then throw.
		String type = getArguments().getString("type");
		String url1 = "http://sportsnba.qq.com/player/statsRank?appver=4.4.1&appvid=4.4.1&deviceId=0A1E1B9700E081E142ED056B569AA0BC&from=app&guid=0A1E1B9700E081E142ED056B569AA0BC&height=1920&network=WIFI&os=Android&osvid=6.0.1&width=1080&statType=";
		String url2 = "&num=-1&tabType=1&seasonId=2017";
		// A type of X gives the base query followed by
		// "statType=X&num=-1&tabType=1&seasonId=2017". A null type is concatenated as the text
		// "null".
		String newurl = url1+type+url2;
		HttpUtil.doGet(activity, newurl, new ReqCallback<Object>() {
			@Override
			public void onReqSuccess(Object result) throws JSONException {
				GaimaoBean gaimaoBean = GsonUtil.GsonToBean(result.toString(), GaimaoBean.class);
				GaimaoBean.DataBean data = gaimaoBean.getData();
				gaimaolist = data.getBlock();
				// If block is null, the list gets no adapter and rows have no click handling.
				if(gaimaolist != null){
					gaimaoRclAdapter = new GaimaoRclAdapter(R.layout.item_gaimao,gaimaolist);
					rcl_gaimao.setAdapter(gaimaoRclAdapter);
					rcl_gaimao.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
					gaimaoRclAdapter.openLoadAnimation(2);
					// Registered only after gaimaoRclAdapter is assigned, because initListener
					// dereferences it.
					initListener();
				}
			}

			@Override
			public void onReqFail(String errormsg) {
				
			}
		});
	}

	private void initListener() {
		gaimaoRclAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent = new Intent(activity, PlayerDetailActivity.class);
				// The position indexes gaimaolist directly because the same list was handed to the
				// adapter.
				intent.putExtra("playerdetail",gaimaolist.get(position).getPlayerUrl());
				startActivity(intent);
			}
		});
	}
}
