/*
 * Checks saving favourites through the star on a quote's detail screen and the favourites list
 * that shows them. Each test starts from the setup in AppHost, and two of them reach a detail
 * screen through einsteinQuote. The list shows a row count, and two tests fill the
 * Msg_FavouriteQuotes table with 51 rows through raw SQL. One of those tests checks the
 * free-version cap. The other checks the page buttons through openedWithItsId. The last test
 * checks the font size on a small screen after resetting the static QuoteHelper.size.
 */
package com.calretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lansato.QuoteHelper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Favourites: star a quote on a detail screen, find it under Home "Favorites", open it and delete it; the free cap. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
	/**
	 * This is the second of Albert Einstein's local quotes, because einsteinQuote opens the row at
	 * position 1.
	 */
	static final String QUOTE = "Life is like riding a bicycle. To keep your balance you must keep moving.";

	@Before
	public void setUp() throws Exception {
		AppHost.setUp();
	}

	@Test
	public void starredQuoteIsListedOpenedAndDeleted() {
		FamousQuoteActivity quote = einsteinQuote();
		ImageView star = quote.findViewById(R.id.imageView1);
		// The sstar drawable marks a quote that is not saved, and the star drawable marks one that
		// is.
		assertEquals(R.drawable.sstar, shadowOf(star.getDrawable()).getCreatedFromResId());
		star.performClick();
		assertEquals(R.drawable.star, shadowOf(star.getDrawable()).getCreatedFromResId());

		FavouritesSearchActivity favourites = AppHost.fromHome(5, FavouritesSearchActivity.class);
		ListView list = favourites.getListView();
		// rows reads every adapter row, so this proves the starred quote is the only favourite.
		assertEquals(List.of(QUOTE), LocalDatabaseTest.rows(list, R.id._qut));
		assertEquals(List.of("Albert Einstein"), LocalDatabaseTest.rows(list, R.id._auth));
		list.performItemClick(null, 0, 0);

		FavouriteQuoteActivity saved = AppHost.next(favourites, FavouriteQuoteActivity.class);
		// "1/1" is the position over the count, because only one favourite exists.
		MediaJobsTest.assertDetail(saved, QUOTE, "Albert Einstein", "1/1");
		// imgIcon deletes the shown favourite and closes the screen, so reopening the list finds
		// nothing and raises the toast.
		saved.findViewById(R.id.imgIcon).performClick();
		assertTrue(saved.isFinishing());
		AppHost.start(FavouritesSearchActivity.class, new Intent());
		assertEquals("No data is available", ShadowToast.getTextOfLatestToast());
	}

	/** The free version's cap: once more than 50 are saved (the check is "count > 50"), the star saves nothing. */
	@Test
	public void freeVersionCapRefusesTheStar() {
		FamousQuoteActivity quote = einsteinQuote();
		// The recursive CTE counts i from 1 to 51, because recursion stops once i reaches 51. It
		// inserts ids 50001 to 50051 with texts "Saved 1" to "Saved 51".
		LocalDatabaseTest.sql("with recursive n(i) as (select 1 union all select i + 1 from n where i < 51) "
				+ "insert into Msg_FavouriteQuotes select 50000 + i, 'Saved ' || i, 'Someone' from n");
		assertEquals("51", LocalDatabaseTest.sql("select count(*) from Msg_FavouriteQuotes"));
		ImageView star = quote.findViewById(R.id.imageView1);
		star.performClick();
		assertEquals("You can save maximum of 50 messages in free version", ShadowToast.getTextOfLatestToast());
		// A refused save leaves both the star drawable and the row count unchanged.
		assertEquals(R.drawable.sstar, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertEquals("51", LocalDatabaseTest.sql("select count(*) from Msg_FavouriteQuotes"));
	}

	/** Over 50 favourites come in pages of 50; a page button pressed at either end keeps the page's ids for its rows. */
	@Test
	public void pageButtonsAtEitherEndKeepTheRowsIds() {
		// The list screen opens directly, without the home screen or a detail screen. The database
		// must exist before the raw insert, because sql returns null when a statement fails and
		// would not report it.
		new DatabaseHelper(RuntimeEnvironment.getApplication()).createDataBase();
		LocalDatabaseTest.sql("with recursive n(i) as (select 1 union all select i + 1 from n where i < 51) "
				+ "insert into Msg_FavouriteQuotes select 50000 + i, 'Saved ' || i, 'Someone' from n");
		FavouritesSearchActivity favourites = AppHost.start(FavouritesSearchActivity.class, new Intent());
		favourites.findViewById(R.id.imageButton1).performClick();
		assertEquals("No messages to move to previous", ShadowToast.getTextOfLatestToast());
		// On the first page, the first row is the first insert, with id 50001.
		openedWithItsId(favourites, 50001);

		// The first press moves to the second page, which holds only row 51, and the second press
		// finds no further page.
		favourites.findViewById(R.id.imageButton2).performClick();
		favourites.findViewById(R.id.imageButton2).performClick();
		assertEquals("No messages to move next", ShadowToast.getTextOfLatestToast());
		// The second page's first row is the 51st insert, so its id is 50000 + 51 = 50051.
		openedWithItsId(favourites, 50051);
	}

	static void openedWithItsId(FavouritesSearchActivity favourites, int id) {
		// Clicking the first row starts the detail screen, which is read back from the shadow
		// instead of launched.
		favourites.getListView().performItemClick(null, 0, 0);
		Intent sent = shadowOf(favourites).getNextStartedActivity();
		// The id travels twice: as the string extra "ID" and as the first element of the int-array
		// extra "Length".
		assertEquals(String.valueOf(id), sent.getStringExtra("ID"));
		assertEquals(id, sent.getIntArrayExtra("Length")[0]);
	}

	/** With no font size chosen yet, a 480-pixel-high screen gets the small size (16), as on every other detail screen. */
	@Test
	@Config(qualifiers = "w320dp-h480dp-mdpi")
	public void favouriteTextIsSizedOnA480PixelScreen() {
		// QuoteHelper.size is static and outlives a test, so it is reset to 0 here.
		QuoteHelper.size = 0;
		FavouriteQuoteActivity saved = AppHost.start(FavouriteQuoteActivity.class, new Intent().putExtra("ID", "3")
				.putExtra("DESC", "Saved").putExtra("AUTHOR", "Someone").putExtra("Length", new int[] { 3 }));
		// At mdpi the density is 1, so the h480dp qualifier gives exactly 480 pixels.
		assertEquals(480, saved.getResources().getDisplayMetrics().heightPixels);
		// getTextSize returns pixels, and at density 1 that equals the 16 asserted here.
		assertEquals(16f, ((TextView) saved.findViewById(R.id.textView1)).getTextSize(), 0f);
	}

	/** A detail screen reached without the server: Albert Einstein's second quote from the local database. */
	static FamousQuoteActivity einsteinQuote() {
		FamousDisplayActivity display = AppHost.start(FamousDisplayActivity.class,
				new Intent().putExtra("ID", "2").putExtra("AUTHOR", "Albert Einstein"));
		// Position 1 is the second quote in the display list.
		display.getListView().performItemClick(null, 1, 1);
		return AppHost.next(display, FamousQuoteActivity.class);
	}
}
