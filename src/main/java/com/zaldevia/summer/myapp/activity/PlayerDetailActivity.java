/*
 * Shows the URL held in the "playerdetail" extra of the starting intent.
 */
package com.zaldevia.summer.myapp.activity;

public class PlayerDetailActivity extends WebDetailActivity {

	public PlayerDetailActivity() {
		super("playerdetail");
	}
}
