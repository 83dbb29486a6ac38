/*
 * Walks the SMS, Info-tree, proverb and poem sections from their Home tiles to a topic's messages,
 * one message and the next page of 50, and checks the free-version cut-off in each. The four
 * sections share one shape, so messagesAndNext50 and freeLimit take the results and detail classes
 * as parameters, and open finds a topic row by its title rather than its position. setUp clears
 * QuoteHelper's two static topic caches so each test fetches its lists again.
 */
package com.calretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansato.QuoteHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * SMS texts, the Info tree, proverbs and poems, each from its Home tile through its topic lists to the
 * messages of a topic, one message and "Next 50"; and the free-version limit (MaximumMsgsFree) on these screens.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {
	/**
	 * The toast every limit check expects when a message past the free ones is asked for.
	 */
	static final String UPGRADE = "Please upgrade to full version for unlimited messages";

	@Before
	public void setUp() throws Exception {
		AppHost.setUp();
		QuoteHelper.aListCategory1 = null;
		QuoteHelper.mapCategory2 = null;
	}

	@Test
	public void smsTopicShowsItsMessagesAndNext50TheNextPage() {
		// Home tile 1 is SMS; Good Morning has 60 messages, so page 2 holds 10.
		Activity topics = AppHost.fromHome(1, SmsTopicsListActivity.class);
		messagesAndNext50(topics, "Good Morning (60)", SmsResultsActivity.class, SMSDetails.class,
				"Good morning message 1.", "Good morning message 51.", 10);
	}

	@Test
	public void infoTreeCategoryShowsItsMessagesAndNext50TheNextPage() {
		Activity tree = AppHost.fromHome(3, Category1ListActivity.class);
		// The Info tree goes one level deeper: its SMS category opens a sub-topic list that holds
		// the same Good Morning topic.
		Activity subTopics = open(tree, "SMS", Category2ListActivity.class);
		messagesAndNext50(subTopics, "Good Morning (60)", CategoryResultsActivity.class, CategoryDetails.class,
				"Good morning message 1.", "Good morning message 51.", 10);
	}

	@Test
	public void proverbTopicShowsItsProverbsAndNext50TheNextPage() {
		Activity topics = AppHost.fromHome(4, ProverbSearchActivity.class);
		// 59 proverbs leave 9 for page 2; its first row is matched by prefix, trailing space
		// included.
		messagesAndNext50(topics, "English Proverbs (59)", ProverbResultsActivity.class, ProverbDetails.class,
				"Actions speak louder than words.", "Old English saying number 47 ", 9);
	}

	@Test
	public void poemTopicShowsItsPoemsAndNext50TheNextPage() {
		Activity topics = AppHost.fromHome(7, PoemTopicsListActivity.class);
		// 58 poems leave 8 for page 2.
		messagesAndNext50(topics, "Nature Poems (58)", PoemResultsActivity.class, PoemDetails.class,
				"I wandered lonely as a cloud", "Nature verse 48:", 8);
	}

	/** Topics of 5 messages of which 3 are free, in the SMS, Info tree, proverb and poem screens. */
	@Test
	public void freeLimitStopsResultsListNextButtonAndSpinnerAfterMaximumMsgsFree() {
		// In each section the topic has 5 messages, of which the first 3 are free.
		Activity sms = AppHost.fromHome(1, SmsTopicsListActivity.class);
		freeLimit(open(sms, "Funny SMS (5)", SmsResultsActivity.class), SMSDetails.class);
		Activity tree = AppHost.fromHome(3, Category1ListActivity.class);
		Activity subTopics = open(tree, "SMS", Category2ListActivity.class);
		freeLimit(open(subTopics, "Funny SMS (5)", CategoryResultsActivity.class), CategoryDetails.class);
		Activity proverbs = AppHost.fromHome(4, ProverbSearchActivity.class);
		freeLimit(open(proverbs, "Funny Proverbs (5)", ProverbResultsActivity.class), ProverbDetails.class);
		Activity poems = AppHost.fromHome(7, PoemTopicsListActivity.class);
		freeLimit(open(poems, "Short Poems (5)", PoemResultsActivity.class), PoemDetails.class);
	}

	static void messagesAndNext50(Activity topics, String topic, Class<? extends ListActivity> resultsCls,
			Class<? extends Activity> detailsCls, String firstOfPage1, String firstOfPage2, int countOfPage2) {
		ListActivity results = open(topics, topic, resultsCls);
		ListView messages = results.getListView();
		// Page 1 is capped at 50 rows, and its first row is compared by prefix only.
		assertEquals(50, messages.getCount());
		startsWith(firstOfPage1, text(messages, 0, R.id._qut));

		// Row 1 opens at 2/50; next and previous move one message, and the message spinner
		// follows, to position 2 and back to 1.
		click(messages, 1);
		Activity details = AppHost.next(results, detailsCls);
		shows(details, "2/50", text(messages, 1, R.id._qut));
		details.findViewById(R.id.imageButtonn2).performClick();
		shows(details, "3/50", text(messages, 2, R.id._qut));
		spinnerAt(details, 2);
		details.findViewById(R.id.imageButtonp1).performClick();
		shows(details, "2/50", text(messages, 1, R.id._qut));
		spinnerAt(details, 1);

		details.findViewById(R.id.imageBtnNext50).performClick();
		ListView next = AppHost.next(details, resultsCls).getListView();
		assertEquals(countOfPage2, next.getCount());
		startsWith(firstOfPage2, text(next, 0, R.id._qut));
	}

	static void freeLimit(ListActivity results, Class<? extends Activity> detailsCls) {
		ListView messages = results.getListView();
		assertEquals(5, messages.getCount());
		// Row 3 is the fourth message, past the 3 free ones, so it only raises the toast.
		click(messages, 3);
		assertEquals(UPGRADE, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(results).getNextStartedActivity());

		// Clears toasts so the null check below shows that opening a free message raised none.
		ShadowToast.reset();
		click(messages, 2);
		Activity details = AppHost.next(results, detailsCls);
		shows(details, "3/5", text(messages, 2, R.id._qut));
		assertNull(ShadowToast.getTextOfLatestToast());
		// At 3/5, next would show the fourth message, so it is refused and the screen stays at
		// 3/5.
		details.findViewById(R.id.imageButtonn2).performClick();
		assertEquals(UPGRADE, ShadowToast.getTextOfLatestToast());
		shows(details, "3/5", text(messages, 2, R.id._qut));

		ShadowToast.reset();
		Spinner spinner = (Spinner) details.findViewById(R.id.spinnerQuoteAuthor);
		// The spinner keeps the same bound: positions 0 and 2 move without a toast, and position 3
		// raises the toast and leaves the screen at 3/5.
		spinner.setSelection(0);
		ShadowLooper.idleMainLooper();
		shows(details, "1/5", text(messages, 0, R.id._qut));
		spinner.setSelection(2);
		ShadowLooper.idleMainLooper();
		shows(details, "3/5", text(messages, 2, R.id._qut));
		assertNull(ShadowToast.getTextOfLatestToast());
		spinner.setSelection(3);
		ShadowLooper.idleMainLooper();
		assertEquals(UPGRADE, ShadowToast.getTextOfLatestToast());
		shows(details, "3/5", text(messages, 2, R.id._qut));
	}

	/** Waits for the screen's topic list, taps the row with the given title and follows to the next screen. */
	static <T extends Activity> T open(Activity from, String title, Class<T> cls) {
		// ListActivity screens use their own list; the others keep theirs under imagelistview.
		ListView list = from instanceof ListActivity ? ((ListActivity) from).getListView()
				: (ListView) from.findViewById(R.id.imagelistview);
		AppHost.waitFor(() -> list.getAdapter() != null);
		int row = 0;
		// The scan has no upper bound, so the title must be in the list.
		while (!text(list, row, R.id.listtitle).equals(title))
			row++;
		click(list, row);
		return AppHost.next(from, cls);
	}

	static void shows(Activity details, String number, String message) {
		// Runs pending main-thread work first so the screen's update after a click or spinner
		// change is in place.
		ShadowLooper.idleMainLooper();
		assertEquals(number, ((TextView) details.findViewById(R.id.textQuoteNo)).getText().toString());
		assertEquals(message, ((TextView) details.findViewById(R.id.textView1)).getText().toString());
	}

	/** The drop-down of messages follows the buttons as it follows a swipe. */
	static void spinnerAt(Activity details, int position) {
		assertEquals(position, ((Spinner) details.findViewById(R.id.spinnerQuoteAuthor)).getSelectedItemPosition());
	}

	static void startsWith(String expected, String actual) {
		assertTrue(actual, actual.startsWith(expected));
	}

	static void click(ListView list, int row) {
		// Builds the row view and passes the adapter's id for that row, as a real tap delivers.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
	}

	/**
	 * Reads from a newly built adapter view, so the row need not be on screen.
	 */
	static String text(ListView list, int row, int id) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}
}
