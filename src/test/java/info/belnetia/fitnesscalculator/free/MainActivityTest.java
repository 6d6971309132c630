/*
 * Opens MainActivity with ad ids already stored and checks that each tab swaps in only its own
 * calculator and that the menu's settings item starts SettingActivity. It also checks how the
 * stored ids drive the banner and interstitial. The other test classes share openMain to get the
 * same start.
 */
package info.belnetia.fitnesscalculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static MainActivity openMain() {
		// The ids go in before the activity is built, as a comma-separated banner id and then
		// interstitial id, so the ad code finds them when onCreate runs.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("admob_ids", "banner-unit,interstitial-unit").commit();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void tabsSwitchCalculatorsAndMenuOpensSettings() {
		MainActivity activity = openMain();
		ActionBar actionBar = activity.getActionBar();
		int[] buttons = { R.id.btnCalculateBMI, R.id.btnCalculateBMR, R.id.btnCalculateBFP, R.id.btnCalculateWHR };
		assertEquals(4, actionBar.getTabCount());
		for (int i = 0; i < buttons.length; i++) {
			actionBar.getTabAt(i).select();
			shadowOf(activity.getMainLooper()).idle();
			for (int j = 0; j < buttons.length; j++) {
				// Each calculate button is found only while its own tab is selected, so the
				// container holds one calculator at a time.
				assertEquals(i == j, activity.findViewById(buttons[j]) != null);
			}
			// The calculator's root view must have some area on screen, not merely exist.
			assertTrue(activity.findViewById(R.id.parent).getGlobalVisibleRect(new Rect()));
		}

		shadowOf(activity).clickMenuItem(R.id.action_settings);
		assertEquals(SettingActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void storedIdsShowTheBannerAndTheInterstitialAndNoneHideTheBanner() {
		MainActivity activity = openMain();
		ViewGroup adView = activity.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, adView.getVisibility());
		assertTrue(adView.getChildAt(0) instanceof AdView);
		boolean shown = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
			// The interstitial reports through the log, and the second stored id must appear in
			// one of its messages.
			shown |= item.msg.contains("interstitial-unit");
		}
		assertTrue(shown);

		// With the ids removed, a newly built screen hides its ad container.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("admob_ids").commit();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(View.GONE, settings.findViewById(R.id.adView).getVisibility());
	}
}
