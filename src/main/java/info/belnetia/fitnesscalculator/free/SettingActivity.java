/*
 * Settings screen with a translucent overlay action bar, five buttons and a banner ad. Its public
 * handlers each take the clicked View. They open the store page, share the store link, start an
 * email, search the store, or offer a language list. The chosen language code is stored under
 * langPref in the "langprefrences" preferences. setLocale applies it both on create and on each
 * pick. UpdateView must follow setLocale, because only text set afterwards comes from the new
 * locale's resources.
 */
package info.belnetia.fitnesscalculator.free;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class SettingActivity extends ActionBarActivity {
	private ArrayAdapter<String> listAdapter;
	SharedPreferences prefs;
	String langPref = "Language";
	Context mContext;
	Button tvContctus, tvSupportLang, tvLike, tvShare, tvmoreApps;
	String APP_URL, PACKAGE_NAME;
	ArrayList<String> languageList;
	private AdMobUtils adUtils;
	private Locale myLocale;
	// The codes of languageList's languages, in its order.
	private static final String[] LANG_CODES = { "en", "es", "ar", "fr", "ru", "ja" };

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which runs later in this
		// method.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		
		ActionBar actionBar = getActionBar();
		// ARGB: white at alpha 0x35, so the bar stays see-through over the content.
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#35ffffff")));
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A platform one-line list row serves as the bar's title, and the next lines restyle its
		// text view.
		View v = inflater.inflate(android.R.layout.simple_list_item_1, null);
		((TextView) v.findViewById(android.R.id.text1)).setText(getResources()
				.getString(R.string.action_settings));
		((TextView) v.findViewById(android.R.id.text1)).setSingleLine(true);
		((TextView) v.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);
		((TextView) v.findViewById(android.R.id.text1)).setTypeface(Utils.SetFont(getApplicationContext()),Typeface.BOLD);
		((TextView) v.findViewById(android.R.id.text1)).setTextSize(25);
		actionBar.setCustomView(v);

		setContentView(R.layout.settings);
		mContext = this;
		
		PACKAGE_NAME = getApplicationContext().getPackageName();
		// Built from the package name, so each build links to its own store page.
		APP_URL = "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME;
		
		 // The order must match LANG_CODES, because the dialog's click position indexes both.
		 String languageArray[] = {
		 "English", "Spanish", "Arabic", "French","Russian","Japanese"
		 };
		
		 languageList = new ArrayList<String>();
		 languageList.addAll(Arrays.asList(languageArray));
		 // The list dialog in SupportLanguage shows this adapter's rows.
		 listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, languageList);
		
		 prefs = getSharedPreferences("langprefrences", Context.MODE_PRIVATE);
		 // Falls back to "en" when no language has been saved.
		 String langCode = prefs.getString(langPref, "en");
		
			tvSupportLang = (Button) findViewById(R.id.btn_supportlang);
			tvShare = (Button) findViewById(R.id.btn_share);
			tvLike = (Button) findViewById(R.id.btn_like);
			tvContctus = (Button) findViewById(R.id.btn_contact);
			tvmoreApps = (Button) findViewById(R.id.btn_moreapps);
		
			
			tvSupportLang.setTypeface(Utils.SetFont(mContext));
			tvShare.setTypeface(Utils.SetFont(mContext));
			tvLike.setTypeface(Utils.SetFont(mContext));
			tvContctus.setTypeface(Utils.SetFont(mContext));
			tvmoreApps.setTypeface(Utils.SetFont(mContext));
			
			adUtils = new AdMobUtils(this);

		adUtils.loadBanner();

		// Locale first, then labels, so the buttons read in the saved language.
		setLocale(langCode);
		UpdateView();
	}

	
	 public void LikethisApp(View v) {			
			Intent intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse(APP_URL));
		    mContext.startActivity(intent);
			
		}
		
		public void ShareThisApp(View v) {
			Intent sendIntent = new Intent();
		    sendIntent.setAction(Intent.ACTION_SEND);
		    sendIntent.setType("text/plain");
		    sendIntent.putExtra(Intent.EXTRA_TEXT,APP_URL);
		    // Points at the launcher icon through an android.resource URI built from the package
		    // name and resource id.
		    sendIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://" + PACKAGE_NAME + "/" + R.drawable.ic_launcher));
		    sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Nice "+this.getString(R.string.app_name)+" Apps for android phones! ");
		    startActivity(Intent.createChooser(sendIntent, "Share with.."));
		}
		
		/**
		 * Offers only apps that handle mailto, through a chooser, with a subject naming the app.
		 */
		public void ContactUp(View v)
		{
			/* Create the Intent */
			final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example"));

			/* Fill it with Data */
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "We need Support for "+this.getString(R.string.app_name));

			/* Send it off to the Activity-Chooser */
			startActivity(Intent.createChooser(emailIntent, "Mail Using"));
		}

		/**
		 * Tries the store app's market scheme first; if no activity handles it, the same search
		 * opens as a web page.
		 */
		public void MoreAppsClick(View v)
		{
			String title = "ExampleStudio";
			try {
				mContext
						.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://search?q=" + title)));
			} catch (ActivityNotFoundException anfe) {
				mContext
						.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/search?q="
										+ title)));
			}
		}

		/**
		 * Offers languageList in a list dialog; the choice becomes the app's language, is stored
		 * and relabels the screen.
		 */
		public void SupportLanguage(View v) {
			new AlertDialog.Builder(mContext).setAdapter(listAdapter,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// which is the row's position in listAdapter; for example, 2 is Arabic
							// and gives "ar".
							setLocale(LANG_CODES[which]);
							// commit writes synchronously, so the choice is saved before the
							// labels change.
							prefs.edit().putString(langPref, LANG_CODES[which]).commit();
							UpdateView();
						}
					}).show();
		}

	/**
	 * Replaces the JVM default locale and the resources configuration in place; views already
	 * showing text keep it until it is set again.
	 */
	private void setLocale(String lang) {
		myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		Configuration config = getResources().getConfiguration();
		config.locale = myLocale;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
	}

	/**
	 * Reloads the five labels from resources in the current locale.
	 */
	private void UpdateView() {

		tvSupportLang.setText(R.string.supportlang);
		tvShare.setText(R.string.sharethis);
		tvLike.setText(R.string.likethis);
		tvContctus.setText(R.string.contactus);
		tvmoreApps.setText(R.string.moreapps);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The up arrow enabled in onCreate closes this screen.
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
	
}
