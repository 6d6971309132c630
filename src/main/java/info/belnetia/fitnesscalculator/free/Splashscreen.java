package info.belnetia.fitnesscalculator.free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refetches the ids when none are stored, on the first counted launch, or when the counter reaches
 * 10, which resets it to 1. For example, a stored 9 becomes 10, triggers a fetch and is saved as
 * 1.
 */
public class Splashscreen extends Activity implements AsyncTaskCompleteListener {
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private String admob_ids;

	private int admobCounter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.splash);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		admob_ids = preferences.getString("admob_ids", "");
		admobCounter =preferences.getInt("admobCounter", 0);
		admobCounter+=1;

		if (admob_ids == null || admob_ids.length() == 0) {

			new ParseController(Utils.Logics_Admob, this, 0);
		} else {
			
			if (admobCounter==1 || admobCounter >=10) {
				admobCounter =1;
				new ParseController(Utils.Logics_Admob, this, 0);
			} else {
				GotoNextActivity();
			}
		}
	}

	@Override
	public void onTaskCompleted(int service_code, String response) {

		try {
			JSONObject jObj = new JSONObject(response);
			String success = jObj.getString("success");
			if (success.equals("1")) {
				JSONArray jaView = jObj.getJSONArray("view");
				JSONObject jViewObj = jaView.getJSONObject(0);
				String appIds = jViewObj.getString("appid");
				editor = preferences.edit();
				editor.putString("admob_ids", appIds);
				editor.commit();
			}

		} catch (JSONException | NullPointerException e) {
			// A failed request hands on a null response, which JSONObject cannot read.
			e.printStackTrace();
		}
		// A refused or unreadable answer still opens the main screen, with the ids kept as they were.
		this.GotoNextActivity();

	}

	/**
	 * The counter is saved only here, as the splash moves on, whether or not its fetch succeeded.
	 */
	private void GotoNextActivity() {
		editor = preferences.edit();
		editor.putInt("admobCounter", admobCounter);
		editor.commit();
		System.out.println("==counter:"+admobCounter);
		Intent intent = new Intent(Splashscreen.this, MainActivity.class);
		this.startActivity(intent);
		finish();
	
	}
	

}
