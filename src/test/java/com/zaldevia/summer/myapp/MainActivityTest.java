/*
 * Checks the launcher as a whole: the outer pager's page order, that an answer lacking the
 * expected keys leaves lists without adapters, and that failed requests change nothing already
 * shown.
 */
package com.zaldevia.summer.myapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.zaldevia.summer.R;
import com.zaldevia.summer.myapp.activity.MainActivity;
import com.zaldevia.summer.myapp.fragment.EastFragment;
import com.zaldevia.summer.myapp.fragment.PicFragment;
import com.zaldevia.summer.myapp.fragment.PlayerFragment;
import com.zaldevia.summer.myapp.fragment.WestFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MainActivityTest extends AppTest {

	@Test
	public void opensOnPointsRankingAndSwipesThroughThePages() {
		MainActivity activity = launch();
		ViewPager pages = activity.findViewById(R.id.vp_main);
		RecyclerView points = activity.findViewById(R.id.rcl_score);
		// Names come from the StandInServer's point ranking; only the top three are compared.
		waitFor(() -> points.getChildCount() > 0);
		assertEquals(Arrays.asList("威斯布鲁克", "哈登", "托马斯"), column(points, R.id.tv_name).subList(0, 3));
		List<Class<? extends Fragment>> order = Arrays.asList(PlayerFragment.class, EastFragment.class, WestFragment.class, PicFragment.class);
		for (int i = 0; i < order.size(); i++) {
			pages.setCurrentItem(i, false);
			settle();
			// the page on screen is the one whose left edge is where the pager has scrolled to
			assertEquals(pages.getScrollX(), fragment(activity, order.get(i)).getView().getLeft());
		}
	}

	@Test
	public void answerWithoutTheAskedDataShowsNothing() throws Exception {
		// One standings row of seven cells, the team map plus six stats, which is what
		// EastRightRclAdapter reads.
		String table = "{\"rows\":[[{\"name\":\"A\",\"detailUrl\":\"http://a/t\"},\"1\",\"1\",\"0.500\",\"0.0\",\"1-0\",\"0-1\"]]}";
		// Rankings get data with no point key, so ScoreBean's getPoint returns null.
		answer("{\"data\":{}}", "{\"data\":[" + table + "]}");
		MainActivity activity = launch();
		ViewPager pages = activity.findViewById(R.id.vp_main);
		// Only the point ranking is asked for at launch; the standings pages wait until shown.
		waitFor(() -> requestsTo("statType=point").size() == 1);
		// Going through page 1 to page 2 shows both standings pages, so each sends its own
		// team/rank request, two in all.
		pages.setCurrentItem(1, false);
		pages.setCurrentItem(2, false);
		waitFor(() -> requestsTo("team/rank").size() == 2);
		settle();
		assertNull(((RecyclerView) activity.findViewById(R.id.rcl_score)).getAdapter());
		for (Class<? extends Fragment> type : Arrays.asList(EastFragment.class, WestFragment.class)) {
			assertNull(((RecyclerView) fragment(activity, type).getView().findViewById(R.id.rcl_eastleft)).getAdapter());
		}
	}

	@Test
	public void failedRequestLeavesTheScreenAsItWas() throws Exception {
		MainActivity activity = launch();
		RecyclerView points = activity.findViewById(R.id.rcl_score);
		RecyclerView pictures = activity.findViewById(R.id.rcl_pic);
		waitFor(() -> points.getChildCount() > 0 && pictures.getChildCount() > 0);
		// Nothing listens on the proxy port now, so each new request fails with an IOException and
		// reaches onReqFail.
		server.stop();
		((ViewPager) activity.findViewById(R.id.vp_player)).setCurrentItem(1, false);
		((ViewPager) activity.findViewById(R.id.vp_main)).setCurrentItem(1, false);
		SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_pic);
		// Set by hand because pullDown calls the listener without the gesture that shows the
		// spinner; the assert below then shows the failure path turned it off.
		refresh.setRefreshing(true);
		PicNewsTest.pullDown(refresh);
		settle();
		assertFalse(refresh.isRefreshing());
		assertNull(((RecyclerView) activity.findViewById(R.id.rcl_lanban)).getAdapter());
		assertNull(((RecyclerView) fragment(activity, EastFragment.class).getView().findViewById(R.id.rcl_eastleft)).getAdapter());
		// The first page of 15 pictures and the first point row are still the ones loaded earlier.
		assertEquals(15, pictures.getAdapter().getItemCount());
		assertEquals("威斯布鲁克", column(points, R.id.tv_name).get(0));
	}
}
