/*
 * Serves fragments from a list the caller builds, so page count and order follow that list.
 */
package com.zaldevia.summer.myapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyVpFragAdapter extends FragmentPagerAdapter {

	private final List<Fragment> fraglist;

	public MyVpFragAdapter(FragmentManager fm, List<Fragment> fraglist) {
		super(fm);
		this.fraglist = fraglist;
	}

	/**
	 * FragmentPagerAdapter asks for an item only when its manager does not already hold that
	 * page's fragment.
	 */
	@Override
	public Fragment getItem(int position) {
		return fraglist.get(position);
	}

	@Override
	public int getCount() {
		return fraglist.size();
	}
}
