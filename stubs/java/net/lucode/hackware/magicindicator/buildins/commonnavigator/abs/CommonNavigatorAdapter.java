/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter, which no registry here serves.
 * Not the real library: CommonNavigator builds one title per page and one indicator from it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Unlike the library's adapter, this one has no notifyDataSetChanged.
 */
public abstract class CommonNavigatorAdapter {

	public abstract int getCount();

	public abstract IPagerTitleView getTitleView(Context context, int index);

	public abstract IPagerIndicator getIndicator(Context context);
}
