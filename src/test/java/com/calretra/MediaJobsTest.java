/*
 * Drives the video-quote and picture-quote screens under Robolectric. Each flow starts from a Home
 * tile through AppHost, and each started screen is followed with AppHost.next, so every step
 * checks the screen the previous tap opened. The static helpers at the end share the waiting and
 * reading. loaded polls until a list has rows and checks how many, text and bitmap pull a row's
 * title and image, and assertDetail and assertStopsAtLimit read the detail screen. setUp resets
 * AppHost and clears QuoteHelper.mapCategory2 before each test so the topic lists are fetched
 * again.
 */
package com.calretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lansato.QuoteHelper;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Video quotes and picture quotes: from the Home tile through the topics, the list and the
 * detail screen to its "Next 50", against the replacement server's topics 1503/1504 and 404/405.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
	/**
	 * Format strings for the server's generated quotes, where %d is the quote's number; for
	 * example String.format(WISDOM_VIDEO, 51) is the first row of the second page of 50.
	 */
	static final String WISDOM_VIDEO = "Wisdom video %d: the only true wisdom is in knowing you know nothing.";
	/**
	 * Picture-topic counterpart of WISDOM_VIDEO, formatted the same way with the card's number.
	 */
	static final String WISDOM_CARD = "Wisdom card %d: knowing yourself is the beginning of all wisdom.";

	@Before
	public void setUp() throws Exception {
		// Resets the shared harness before any screen starts; the unreachable-server test runs it
		// again in its finally block after changing the proxy port.
		AppHost.setUp();
		QuoteHelper.mapCategory2 = null; // the topics come from the server, not from another test's cache
	}

	@Test
	public void videoTopicListWithThumbnailsQuoteWatchUrlAndNext50() {
		// Home tile 6 opens the video topic list, which must reach exactly 4 rows.
		YouTubeVideoQuotesListActivity topics = AppHost.fromHome(6, YouTubeVideoQuotesListActivity.class);
		ListView topicList = loaded(topics.findViewById(R.id.imagelistview), 4);
		// Row 2's title carries its message count, 55, more than one page of 50, so Next 50 later
		// finds a second page of 5.
		assertEquals("Wisdom Videos (55)", text(topicList.getAdapter().getView(2, null, topicList)));
		topicList.performItemClick(null, 2, 2);

		YouTubeVideoResultsActivity results = AppHost.next(topics, YouTubeVideoResultsActivity.class);
		ListView list = loaded(results.findViewById(R.id.list), 50);
		// Thumbnails arrive after the rows, so a loaded adapter is not enough; this waits for a
		// BitmapDrawable on the first visible row before checking its 480x360 size.
		AppHost.waitFor(() -> list.getChildCount() > 0 && bitmap(list.getChildAt(0)) != null);
		assertEquals(String.format(WISDOM_VIDEO, 1) + " - Socrates", text(list.getChildAt(0)));
		assertEquals(480, bitmap(list.getChildAt(0)).getWidth());
		assertEquals(360, bitmap(list.getChildAt(0)).getHeight());
		// Clicks the laid-out child at position 0, so the detail screen opens at 1/50.
		list.performItemClick(list.getChildAt(0), 0, 0);

		YouTubeVideoQuoteDetails details = AppHost.next(results, YouTubeVideoQuoteDetails.class);
		assertDetail(details, String.format(WISDOM_VIDEO, 1), "Socrates", "1/50");
		// a swipe across the picture moves to the other quote and does not start the video; a tap does
		View picture = details.findViewById(R.id.pictureQuoteView);
		// Swipe coordinates are window-relative: at holds the picture's left and top, and y is its
		// vertical centre.
		int[] at = new int[2];
		picture.getLocationInWindow(at);
		float y = at[1] + picture.getHeight() / 2f;
		// Dragging right to left, from 20 px inside the right edge to 20 px inside the left, moves
		// forward to quote 2; the reverse drag below moves back to quote 1.
		AppHost.touch(details, at[0] + picture.getWidth() - 20, at[0] + 20, y);
		assertDetail(details, String.format(WISDOM_VIDEO, 2), "Socrates", "2/50");
		AppHost.touch(details, at[0] + 20, at[0] + picture.getWidth() - 20, y);
		assertDetail(details, String.format(WISDOM_VIDEO, 1), "Socrates", "1/50");
		// Neither swipe may start an activity; only the touch that starts and ends at the same
		// point, a tap, launches the watch intent.
		assertNull(shadowOf(details).getNextStartedActivity());
		AppHost.touch(details, at[0] + 20, at[0] + 20, y);
		Intent watch = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, watch.getAction());
		assertEquals("http://www.youtube.com/watch?v=qsWisdom01", watch.getDataString());

		// Next 50 is enabled because the topic holds more than 50 quotes; clicking it opens a new
		// results screen for quotes 51 to 55.
		assertTrue(details.findViewById(R.id.imageBtnNext50).isEnabled());
		details.findViewById(R.id.imageBtnNext50).performClick();
		YouTubeVideoResultsActivity page2 = AppHost.next(details, YouTubeVideoResultsActivity.class);
		ListView list2 = loaded(page2.findViewById(R.id.list), 5);
		// Page 2 starts at quote 51, which shows the page offset is 50 rather than a restart from
		// 1.
		assertEquals(String.format(WISDOM_VIDEO, 51) + " - Socrates", text(list2.getAdapter().getView(0, null, list2)));
	}

	@Test
	public void pictureTopicOpensPictureWithQuoteAndNext50() {
		// Home tile 8 opens the picture topics; this list has 5 rows and the wisdom topic is row
		// 3.
		PictureQuotesListActivity topics = AppHost.fromHome(8, PictureQuotesListActivity.class);
		ListView topicList = loaded(topics.findViewById(R.id.imagelistview), 5);
		assertEquals("Wisdom Picture Quotes (55)", text(topicList.getAdapter().getView(3, null, topicList)));
		topicList.performItemClick(null, 3, 3);

		// A picture topic opens straight on the detail screen, with no results list in between, at
		// the first card.
		PictureQuoteDetails details = AppHost.next(topics, PictureQuoteDetails.class);
		assertDetail(details, String.format(WISDOM_CARD, 1), "Aristotle", "1/50");
		ImageView picture = details.findViewById(R.id.pictureQuoteView);
		// The card image downloads after the screen opens, so its 320x480 size is checked only
		// once a bitmap is on the view.
		AppHost.waitFor(() -> bitmap(picture) != null);
		assertEquals(320, bitmap(picture).getWidth());
		assertEquals(480, bitmap(picture).getHeight());

		assertTrue(details.findViewById(R.id.imageBtnNext50).isEnabled());
		details.findViewById(R.id.imageBtnNext50).performClick();
		// From pictures, Next 50 opens PictureQuotesResultsActivity, whose rows are maps keyed by
		// QuoteDescription and Author.
		PictureQuotesResultsActivity page2 = AppHost.next(details, PictureQuotesResultsActivity.class);
		ListView list2 = loaded(page2.getListView(), 5);
		Map<?, ?> first = (Map<?, ?>) list2.getAdapter().getItem(0);
		assertEquals(String.format(WISDOM_CARD, 51), first.get("QuoteDescription"));
		assertEquals("Aristotle", first.get("Author"));
	}

	/** The free limit (MaximumMsgsFree 2) on the video list and on both detail screens' "next". */
	@Test
	public void freeLimitStopsVideoListAndDetailsAtTheLimit() {
		// Starts the topic list directly with an empty Intent; topic row 3 has three videos.
		YouTubeVideoQuotesListActivity videoTopics = AppHost.start(YouTubeVideoQuotesListActivity.class, new Intent());
		loaded(videoTopics.findViewById(R.id.imagelistview), 4).performItemClick(null, 3, 3);
		YouTubeVideoResultsActivity results = AppHost.next(videoTopics, YouTubeVideoResultsActivity.class);
		ListView list = loaded(results.findViewById(R.id.list), 3);
		// Row 2 is the third video, past the free limit of 2, so it raises the upgrade toast and
		// opens nothing; row 1 still opens.
		list.performItemClick(null, 2, 2);
		assertEquals("Please upgrade to full version for unlimited Videos", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(results).getNextStartedActivity());
		list.performItemClick(null, 1, 1);
		// Held as a PictureQuoteDetails so the shared assertStopsAtLimit checks the video screen
		// the same way as the picture screen.
		PictureQuoteDetails video = AppHost.next(results, YouTubeVideoQuoteDetails.class);
		assertStopsAtLimit(video, "2/3");

		PictureQuotesListActivity pictureTopics = AppHost.start(PictureQuotesListActivity.class, new Intent());
		// Picture topic row 4 opens at card 1, and one press of next brings it to 2/3, the last
		// card the limit allows.
		loaded(pictureTopics.findViewById(R.id.imagelistview), 5).performItemClick(null, 4, 4);
		PictureQuoteDetails picture = AppHost.next(pictureTopics, PictureQuoteDetails.class);
		picture.findViewById(R.id.imageButtonn2).performClick();
		assertStopsAtLimit(picture, "2/3");
	}

	/** A topic tapped while the server can't be reached gives a message and opens nothing. */
	@Test
	public void topicTappedWithTheServerUnreachableOpensNothing() throws Exception {
		YouTubeVideoQuotesListActivity videoTopics = AppHost.start(YouTubeVideoQuotesListActivity.class, new Intent());
		ListView videos = loaded(videoTopics.findViewById(R.id.imagelistview), 4);
		PictureQuotesListActivity pictureTopics = AppHost.start(PictureQuotesListActivity.class, new Intent());
		ListView pictures = loaded(pictureTopics.findViewById(R.id.imagelistview), 5);
		// Pointing http.proxyPort at a closed port makes the taps' requests fail, while the lists
		// already loaded stay on screen to be tapped.
		System.setProperty("http.proxyPort", String.valueOf(AppHost.closedPort()));
		try {
			videos.performItemClick(null, 2, 2);
			// The failure shows up later, so the test waits for each screen's own toast text.
			AppHost.waitFor(() -> "No results matching the search criteria...".equals(ShadowToast.getTextOfLatestToast()));
			assertNull(shadowOf(videoTopics).getNextStartedActivity());
			pictures.performItemClick(null, 3, 3);
			AppHost.waitFor(() -> "Failed to get data, Please try later".equals(ShadowToast.getTextOfLatestToast()));
			assertNull(shadowOf(pictureTopics).getNextStartedActivity());
		} finally {
			// The harness reset sits in finally so it runs even when an assertion above fails.
			AppHost.setUp();
		}
	}

	/**
	 * Checks the position text, that pressing next at the free limit only raises the upgrade
	 * toast, and that the position is unchanged afterwards.
	 */
	static void assertStopsAtLimit(PictureQuoteDetails details, String shown) {
		assertEquals(shown, ((TextView) details.findViewById(R.id.textQuoteNo)).getText().toString());
		details.findViewById(R.id.imageButtonn2).performClick();
		assertEquals("Please upgrade to full version for unlimited messages", ShadowToast.getTextOfLatestToast());
		assertEquals(shown, ((TextView) details.findViewById(R.id.textQuoteNo)).getText().toString());
	}

	/**
	 * Polls until the adapter exists and has at least one row, then asserts the exact count; an
	 * empty list never satisfies the wait.
	 */
	static ListView loaded(ListView list, int rows) {
		AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		assertEquals(rows, list.getAdapter().getCount());
		return list;
	}

	/**
	 * Takes any Activity, so it serves every detail screen that uses these three view ids.
	 */
	static void assertDetail(Activity details, String quote, String author, String number) {
		assertEquals(quote, ((TextView) details.findViewById(R.id.textView1)).getText().toString());
		assertEquals(author, ((TextView) details.findViewById(R.id.textView2)).getText().toString());
		assertEquals(number, ((TextView) details.findViewById(R.id.textQuoteNo)).getText().toString());
	}

	static String text(android.view.View row) {
		return ((TextView) row.findViewById(R.id.listtitle)).getText().toString();
	}

	/**
	 * Accepts either the ImageView itself or a row holding a listimage view, and returns null
	 * until the drawable is a BitmapDrawable; the waitFor loops poll on that null.
	 */
	static Bitmap bitmap(android.view.View view) {
		ImageView image = view instanceof ImageView ? (ImageView) view : (ImageView) view.findViewById(R.id.listimage);
		Drawable d = image.getDrawable();
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
	}
}
