/*
 * Stand-in for MagicIndicator's LinePagerIndicator, which no registry here serves.
 * Not the real library: a line along the bottom under the selected title, following the pager's
 * scrolling; mode 1 makes it as wide as the title's text, any other mode as wide as the title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mode;
	private Integer[] colors = {0xff3385ff};
	private List<View> titles;
	private int position;
	private float positionOffset;

	public LinePagerIndicator(Context context) {
		super(context);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setColors(Integer... colors) {
		this.colors = colors;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, List<View> titles) {
		this.position = position;
		this.positionOffset = positionOffset;
		this.titles = titles;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (titles == null || titles.isEmpty()) {
			return;
		}
		float[] from = lineBounds(titles.get(position));
		float[] to = lineBounds(titles.get(Math.min(position + 1, titles.size() - 1)));
		float height = 3 * getResources().getDisplayMetrics().density;
		// This uses only the current page's colour, whereas the library's line blends toward the
		// next page's colour as positionOffset grows.
		paint.setColor(colors[position % colors.length]);
		canvas.drawRect(from[0] + (to[0] - from[0]) * positionOffset, getHeight() - height,
				from[1] + (to[1] - from[1]) * positionOffset, getHeight(), paint);
	}

	private float[] lineBounds(View title) {
		// Here mode 2 gets the title's full width, whereas the library's exact mode draws a line
		// of a set width.
		if (mode == 1 && title instanceof TextView) {
			TextView text = (TextView) title;
			float half = text.getPaint().measureText(text.getText().toString()) / 2;
			float center = (title.getLeft() + title.getRight()) / 2f;
			return new float[]{center - half, center + half};
		}
		return new float[]{title.getLeft(), title.getRight()};
	}
}
