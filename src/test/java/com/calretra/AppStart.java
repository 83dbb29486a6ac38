/*
 * Drives the app from its launcher entry to the home screen and records what that screen shows. It
 * follows the splash to the home activity and waits until the notification view matches the
 * activity's strDailyNotif. It then prints the quote of the day, the notification and each tile
 * label, and writes the decor view to a PNG image.
 */
package com.calretra;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in its host, Robolectric, as the launcher would, with the replacement server.
 * Run it with the README's start command; the test command does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	@Test
	public void start() throws Exception {
		AppHost.setUp();
		SplashScreen splash = AppHost.start(SplashScreen.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		HomeActivity home = AppHost.next(splash, HomeActivity.class);
		TextView notif = (TextView) home.findViewById(R.id.textViewDailyNotif);
		AppHost.waitFor(() -> home.strDailyNotif.equals(notif.getText().toString()));

		System.out.println("Quote of the day: " + ((TextView) home.findViewById(R.id.textViewQODDesc)).getText());
		System.out.println("Notification: " + notif.getText());
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		// getChildCount counts only the tiles the grid has laid out, not every item its adapter
		// holds.
		for (int i = 0; i < grid.getChildCount(); i++) {
			System.out.println("Tile: " + ((TextView) grid.getChildAt(i).findViewById(R.id.textView1)).getText());
		}

		View root = home.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so the window must already be measured;
		// a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must already exist
		// there.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/home.png");
	}
}
