/*
 * Shared helpers for the goods-guessing tests. They start activities and tear them down, open the
 * main screen the way the launcher does, and find the pager, the page on screen and the bid grid.
 * They click and pick from popup menus, idling the main looper after each so posted work runs, and
 * read the parameters the test server recorded. The page and round helpers read the static
 * GoodsMainFragment.pagerAdapter, so they work only once a pager has been built. Teardown destroys
 * every started activity, stops the shared countdown timer and resets the server clock offset, so
 * no state leaks into the next test.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.melverio.android.AppTestBase;
import com.melverio.android.R;
import com.melverio.android.Model.App.AppState;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.CountdownTimer;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.GoodsGuessRoundPage;
import com.melverio.android.UI.Entry.EntryActivity;
import com.melverio.android.UI.Main.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Helpers of the goods-guessing tests: the main screen as the splash opens it, its pages, menus and grid. */
abstract class GuessTestBase extends AppTestBase {
	/** The action panel's buttons: balance, self-pick, batch, random; the tip panel's menu toggle, free rule, all goods. */
	static final int BALANCE = 0x7f05009c, SELF = 0x7f05009d, BATCH = 0x7f05009e, RANDOM = 0x7f05009f;
	static final int TIP_MENU = 0x7f0501a1, TIP_FREE = 0x7f0501a4, TIP_ALL = 0x7f0501a7;

	/**
	 * Every controller is kept, including ones whose activity a test recreated, so teardown can
	 * reach them all.
	 */
	final List<ActivityController<?>> opened = new ArrayList<>();

	/** Builds and starts an activity; it is destroyed after the test, so its listeners and timers go with it. */
	<T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(type, intent);
		opened.add(c);
		// setup() takes the activity through create, start and resume, so its view is ready when
		// returned.
		return c.setup().get();
	}

	@After
	public void destroyActivities() throws Exception {
		// Each activity is paused, stopped and destroyed in the order it was opened, which
		// unregisters its listeners and timers.
		for (ActivityController<?> c : opened) c.pause().stop().destroy();
		// the round pages share one static timer, whose pending tick went with the test's looper
		Field timer = GoodsGuessRoundPage.class.getDeclaredField("countdownTimer");
		// The timer field is private and static on the round page, so reflection reaches it
		// without any instance.
		timer.setAccessible(true);
		((CountdownTimer) timer.get(null)).running = false;
		// Some tests shift the server clock, and this puts it back to zero.
		AppState.serverTimeOffset = 0;
	}

	/**
	 * Runs the tasks already due on the main looper without moving its clock forward.
	 */
	static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

	/** Launcher → splash → main screen, home menu closed, the first page bound to its round. */
	MainActivity openMain() {
		// The splash is opened with a launcher intent; after its delay it asks to start the next
		// screen.
		Activity entry = start(EntryActivity.class, new Intent(Intent.ACTION_MAIN));
		idleFor(3000);
		// The intent the splash tried to start is captured and used to build MainActivity.
		MainActivity main = start(MainActivity.class, shadowOf(entry).getNextStartedActivity());
		// Closes the home menu so the pager's page is on screen.
		main.getSlidingMenu().showContent();
		idleFor(1000);
		awaitRound();
		return main;
	}

	static ViewPager pager(Activity a) { return (ViewPager) a.findViewById(R.id.viewpager); }

	/** Waits until the page on screen shows its round's countdown. */
	static void awaitRound() {
		// The adapter and its current fragment are null until the pager is built; the countdown
		// prefix shows the page is bound to a running round.
		await(() -> GoodsMainFragment.pagerAdapter != null && GoodsMainFragment.pagerAdapter.getCurrentFragment() != null
				&& text(page(), R.id.goodsguess_round_messageText).startsWith("本期截止倒计时"));
	}

	/** The page on screen. */
	static View page() { return GoodsMainFragment.pagerAdapter.getCurrentFragment().rootView; }

	static void click(View root, int id) {
		// performClick runs the handler at once, and the idle lets anything it posted run too.
		root.findViewById(id).performClick();
		idle();
	}

	/** Picks item i of the type menu last opened. */
	static void pickMenuItem(int i) {
		// The type menus open as popup windows, so the latest one the application recorded holds
		// the list.
		ListView list = (ListView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popupList);
		// Position and id are both i, so handlers reading either get the same item.
		list.performItemClick(null, i, i);
		idle();
	}

	/** The numbers in the bid panel's grid. */
	static List<String> grid(View root) {
		GridView g = (GridView) root.findViewById(R.id.goodsguess_bid_grid);
		List<String> l = new ArrayList<>();
		// Items are read in adapter order, which is the grid's display order, and kept as strings.
		for (int i = 0; i < g.getAdapter().getCount(); i++) l.add((String) g.getAdapter().getItem(i));
		return l;
	}

	/** The parameters of the latest request the server served on a route. */
	Map<String, String> last(String route) {
		List<Map<String, String>> l = server.served(route);
		// Returns null when the route has not been served yet, otherwise the most recent
		// parameters.
		return l.isEmpty() ? null : l.get(l.size() - 1);
	}
}
