/*
 * Checks the screens that read the local database: its version update on the home screen, the
 * author screens, the Top 500 range, famous quotes and greetings. Each test starts from the setup
 * in AppHost and opens screens either through the home tiles or directly with intents. The tests
 * read what the screens show through rows, which asks the list adapter for each row view, and
 * check fields with assertAuthor. They read and change the database file directly through sql,
 * which opens its own connection.
 */
package com.calretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens on the local database: its update, the authors, the famous 500, famous quotes and greetings. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
	@Before
	public void setUp() throws Exception {
		AppHost.setUp();
	}

	/** The home screen inserts the famous 500 and stores the database version. */
	@Test
	public void homeBringsTheDatabaseUpToDate() {
		AppHost.home();
		// The home screen stores version "41" in way2quotesdbversion.
		assertEquals("41", sql("select db_version from way2quotesdbversion"));
		// Count, minimum and maximum come back as one string, so a single comparison checks all
		// three.
		assertEquals("500 29000 29499", sql("select count(*) || ' ' || min(Author_ID) || ' ' || max(Author_ID) from Msg_Authors where Author_ID >= 29000"));
		assertEquals("Garth Brooks|February 7 1956|Musician|American|http://en.wikipedia.org/wiki/Garth_Brooks",
				sql("select Author_Name || '|' || Author_BirthDate || '|' || Author_Type || '|' || Author_Country || '|' || Author_WikiLink from Msg_Authors where Author_ID = 29400"));
		// 30 authors sit below id 29000, apart from the 500 inserted ones.
		assertEquals("30", sql("select count(*) from Msg_Authors where Author_ID < 29000"));
	}

	/** A database of an older version is brought to the current one without inserting the famous 500 twice. */
	@Test
	public void olderVersionIsUpdatedWithoutDuplicates() {
		AppHost.home();
		// The stored version is set back to "40" directly, so the next visit to the home screen
		// runs the update again.
		sql("update way2quotesdbversion set db_version = '40'");
		assertEquals("40", sql("select db_version from way2quotesdbversion"));
		AppHost.home();
		assertEquals("41", sql("select db_version from way2quotesdbversion"));
		// After a second update there are still 500 inserted authors and only one version row.
		assertEquals("500", sql("select count(*) from Msg_Authors where Author_ID >= 29000"));
		assertEquals("1", sql("select count(*) from way2quotesdbversion"));
	}

	/** Authors by first letter, then one author's details with next and previous. */
	@Test
	public void authorsByLetterThenDetailsWithNextAndPrevious() {
		AuthorsActivity authors = authorsTab();
		authors.findViewById(R.id.textW).performClick();
		AuthorsSearchActivity found = AppHost.next(authors, AuthorsSearchActivity.class);
		// The names are listed in this order; Walt Whitman is at position 1.
		assertEquals(List.of("W. B. Yeats", "Walt Whitman", "William Shakespeare", "Winston Churchill"),
				rows(found.getListView(), R.id.listtext));
		found.getListView().performItemClick(null, 1, 1);

		AuthorsDisplayActivity details = AppHost.next(found, AuthorsDisplayActivity.class);
		// The values are given in the order of assertAuthor: id, name, birth date, type and
		// country.
		assertAuthor(details, "121", "Walt Whitman", "31 May 1819", "Poet", "American");
		details.findViewById(R.id.btn_next).performClick();
		assertAuthor(details, "116", "William Shakespeare", "26 April 1564", "Poet", "English");
		details.findViewById(R.id.btn_next).performClick();
		// The first press reaches Winston Churchill, the last of the four. The second press raises
		// the toast and leaves him shown.
		details.findViewById(R.id.btn_next).performClick();
		assertEquals("No Authors to move next", ShadowToast.getTextOfLatestToast());
		assertAuthor(details, "127", "Winston Churchill", "30 November 1874", "Statesman", "English");
		// Three presses go back from position 3 to position 0, W. B. Yeats. A fourth press then
		// has nothing before it.
		for (int i = 0; i < 3; i++) {
			details.findViewById(R.id.btn_previous).performClick();
		}
		assertAuthor(details, "129", "W. B. Yeats", "13 June 1865", "Poet", "Irish");
		details.findViewById(R.id.btn_previous).performClick();
		assertEquals("No Authors to move to previous", ShadowToast.getTextOfLatestToast());
	}

	/** The authors' search button: by name, by type, by both; neither asks for one. */
	@Test
	public void authorSearchByNameTypeOrBoth() {
		AuthorsActivity authors = authorsTab();
		// Spinner position 0 together with "Mar" gives three names. Position 4 with an empty name
		// gives four. Both together give only the name common to the two lists.
		assertEquals(List.of("Marie Curie", "Marilyn Monroe", "Mark Twain"), search(authors, "Mar", 0));
		assertEquals(List.of("Albert Einstein", "Isaac Newton", "Marie Curie", "Thomas Edison"), search(authors, "", 4));
		assertEquals(List.of("Marie Curie"), search(authors, "Mar", 4));
		((EditText) authors.findViewById(R.id.author_Name)).setText(" ");
		((Spinner) authors.findViewById(R.id.spinner1)).setSelection(0);
		// Idling the main looper lets the spinner's selection be handled before the search button
		// is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		authors.findViewById(R.id.author_Search).performClick();
		assertEquals("Enter author name or Author type", ShadowToast.getTextOfLatestToast());
		// A blank name with spinner position 0 shows the toast and starts no activity.
		assertNull(shadowOf(authors).getNextStartedActivity());
	}

	/** "Author by country", a country, its authors with their types. */
	@Test
	public void authorsOfACountry() {
		AuthorsActivity authors = authorsTab();
		authors.findViewById(R.id.btn_authorbycountry).performClick();
		AuthorCountriesActivity countries = AppHost.next(authors, AuthorCountriesActivity.class);
		ListView countryList = countries.findViewById(R.id.imagelistview);
		// The countries are listed in this order, which is not alphabetical; position 6 is
		// "Irish".
		assertEquals(List.of("American", "English", "Indian", "French", "German", "Greek", "Irish", "Russian"),
				rows(countryList, R.id.listtitle));
		countryList.performItemClick(null, 6, 6);

		ListView list = AppHost.next(countries, AuthorsByCountryActivity.class).findViewById(R.id.imagelistview);
		List<String> names = rows(list, R.id.listtitle);
		List<String> kinds = rows(list, R.id.listdesc);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < names.size(); i++) {
			shown.add(names.get(i) + " | " + kinds.get(i));
		}
		// The author names must already come back sorted.
		assertEquals(names.stream().sorted().toList(), names);
		assertTrue(shown.containsAll(List.of("George Bernard Shaw | Irish - Writer", "Oscar Wilde | Irish - Writer", "W. B. Yeats | Irish - Poet")));
		// Authors from other countries must not appear in the Irish list.
		for (String other : List.of("Leo Tolstoy", "Mark Twain", "Charles Dickens", "Victor Hugo")) {
			assertFalse(names.contains(other));
		}
	}

	/** The "Top 500 authors" spinner lists the range of the famous 500 that the home screen inserted. */
	@Test
	public void famousTabListsTopAuthorsRange() {
		MessageStoreActivity store = AppHost.fromHome(2, MessageStoreActivity.class);
		// The main looper is idled so that the tab's activity exists before it is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		FamousActivity famous = (FamousActivity) store.getLocalActivityManager().getCurrentActivity();
		((Spinner) famous.findViewById(R.id.spinner500)).setSelection(5);
		// Choosing spinner position 5 opens the search result without a button press.
		AuthorsSearchActivity found = AppHost.next(famous, AuthorsSearchActivity.class);
		List<String> names = rows(found.getListView(), R.id.listtext);
		// That selection lists 100 authors, from Andre Agassi to Will Rogers.
		assertEquals(100, names.size());
		assertEquals("Andre Agassi", names.get(0));
		assertEquals("Will Rogers", names.get(99));
		// The click position is taken from the name's index in the list, so it does not rely on a
		// fixed position. The id 29400 matches the row the home screen inserted.
		found.getListView().performItemClick(null, names.indexOf("Garth Brooks"), 0);
		assertAuthor(AppHost.next(found, AuthorsDisplayActivity.class), "29400", "Garth Brooks", "February 7 1956", "Musician", "American");
	}

	/** A famous author's quotes from the local database, one by one. */
	@Test
	public void famousAuthorsQuotes() {
		// The "A*" extra lists the two authors whose names begin with A.
		FamousSearchActivity search = AppHost.start(FamousSearchActivity.class, new Intent().putExtra("fauthornames", "A*"));
		assertEquals(List.of("Abraham Lincoln", "Albert Einstein"), rows(search.getListView(), R.id.listtext));
		search.getListView().performItemClick(null, 1, 1);

		FamousDisplayActivity display = AppHost.next(search, FamousDisplayActivity.class);
		assertEquals(List.of("Imagination is more important than knowledge.",
				"Life is like riding a bicycle. To keep your balance you must keep moving."), rows(display.getListView(), R.id._qut));
		assertEquals(List.of("Albert Einstein", "Albert Einstein"), rows(display.getListView(), R.id._auth));
		display.getListView().performItemClick(null, 1, 1);

		FamousQuoteActivity quote = AppHost.next(display, FamousQuoteActivity.class);
		MediaJobsTest.assertDetail(quote, "Life is like riding a bicycle. To keep your balance you must keep moving.", "Albert Einstein", "2/2");
		// At 2/2, imageButtonn2 finds no next quote, and imageButtonp1 then steps back to 1/2.
		quote.findViewById(R.id.imageButtonn2).performClick();
		assertEquals("No messages to move next", ShadowToast.getTextOfLatestToast());
		quote.findViewById(R.id.imageButtonp1).performClick();
		MediaJobsTest.assertDetail(quote, "Imagination is more important than knowledge.", "Albert Einstein", "1/2");
		quote.findViewById(R.id.imageButtonn2).performClick();
		MediaJobsTest.assertDetail(quote, "Life is like riding a bicycle. To keep your balance you must keep moving.", "Albert Einstein", "2/2");
	}

	/** The greetings list (one picture per topic) opens the greeting's messages. */
	@Test
	public void greetingsMessages() {
		GreetingSearchActivity greetings = AppHost.start(GreetingSearchActivity.class, new Intent());
		ListView list = greetings.findViewById(R.id.imagelistview);
		List<String> topics = rows(list, R.id.listtitle);
		// The greetings screen lists 55 topics, with "Birthday" at position 1 and no author names
		// among them.
		assertEquals(55, topics.size());
		assertEquals("Birthday", topics.get(1));
		assertFalse(topics.contains("Albert Einstein"));
		list.performItemClick(null, 1, 1);

		FamousDisplayActivity display = AppHost.next(greetings, FamousDisplayActivity.class);
		// Birthday has two messages, and its name fills the author field of each row.
		assertEquals(List.of("Birthday", "Birthday"), rows(display.getListView(), R.id._auth));
		display.getListView().performItemClick(null, 0, 0);
		FamousQuoteActivity quote = AppHost.next(display, FamousQuoteActivity.class);
		assertEquals("Birthday", ((TextView) quote.findViewById(R.id.textView2)).getText().toString());
		assertEquals("1/2", ((TextView) quote.findViewById(R.id.textQuoteNo)).getText().toString());
	}

	/**
	 * The search helper sets the name and spinner, idles the looper so the selection is handled,
	 * and presses search. It then returns the names listed on the screen that opens.
	 */
	static List<String> search(AuthorsActivity authors, String name, int type) {
		((EditText) authors.findViewById(R.id.author_Name)).setText(name);
		((Spinner) authors.findViewById(R.id.spinner1)).setSelection(type);
		shadowOf(Looper.getMainLooper()).idle();
		authors.findViewById(R.id.author_Search).performClick();
		return rows(AppHost.next(authors, AuthorsSearchActivity.class).getListView(), R.id.listtext);
	}

	/**
	 * The values are compared in order with the five views, so fewer than five values makes the
	 * loop throw ArrayIndexOutOfBoundsException.
	 */
	static void assertAuthor(AuthorsDisplayActivity details, String... shown) {
		int[] ids = { R.id.textV2, R.id.textV4, R.id.textV6, R.id.textV8, R.id.textVc8 };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], ((TextView) details.findViewById(ids[i])).getText().toString());
		}
	}

	/** Home "Search" tile, then the "Authors" tab of the screen it opens. */
	static AuthorsActivity authorsTab() {
		MessageStoreActivity store = AppHost.fromHome(0, MessageStoreActivity.class);
		// Tab 1 is the Authors tab. The looper is idled so that its activity is created before the
		// current activity is fetched.
		store.getTabHost().setCurrentTab(1);
		shadowOf(Looper.getMainLooper()).idle();
		return (AuthorsActivity) store.getLocalActivityManager().getCurrentActivity();
	}

	static List<String> rows(ListView list, int textId) {
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built through the adapter with no view to reuse, so rows off screen are
			// read as well. This differs from getChildCount, which sees only laid-out children.
			shown.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
		}
		return shown;
	}

	/** The first column of the first row, or null while the table is missing or busy. */
	static String sql(String query, String... args) {
		// The test opens the same database file the app uses, through DatabaseHelper.DB_NAME.
		String path = RuntimeEnvironment.getApplication().getDatabasePath(DatabaseHelper.DB_NAME).getPath();
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
				Cursor c = db.rawQuery(query, args)) {
			// Statements that return no rows, such as update or insert, also come back as null.
			return c.moveToFirst() ? c.getString(0) : null;
		} catch (RuntimeException e) {
			return null;
		}
	}
}
