/*
 * Team ranking page in a ViewPager that builds its views when created and fetches the ranking the
 * first time it is shown. The first data block fills two lists with the same rows: a fixed left
 * column and a wider right part inside MyHScrollView. The header scroller and the body scroller
 * mirror each other's horizontal offset. Tapping a left row pulls detailUrl out of the row's first
 * cell and opens TeamDetailActivity with it. initView must run before the request callback, and
 * initListener must run after the left adapter exists.
 */
package com.zaldevia.summer.myapp.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.zaldevia.summer.R;
import com.zaldevia.summer.lalala.http.HttpUtil;
import com.zaldevia.summer.lalala.http.ReqCallback;
import com.zaldevia.summer.lalala.utils.GsonUtil;
import com.zaldevia.summer.myapp.activity.TeamDetailActivity;
import com.zaldevia.summer.myapp.adapter.EastLeftRclAdapter;
import com.zaldevia.summer.myapp.adapter.EastRightRclAdapter;
import com.zaldevia.summer.myapp.bean.EastBean;
import com.zaldevia.summer.myapp.customview.MyHScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.json.JSONException;

public class EastFragment extends ViewPagerLazyFragment {


	RecyclerView rcl_eastleft;
	RecyclerView rcl_eastright;
	HorizontalScrollView hscroll_item_title;
	MyHScrollView mscroll_east;
	
	
	FragmentActivity activity;
	/**
	 * Set from the first data block only when the response holds at least two blocks. Both
	 * adapters and the click handler index this same list.
	 */
	List<List<Object>> eastlist;
	List<List<Object>> westlist;
	EastRightRclAdapter eastrightRclAdapter;
	EastLeftRclAdapter eastleftRclAdapter;
	
	/**
	 * Requires API 23 because initView uses View.setOnScrollChangeListener, which arrived in that
	 * level.
	 */
	@Nullable
	@Override
	@RequiresApi(api = Build.VERSION_CODES.M)
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.east_fragment, container, false);
		activity = getActivity();
		initView(inflate);
		
		return inflate;
	}

	@Override
	public void onFirstUserVisible() {
		super.onFirstUserVisible();
		// The request waits until the page is first shown. The callback uses the views that
		// initView stored during onCreateView.
		initData();
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	private void initView(View inflate) {
		rcl_eastleft = inflate.findViewById(R.id.rcl_eastleft);
		rcl_eastright = inflate.findViewById(R.id.rcl_east_right);
		hscroll_item_title = inflate.findViewById(R.id.hscroll_item_title);
		mscroll_east = inflate.findViewById(R.id.mscroll_east);
		// Each listener copies the other's offset. View.scrollTo does nothing when the offset is
		// already held, so the pair settles instead of bouncing.
		hscroll_item_title.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				mscroll_east.scrollTo(scrollX,scrollY);
			}
		});
		mscroll_east.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				hscroll_item_title.scrollTo(scrollX,scrollY);
			}
		});
	}

	private void initData() {
		String url = "http://sportsnba.qq.com/team/rank?appver=4.4&appvid=4.4&deviceId=0A1E1B9700E081E142ED056B569AA0BC&from=app&guid=0A1E1B9700E081E142ED056B569AA0BC&height=1920&network=WIFI&os=Android&osvid=6.0.1&width=1080";
		HttpUtil.doGet(activity, url, new ReqCallback<Object>() {
			@Override
			public void onReqSuccess(Object result) throws JSONException {
				EastBean eastBean = GsonUtil.GsonToBean(result.toString(), EastBean.class);
				List<EastBean.DataBean> data = eastBean.getData();
				// With fewer than two blocks, the lists keep their earlier values (null on a first
				// load), and the null check below then skips building the table.
				if(data.size() >= 2){
					eastlist = data.get(0).getRows();
					westlist = data.get(1).getRows();
				}
				if(eastlist != null){
					eastleftRclAdapter = new EastLeftRclAdapter(R.layout.item_eastleft,eastlist);
					// Neither list scrolls vertically on its own, so left and right rows stay in
					// line.
					LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
						@Override
						public boolean canScrollVertically() {
							return false;
						}
					};
					rcl_eastleft.setLayoutManager(layoutManager);
					rcl_eastleft.setAdapter(eastleftRclAdapter);
					eastleftRclAdapter.openLoadAnimation(2);
					// The right adapter gets the same eastlist, so row i on each side comes from
					// the same row.
					eastrightRclAdapter = new EastRightRclAdapter(R.layout.item_eastright,eastlist);
					LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity) {
						@Override
						public boolean canScrollVertically() {
							return false;
						}
					};
					rcl_eastright.setLayoutManager(layoutManager1);
					rcl_eastright.setAdapter(eastrightRclAdapter);
					eastrightRclAdapter.openLoadAnimation(2);
					// Called only here, after eastleftRclAdapter has been created, because
					// initListener dereferences it.
					initListener();
				}
			}

			@Override
			public void onReqFail(String errormsg) {
				
			}
		});
	}


	@TargetApi(Build.VERSION_CODES.M)
	private void initListener() {
		eastleftRclAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// the first cell is a map printed as "{key=value, ...}"; pick out detailUrl
				String str = eastlist.get(position).get(0).toString();
				// For example, "{name=A, detailUrl=x}" becomes "name=A, detailUrl=x". Splitting on
				// commas gives " detailUrl=x", whose trimmed key matches, and removing "
				// detailUrl=" leaves "x".
				String substring = str.substring(1, str.length() - 1);
				// Stays empty when the map text has no comma (a single entry) or no detailUrl key,
				// and the empty string is still passed on. If the key appears twice, the later one
				// wins.
				String detailUrl = "";
				if (substring.contains(",")) {
					String[] split = substring.split(",");
					for (int i = 0; i < split.length; i++) {
						String s = split[i];
						System.out.println("---3434--" + s);

						if (s.contains("=")) {
							String[] split1 = s.split("=");
							if (split1[0].trim().equals("detailUrl")) {
								// Removing the key prefix rather than taking split1[1] keeps any
								// further '=' in the value, so "detailUrl=a?b=c" yields "a?b=c".
								detailUrl = s.replace(split1[0] + "=", "");
							}
						}
					}
				}
				Intent intent = new Intent(activity, TeamDetailActivity.class);
				intent.putExtra("teamdetail",detailUrl);
				startActivity(intent);
			}
		});
	}
}
