/*
 * Covers the card gallery, the saved-cards screens, the author wiki pages, an author's quote list,
 * and the links to About, Help and back to Home. The PictureWebView shadow replaces WebView page
 * loading in every test here. It throws on a load from a thread other than the main one, and it
 * returns an empty 320 by 480 picture when the app captures a page. The gallery test then checks
 * the cards with and without a network: online it saves a card to external storage, and offline it
 * reads that same file back. Every test begins with AppHost.setUp.
 */
package com.calretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Picture;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The card gallery and saved cards; the wiki pages and an author's quotes; about, help, home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GalleryWikiAboutTest.PictureWebView.class)
public class GalleryWikiAboutTest {
	/**
	 * The host draws no web pages: it hands the app a picture of the page's size when asked for one.
	 * Like the platform, it refuses a page load from any thread but the main one.
	 */
	@Implements(WebView.class)
	public static class PictureWebView extends ShadowWebView {
		@Implementation
		protected void loadUrl(String url) {
			// Comparing loopers tells whether the caller runs on the main thread. Any other thread
			// gets an exception before the page load is recorded.
			if (Looper.myLooper() != Looper.getMainLooper()) {
				throw new RuntimeException("A WebView method was called on thread " + Thread.currentThread().getName());
			}
			super.loadUrl(url);
		}

		@Implementation
		protected Picture capturePicture() {
			Picture picture = new Picture();
			// The recording is begun and ended with nothing drawn, which leaves a blank picture of
			// fixed size.
			picture.beginRecording(320, 480);
			picture.endRecording();
			return picture;
		}
	}

	@Before
	public void setUp() throws Exception {
		AppHost.setUp();
	}

	@Test
	public void galleryShowsAndSavesCardsPerTypeAndTheSavedCardsScreenShowsThem() {
		// Cards are written under the external storage directory, so storage is reported as
		// mounted first.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CardsActivity gallery = AppHost.start(CardsActivity.class, new Intent());
		ListView types = (ListView) gallery.findViewById(R.id.imagelistview);
		types.performItemClick(null, 0, 0);
		CardsDisplayActivity cards = AppHost.next(gallery, CardsDisplayActivity.class);
		WebView wv = (WebView) cards.findViewById(R.id.webView1);
		// The test waits for a WebViewClient to be set before checking the loaded URL.
		AppHost.waitFor(() -> shadowOf(wv).getWebViewClient() != null);
		assertEquals(gallery.urlFlowers[0], shadowOf(wv).getLastLoadedUrl());

		// This runs the client callbacks for a finished page load, standing in for a real page
		// load.
		shadowOf(wv).performSuccessfulPageLoadClientCallbacks();
		cards.findViewById(R.id.btn_next).performClick();
		// After the next press, the card is expected as flowers2_uw.jpg under savedcards/Flowers
		// in external storage.
		File saved = new File(Environment.getExternalStorageDirectory(), "savedcards/Flowers/flowers2_uw.jpg");
		AppHost.waitFor(saved::exists);
		assertEquals(gallery.urlFlowers[1], shadowOf(wv).getLastLoadedUrl());
		cards.findViewById(R.id.btn_previous).performClick();
		cards.findViewById(R.id.btn_next).performClick(); // a card saved this month is shown from its file
		AppHost.waitFor(() -> ("file://" + saved).equals(shadowOf(wv).getLastLoadedUrl()));

		// offline, the gallery opens the saved cards
		ConnectivityManager cm = (ConnectivityManager) gallery.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Every network the connectivity manager reports is marked disconnected, so the gallery
		// finds no connection.
		for (NetworkInfo ni : cm.getAllNetworkInfo()) {
			shadowOf(ni).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		types.performItemClick(null, 0, 0);
		SaveCardsActivity savedTypes = AppHost.next(gallery, SaveCardsActivity.class);
		ListView savedList = savedTypes.getListView();
		// The saved-cards screen lists 10 card types.
		assertEquals(10, savedList.getAdapter().getCount());
		// Only the row at position 1 has its background colour checked.
		assertEquals(0x30808080, ((ColorDrawable) savedList.getChildAt(1).getBackground()).getColor());
		savedList.performItemClick(null, 0, 0);
		SaveCardDisplayActivity shown = AppHost.next(savedTypes, SaveCardDisplayActivity.class);
		WebView sv = (WebView) shown.findViewById(R.id.webView1);
		// The saved card's display loads the same file URL that the gallery used.
		assertEquals("file://" + saved, shadowOf(sv).getLastLoadedUrl());
	}

	@Test
	public void wikiPagesFollowSwipesAndAuthorQuotesListThatAuthorsQuotes() {
		// The screen starts at position 1, Plato, and a swipe must move through the list in either
		// direction.
		ArrayList<String> links = new ArrayList<>(Arrays.asList("http://en.wikipedia.org/wiki/Mark_Twain",
				"http://en.wikipedia.org/wiki/Plato", "http://en.wikipedia.org/wiki/Socrates"));
		WikiAuthorDetailsActivity wiki = AppHost.start(WikiAuthorDetailsActivity.class,
				new Intent().putStringArrayListExtra("AuthorWikiLinks", links).putExtra("POSITION", 1));
		WebView wv = (WebView) wiki.findViewById(R.id.wikiwebView1);
		AppHost.waitFor(() -> links.get(1).equals(shadowOf(wv).getLastLoadedUrl()));
		AppHost.touch(wiki, 400, 50, 300); // right to left: next
		AppHost.waitFor(() -> links.get(2).equals(shadowOf(wv).getLastLoadedUrl()));
		AppHost.touch(wiki, 50, 400, 300); // left to right: previous
		AppHost.waitFor(() -> links.get(1).equals(shadowOf(wv).getLastLoadedUrl()));

		AuthorQuotesActivity quotes = AppHost.start(AuthorQuotesActivity.class,
				new Intent().putExtra("authorQut", "Mark Twain"));
		ListView list = quotes.getListView();
		// Mark Twain has two quotes, and each must show his name and more than 10 characters of
		// text.
		assertEquals(2, list.getChildCount());
		for (int i = 0; i < 2; i++) {
			assertEquals("Mark Twain", ((TextView) list.getChildAt(i).findViewById(R.id._auth)).getText().toString());
			assertTrue(((TextView) list.getChildAt(i).findViewById(R.id._qut)).getText().length() > 10);
		}
	}

	@Test
	public void titleBarLogoOpensAboutHelpButtonOpensHelpAndHeaderGoesHome() {
		HomeActivity home = AppHost.start(HomeActivity.class, new Intent());
		home.findViewById(R.id.w2qbanner).performClick();
		AboutActivity about = AppHost.next(home, AboutActivity.class);

		about.findViewById(R.id.header).performClick();
		Intent back = shadowOf(about).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
		// The mask tests only the CLEAR_TOP bit, so other flags on the intent do not matter.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

		((GridView) home.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
		MessageStoreActivity search = AppHost.next(home, MessageStoreActivity.class);
		// The search screen hosts its tabs through a LocalActivityManager; its current activity is
		// the quotes tab, which holds the help button.
		QuotesActivity quotes = (QuotesActivity) search.getLocalActivityManager().getCurrentActivity();
		quotes.findViewById(R.id.btn_w2qhelp).performClick();
		AppHost.next(quotes, HelpActivity.class);
	}
}
