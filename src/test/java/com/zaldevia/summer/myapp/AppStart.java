/*
 * Walks the screens as a viewer would and prints text instead of asserting: it switches the inner
 * ranking pager through its five lists, then the outer pager through pages two to four, settling
 * after each switch so answers arrive before printing.
 */
package com.zaldevia.summer.myapp;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldevia.summer.R;
import com.zaldevia.summer.myapp.activity.MainActivity;
import com.zaldevia.summer.myapp.adapter.MyVpFragAdapter;

import org.junit.Test;

/**
 * The app's start, not a test: launches MainActivity under Robolectric against the stand-in
 * server, goes through the five ranking tabs and the other three pages as a user swipes, and
 * prints what each shows. Run: mvn -B test -Dtest=AppStart
 */
public class AppStart extends AppTest {

	@Test
	public void start() {
		MainActivity activity = launch();
		ViewPager pages = activity.findViewById(R.id.vp_main);
		ViewPager tabs = activity.findViewById(R.id.vp_player);
		int[] lists = {R.id.rcl_score, R.id.rcl_lanban, R.id.rcl_zhugong, R.id.rcl_gaimao, R.id.rcl_qiangduan};
		// The list ids follow the tab order, so tab i prints the list at lists[i].
		for (int tab = 0; tab < lists.length; tab++) {
			tabs.setCurrentItem(tab, false);
			settle();
			System.out.println("== player rankings, tab " + (tab + 1) + " of " + tabs.getAdapter().getCount());
			print(activity.findViewById(R.id.indicator_player));
			print(activity.findViewById(lists[tab]));
		}
		// Starts at 1 because page 0, the rankings, was printed above.
		for (int page = 1; page < pages.getAdapter().getCount(); page++) {
			pages.setCurrentItem(page, false);
			settle();
			System.out.println("== page " + (page + 1) + " of " + pages.getAdapter().getCount());
			print(((MyVpFragAdapter) pages.getAdapter()).getItem(page).getView());
		}
	}

	/** Prints the texts the view shows, each row of a list on one line. */
	private static void print(View view) {
		// Rows of a RecyclerView stop the recursion and go to texts, so each row prints on one
		// line, such as rank, name, team and value joined by spaces.
		if (view instanceof ViewGroup && !(view.getParent() instanceof RecyclerView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (!texts(view).trim().isEmpty()) {
			System.out.println(texts(view).trim());
		}
	}

	private static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + " ";
		}
		StringBuilder row = new StringBuilder();
		// Views that are neither text nor groups add nothing, so a row with no text yields an
		// empty string that print skips.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			row.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return row.toString();
	}
}
