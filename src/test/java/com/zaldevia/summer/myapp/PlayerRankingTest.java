/*
 * Tests the inner ranking pager: each title selects its tab, highlights only itself and shows its
 * own list; a row opens a player page; a rebuilt page loads again; and each tab loads once, only
 * when first shown.
 */
package com.zaldevia.summer.myapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldevia.summer.R;
import com.zaldevia.summer.myapp.activity.MainActivity;
import com.zaldevia.summer.myapp.activity.PlayerDetailActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PlayerRankingTest extends AppTest {

	/**
	 * Text colors as ARGB ints, compared against each title's current text color.
	 */
	private static final int SELECTED = 0xff3385ff;
	private static final int NORMAL = 0xff333333;

	/** The indicator's title views, left to right. */
	private static ViewGroup titles(MainActivity activity) {
		// Walks two levels into the indicator to reach the container of title views.
		ViewGroup navigator = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator_player)).getChildAt(0);
		return (ViewGroup) navigator.getChildAt(0);
	}

	@Test
	public void eachTitleShowsItsOwnStatRanking() {
		MainActivity activity = launch();
		ViewPager tabs = activity.findViewById(R.id.vp_player);
		ViewGroup titles = titles(activity);
		int[] lists = {R.id.rcl_score, R.id.rcl_lanban, R.id.rcl_zhugong, R.id.rcl_gaimao, R.id.rcl_qiangduan};
		// Top name and value expected for each tab, in title order.
		List<List<String>> tops = Arrays.asList(
				Arrays.asList("威斯布鲁克", "31.6"), Arrays.asList("唐斯", "12.9"), Arrays.asList("哈登", "11.2"),
				Arrays.asList("戈贝尔", "2.6"), Arrays.asList("格林", "2.0"));
		// One title per ranking list.
		assertEquals(5, titles.getChildCount());
		for (int i = 0; i < lists.length; i++) {
			TextView title = (TextView) titles.getChildAt(i);
			assertEquals(Arrays.asList("得分", "篮板", "助攻", "盖帽", "抢断").get(i), title.getText().toString());
			title.performClick();
			settle();
			// Clicking a title moves the pager to that tab.
			assertEquals(i, tabs.getCurrentItem());
			for (int t = 0; t < titles.getChildCount(); t++) {
				assertEquals(t == i ? SELECTED : NORMAL, ((TextView) titles.getChildAt(t)).getCurrentTextColor());
			}
			RecyclerView list = activity.findViewById(lists[i]);
			waitFor(() -> list.getChildCount() > 0);
			assertEquals(tops.get(i), Arrays.asList(column(list, R.id.tv_name).get(0), column(list, R.id.tv_value).get(0)));
			// Rank is derived from position, so the top row shows 1.
			assertEquals("1", column(list, R.id.tv_rank).get(0));
		}
		// a swipe moves the highlight too
		tabs.setCurrentItem(1, false);
		// No settle before this: the highlight follows the pager change at once.
		assertEquals(SELECTED, ((TextView) titles.getChildAt(1)).getCurrentTextColor());
		assertEquals(NORMAL, ((TextView) titles.getChildAt(4)).getCurrentTextColor());
	}

	@Test
	public void rowOpensPlayerPage() {
		MainActivity activity = launch();
		RecyclerView points = activity.findViewById(R.id.rcl_score);
		// At least two rows are needed because the second is clicked.
		waitFor(() -> points.getChildCount() > 1);
		points.getChildAt(1).performClick();
		String url = loadedUrl(shadowOf(activity).getNextStartedActivity(), PlayerDetailActivity.class);
		assertEquals("http://sportsnba.qq.com/player/index.htm?playerId=2", url);
	}

	@Test
	public void rankingsComeBackWhenTheirPageIsRebuilt() {
		MainActivity activity = launch();
		waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rcl_score)).getChildCount() > 0);
		ViewPager pages = activity.findViewById(R.id.vp_main);
		// keeping fewer pages alive lets the pager destroy the rankings' view on the way to the news
		pages.setOffscreenPageLimit(1);
		// With a limit of 1, page 3 keeps pages 2 and 3 alive, so page 0 loses its view.
		pages.setCurrentItem(3, false);
		settle();
		pages.setCurrentItem(0, false);
		// The list is null until the view is rebuilt, hence the null check;
		// ViewPagerLazyFragment's reset flag lets the rebuilt view load again.
		waitFor(() -> activity.findViewById(R.id.rcl_score) != null
				&& ((RecyclerView) activity.findViewById(R.id.rcl_score)).getChildCount() > 0);
		assertEquals("威斯布鲁克", column(activity.findViewById(R.id.rcl_score), R.id.tv_name).get(0));
	}

	@Test
	public void tabLoadsWhenFirstShownAndNotAgain() {
		MainActivity activity = launch();
		ViewGroup titles = titles(activity);
		waitFor(() -> requestsTo("statType=point").size() == 1);
		settle();
		// Only the first tab has asked; the standings pages are alive but not shown, so they have
		// not asked.
		assertEquals(1, requestsTo("statsRank").size());
		assertEquals(0, requestsTo("team/rank").size());
		titles.getChildAt(2).performClick();
		waitFor(() -> requestsTo("statType=assist").size() == 1);
		titles.getChildAt(0).performClick();
		// Returning to tab 2 must not ask again: 1 point plus 1 assist request makes 2 statsRank
		// requests.
		titles.getChildAt(2).performClick();
		settle();
		assertEquals(2, requestsTo("statsRank").size());
	}
}
