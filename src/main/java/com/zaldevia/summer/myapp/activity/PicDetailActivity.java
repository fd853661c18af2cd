/*
 * Shows the URL held in the "picdetail" extra of the starting intent.
 */
package com.zaldevia.summer.myapp.activity;

public class PicDetailActivity extends WebDetailActivity {

	public PicDetailActivity() {
		super("picdetail");
	}
}
