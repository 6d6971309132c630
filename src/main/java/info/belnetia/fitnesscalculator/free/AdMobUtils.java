/*
 * Reads a comma-separated list of ad unit ids from the default shared preferences and uses its
 * first entry for a smart banner inside the activity's adView layout and its second for an
 * interstitial. The id list is kept in a field, so the banner load fills it for the interstitial
 * load that follows.
 */
package info.belnetia.fitnesscalculator.free;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobUtils {

    private InterstitialAd mInterstitial;
    private Activity mActivity;
    /**
     * Stays unset until loadBanner runs; entry 0 is the banner unit and entry 1 the interstitial
     * unit.
     */
    private String admob_ids;
    private SharedPreferences preferences;

    public AdMobUtils(Activity activity) {
        this.mActivity = activity;
    }

    public void loadBanner() {

        preferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        admob_ids = preferences.getString("admob_ids", "");

        final RelativeLayout mainLayout = (RelativeLayout) mActivity.findViewById(R.id.adView);
        final AdView adview = new AdView(mActivity);
        // For a stored value of "a,b" the banner uses "a" and the interstitial later uses "b".
        adview.setAdUnitId(admob_ids.split(",")[0]);
        adview.setAdSize(AdSize.SMART_BANNER);
        mainLayout.addView(adview);

        if (adview != null) {
            //Compose the Ad Request
            AdRequest adRequest = new AdRequest.Builder().build();
            adview.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The container becomes visible only once an ad has actually loaded.
                    mainLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // On failure the container is removed from the layout instead of leaving an
                    // empty banner area.
                    mainLayout.setVisibility(View.GONE);
                }
            });
            //Load the advert
            adview.loadAd(adRequest);
        }
    }

    /**
     * Call loadBanner first, since it is what reads admob_ids. With fewer than two comma-separated
     * entries, as after a failed first fetch, there is no interstitial unit and nothing loads.
     */
    public void LoadandShowInterstitial() {
        if (admob_ids.split(",").length < 2) {
            return;
        }
        mInterstitial = new InterstitialAd(mActivity);
        // Index 1 is reachable here because the length check above returned early for fewer than
        // two entries.
        mInterstitial.setAdUnitId(admob_ids.split(",")[1]);

        //Requested AdRequest
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the interstitial as soon as it has loaded
                mInterstitial.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

        });
        // The listener shows the ad from onAdLoaded, so display happens whenever loading
        // completes.
        mInterstitial.loadAd(adRequest);
    }
}
