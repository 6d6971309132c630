/*
 * Opens SettingActivity through MainActivity's menu, clicks its buttons and reads back the intents
 * they start. It also checks the language choice and the up button. Each click's intent is taken
 * with getNextStartedActivity, which removes it from the queue, so every check reads the intent
 * from its own click.
 */
package info.belnetia.fitnesscalculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	/**
	 * The store page that the like button opens and that the share text carries.
	 */
	private static final String STORE_URL = "https://play.google.com/store/apps/details?id=info.belnetia.fitnesscalculator.free";

	private static SettingActivity openFromMenu() {
		MainActivity main = MainActivityTest.openMain();
		shadowOf(main).clickMenuItem(R.id.action_settings);
		// Built from the intent the menu click started, so the screen receives what MainActivity
		// sends.
		return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static Intent click(SettingActivity settings, int button) {
		settings.findViewById(button).performClick();
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void buttonsStartTheirIntents() {
		SettingActivity settings = openFromMenu();

		Intent like = click(settings, R.id.btn_like);
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		assertEquals(Uri.parse(STORE_URL), like.getData());

		Intent share = click(settings, R.id.btn_share);
		// Share and contact go through a chooser, and the intent that does the work sits in its
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(STORE_URL, send.getStringExtra(Intent.EXTRA_TEXT));

		Intent contact = click(settings, R.id.btn_contact);
		assertEquals(Intent.ACTION_CHOOSER, contact.getAction());
		Intent mail = contact.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals(Uri.parse("mailto:support@mail.example"), mail.getData());

		Intent more = click(settings, R.id.btn_moreapps);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Uri.parse("market://search?q=ExampleStudio"), more.getData());
	}

	@Test
	public void moreAppsSearchesTheWebWithoutAMarketApp() {
		SettingActivity settings = openFromMenu();
		Uri web = Uri.parse("https://play.google.com/store/search?q=ExampleStudio");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the web search address has a resolving activity here. With activity checks on, the
		// market address has none, so the button must fall back to the web one.
		shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		shadowOf(settings.getApplication()).checkActivities(true);

		assertEquals(web, click(settings, R.id.btn_moreapps).getData());
	}

	@Test
	public void chosenLanguageRelabelsTheScreenAndHolds() {
		SettingActivity settings = openFromMenu();
		assertEquals("Support language", ((Button) settings.findViewById(R.id.btn_supportlang)).getText().toString());

		settings.findViewById(R.id.btn_supportlang).performClick();
		// Item 1 of the language dialog is Spanish, as the stored code "es" and the relabelled
		// buttons below show.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("Idioma", ((Button) settings.findViewById(R.id.btn_supportlang)).getText().toString());
		assertEquals("Compartir esta app", ((Button) settings.findViewById(R.id.btn_share)).getText().toString());
		// The choice persists in preferences under this file and key.
		assertEquals("es", settings.getSharedPreferences("langprefrences", Context.MODE_PRIVATE).getString("Language", ""));

		RuntimeEnvironment.setQualifiers("en"); // as a new start of the app finds it
		// After the locale is reset to English, a newly built screen still shows Spanish, so the
		// stored choice is applied again on start.
		SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals("Me gusta esta app", ((Button) again.findViewById(R.id.btn_like)).getText().toString());
	}

	@Test
	public void upClosesTheScreen() {
		SettingActivity settings = openFromMenu();
		// The action bar's home item closes the screen.
		shadowOf(settings).clickMenuItem(android.R.id.home);
		assertTrue(settings.isFinishing());
	}
}
