/*
 * Stand-in for MagicIndicator's IPagerTitleView, which no registry here serves.
 * Not the real library: a title view told when its page is selected or left.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

	/**
	 * The library's interface also has onEnter and onLeave, which report scrolling progress; this
	 * stub has neither.
	 */
	void onSelected(int index, int totalCount);

	void onDeselected(int index, int totalCount);
}
