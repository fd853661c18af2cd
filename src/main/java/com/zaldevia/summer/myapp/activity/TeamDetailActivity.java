/*
 * Shows the URL held in the "teamdetail" extra of the starting intent.
 */
package com.zaldevia.summer.myapp.activity;

public class TeamDetailActivity extends WebDetailActivity {

	public TeamDetailActivity() {
		super("teamdetail");
	}
}
