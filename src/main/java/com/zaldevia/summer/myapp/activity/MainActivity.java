/*
 * Fills a ViewPager with four fragments created here in display order and served by
 * MyVpFragAdapter, so a page's index in the pager is its index in this list.
 */
package com.zaldevia.summer.myapp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.zaldevia.summer.R;
import com.zaldevia.summer.myapp.adapter.MyVpFragAdapter;
import com.zaldevia.summer.myapp.fragment.EastFragment;
import com.zaldevia.summer.myapp.fragment.PicFragment;
import com.zaldevia.summer.myapp.fragment.PlayerFragment;
import com.zaldevia.summer.myapp.fragment.WestFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: player rankings, east standings, west standings and picture news, one page each.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The order fixes the page indices that callers switch to, such as 3 for the picture page
		// in the tests.
		List<Fragment> fraglist = new ArrayList<>();
		fraglist.add(new PlayerFragment());
		fraglist.add(new EastFragment());
		fraglist.add(new WestFragment());
		fraglist.add(new PicFragment());
		ViewPager vp_main = findViewById(R.id.vp_main);
		vp_main.setAdapter(new MyVpFragAdapter(getSupportFragmentManager(), fraglist));
		// All four pages stay alive, so a loaded page is not built and loaded again.
		vp_main.setOffscreenPageLimit(3);
	}
}
