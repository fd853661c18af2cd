/*
 * Calls onFirstUserVisible from whichever of setUserVisibleHint and onViewCreated comes last, so a
 * subclass can load once both the view and visibility are there.
 */
package com.zaldevia.summer.myapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the pager's lazy pages: onFirstUserVisible runs once per view, the first time the
 * fragment has it and is the pager's visible page. The pager may set the hint before the view exists.
 */
public class ViewPagerLazyFragment extends Fragment {

	/**
	 * Set once the hook has run for the current view; cleared in onDestroyView so a rebuilt view
	 * loads again.
	 */
	private boolean firstUserVisibleDone;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		checkFirstUserVisible();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		checkFirstUserVisible();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		firstUserVisibleDone = false;
	}

	private void checkFirstUserVisible() {
		// The flag is set before the call, so a hint arriving while onFirstUserVisible runs cannot
		// start it twice.
		if (!firstUserVisibleDone && getUserVisibleHint() && getView() != null) {
			firstUserVisibleDone = true;
			onFirstUserVisible();
		}
	}

	/**
	 * Empty by default; subclasses override it for their first load.
	 */
	public void onFirstUserVisible() {
	}
}
