/*
 * Shows the steal ranking as a clickable list. onCreateView only inflates the layout and finds the
 * RecyclerView; the network request waits until onFirstUserVisible, so the tab fetches only when
 * first shown. initData builds the request URL from the "type" argument, fetches it with
 * HttpUtil.doGet and parses the reply into QiangduanBean with GsonUtil. When the steal list is
 * present, the callback installs the adapter and then the row click handler, which opens
 * PlayerDetailActivity with the tapped player's URL.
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
import com.zaldevia.summer.myapp.adapter.QIangduanRclAdapter;
import com.zaldevia.summer.myapp.bean.QiangduanBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.json.JSONException;

//抢断
public class QiangduanFragment extends ViewPagerLazyFragment {

    RecyclerView rcl_qiangduan;
    FragmentActivity activity;
    QIangduanRclAdapter qIangduanRclAdapter;
    List<QiangduanBean.DataBean.StealBean> qiangduanlist;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.qiangdaun_fragment, container, false);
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
        rcl_qiangduan = inflate.findViewById(R.id.rcl_qiangduan);
    }

    private void initData() {
        // The fragment must be created with an arguments Bundle; getArguments() returns null
        // otherwise and this line throws. PlayerFragment supplies "steal" here.
        String type = getArguments().getString("type");
        String url1 = "http://sportsnba.qq.com/player/statsRank?appver=4.4.1&appvid=4.4.1&deviceId=YOUR_DEVICE_ID&from=app&guid=YOUR_DEVICE_ID&height=1920&network=WIFI&os=Android&osvid=6.0.1&width=1080&statType=";
        String url2 = "&num=-1&tabType=1&seasonId=2017";
        // The type is spliced between the two halves, so "steal" yields a URL in which
        // statType=steal is followed by the num, tabType and seasonId parameters.
        String newurl = url1 + type + url2;
        System.out.println("QiangduanFragment----"+newurl);
        HttpUtil.doGet(activity, newurl, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                QiangduanBean qiangduanBean = GsonUtil.GsonToBean(result.toString(), QiangduanBean.class);
                QiangduanBean.DataBean data = qiangduanBean.getData();
                // qiangduanlist stays null when the reply has no steal array, and the check below
                // then leaves the screen without an adapter.
                qiangduanlist = data.getSteal();
                if (qiangduanlist != null) {
                    // The adapter and the click handler share this same qiangduanlist, so click
                    // positions match rows.
                    qIangduanRclAdapter = new QIangduanRclAdapter(R.layout.item_qiangduan, qiangduanlist);
                    rcl_qiangduan.setAdapter(qIangduanRclAdapter);
                    rcl_qiangduan.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    qIangduanRclAdapter.openLoadAnimation(2);
                    // Must run after the adapter is created; initListener dereferences
                    // qIangduanRclAdapter.
                    initListener();
                }
            }
            // A failed request changes nothing, so the list stays empty and no click handler is
            // set; errormsg is not read.
            @Override
            public void onReqFail(String errormsg) {

            }
        });
    }
    /**
     * Sets one handler on the adapter; BaseQuickAdapter passes the clicked row's adapter position
     * to it.
     */
    private void initListener() {
        qIangduanRclAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, PlayerDetailActivity.class);
                // position indexes qiangduanlist, the list the adapter was built from.
                intent.putExtra("playerdetail", qiangduanlist.get(position).getPlayerUrl());
                startActivity(intent);
            }
        });
    }
}
