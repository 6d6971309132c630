/*
 * Runs the splash screen against a local server that answers ad-id requests and checks when it
 * fetches ids, what it stores and where it goes next. The splash keeps the ids as "admob_ids" and
 * a launch count as "admobCounter" in the default preferences. With ids stored, it fetches again
 * only when the counter comes round. After a fetch it opens MainActivity whether or not the fetch
 * succeeds, but it opens nothing without a network.
 */
package info.belnetia.fitnesscalculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adconfig.AdConfigServer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {
	private static final String APP_URL = "https://appapi.example/app/appapi.php?id=104";

	private AdConfigServer server;
	private SharedPreferences preferences;

	@Before
	public void startServer() throws Exception {
		server = AdConfigServer.start(AdConfigServer.UNITS_FILE);
		// Points the app's ad-config address at the local server, keeping the path and query, so
		// the id in the query picks the answer.
		Utils.Logics_Admob = server.localUrl(APP_URL);
		preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Launches the splash, and lets a request that it sends finish; returns what it started. */
	private Intent launch() throws InterruptedException {
		Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
		Dialog loading = ShadowDialog.getLatestDialog();
		// The request runs off the main thread. The loop waits up to 500 times 20 ms, about 10 s,
		// and runs the main looper's queued work after each wait, until the loading dialog closes.
		// With no dialog it does not wait at all.
		for (int i = 0; i < 500 && loading != null && loading.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shadowOf(splash).getNextStartedActivity();
	}

	private static void assertOpensMain(Intent started) {
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	/** The launch job, and the README's start command: from the splash into the main screen. */
	@Test
	public void firstLaunchFetchesIdsAndOpensMainActivity() throws Exception {
		Intent started = launch();
		assertOpensMain(started);
		// A first launch with no stored ids fetches them and sets the counter to 1.
		assertEquals("banner-unit-104,interstitial-unit-104", preferences.getString("admob_ids", ""));
		assertEquals(1, preferences.getInt("admobCounter", 0));

		MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
		assertTrue(main.findViewById(R.id.btnCalculateBMI).isShown());
		assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void launchesWithStoredIdsFetchOnlyOnTheTenth() throws Exception {
		preferences.edit().putString("admob_ids", "old-banner,old-interstitial").putInt("admobCounter", 3).commit();
		Intent started = launch();
		assertOpensMain(started);
		// No loading dialog means no request was sent.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(4, preferences.getInt("admobCounter", 0));
		assertEquals("old-banner,old-interstitial", preferences.getString("admob_ids", ""));

		// From 9, the next launch fetches again: the stored ids are replaced, and the counter
		// restarts at 1.
		preferences.edit().putInt("admobCounter", 9).commit();
		assertOpensMain(launch());
		assertEquals("banner-unit-104,interstitial-unit-104", preferences.getString("admob_ids", ""));
		assertEquals(1, preferences.getInt("admobCounter", 0));
	}

	@Test
	public void withoutNetworkToastsAndStays() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
			// Marks every network disconnected, so the splash finds no connection.
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		// Nothing is started and no request dialog appears; only the toast tells the user.
		assertNull(launch());
		assertEquals("Network is not available!!!", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("", preferences.getString("admob_ids", ""));
	}

	/** A refused id, or no answer at all, still opens the main screen, which then goes without ads. */
	@Test
	public void aFailedFetchStillOpensMainActivity() throws Exception {
		// The server holds no units for this id and answers {"success":"0"}.
		Utils.Logics_Admob = server.localUrl("https://appapi.example/app/appapi.php?id=999");
		Intent started = launch();
		assertOpensMain(started);
		assertEquals("", preferences.getString("admob_ids", ""));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
		assertTrue(main.findViewById(R.id.btnCalculateBMI).isShown());
		// With no ids stored, the main screen hides its ad container.
		assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());

		// With the server gone the request fails outright, and the splash must still move on to
		// the main screen.
		server.stop();
		assertOpensMain(launch());
	}
}
