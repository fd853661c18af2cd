/*
 * Builds a five-tab player ranking screen: a ViewPager of child ranking fragments and a
 * MagicIndicator tab strip that follows it. onCreateView looks up both views, then initData
 * creates the titles and the pages, installs the pager adapter and calls initIndicator last. Each
 * page receives a Bundle whose "type" value names the stat to rank. ViewPagerHelper.bind ties
 * pager movement to the indicator, and a tap on a title moves the pager, so either control drives
 * the other.
 */
package com.zaldevia.summer.myapp.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldevia.summer.R;
import com.zaldevia.summer.myapp.adapter.MyVpFragAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

//球员排行榜
public class PlayerFragment extends Fragment {

    /**
     * Five ranking tabs. The order of titlelist must match fraglist, because the title at index i
     * switches the pager to page i.
     */
    MagicIndicator indicator_player;
    ViewPager vp_player;
    FragmentActivity activity;
    MyVpFragAdapter myVpFragAdapter;
    ArrayList<String> titlelist;

    /**
     * initView must run before initData, because initData and initIndicator call methods on
     * vp_player and indicator_player, which stay null until the lookup.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.player_fragment, container, false);
        // activity must be set before initData, which uses it for the navigator.
        activity = getActivity();
        initView(inflate);
        initData();
        return inflate;
    }

    private void initView(View inflate) {
        indicator_player = inflate.findViewById(R.id.indicator_player);
        vp_player = inflate.findViewById(R.id.vp_player);
    }

    private void initData() {
        titlelist = new ArrayList<>();
        titlelist.add("得分");
        titlelist.add("篮板");
        titlelist.add("助攻");
        titlelist.add("盖帽");
        titlelist.add("抢断");
        // Each page gets its own fresh Bundle; the ranking fragments shown here read "type" back
        // and splice it into the statType query parameter, so page 0 asks for "point" and page 4
        // for "steal".
        List<Fragment> fraglist = new ArrayList<>();
        ScoreFragment fragment1 = new ScoreFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "point");
        fragment1.setArguments(bundle1);
        fraglist.add(fragment1);
        LanbanFragment fragment2 = new LanbanFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "rebound");
        fragment2.setArguments(bundle2);
        fraglist.add(fragment2);
        ZhugongFragment fragment3 = new ZhugongFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "assist");
        fragment3.setArguments(bundle3);
        fraglist.add(fragment3);
        GaimaoFragment fragment4 = new GaimaoFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("type", "block");
        fragment4.setArguments(bundle4);
        fraglist.add(fragment4);
        QiangduanFragment fragment5 = new QiangduanFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putString("type", "steal");
        fragment5.setArguments(bundle5);
        fraglist.add(fragment5);
        // The child fragment manager keeps the nested pages under this fragment's lifecycle rather
        // than the host activity's.
        myVpFragAdapter = new MyVpFragAdapter(getChildFragmentManager(), fraglist);
        vp_player.setAdapter(myVpFragAdapter);
        // With five pages, a limit of 4 keeps all five pages attached at once, so none is
        // destroyed and rebuilt while swiping; the ranking pages still put off their network
        // request until onFirstUserVisible.
        vp_player.setOffscreenPageLimit(4);
        // titlelist is filled above and must be filled before this, since the navigator adapter
        // reads it for count and text.
        initIndicator();
    }


    /**
     * Builds the tab strip from three callbacks: getCount sizes it, getTitleView makes one
     * colored, clickable title per index, and getIndicator draws the underline in the selected
     * color.
     */
    private void initIndicator() {
        indicator_player.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode gives the titles equal shares of the indicator width instead of laying them
        // out in a scrolling row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while titlelist is null, so no title is built from a missing list.
                return titlelist == null ? 0 : titlelist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The title's text color blends between these two colors as the pager scrolls
                // toward or away from its page.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#3385ff"));
                colorTransitionPagerTitleView.setText(titlelist.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp_player.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.parseColor("#3385ff"));
                return indicator;
            }
        });
        indicator_player.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and page-selected events to the indicator, so swiping
        // moves the underline and recolors the titles.
        ViewPagerHelper.bind(indicator_player, vp_player);
    }

}
