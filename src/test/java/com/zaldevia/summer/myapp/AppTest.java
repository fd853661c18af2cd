/*
 * Base for the UI tests: each test gets a fresh StandInServer on a free port, and the JVM's HTTP
 * proxy properties point HttpURLConnection at it, so requests to any host land there. Tests drive
 * the main looper with waitFor and settle, which also give HttpUtil's threads real time to answer,
 * then read the screen and the recorded request URIs through the helpers.
 */
package com.zaldevia.summer.myapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaldevia.summer.myapp.activity.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** Runs the app from its launcher activity against the stand-in server, reached through the proxy settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * Replaced on each startServer call, which PicNewsTest also makes in mid-test.
	 */
	protected StandInServer server;
	private HttpServer fake;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port; requests is static, so it is cleared to keep
		// counts per test.
		server = StandInServer.start(0);
		StandInServer.requests.clear();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		server.stop();
		if (fake != null) {
			fake.stop(0);
		}
		// Cleared so a later test in the same JVM does not go through a stopped proxy.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	protected static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Idles the main looper until the condition holds, for at most about ten seconds. */
	protected static void waitFor(BooleanSupplier condition) {
		// Each round advances the looper clock 20 ms and sleeps 20 ms of real time, 40 ms in all,
		// so 250 rounds make the ten seconds.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Lets queued work, layout and any answer that arrives within about half a second run. */
	protected static void settle() {
		for (int i = 0; i < 12; i++) {
			idle();
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		try {
			// The real sleep is what lets a request thread finish; idling alone only runs work
			// already posted.
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
		// Searches only the activity's own manager and returns the first fragment of the type.
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** The text of the view with this id in each row the list shows, top first. */
	protected static List<String> column(RecyclerView list, int id) {
		List<String> texts = new ArrayList<>();
		// Only laid-out rows are children, so this reads what is on screen, not every adapter
		// item.
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			texts.add(((TextView) row.findViewById(id)).getText().toString());
		}
		return texts;
	}

	/** Starts the detail activity that the intent names and returns the URL its WebView loads. */
	protected static String loadedUrl(Intent intent, Class<? extends Activity> expected) {
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		Activity detail = Robolectric.buildActivity(expected, intent).setup().get();
		// WebDetailActivity sets its WebView as the content view, so it is the first child of the
		// content frame.
		WebView webView = (WebView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
		// Robolectric's shadow records the URL instead of loading it.
		return shadowOf(webView).getLastLoadedUrl();
	}

	/** Swaps the stand-in for a server that answers rankings and standings with the given JSON. */
	protected void answer(final String statsRank, final String teamRank) throws IOException {
		server.stop();
		// Port 0 again; the old server is stopped first so nothing answers on its port.
		fake = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		fake.createContext("/", exchange -> {
			StandInServer.requests.add(exchange.getRequestURI().toString());
			String path = exchange.getRequestURI().getPath();
			// A statsRank URI gets statsRank, any other URI containing team gets teamRank, and the
			// rest, such as news, get an empty list.
			byte[] body = (path.contains("statsRank") ? statsRank : path.contains("team") ? teamRank
					: "{\"data\":{\"list\":[]}}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		fake.start();
		// Only the port changes; the host property still points at 127.0.0.1.
		System.setProperty("http.proxyPort", String.valueOf(fake.getAddress().getPort()));
	}

	protected static List<String> requestsTo(String path) {
		List<String> found = new ArrayList<>();
		// Iterates a copy, since a server thread may add requests meanwhile; matching is by
		// substring because proxied requests carry the full URI.
		for (String uri : new ArrayList<>(StandInServer.requests)) {
			if (uri.contains(path)) {
				found.add(uri);
			}
		}
		return found;
	}
}
