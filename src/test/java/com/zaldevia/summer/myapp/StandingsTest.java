/*
 * Robolectric tests of the standings pages. showTable launches MainActivity, jumps the main
 * ViewPager to page 1 for the east table or page 2 for the west, waits until the left team column
 * has bound rows, and returns the page's root view. Each table is two side-by-side RecyclerViews:
 * team names on the left and stats on the right. Their rows and their sideways scrolling must stay
 * lined up with a header. The tests read cells through column, compare them with the served
 * standings, and tap rows to check which TeamDetailActivity intent is started.
 */
package com.zaldevia.summer.myapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldevia.summer.R;
import com.zaldevia.summer.myapp.activity.MainActivity;
import com.zaldevia.summer.myapp.activity.TeamDetailActivity;
import com.zaldevia.summer.myapp.fragment.EastFragment;
import com.zaldevia.summer.myapp.fragment.WestFragment;

import java.util.Arrays;

import org.junit.Test;

public class StandingsTest extends AppTest {

	/**
	 * Set by showTable, so each test calls showTable before it reads the started activities from
	 * this field.
	 */
	private MainActivity activity;

	/** Swipes to the page and waits for its left column to fill. */
	private View showTable(int page, Class<? extends Fragment> type) {
		activity = launch();
		((ViewPager) activity.findViewById(R.id.vp_main)).setCurrentItem(page, false);
		View table = fragment(activity, type).getView();
		// Both pages use the rcl_eastleft id for their left list, so the west test reads the same
		// id.
		RecyclerView left = table.findViewById(R.id.rcl_eastleft);
		waitFor(() -> left.getChildCount() > 0);
		return table;
	}

	@Test
	public void eastTableScrollsSidewaysWithItsHeader() {
		View table = showTable(1, EastFragment.class);
		RecyclerView left = table.findViewById(R.id.rcl_eastleft);
		RecyclerView right = table.findViewById(R.id.rcl_east_right);
		assertEquals(Arrays.asList("凯尔特人", "骑士", "猛龙", "奇才", "老鹰", "雄鹿", "步行者", "公牛"), column(left, R.id.tv_team));
		assertEquals(Arrays.asList("53", "51", "50", "49", "43", "42", "41", "40"), column(right, R.id.tv_win));
		assertEquals(Arrays.asList("0.646", "2.0", "31-10"), Arrays.asList(column(right, R.id.tv_pct).get(0),
				column(right, R.id.tv_gb).get(1), column(right, R.id.tv_home).get(1)));
		// Row 3 must start at the same height in both lists, so that each team name lines up with
		// its stats.
		assertEquals(left.getChildAt(3).getTop(), right.getChildAt(3).getTop());
		table.findViewById(R.id.mscroll_east).scrollTo(150, 0);
		// Scrolling the stats body sideways by 150 pixels must move the header title row by the
		// same 150.
		assertEquals(150, table.findViewById(R.id.hscroll_item_title).getScrollX());
	}

	@Test
	public void westTableIsTheSecondTable() {
		View table = showTable(2, WestFragment.class);
		assertEquals(Arrays.asList("勇士", "马刺", "火箭", "快船", "爵士", "雷霆", "灰熊", "开拓者"),
				column((RecyclerView) table.findViewById(R.id.rcl_eastleft), R.id.tv_team));
		assertEquals("12.0", column((RecyclerView) table.findViewById(R.id.rcl_east_right), R.id.tv_gb).get(2));
	}

	@Test
	public void teamOpensItsDetailPage() {
		View table = showTable(1, EastFragment.class);
		((RecyclerView) table.findViewById(R.id.rcl_eastleft)).getChildAt(1).performClick();
		String url = loadedUrl(shadowOf(activity).getNextStartedActivity(), TeamDetailActivity.class);
		assertEquals("http://sportsnba.qq.com/team/index.htm?teamId=2", url);
	}

	@Test
	public void firstCellWithoutCommaOrDetailUrlOpensEmptyPage() throws Exception {
		String stats = ",\"1\",\"1\",\"0.500\",\"0.0\",\"1-0\",\"0-1\"]";
		// Each table has two rows. The first cell of one row holds only a detailUrl, and the first
		// cell of the other holds only a name and a teamId.
		String table = "{\"rows\":[[{\"detailUrl\":\"http://a/t?teamId=1\"}" + stats + ",[{\"name\":\"B\",\"teamId\":\"2\"}" + stats + "]}";
		// The second body lists the same table twice, once for each conference page.
		answer("{\"data\":{}}", "{\"data\":[" + table + "," + table + "]}");
		for (int page = 1; page <= 2; page++) {
			View shown = showTable(page, page == 1 ? EastFragment.class : WestFragment.class);
			for (int row = 0; row < 2; row++) {
				((RecyclerView) shown.findViewById(R.id.rcl_eastleft)).getChildAt(row).performClick();
				// Both rows on both pages must start an activity whose teamdetail extra is the
				// empty string.
				assertEquals("", shadowOf(activity).getNextStartedActivity().getStringExtra("teamdetail"));
			}
		}
	}
}
