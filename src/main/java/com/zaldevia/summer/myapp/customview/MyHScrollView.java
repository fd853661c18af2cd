/*
 * Horizontal scroll view that, while a finger moves, tells its parent whether it may take over the
 * gesture, depending on whether the finger's height differs from where it went down. The scrolling
 * itself is left to HorizontalScrollView.
 */
package com.zaldevia.summer.myapp.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHScrollView extends HorizontalScrollView {

	public MyHScrollView(Context context) {
		super(context);
	}

	public MyHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private float lastX = 0;
	private float x = 0;
	
	private float lastY = 0;
	private float y = 0;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				x = ev.getX();
				lastX = x;

				// Only the press point's y is kept. The move branch compares against it, and
				// nothing changes it until the next press.
				lastY = ev.getY();
			}
			break;
			case MotionEvent.ACTION_MOVE: {
				this.getParent().requestDisallowInterceptTouchEvent(true);
				float moveX = ev.getX() ;
				float moveY = ev.getY() ;

				// keep the touch while there is vertical movement since the press
				if((moveY - lastY) != 0){
					this.getParent().requestDisallowInterceptTouchEvent(true);
				}else{
					this.getParent().requestDisallowInterceptTouchEvent(false);
				}
				lastX = moveX;
			}
			break;
		}

		// Every event still reaches HorizontalScrollView, so this class only changes parent
		// interception, not how the view scrolls.
		return super.onTouchEvent(ev);

	}
}
