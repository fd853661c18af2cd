/*
 * Tests the picture news list: paging by showing the last row, pull-to-refresh going back to page
 * one, opening an item, asking again for a failed page, and the ten-page limit.
 */
package com.zaldevia.summer.myapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.zaldevia.summer.R;
import com.zaldevia.summer.myapp.activity.MainActivity;
import com.zaldevia.summer.myapp.activity.PicDetailActivity;

import java.lang.reflect.Field;

import org.junit.Test;

public class PicNewsTest extends AppTest {

	/**
	 * Set by showNews, which each test calls first.
	 */
	private MainActivity activity;
	private RecyclerView list;

	private void showNews() {
		// Index 3 below is the picture page in MainActivity's order.
		activity = launch();
		((ViewPager) activity.findViewById(R.id.vp_main)).setCurrentItem(3, false);
		list = activity.findViewById(R.id.rcl_pic);
		waitFor(() -> list.getChildCount() > 0);
	}

	/** Scrolls to the last row and waits until the list holds that many items. */
	private void scrollToEndUntil(int items) {
		list.scrollToPosition(list.getAdapter().getItemCount() - 1);
		waitFor(() -> list.getAdapter().getItemCount() == items);
	}

	/**
	 * A pull ends in the layout's refresh listener once the spinner's view animation ends, and
	 * Robolectric draws no frames to run that animation: call the listener the pull would reach.
	 */
	static void pullDown(SwipeRefreshLayout refresh) throws ReflectiveOperationException {
		// Reads the private field by name from the support library class; if that field is
		// renamed, this throws NoSuchFieldException.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
	}

	@Test
	public void pagesAppendAndPullRefreshesPageOne() throws Exception {
		showNews();
		assertEquals(15, list.getAdapter().getItemCount());
		assertEquals("图集第1期：总决赛赛场", column(list, R.id.tv_title).get(0));
		scrollToEndUntil(30);
		// Two pages of 15 make 30 items, and page 2 was asked for once.
		assertEquals(1, requestsTo("page=2&pagesize=15").size());
		pullDown((SwipeRefreshLayout) activity.findViewById(R.id.refresh_pic));
		waitFor(() -> list.getAdapter().getItemCount() == 15);
		// Launch plus the pull make two; the trailing & keeps page=10& from matching.
		assertEquals(2, requestsTo("page=1&").size());
		assertEquals("图集第1期：总决赛赛场", column(list, R.id.tv_title).get(0));
	}

	@Test
	public void itemOpensPicturePage() {
		showNews();
		// Clicks the third shown row and follows the intent it started.
		list.getChildAt(2).performClick();
		String url = loadedUrl(shadowOf(activity).getNextStartedActivity(), PicDetailActivity.class);
		assertEquals("http://chajiaosuo.0791jr.com/news/3.html", url);
	}

	@Test
	public void failedPageIsAskedForAgain() throws Exception {
		showNews();
		// The proxy port now refuses connections, so the page 2 request made when row 14, the
		// last, is shown fails.
		server.stop();
		list.scrollToPosition(14);
		settle();
		// A new server on a new port; startServer also clears the recorded requests, so the counts
		// below start here.
		startServer();
		// scrolling up and back binds the last row again, which asks for the failed page
		list.scrollToPosition(0);
		settle();
		list.scrollToPosition(7);
		settle();
		scrollToEndUntil(30);
		assertEquals(1, requestsTo("page=2&").size());
		// One successful page 2 request and no page 3, so the list did not skip past the failed
		// page.
		assertEquals(0, requestsTo("page=3&").size());
	}

	@Test
	public void asksForNoPageAfterTen() {
		showNews();
		scrollToEndUntil(30);
		scrollToEndUntil(40);
		// pages 4 to 10 are empty: each one, with the last row still shown, asks for the next
		list.scrollToPosition(39);
		waitFor(() -> requestsTo("page=10&").size() == 1);
		settle();
		// Pages 1 to 10 make ten requests, so no page 11 was asked for.
		assertEquals(10, requestsTo("news_list").size());
	}
}
