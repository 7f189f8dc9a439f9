/*
 * Robolectric tests of EventBus, which serves two purposes: listeners keyed by EventType, and
 * observers keyed by ObserverKey that are reached through posted ObserverTasks. Delivery happens
 * on the main looper, so each test posts and then idles the looper before asserting. EventBus is
 * shared across tests, so every test removes the listeners and observers it added. Notify records
 * which observers a dispatch reaches and can unregister another observer partway through.
 */
package com.melverio.android.Bean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melverio.android.Bean.dispatch.ModelTask;
import com.melverio.android.Bean.dispatch.Observer;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.dispatch.ObserverTask;
import com.melverio.android.Bean.event.Event;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventListener;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Bean.event.ObjectEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** In-app events and observer dispatch, through the app's own buses. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

	/**
	 * An observer that carries only a name, so a test can record which observers were reached.
	 */
	static class Named implements Observer {
		final String name;
		Named(String name) { this.name = name; }
	}

	/** Records the observers it reaches; removes the first one while running, if asked. */
	static class Notify extends ObserverTask {
		final List<String> seen;
		final Named removeWhileRunning;
		Notify(List<String> seen, Named removeWhileRunning) { this.seen = seen; this.removeWhileRunning = removeWhileRunning; }
		@Override
		public void notifyObserver() {
			// currentObserver is the observer the running dispatch is handing to this task at that
			// moment.
			seen.add(((Named) currentObserver).name);
			// The removal is skipped while the target itself is being notified. In the removal
			// test, b is unregistered while a is notified, and the same call repeats at c on an
			// observer that is already gone.
			if (removeWhileRunning != null && currentObserver != removeWhileRunning)
				EventBus.getInstance().unregister(ObserverKey.OBSERVER_GOODS, removeWhileRunning);
		}
	}

	@Test
	public void postEventReachesListenersOfItsTypeOnTheMainThread() throws Exception {
		final List<Object> got = new ArrayList<>();
		final Thread[] on = new Thread[1];
		// The listener records the thread it ran on so the test can check that delivery moved to
		// the main thread.
		EventListener loginListener = (type, event) -> { got.add(((ObjectEvent) event).payload); on[0] = Thread.currentThread(); };
		EventListener logoutListener = (type, event) -> got.add("logout");
		EventBus.addListener(EventType.login, loginListener);
		EventBus.addListener(EventType.logout, logoutListener);

		Thread worker = new Thread(() -> EventBus.getInstance().postEvent(EventType.login, new ObjectEvent("u1")));
		worker.start();
		// Joining the worker ensures the post has been queued before the looper is idled.
		worker.join();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(List.of("u1"), got);
		assertEquals(Looper.getMainLooper().getThread(), on[0]);
		// EventBus is shared, so listeners are removed here to stop them receiving events in later
		// tests.
		EventBus.removeListener(loginListener);
		EventBus.removeListener(logoutListener);
	}

	@Test
	public void aTypeKeepsAtMostTenListeners() {
		final List<Integer> got = new ArrayList<>();
		List<EventListener> listeners = new ArrayList<>();
		// Eleven listeners are added to one type, numbered 0 to 10 in the order they were added.
		for (int i = 0; i < 11; i++) {
			final int n = i;
			EventListener l = (type, event) -> got.add(n);
			listeners.add(l);
			EventBus.addListener(EventType.bid, l);
		}
		EventBus.getInstance().postEvent(EventType.bid, (Event) null);
		shadowOf(Looper.getMainLooper()).idle();

		// Listener 0, the first one added, receives nothing. Only the ten added last are kept.
		assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), got);
		for (EventListener l : listeners) EventBus.removeListener(l);
	}

	@Test
	public void aListenerThatRemovesItselfLetsTheNextOneHaveTheEvent() {
		final List<String> got = new ArrayList<>();
		EventListener once = new EventListener() {
			@Override
			public void onEvent(EventType type, Event event) {
				got.add("once");
				// The listener removes itself while the event is still being delivered, and the
				// assertion checks that "next" still receives it.
				EventBus.removeListener(this);
			}
		};
		EventListener next = (type, event) -> got.add("next");
		EventBus.addListener(EventType.bid, once);
		EventBus.addListener(EventType.bid, next);
		EventBus.getInstance().postEvent(EventType.bid, (Event) null);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(List.of("once", "next"), got);
		EventBus.removeListener(next);
	}

	@Test
	public void observerTaskReachesObserversOfItsKeyAfterTheModelTaskPostedBefore() {
		final List<String> seen = new ArrayList<>();
		Named a = new Named("a"), b = new Named("b"), other = new Named("user");
		EventBus bus = EventBus.getInstance();
		bus.register(ObserverKey.OBSERVER_GOODS, a);
		bus.register(ObserverKey.OBSERVER_GOODS, b);
		// An observer registered under a different key, which the OBSERVER_GOODS task must not
		// reach.
		bus.register(ObserverKey.OBSERVER_USER, other);

		// The model task is posted before the observer task, and the expected order "model", "a",
		// "b" shows they run in posting order.
		bus.post(new ModelTask() {
			@Override
			public void execute() { seen.add("model"); }
		});
		bus.post(ObserverKey.OBSERVER_GOODS, new Notify(seen, null));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(List.of("model", "a", "b"), seen);
		bus.unregister(ObserverKey.OBSERVER_GOODS, a);
		bus.unregister(ObserverKey.OBSERVER_GOODS, b);
		bus.unregister(ObserverKey.OBSERVER_USER, other);
	}

	@Test
	public void anObserverRemovedDuringDispatchIsSkippedWithoutBreakingIt() {
		final List<String> seen = new ArrayList<>();
		Named a = new Named("a"), b = new Named("b"), c = new Named("c");
		EventBus bus = EventBus.getInstance();
		bus.register(ObserverKey.OBSERVER_GOODS, a);
		bus.register(ObserverKey.OBSERVER_GOODS, b);
		bus.register(ObserverKey.OBSERVER_GOODS, c);

		// while "a" is notified, "b" is removed: the dispatch goes on to "c"
		bus.post(ObserverKey.OBSERVER_GOODS, new Notify(seen, b));
		shadowOf(Looper.getMainLooper()).idle();

		// b was removed before its turn, so the dispatch skips it without error and still reaches
		// c.
		assertEquals(List.of("a", "c"), seen);
		// b is not unregistered here because Notify has already removed it.
		bus.unregister(ObserverKey.OBSERVER_GOODS, a);
		bus.unregister(ObserverKey.OBSERVER_GOODS, c);
	}
}
