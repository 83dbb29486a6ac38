/*
 * Exercises what a quote's detail screen offers besides the quote itself: the share menu (send,
 * copy, post), the greeting-card screens that draw the quote onto downloaded images, and the
 * settings that change the quote's text size, style and colour. Native graphics mode makes real
 * pixels, so letters can count the drawn text's colour. The ManagedDialogs shadow creates and
 * prepares managed dialogs in the order the card edit box needs. quoteScreen builds the detail
 * screen from fixed extras, and share, choose, pickColour and selectMenu reproduce taps on icons,
 * dialog lists, colour swatches and menu items.
 */
package com.calretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lansato.QuoteHelper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Sharing a quote, greeting cards and settings from a quote's detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareCardsSettingsTest.ManagedDialogs.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareCardsSettingsTest {
	/**
	 * Shared text is expected as QUOTE + " - " + AUTHOR, and the card edit box as the two joined
	 * by a newline.
	 */
	static final String QUOTE = "Imagination is more important than knowledge.", AUTHOR = "Albert Einstein";

	/**
	 * Managed dialogs as Android shows them: made (onCreate) before onPrepareDialog, and prepared at every show
	 * (Robolectric's own prepares a dialog once, before it is made, so the card screen's edit box is not there yet).
	 */
	@Implements(Activity.class)
	public static class ManagedDialogs extends ShadowActivity {
		/**
		 * The activity whose dialogs this shadow shows.
		 */
		@RealObject Activity activity;
		/**
		 * Dialogs already created, keyed by dialog id; a later showDialog with the same id reuses
		 * the dialog and only prepares it again.
		 */
		final Map<Integer, Dialog> made = new HashMap<>();

		@Implementation
		protected boolean showDialog(int id, Bundle args) {
			// onCreateDialog and dispatchOnCreate run only on the first show of an id, so the
			// dialog's views exist before onPrepareDialog fills them.
			Dialog d = made.get(id);
			if (d == null) {
				made.put(id, d = ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onCreateDialog",
						from(int.class, id), from(Bundle.class, args)));
				ReflectionHelpers.callInstanceMethod(d, "dispatchOnCreate", from(Bundle.class, null));
			}
			// Prepares the dialog on every show, so onPrepareDialog can refresh its content each
			// time it opens.
			ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onPrepareDialog", from(int.class, id),
					from(Dialog.class, d), from(Bundle.class, args));
			d.show();
			return true;
		}
	}

	@Before
	public void setUp() throws Exception {
		AppHost.setUp();
		// These settings are static and outlive a single test; zeroing them makes each test start
		// from the default text size, style and colour.
		QuoteHelper.size = 0;
		QuoteHelper.style = 0;
		ColorDialogPreference.color = 0;
	}

	/** The famous-quote detail screen with the extras FamousDisplayActivity sends (Msg_Famous ids 3, 4). */
	static ActivityController<FamousQuoteActivity> quoteScreen(int isGreeting) {
		// Builds the intent with the extras FamousDisplayActivity sends, and passes isGreeting
		// through as given: the card test uses 1 and the others 0.
		Intent i = new Intent().putExtra("ID", "3").putExtra("DESC", QUOTE).putExtra("AUTHOR", AUTHOR)
				.putExtra("Length", new int[] { 3, 4 }).putExtra("Size", 2).putExtra("POSITION", 0)
				.putExtra("ISGREETING", isGreeting);
		// setup() creates, starts and resumes the screen, so it is laid out and the settings test
		// can pause and restart its controller.
		return Robolectric.buildActivity(FamousQuoteActivity.class, i).setup();
	}

	static void choose(ListView list, int item) {
		// Builds the row view from the adapter so the listener gets the view, position and id a
		// real tap would give.
		list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
	}

	/** Share icon → the IconContext menu → item. */
	static void share(Activity a, int item) {
		// The share icon opens an AlertDialog list; item 0 sends, 1 copies and 2 posts, as the
		// share test checks.
		a.findViewById(R.id.icon).performClick();
		choose(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), item);
	}

	/** A swatch of the open ColorPickerDialog (4 a row; 4 = red). */
	static void pickColour(int index) {
		Dialog d = ShadowDialog.getLatestDialog();
		// The picker's content wraps a grid of rows of 4; index 4 is row 4 / 4 = 1, column 4 % 4 =
		// 0.
		ViewGroup grid = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) grid.getChildAt(index / 4)).getChildAt(index % 4).performClick();
	}

	static void selectMenu(Activity a, String title) {
		// Fills a RoboMenu through the screen's own onCreateOptionsMenu, then selects every item
		// whose title matches; a title with no match selects nothing.
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			if (title.equals(menu.getItem(i).getTitle().toString()))
				a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
		}
	}

	static Bitmap shown(Activity card) {
		return ((BitmapDrawable) ((ImageView) card.findViewById(R.id.pictureQuoteView)).getDrawable()).getBitmap();
	}

	/** Waits until the card screen shows the card of that file, drawn on the image it downloaded and saved. */
	static Bitmap waitForCard(Activity card, String name) {
		// The card screen saves each downloaded image as name.jpg in its private savedcards
		// directory.
		File raw = new File(card.getDir("savedcards", Context.MODE_PRIVATE), name + ".jpg");
		// The card counts as shown once the file exists and the displayed pixel at (2, 2) is
		// within 8 per channel of the saved image's, which tells the new card from the one shown
		// before.
		AppHost.waitFor(() -> raw.exists() && ((ImageView) card.findViewById(R.id.pictureQuoteView)).getDrawable() != null
				&& near(shown(card).getPixel(2, 2), read(raw).getPixel(2, 2), 8));
		return shown(card);
	}

	/** (Not BitmapFactory.decodeFile: under Robolectric on JDK 17 it needs java.io opened to it.) */
	static Bitmap read(File f) {
		try {
			byte[] b = Files.readAllBytes(f.toPath());
			return BitmapFactory.decodeByteArray(b, 0, b.length);
		} catch (IOException e) {
			// Wrapped as unchecked so read can be called inside the waitFor lambda.
			throw new UncheckedIOException(e);
		}
	}

	static boolean near(int a, int b, int by) {
		// True only when red, green and blue each differ by less than by; alpha is not compared.
		return Math.abs(Color.red(a) - Color.red(b)) < by && Math.abs(Color.green(a) - Color.green(b)) < by
				&& Math.abs(Color.blue(a) - Color.blue(b)) < by;
	}

	/** Pixels of (about) that colour: the quote's letters. */
	static int letters(Bitmap b, int colour) {
		// Scans every pixel with a tolerance of 40 per channel, so anti-aliased edges close to the
		// colour still count.
		int n = 0;
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++)
				if (near(b.getPixel(x, y), colour, 40))
					n++;
		return n;
	}

	@Test
	public void shareIconSendsCopiesAndPostsTheQuote() {
		FamousQuoteActivity q = quoteScreen(0).get();
		String text = QUOTE + " - " + AUTHOR;

		// Item 0 starts a plain ACTION_SEND carrying the quote and author as text.
		share(q, 0);
		Intent send = shadowOf(q).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));

		// Item 1 puts the same text on the clipboard.
		share(q, 1);
		ClipboardManager clipboard = (ClipboardManager) q.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		// Item 2 opens SharingMsgNew, which starts a chooser; the send intent itself is the
		// chooser's EXTRA_INTENT.
		share(q, 2);
		SharingMsgNew post = AppHost.next(q, SharingMsgNew.class);
		Intent chooser = shadowOf(post).getNextStartedActivity();
		Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, inner.getAction());
		assertEquals(text, inner.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void cardIconMakesAGreetingCardThatMovesTakesAColourAnEditedTextAndIsShared() throws Exception {
		FamousQuoteActivity q = quoteScreen(1).get();
		q.findViewById(R.id.icon1).performClick();
		CardItemActivity types = AppHost.next(q, CardItemActivity.class);
		ListView list = types.getListView();
		// Ten card types are listed, and row 1 leads to the animals screen.
		assertEquals(10, list.getAdapter().getCount());
		shadowOf(list).performItemClick(1);
		AnimalsActivity card = AppHost.next(types, AnimalsActivity.class);

		// the quote drawn in the automatic colour of the file name: white on _uw, black on _ub
		assertTrue(letters(waitForCard(card, "wildlife1_uw"), Color.WHITE) > 100);
		card.findViewById(R.id.btn_next).performClick();
		assertTrue(letters(waitForCard(card, "wildlife2_ub"), Color.BLACK) > 100);
		// A swipe from x 260 to 60 at y 200 moves on to the third card; the reverse swipe returns
		// to the second.
		AppHost.touch(card, 260, 60, 200);
		waitForCard(card, "wildlife3_db");
		AppHost.touch(card, 60, 260, 200);
		waitForCard(card, "wildlife2_ub");

		card.findViewById(R.id.iconcardcolorsettings).performClick();
		// Swatch 4 turns the quote red; the red count for the full quote is kept so the shorter
		// edited text can be compared with it.
		pickColour(4);
		int quoteLetters = letters(shown(card), Color.RED);
		assertTrue(quoteLetters > 100);

		card.findViewById(R.id.icon1).performClick();
		AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
		// The edit box is found by id 1; it comes filled with quote and author on two lines, which
		// depends on the dialog being created before it is prepared.
		EditText box = (EditText) edit.findViewById(1);
		assertEquals(QUOTE + "\n" + AUTHOR, box.getText().toString());
		box.setText("Happy birthday!");
		edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the main looper so the redraw after the positive button is done before pixels are
		// counted.
		shadowOf(Looper.getMainLooper()).idle();
		int editedLetters = letters(shown(card), Color.RED);
		// "Happy birthday!" is much shorter than the quote, so it should give more than 20 red
		// pixels but fewer than half as many, showing the text was replaced and kept its colour.
		assertTrue(editedLetters > 20 && editedLetters < quoteLetters / 2);

		for (int item = 0; item < 3; item++) {
			share(card, item);
			// Items 0 and 1 start a chooser from the card screen itself, and item 2 goes through
			// SharingMsgNew first; each chooser wraps an ACTION_SEND with the image as
			// EXTRA_STREAM.
			Intent chooser = shadowOf(item < 2 ? card : AppHost.next(card, SharingMsgNew.class)).getNextStartedActivity();
			Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, inner.getAction());
			Uri drawn = inner.getParcelableExtra(Intent.EXTRA_STREAM);
			// The content scheme and the granted read flag let the receiving app open the image;
			// the file is the drawn copy of the current card, suffixed _qt.
			assertEquals("content", drawn.getScheme()); // the app shared with can't open this app's private files
			assertTrue((inner.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
			assertEquals("wildlife2_ub_qt.jpg", drawn.getLastPathSegment());
			// Reading through the content resolver shows the provider serves the file, a 320-wide
			// image that still carries red text.
			byte[] b = card.getContentResolver().openInputStream(drawn).readAllBytes();
			Bitmap image = BitmapFactory.decodeByteArray(b, 0, b.length);
			assertEquals(320, image.getWidth());
			assertTrue(letters(image, Color.RED) > 20);
		}
	}

	@Test
	public void theOtherCardScreensShareTheirCardSoThatTheAppSharedWithCanReadIt() throws Exception {
		// Each card screen is paired with the name of its first card file, and each is started
		// directly with the quote as the name extra.
		Class<?>[] screens = { FestivalsActivity.class, InspirationActivity.class, NatureActivity.class,
				PaintingsActivity.class, HeritageActivity.class, GiftsActivity.class };
		String[] firsts = { "festivals1_uw", "inspiration1_uw", "nature1_db", "paintings1_uw", "heritage1_uw", "gifts1_uw" };
		for (int i = 0; i < screens.length; i++) {
			Activity card = AppHost.start(screens[i].asSubclass(Activity.class), new Intent().putExtra("name", QUOTE));
			waitForCard(card, firsts[i]);
			for (int item = 0; item < 2; item++) {
				share(card, item);
				Intent inner = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
				Uri drawn = inner.getParcelableExtra(Intent.EXTRA_STREAM);
				// The shared URI must be exactly the savedcards authority followed by the card
				// name plus _qt.jpg.
				assertEquals("content://com.calretra.savedcards/" + firsts[i] + "_qt.jpg", drawn.toString());
				assertTrue(card.getContentResolver().openInputStream(drawn).readAllBytes().length > 0);
			}
		}
	}

	@Test
	public void cardsStopAtTheFirstAndAfterTheTenthOfTheFreeVersion() {
		FlowersActivity card = AppHost.start(FlowersActivity.class, new Intent().putExtra("name", QUOTE));
		waitForCard(card, "flowers1_uw");
		// On the first card, previous is refused with a toast.
		card.findViewById(R.id.btn_previous).performClick();
		assertEquals("No Images to move to previous", ShadowToast.getTextOfLatestToast());
		String[] names = { "flowers2_uw", "flowers3_uw", "flowers4_ub", "flowers5_ub", "flowers6_ub", "flowers7_dw",
				"flowers8_dw", "flowers9_db", "flowers10_db" };
		// Nine presses of next walk through cards 2 to 10, each waited for by its file name.
		for (String name : names) {
			card.findViewById(R.id.btn_next).performClick();
			waitForCard(card, name);
		}
		Bitmap tenth = shown(card);
		// An eleventh card is refused in the free version, and the identity check shows the same
		// Bitmap object is still displayed, so nothing new was drawn.
		card.findViewById(R.id.btn_next).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Free version has limited cards"));
		assertTrue(tenth == shown(card));
	}

	@Test
	public void settingsChangeFontSizeStyleAndColourOnTheDetailScreen() throws Exception {
		ActivityController<FamousQuoteActivity> screen = quoteScreen(0);
		FamousQuoteActivity q = screen.get();
		TextView desc = (TextView) q.findViewById(R.id.textView1);
		// Before any setting is chosen, the quote text is white.
		assertEquals(Color.WHITE, desc.getCurrentTextColor());

		PreferenceActivity settings = settings(q);
		// The detail screen is stopped while settings change and restarted afterwards, so the new
		// values must be applied on restart or resume, not only at creation.
		screen.pause().stop();
		ListView prefs = settings.getListView();
		// Four preferences, in order: font size, font style, text colour and default colour.
		assertEquals(4, prefs.getAdapter().getCount());
		choose(prefs, 0);	// Font size
		choose(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 2);	// Large
		choose(prefs, 1);	// Font style
		choose(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);	// Bold
		choose(prefs, 2);	// Text colour
		pickColour(4);
		screen.restart().start().resume();
		for (int id : new int[] { R.id.textView1, R.id.textView2 }) {
			TextView t = (TextView) q.findViewById(id);
			// Large is 20 at the default density; the xxhdpi test below expects 22.
			assertEquals(20f, t.getTextSize(), 0.01f);
			assertEquals(Typeface.BOLD, t.getTypeface().getStyle());
			assertEquals(Color.RED, t.getCurrentTextColor());
		}

		screen.pause().stop();
		// The first default-colour entry brings the text back to white, as checked after
		// restarting.
		choose(prefs, 3);	// Default colour
		choose(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
		screen.restart().start().resume();
		assertEquals(Color.WHITE, desc.getCurrentTextColor());

		selectMenu(q, "Home");
		// The Home menu item starts HomeActivity.
		assertEquals(HomeActivity.class.getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());
	}

	/** Densities without sizes of their own (here xxhdpi) take the largest ones listed. */
	@Test
	@Config(qualifiers = "xxhdpi")
	public void fontSizeIsSetOnOtherDensities() throws Exception {
		// Zeroed here so the 22 checked below can only come from choosing Large.
		QuoteHelper.size = 0;
		choose(settings(quoteScreen(0).get()).getListView(), 0);	// Font size
		choose(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 2);	// Large
		// On xxhdpi, Large gives 22 rather than the 20 of the default density.
		assertEquals(22f, QuoteHelper.size, 0f);
	}

	/** The settings screen (res/xml/settings) that the detail screen's menu opens. */
	static PreferenceActivity settings(Activity q) throws Exception {
		// The menu starts the settings screen by an intent; its class is loaded from the intent's
		// component and started with that same intent, then cast to PreferenceActivity.
		selectMenu(q, "Settings");
		Intent sent = shadowOf(q).getNextStartedActivity();
		return (PreferenceActivity) AppHost.start(
				Class.forName(sent.getComponent().getClassName()).asSubclass(Activity.class), sent);
	}
}
