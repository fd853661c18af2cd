/*
 * Stand-in for MagicIndicator's IPagerIndicator, which no registry here serves.
 * Not the real library: an indicator told where the pager is, between which titles.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

	/**
	 * This gets the title views themselves, whereas the library's interface takes a pixel offset
	 * and gets title positions through onPositionDataProvide.
	 */
	void onPageScrolled(int position, float positionOffset, List<View> titles);
}
