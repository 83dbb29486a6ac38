package com.calretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;

import java.util.function.BooleanSupplier;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import quoteserver.QuoteServer;

/**
 * The host's part for the tests and the start: starts the replacement server once, points the JVM's
 * proxy settings at it, names Robolectric's networks, and follows the app from screen to screen.
 */
public class AppHost {
	static int port;

	public static void setUp() throws Exception {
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

	/** Runs the main looper until the condition holds (background tasks post their results there). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			SystemClock.sleep(20);
		}
	}

	public static <T extends Activity> T start(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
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
