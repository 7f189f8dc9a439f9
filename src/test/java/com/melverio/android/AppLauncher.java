package com.melverio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.melverio.android.UI.Entry.EntryActivity;
import com.melverio.android.UI.Main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Not a test: the README's start command. Starts the stand-in server, points the app at it,
 * launches EntryActivity as the launcher does, lets the splash run, opens the main screen it asks
 * for and writes a picture of it to target/screens/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

	@Test
	public void start() throws Exception {
		System.out.println("[launcher] stand-in server at " + server.baseUrl());
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
		screenshot(entry, "splash");
		// The splash acts on a delay, so the main looper's clock is moved on three seconds to let
		// its posted work, including the start of the next screen, run.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(entry).getNextStartedActivity();
		System.out.println("[launcher] splash opened " + next.getComponent().getShortClassName());
		// The main screen is built with the exact intent the splash sent, so any extras it passes
		// reach MainActivity.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
		await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0); // the free goods
		awaitReplies(); // and their rounds
		// awaitReplies has returned by this point, so the picture shows the loaded goods and
		// rounds rather than a loading state.
		System.out.println("[launcher] main screen: " + screenshot(main, "main").getAbsolutePath());
	}
}
