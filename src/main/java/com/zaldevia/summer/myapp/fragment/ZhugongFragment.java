/*
 * Lists the assist leaders and opens a player's detail page on tap. The layout and RecyclerView
 * are set up at creation. Loading waits for onFirstUserVisible, when initData requests the stat
 * named by "type" and parses the reply into ZhugongBean. A non-null assist list becomes both the
 * adapter's data and the list the click handler reads player URLs from.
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
import com.zaldevia.summer.myapp.adapter.ZhugongRclAdapter;
import com.zaldevia.summer.myapp.bean.ZhugongBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.json.JSONException;

//助攻
public class ZhugongFragment extends ViewPagerLazyFragment {

    RecyclerView rcl_zhugong;
    FragmentActivity activity;
    ZhugongRclAdapter zhugongRclAdapter;
    List<ZhugongBean.DataBean.AssistBean> zhugonglist;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.zhugong_fragment, container, false);
        activity = getActivity();
        initView(inflate);
        return inflate;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        initData();
    }

    private void initView(View inflate) {
        rcl_zhugong = inflate.findViewById(R.id.rcl_zhugong);
    }

    private void initData() {
        // PlayerFragment passes "assist" here; a fragment created without arguments gets null from
        // getArguments() and fails on this call.
        String type = getArguments().getString("type");
        String url1 = "http://sportsnba.qq.com/player/statsRank?appver=4.4.1&appvid=4.4.1&deviceId=YOUR_DEVICE_ID&from=app&guid=YOUR_DEVICE_ID&height=1920&network=WIFI&os=Android&osvid=6.0.1&width=1080&statType=";
        String url2 = "&num=-1&tabType=1&seasonId=2017";
        // The type is placed right after statType=, so "assist" gives statType=assist followed by
        // url2's parameters.
        String newurl = url1 + type + url2;
        HttpUtil.doGet(activity, newurl, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                ZhugongBean zhugongBean = GsonUtil.GsonToBean(result.toString(), ZhugongBean.class);
                ZhugongBean.DataBean data = zhugongBean.getData();
                // The assist array may be absent from the reply; then zhugonglist is null and the
                // block below installs nothing.
                zhugonglist = data.getAssist();
                if (zhugonglist != null) {
                    zhugongRclAdapter = new ZhugongRclAdapter(R.layout.item_zhugong, zhugonglist);
                    rcl_zhugong.setAdapter(zhugongRclAdapter);
                    // The vertical LinearLayoutManager shows one ranked player per row in list
                    // order.
                    rcl_zhugong.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    zhugongRclAdapter.openLoadAnimation(2);
                    // zhugongRclAdapter must already exist here because initListener uses it.
                    initListener();
                }
            }
            // On failure no adapter is set and the list stays blank; errormsg is not used.
            @Override
            public void onReqFail(String errormsg) {

            }
        });
    }
    /**
     * Gives the adapter a single click handler that reads zhugonglist at click time, so that field
     * must keep pointing at the list the adapter holds.
     */
    private void initListener() {
        zhugongRclAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, PlayerDetailActivity.class);
                // Click positions index zhugonglist, the same list the adapter was built from.
                intent.putExtra("playerdetail", zhugonglist.get(position).getPlayerUrl());
                startActivity(intent);
            }
        });
    }
}
