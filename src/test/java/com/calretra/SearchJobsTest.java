package com.calretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansato.QuoteHelper;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The search screens' server part: the search, an author's quotes and wiki page, the quotes of an author found by
 * country, and the Famous tab's top 100 quotes, top 500 topics and top 100 topics, each to its detail screen and
 * "Next 50". The server's data gives Anton Chekhov 55 more quotes ("Notebook n"), under the topic Courage.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
	static final String NOTE = "Notebook %d: do not tell me the moon is shining, show me the glint of light on broken glass.";

	@Before
	public void setUp() throws Exception {
		AppHost.setUp();
		QuoteHelper.qt = "";
		QuoteHelper.mapCategory2 = null;
	}

	/** Home "Search", words of the text, the author and the message type "Quotes". */
	@Test
	public void searchShowsTheMatchesAndNext50TheNextPage() {
		QuotesActivity search = (QuotesActivity) tab(0);
		((EditText) search.findViewById(R.id.edit_quote1)).setText("notebook");
		((EditText) search.findViewById(R.id.edit_author)).setText("chekhov");
		select(search, R.id.spinnerMsgType, 1); // "Quotes": all three must match, Chekhov's other quote does not
		search.findViewById(R.id.btn_search).performClick();
		Detail detail = listThenDetail(AppHost.next(search, QuotesSearchActivity.class), String.format(NOTE, 1));
		next50(detail, 5, String.format(NOTE, 51));
	}

	/** An author's "Get Quotes" tab and Wiki button. */
	@Test
	public void authorsQuotesWithNext50AndTheirWikiPage() {
		AuthorsSearchActivity found = AppHost.start(AuthorsSearchActivity.class, new Intent().putExtra("authornames", "Anton*"));
		found.getListView().performItemClick(null, 0, 0);
		AuthorsDisplayActivity author = AppHost.next(found, AuthorsDisplayActivity.class);
		author.getTabWidget().getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		Detail detail = listThenDetail(AppHost.next(author, QuotesSearchActivity.class),
				"Knowledge is of no value unless you put it into practice.");
		assertEquals("Anton Chekhov", ((TextView) detail.findViewById(R.id.textView2)).getText().toString());
		next50(detail, 6, String.format(NOTE, 50));

		author.findViewById(R.id.btnauthor_WikiLink).performClick();
		WikiSingleAuthorDetailsActivity wiki = AppHost.next(author, WikiSingleAuthorDetailsActivity.class);
		assertEquals("http://en.wikipedia.org/wiki/Anton_Chekhov",
				shadowOf((WebView) wiki.findViewById(R.id.wikiwebView1)).getLastLoadedUrl());
	}

	/** An author of the list of a country (as AuthorCountriesActivity opens it). */
	@Test
	public void quotesOfAnAuthorOfACountryWithNext50() {
		AuthorsByCountryActivity authors = AppHost.start(AuthorsByCountryActivity.class,
				new Intent().putExtra("ID", "7").putExtra("COUNTRY", "Russian"));
		((ListView) authors.findViewById(R.id.imagelistview)).performItemClick(null, 0, 0);
		Detail detail = listThenDetail(AppHost.next(authors, QuotesSearchActivity.class),
				"Knowledge is of no value unless you put it into practice.");
		assertEquals("Anton Chekhov", ((TextView) detail.findViewById(R.id.textView2)).getText().toString());
		next50(detail, 6, String.format(NOTE, 50));
	}

	/** Home "Quotes", the Famous tab: top 100 quotes, a group of the top 500 topics, a top 100 topic. */
	@Test
	public void famousTopQuotesTopicGroupsAndTopicsWithNext50() {
		FamousActivity famous = (FamousActivity) tab(2);
		select(famous, R.id.spinnerTop100, 1);
		TopQuotesResultsActivity top = AppHost.next(famous, TopQuotesResultsActivity.class);
		ListView quotes = top.getListView();
		assertEquals(8, quotes.getCount());
		assertEquals("In the end, it is not the years in your life that count. It is the life in your years.", quote(quotes, 0));
		quotes.performItemClick(null, 2, 2);
		TopQuotesDetails details = AppHost.next(top, TopQuotesDetails.class);
		shows(details, quote(quotes, 2), "3/8");
		assertEquals("Aristotle", ((TextView) details.findViewById(R.id.textView2)).getText().toString());
		details.findViewById(R.id.imageButtonp1).performClick();
		shows(details, quote(quotes, 1), "2/8");
		TopicJobsTest.spinnerAt(details, 1);

		select(famous, R.id.spinnerTop500Topics, 3);
		Category2ListActivity group = AppHost.next(famous, Category2ListActivity.class);
		ListView topics = group.findViewById(R.id.imagelistview);
		assertEquals("Courage (6)", ((TextView) topics.getAdapter().getView(1, null, topics).findViewById(R.id.listtitle)).getText().toString());
		topics.performItemClick(null, 1, 1);
		ListView courage = AppHost.next(group, CategoryResultsActivity.class).getListView();
		assertEquals(6, courage.getCount());
		assertEquals("I am a slow walker, but I never walk back.", quote(courage, 0));

		famous.findViewById(R.id.btntop100topics).performClick();
		QuoteTopicsSearchActivity topTopics = AppHost.next(famous, QuoteTopicsSearchActivity.class);
		((ListView) topTopics.findViewById(R.id.imagelistview)).performItemClick(null, 7, 7);
		Detail detail = listThenDetail(AppHost.next(topTopics, QuotesSearchActivity.class),
				"Be not afraid of growing slowly, be afraid only of standing still.");
		next50(detail, 22, String.format(NOTE, 34)); // 17 messages of the topic Courage come before the notebook
	}

	/** What the search screens show for empty fields, a search without matches and an unreachable server. */
	@Test
	public void searchErrorsEmptyFieldsNoMatchesServerDown() throws Exception {
		QuotesActivity search = (QuotesActivity) tab(0);
		search.findViewById(R.id.btn_search).performClick();
		assertEquals("Please Enter any one field", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());

		((EditText) search.findViewById(R.id.edit_quote1)).setText("zebra crossing");
		search.findViewById(R.id.btn_search).performClick();
		assertEquals(0, AppHost.next(search, QuotesSearchActivity.class).getListView().getCount());
		assertEquals("No messages found for selected search criteria", ShadowToast.getTextOfLatestToast());

		System.setProperty("http.proxyPort", String.valueOf(AppHost.closedPort()));
		try {
			search.findViewById(R.id.btn_search).performClick();
			AppHost.next(search, QuotesSearchActivity.class);
		} finally {
			AppHost.setUp();
		}
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Server down, Please try after sometime..."));
	}

	static Activity tab(int homeTile) {
		return AppHost.fromHome(homeTile, MessageStoreActivity.class).getLocalActivityManager().getCurrentActivity();
	}

	/** Selects as a user does: the spinner reports the choice when it is laid out. */
	static void select(Activity activity, int spinner, int position) {
		((Spinner) activity.findViewById(spinner)).setSelection(position, false);
		ShadowLooper.idleMainLooper();
	}

	/** A full page of results starting with the given message; the second row opens on the detail screen. */
	static Detail listThenDetail(QuotesSearchActivity results, String first) {
		ListView list = results.getListView();
		assertEquals(50, list.getCount());
		assertEquals(first, quote(list, 0));
		list.performItemClick(null, 1, 1);
		Detail detail = AppHost.next(results, Detail.class);
		shows(detail, quote(list, 1), "2/50");
		detail.findViewById(R.id.imageButtonn2).performClick();
		shows(detail, quote(list, 2), "3/50");
		TopicJobsTest.spinnerAt(detail, 2);
		return detail;
	}

	static void next50(Detail detail, int count, String first) {
		assertTrue(detail.findViewById(R.id.imageBtnNext50).isEnabled());
		detail.findViewById(R.id.imageBtnNext50).performClick();
		ListView next = AppHost.next(detail, QuotesSearchActivity.class).getListView();
		assertEquals(count, next.getCount());
		assertEquals(first, quote(next, 0));
	}

	static void shows(Activity details, String quote, String number) {
		assertEquals(quote, ((TextView) details.findViewById(R.id.textView1)).getText().toString());
		assertEquals(number, ((TextView) details.findViewById(R.id.textQuoteNo)).getText().toString());
	}

	static String quote(ListView list, int row) {
		return (String) ((Map<?, ?>) list.getAdapter().getItem(row)).get("QuoteDescription");
	}
}
