/*
 * Shows the western conference standings as a table split into a left and a right RecyclerView,
 * both fed the same rows, with a header HorizontalScrollView and a MyHScrollView scrolled in step.
 * onCreateView finds the views and wires the scroll mirroring; the standings request waits until
 * onFirstUserVisible. The reply is parsed into EastBean, whose second group becomes westlist and
 * feeds both adapters. Tapping a row in the left list digs a detailUrl out of the row's first cell
 * and opens TeamDetailActivity with it.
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

//西部排名
public class WestFragment extends ViewPagerLazyFragment {

    RecyclerView rcl_eastleft, rcl_eastright;
    HorizontalScrollView hscroll_item_title;
    MyHScrollView mscroll_east;
    FragmentActivity activity;
    EastLeftRclAdapter eastleftRclAdapter;
    EastRightRclAdapter eastrightRclAdapter;
    List<List<Object>> westlist;
    List<List<Object>> eastlist;

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.west_fragment, container, false);
        activity = getActivity();
        initView(inflate);
        return inflate;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        initData();
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, hence the API M requirement on this
     * method and on onCreateView, which calls it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView(View inflate) {
        rcl_eastleft = inflate.findViewById(R.id.rcl_eastleft);
        rcl_eastright = inflate.findViewById(R.id.rcl_east_right);
        hscroll_item_title = inflate.findViewById(R.id.hscroll_item_title);
        mscroll_east = inflate.findViewById(R.id.mscroll_east);
        // Each listener copies its view's scroll offset to the other. The echo stops after one
        // round because View.scrollTo does nothing when the position is unchanged, so no endless
        // loop forms.
        hscroll_item_title.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mscroll_east.scrollTo(scrollX, scrollY);
            }
        });
        mscroll_east.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                hscroll_item_title.scrollTo(scrollX, scrollY);
            }
        });
    }

    private void initData() {
        String newurl = "http://sportsnba.qq.com/team/rank?appver=4.4&appvid=4.4&deviceId=YOUR_DEVICE_ID&from=app&guid=YOUR_DEVICE_ID&height=1920&network=WIFI&os=Android&osvid=6.0.1&width=1080";
        HttpUtil.doGet(activity, newurl, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                EastBean eastBean = GsonUtil.GsonToBean(result.toString(), EastBean.class);

                List<EastBean.DataBean> data = eastBean.getData();
                // data holds one row group per conference; index 0 is kept as eastlist and index 1
                // as westlist. With fewer than two groups both stay as they were, null on a first
                // load, and nothing is shown.
                if (data.size() >= 2) {
                    eastlist = data.get(0).getRows();
                    westlist = data.get(1).getRows();
                }

                if (westlist != null) {
                    //西部
                    eastleftRclAdapter = new EastLeftRclAdapter(R.layout.item_eastleft, westlist);
                    // Vertical scrolling is switched off in both lists so neither can scroll its
                    // rows on its own; this keeps left row i beside right row i.
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    rcl_eastleft.setLayoutManager(layoutManager1);
                    rcl_eastleft.setAdapter(eastleftRclAdapter);
                    eastleftRclAdapter.openLoadAnimation(2);
                    //西部
                    eastrightRclAdapter = new EastRightRclAdapter(R.layout.item_eastright, westlist);
                    LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    rcl_eastright.setLayoutManager(layoutManager2);
                    rcl_eastright.setAdapter(eastrightRclAdapter);
                    eastrightRclAdapter.openLoadAnimation(2);
                    // Only the left list gets a click handler; taps on the right list do nothing
                    // here.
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
                // Gson reads a JSON object inside a List<Object> as a map, whose toString looks
                // like "{name=A, detailUrl=u}". Trace: substring drops the braces, splitting on
                // "," gives "name=A" and " detailUrl=u", the second key trims to detailUrl, and
                // removing " detailUrl=" leaves url = "u".
                String team = westlist.get(position).get(0).toString();
                String url = "";
                String team1 = team.substring(1, team.length() - 1);
                // With a single field there is no comma, the loop is skipped and url stays "".
                if (team1.contains(",")) {
                    String[] split = team1.split(",");
                    for (int i = 0; i < split.length; i++) {
                        String string = split[i];
                        System.out.println("---1--" + string);
                        if (string.contains("=")) {
                            String[] split1 = string.split("=");
                            if (split1[0].trim().equals("detailUrl")) {
                                url = string.replace(split1[0] + "=", "");
                            }
                        }
                    }
                }

                Intent intent = new Intent(activity, TeamDetailActivity.class);
                // TeamDetailActivity receives "" under "teamdetail" whenever no detailUrl field
                // was found.
                intent.putExtra("teamdetail", url);
                startActivity(intent);
            }
        });

    }
}
