package com.calretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lansato.QuoteHelper;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's splash opens the home screen with the quote of the day, the notification and nine tiles. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Before
	public void setUp() throws Exception {
		AppHost.setUp();
		QuoteHelper.SetDailyNotification(null);
	}

	@Test
	public void splashOpensHomeWithQuoteOfTheDayAndServerNotification() {
		SplashScreen splash = AppHost.start(SplashScreen.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		HomeActivity home = AppHost.next(splash, HomeActivity.class);

		String quote = new msgStoreCommonData().getQuoteOfDayList()[LocalDate.now().getDayOfYear() - 1];
		TextView qod = (TextView) home.findViewById(R.id.textViewQODDesc);
		assertTrue(qod.getText().toString().startsWith(quote));
		assertTrue(!quote.contains("''"));

		TextView notif = (TextView) home.findViewById(R.id.textViewDailyNotif);
		AppHost.waitFor(() -> QuoteHelper.GetDailyNotification() != null);
		assertEquals("\"" + QuoteHelper.GetDailyNotification() + "\"", notif.getText().toString());
		assertTrue(notif.getText().length() > 3);
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		assertEquals(9, grid.getAdapter().getCount());
		View recycled = grid.getAdapter().getView(8, grid.getAdapter().getView(0, null, grid), grid);
		assertEquals("Cards", ((TextView) recycled.findViewById(R.id.textView1)).getText().toString());

		// the notification comes in through the task's result, so opening home again makes the UI thread wait for nothing
		long opening = System.nanoTime();
		AppHost.start(HomeActivity.class, new Intent());
		assertTrue(System.nanoTime() - opening < 1_000_000_000L);
	}

	/** With the service unreachable the home screen keeps its welcome line instead of showing the failure marker. */
	@Test
	public void unreachableServiceLeavesTheWelcomeNotification() throws Exception {
		System.setProperty("http.proxyPort", String.valueOf(AppHost.closedPort()));
		try {
			HomeActivity home = AppHost.home();
			assertTrue(((TextView) home.findViewById(R.id.textViewDailyNotif)).getText().toString().contains("Welcome"));
			assertNull(QuoteHelper.GetDailyNotification());
		} finally {
			AppHost.setUp();
		}
	}
}
