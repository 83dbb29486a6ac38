package com.calretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.GridView;
import android.widget.TabHost;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import quoteserver.QuoteServer;

/**
 * The host's part for the tests and the start: starts the replacement server once, points the JVM's
 * proxy settings at it, names Robolectric's networks, and follows the app from screen to screen.
 */
public class AppHost {
	static int port;

	public static void setUp() throws Exception {
		waitForTasks(); // a previous test's background work (e.g. the home screen's database update) ends first
		SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli()); // the machine's date, not Robolectric's 1970
		if (port == 0) {
			port = QuoteServer.start();
		}
		System.setProperty("javax.xml.parsers.SAXParserFactory", SaxFactory.class.getName());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo ni : cm.getAllNetworkInfo()) {
			ReflectionHelpers.setField(ni, "mTypeName",
					ni.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
		}
	}

	/** Android's SAX parser reports local names by default; the JVM's does so only when namespace aware. */
	public static class SaxFactory extends SAXParserFactory {
		private final SAXParserFactory factory = SAXParserFactory.newDefaultInstance();

		public SaxFactory() {
			factory.setNamespaceAware(true);
		}

		@Override
		public SAXParser newSAXParser() throws javax.xml.parsers.ParserConfigurationException, org.xml.sax.SAXException {
			return factory.newSAXParser();
		}

		@Override
		public void setFeature(String name, boolean value) throws javax.xml.parsers.ParserConfigurationException, org.xml.sax.SAXNotRecognizedException, org.xml.sax.SAXNotSupportedException {
			factory.setFeature(name, value);
		}

		@Override
		public boolean getFeature(String name) throws javax.xml.parsers.ParserConfigurationException, org.xml.sax.SAXNotRecognizedException, org.xml.sax.SAXNotSupportedException {
			return factory.getFeature(name);
		}
	}

	/*
	 * Tabs as Android runs them (registered in robolectric.properties): Robolectric's own tab shadows build no tab
	 * buttons and start no tab content, so these let TabHost and TabActivity run their real code, and the
	 * activity manager of a TabActivity starts each tab's activity in Robolectric and hands back its window.
	 */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivityGroup {
	}

	@Implements(LocalActivityManager.class)
	public static class TabContent {
		private final Map<String, Activity> started = new HashMap<>();
		private Activity current;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			String key = id + intent.getComponent().getClassName();
			current = started.get(key);
			if (current == null) {
				Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				current = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume().get();
				started.put(key, current);
			}
			return current.getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current;
		}
	}

	/**
	 * Runs the main looper until the condition holds (background tasks post their results there); the
	 * host's clock follows the machine's while it waits.
	 */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
		}
	}

	/** A local port that nothing listens on: a proxy set to it makes the servers unreachable. */
	public static int closedPort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** Waits until no AsyncTask is running or queued. */
	public static void waitForTasks() {
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		waitFor(() -> tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty());
	}

	/** Starts the home screen and waits until its background work (the database update among it) is done. */
	public static HomeActivity home() {
		HomeActivity home = start(HomeActivity.class, new Intent());
		waitForTasks();
		return home;
	}

	/** Taps a tile of the home screen and follows it to the screen it opens. */
	public static <T extends Activity> T fromHome(int tile, Class<T> cls) {
		HomeActivity home = home();
		((GridView) home.findViewById(R.id.gridView1)).performItemClick(null, tile, tile);
		return next(home, cls);
	}

	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** A finger put down at (fromX, y), drawn to toX and lifted: a swipe, or a tap where the two are the same. */
	public static void touch(Activity screen, float fromX, float toX, float y) {
		long t = SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the activity to start the given screen, then builds that screen with the intent it sent. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> cls) {
		final Intent[] sent = new Intent[1];
		waitFor(() -> (sent[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertNotNull(sent[0].getComponent());
		assertEquals(cls.getName(), sent[0].getComponent().getClassName());
		return start(cls, sent[0]);
	}
}
