/*
 * Builds a bare WebView as the whole content view and loads the URL read from the starting intent;
 * subclasses only choose the extra's name through the constructor.
 */
package com.zaldevia.summer.myapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page at the URL that the starting intent holds under the subclass's extra.
 */
public class WebDetailActivity extends Activity {

	private final String extraName;

	protected WebDetailActivity(String extraName) {
		this.extraName = extraName;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// With a WebViewClient set, links followed in the page load inside this WebView.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra(extraName));
	}
}
