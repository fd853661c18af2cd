/*
 * Stand-in for MagicIndicator's CommonNavigator, which no registry here serves.
 * Not the real library: a row of titles from the adapter with its indicator drawn over them.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

	private final LinearLayout titleContainer;
	private final List<View> titles = new ArrayList<>();
	private IPagerIndicator indicator;
	private boolean adjustMode;

	public CommonNavigator(Context context) {
		super(context);
		// The titles sit in a plain LinearLayout that never scrolls, whereas the library puts them
		// in a horizontal scroll view outside adjust mode.
		titleContainer = new LinearLayout(context);
		addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** In adjust mode the titles share the width evenly. */
	public void setAdjustMode(boolean adjustMode) {
		this.adjustMode = adjustMode;
	}

	public void setAdapter(CommonNavigatorAdapter adapter) {
		titleContainer.removeAllViews();
		titles.clear();
		if (indicator != null) {
			removeView((View) indicator);
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			View title = (View) adapter.getTitleView(getContext(), i);
			titleContainer.addView(title, adjustMode
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			titles.add(title);
		}
		indicator = adapter.getIndicator(getContext());
		addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		onPageSelected(0);
	}

	public void onPageScrolled(int position, float positionOffset) {
		indicator.onPageScrolled(position, positionOffset, titles);
	}

	public void onPageSelected(int position) {
		for (int i = 0; i < titles.size(); i++) {
			IPagerTitleView title = (IPagerTitleView) titles.get(i);
			if (i == position) {
				title.onSelected(i, titles.size());
			} else {
				title.onDeselected(i, titles.size());
			}
		}
		onPageScrolled(position, 0);
	}
}
