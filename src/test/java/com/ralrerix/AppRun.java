/*
 * Test helpers shared by the Robolectric tests. They route the app's HTTP, through a JVM proxy
 * setting, to the stub server, to a dead port or to a server of non-JSON pages. They also drive
 * the main looper until a condition holds or over a span of looper time, deliver touches through a
 * view's window, and build the home screen or the activity another one started. The proxy target
 * is global JVM state, so each call replaces the previous one for every later request in the run.
 */
package com.ralrerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralrerix.ui.HomeFragmentActivity;
import com.sun.net.httpserver.HttpServer;

import apistub.ApiStubServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Joins the app to the API stub server (through the JVM's proxy setting) and runs the main looper
 * while the app's requests and stand-in answers arrive.
 */
public final class AppRun {

	private static ApiStubServer server;
	private static HttpServer garbled;

	private AppRun() {
	}

	/** Starts the stub server once and points the app's HTTP at it. */
	public static synchronized ApiStubServer server() throws IOException {
		// The server is started once per JVM on a free port (0). Later calls reuse it but still
		// reset both properties, so calling server() after unreachable() or garbled() points the
		// app back at the stub.
		if (server == null) {
			server = ApiStubServer.start(0);
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		return server;
	}

	/** Points the app's HTTP at a loopback port where nothing listens, so that its requests fail. */
	public static void unreachable() throws IOException {
		// The socket closes when the try block ends, so the port it was given is left with no
		// listener. Only the port is changed, so this relies on http.proxyHost having been set
		// already, as server() does.
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
		}
	}

	/** Points the app's HTTP at a server that answers every request with a page that is no JSON. */
	public static synchronized void garbled() throws IOException {
		if (garbled == null) {
			garbled = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			garbled.createContext("/", exchange -> {
				byte[] page = "<html>busy</html>".getBytes();
				exchange.sendResponseHeaders(200, page.length);
				exchange.getResponseBody().write(page);
				exchange.close();
			});
			garbled.start();
		}
		System.setProperty("http.proxyPort", String.valueOf(garbled.getAddress().getPort()));
	}

	/** Runs the main looper until done holds, failing after ten seconds. */
	public static void until(BooleanSupplier done) {
		// The deadline uses the wall clock because idle() runs only tasks already due and does not
		// advance looper time. Work on other threads, such as HTTP requests, needs real time to
		// finish.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in time");
			}
			try {
				// A short real pause lets background threads post their results before the next
				// idle pass.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the main looper's clock run on by the given time. */
	public static void later(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Sends a finger's touch at (x, y) of view v through its window, as the screen would. */
	public static void touch(View v, int action, float x, float y) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		// MotionEvent coordinates are taken in the window here, so the view's window offset is
		// added to x and y. Dispatching from the root view lets the parents see and intercept the
		// touch as they would on a device.
		MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
		v.getRootView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** The home screen as the welcome screen opens it (the plain intent it sends), on a touch screen. */
	public static HomeFragmentActivity home() {
		return homeController().get();
	}

	/** The controller of such a home screen, to recreate it as the system does. */
	public static ActivityController<HomeFragmentActivity> homeController() {
		new Instrumentation().setInTouchMode(true);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeFragmentActivity.class);
		return Robolectric.buildActivity(HomeFragmentActivity.class, intent).setup();
	}

	/** Starts the activity that from asked for last, from the intent it sent. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) {
		// getNextStartedActivity removes the intent from Robolectric's queue, so each start can be
		// taken only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			throw new AssertionError("no activity was started");
		}
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
