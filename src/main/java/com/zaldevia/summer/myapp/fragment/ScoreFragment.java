/*
 * Shows the scoring ranking list and opens a player's detail screen when a row is tapped. Views
 * are looked up in onCreateView, but the request is sent only from onFirstUserVisible, so a tab
 * that is never shown makes no network call. The reply is parsed into ScoreBean, and its point
 * list becomes scorelist. That one list feeds both the adapter and the click handler, so a click
 * position names the player in that row.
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
import com.zaldevia.summer.myapp.adapter.ScoreRclAdapter;
import com.zaldevia.summer.myapp.bean.ScoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.json.JSONException;

//得分
public class ScoreFragment extends ViewPagerLazyFragment {

    RecyclerView rcl_score;
    FragmentActivity activity;
    ScoreRclAdapter scoreRclAdapter;
    List<ScoreBean.DataBean.PointBean> scorelist;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.score_fragment, container, false);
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
        rcl_score = inflate.findViewById(R.id.rcl_score);
    }

    private void initData() {
        // "type" comes from the Bundle PlayerFragment attached, "point" for this page; without
        // arguments getArguments() returns null and this call throws.
        String type = getArguments().getString("type");
        String url1 = "http://sportsnba.qq.com/player/statsRank?appver=4.4.1&appvid=4.4.1&deviceId=YOUR_DEVICE_ID&from=app&guid=YOUR_DEVICE_ID&height=1920&network=WIFI&os=Android&osvid=6.0.1&width=1080&statType=";
        String url2 = "&num=-1&tabType=1&seasonId=2017";
        // For type "point" the query reads ...&statType=point&num=-1&tabType=1&seasonId=..., with
        // the two fixed halves wrapping the type.
        String newurl = url1 + type + url2;
        System.out.println("ScoreFragment----"+newurl);
        HttpUtil.doGet(activity, newurl, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                ScoreBean scoreBean = GsonUtil.GsonToBean(result.toString(), ScoreBean.class);
                ScoreBean.DataBean data = scoreBean.getData();
                // A reply without a point array leaves scorelist null, so the block below is
                // skipped and no adapter or listener is installed.
                scorelist = data.getPoint();
                if (scorelist != null) {
                    scoreRclAdapter = new ScoreRclAdapter(R.layout.item_score, scorelist);
                    rcl_score.setAdapter(scoreRclAdapter);
                    rcl_score.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    scoreRclAdapter.openLoadAnimation(2);
                    // Called only after scoreRclAdapter is assigned, because initListener uses it.
                    initListener();
                }
            }

            // Failures are dropped; the RecyclerView keeps whatever it showed before, which on the
            // first load is nothing.
            @Override
            public void onReqFail(String errormsg) {
            }
        });
    }

    /**
     * Needs scoreRclAdapter and scorelist to be set; both are assigned in the success callback
     * just before this is called.
     */
    private void initListener() {
        scoreRclAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, PlayerDetailActivity.class);
                // position is the adapter position, which equals the index in scorelist because
                // the adapter was built from that list.
                intent.putExtra("playerdetail", scorelist.get(position).getPlayerUrl());
                startActivity(intent);
            }
        });
    }
}
