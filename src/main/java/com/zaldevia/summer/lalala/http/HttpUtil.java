/*
 * Runs one HTTP GET per call on a new thread and hands the outcome back through a Handler bound to
 * the main looper, so ReqCallback methods always run on the main thread. Exactly one of
 * onReqSuccess or onReqFail is called per request, and onReqSuccess gets the body as a String even
 * though the callback is typed for Object.
 */
package com.zaldevia.summer.lalala.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

/**
 * GET off the main thread; the body, or why it failed, reaches the callback on the main thread.
 */
public class HttpUtil {

	public static void doGet(Context context, final String url, final ReqCallback<Object> callback) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body = null;
				String error = null;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					int code = connection.getResponseCode();
					// Integer division groups status codes: 204 gives 2, so its body is read; 304
					// gives 3 and becomes "HTTP 304" without any read.
					if (code / 100 == 2) {
						body = read(new InputStreamReader(connection.getInputStream(), "UTF-8"));
					} else {
						error = "HTTP " + code;
					}
					connection.disconnect();
				} catch (IOException e) {
					error = e.toString();
				}
				final String result = body;
				final String errormsg = error;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (errormsg != null) {
							callback.onReqFail(errormsg);
							return;
						}
						// A JSONException thrown by the success handler is turned into a failure
						// call carrying its text.
						try {
							callback.onReqSuccess(result);
						} catch (JSONException e) {
							callback.onReqFail(e.toString());
						}
					}
				});
			}
		}).start();
	}

	private static String read(Reader reader) throws IOException {
		StringBuilder builder = new StringBuilder();
		char[] buffer = new char[4096];
		for (int n; (n = reader.read(buffer)) != -1; ) {
			builder.append(buffer, 0, n);
		}
		reader.close();
		return builder.toString();
	}
}
