/*
 * Shows one calculator fragment at a time in the container, picked through action bar tabs built
 * from CALCULATORS. A tab's position indexes that array, and each selection replaces the
 * container's fragment with a new instance. The options menu's settings item opens
 * SettingActivity, and the banner and interstitial start loading once the tabs are in place.
 */
package info.belnetia.fitnesscalculator.free;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Hosts the four calculators, one at a time, behind the action bar's tabs, with the settings in
 * the options menu and the ads below.
 */
public class MainActivity extends ActionBarActivity implements ActionBar.TabListener {
	/**
	 * Order matters: it sets the tab order, and onTabSelected maps a tab position straight to an
	 * index here, so a tab and its class must keep the same place.
	 */
	private static final Class<?>[] CALCULATORS = { BMI.class, BMR.class, BFP.class, WHR.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Adding the first tab selects it, which shows the BMI calculator.
		for (Class<?> calculator : CALCULATORS) {
			actionBar.addTab(actionBar.newTab().setText(calculator.getSimpleName()).setTabListener(this));
		}

		AdMobUtils adUtils = new AdMobUtils(this);
		adUtils.loadBanner();
		adUtils.LoadandShowInterstitial();
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// A new fragment is built by class name on every selection, so switching away and back
		// gives that calculator a fresh instance rather than the one shown before.
		ft.replace(R.id.container, Fragment.instantiate(this, CALCULATORS[tab.getPosition()].getName()));
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_settings) {
			startActivity(new Intent(this, SettingActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
