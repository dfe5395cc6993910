/*
 * Acts as the main menu, where six section handlers each open a detail activity and all share one
 * static counter that asks for an interstitial ad on every third opening. The ad listener set up
 * in onCreate shows the interstitial as soon as a load finishes, so a load request leads straight
 * to display. Banner ads come from a RevMob session started in onCreate. Both the session-start
 * callback and each onResume put a fresh banner into the banner container.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMException;
import com.millennialmedia.MMSDK;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.solbedor.yadav.medical.R;

public class MedMainActivity extends Activity {

    /**
     * Tag shared by every log call in this class, including those in the interstitial listener.
     */
    public final String TAG="MMEDIA";

    /**
     * Stays null if createInstance throws in onCreate, which is why requestLoadInterstitialMMedia
     * checks it before loading.
     */
    InterstitialAd interstitialAd;
    /**
     * Kept as a field so the same listener object that setListener receives stays reachable from
     * the activity.
     */
    InterstitialAd.InterstitialListener adsListener;

    /**
     * Static, so the count is shared by every instance of this activity and survives the activity
     * being recreated while the process lives. Only the six section handlers increment it.
     */
    public static int COUNT_SECTION_OPEN = 0;

    /**
     * A new banner view is created on every call and replaces the one before. runOnUiThread ensures
     * the view is added on the UI thread, whichever thread the session callback uses.
     */
    void showBanner(){
        // The banner field is overwritten on each call, and the Runnable reads the field rather
        // than a local copy.
        banner = revmob.createBanner(this, revmobListener);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup banner_layout = (ViewGroup) findViewById(R.id.banner);
                // Clearing first leaves only the newest banner in the container, whether the call
                // came from the session callback or from onResume.
                banner_layout.removeAllViews();
                banner_layout.addView(banner);
            }
        });
    }
    RevMobBanner banner;
    RevMob revmob;
    /**
     * Passed both to RevMob.startWithListener and to createBanner, so the session-start event
     * drives the first banner.
     */
    RevMobAdsListener revmobListener = new RevMobAdsListener() {
        @Override
        public void onRevMobSessionIsStarted() {
            showBanner();
        };
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, or the window feature request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_med_main);
		
		// Passes the inflated root view and a font path under assets to FontHelper, so it depends
		// on setContentView having run.
		FontHelper.applyFont(this, findViewById(R.id.activity_main_root), "fonts/helvetica-neue1.ttf");
        // Starts the ad session. When it reports it has started, revmobListener calls showBanner.
        revmob = RevMob.startWithListener(this, revmobListener);


        // The SDK is initialised before any InterstitialAd is created from it.
        MMSDK.initialize(this);
        // Create the InterstitialAd instance
        try {
            // An MMException here skips the listener setup below, so interstitialAd stays null and
            // no load is ever sent.
            interstitialAd = InterstitialAd.createInstance("YOUR_PLACEMENT_ID");

            // Create ad request listener and implement its callback methods
            adsListener = new InterstitialAd.InterstitialListener() {

                @Override
                public void onLoaded(InterstitialAd ad) {
                    Log.i(TAG, "Interstitial Ad loaded.");
// Displays the ad straight away, so every load requested by a section handler ends in a show
// attempt.
showInterstitialMMedia();
                }


                @Override
                public void onLoadFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus errorStatus) {
                    Log.i(TAG, "Interstitial Ad load failed.");
                }


                @Override
                public void onShown(InterstitialAd ad) {
                    Log.i(TAG, "Interstitial Ad shown.");
                }


                @Override
                public void onShowFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus errorStatus) {
                    Log.i(TAG, "Interstitial Ad show failed.");
                }


                @Override
                public void onClosed(InterstitialAd ad) {
                    Log.i(TAG, "Interstitial Ad closed.");


                }


                @Override
                public void onClicked(InterstitialAd ad) {
                    Log.i(TAG, "Interstitial Ad clicked.");
                }


                @Override
                public void onAdLeftApplication(InterstitialAd ad) {
                    Log.i(TAG, "Interstitial Ad left application.");
                }


                @Override
                public void onExpired(InterstitialAd ad) {
                    Log.i(TAG, "Interstitial Ad expired.");
                }
            };
            // Without this, load results would not reach onLoaded, and a loaded ad would never be
            // shown.
            interstitialAd.setListener(adsListener);
        } catch (MMException e) {
            Log.e(TAG, "Error creating interstitial ad", e);
        }

	}
	//Interstitial
    public void requestLoadInterstitialMMedia() {
        if (interstitialAd != null) {
            // Only starts the load. Display happens later, when the listener's onLoaded calls
            // showInterstitialMMedia.
            interstitialAd.load(this, null);
            Log.d(TAG, "Sent request");
        }
    }
    //Interstitial
    public void showInterstitialMMedia() {
        // If ad is loaded and ready, then show it.
        if (interstitialAd.isReady()) {
            // Show the ad
            try {
                // Checking isReady first keeps this call from running before a load has completed.
                interstitialAd.show(this);
            } catch (MMException e) {
                Log.i(TAG, "Unable to show interstitial ad content, exception occurred");
                e.printStackTrace();
            }
        } else {
            Log.w(TAG, "Unable to show interstitial. Ad not loaded.");
        }
    }
	@Override
	protected void onResume() {
		super.onResume();
        // This runs on every resume in addition to the session-start callback; each call replaces
        // the banner view.
        showBanner();
    }



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.med_main, menu);
		return true;
	}
	public void comman_hospital_infections(View v)
	{
        // Worked example: the third click raises the count from 2 to 3, and 3 % 3 == 0 sends a
        // load request. Clicks four and five do not, and click six does.
        COUNT_SECTION_OPEN++;
        if(COUNT_SECTION_OPEN%3==0)
            requestLoadInterstitialMMedia();
		// The section screen opens whether or not an ad load was requested.
		Intent i = new Intent(this,CHI_one.class);
		startActivity(i);
		
	}
	public void precaution_guidelines(View view)
	{

        COUNT_SECTION_OPEN++;
        if(COUNT_SECTION_OPEN%3==0)
            requestLoadInterstitialMMedia();
		Intent i = new Intent(this,PG_one.class);
		startActivity(i);
		
	}
	public void donning_ppe(View view)
	{

        COUNT_SECTION_OPEN++;
        if(COUNT_SECTION_OPEN%3==0)
            requestLoadInterstitialMMedia();
        Intent i = new Intent(this,DARPPE_one.class);
		startActivity(i);
	}
	public void infection_prev(View view)
	{

        COUNT_SECTION_OPEN++;
        if(COUNT_SECTION_OPEN%3==0)
            requestLoadInterstitialMMedia();
		Intent i = new Intent(this,IP_one.class);
		
		startActivity(i);
	}
	public void human_pathogens(View view)
	{

        COUNT_SECTION_OPEN++;
        if(COUNT_SECTION_OPEN%3==0)
            requestLoadInterstitialMMedia();
		Intent i=new Intent(this,HP_one.class);
		startActivity(i);
	}
	public void ebola_Data(View view)
	{

        COUNT_SECTION_OPEN++;
        if(COUNT_SECTION_OPEN%3==0)
            requestLoadInterstitialMMedia();
		Intent i = new Intent(this,Ebola_one.class);
		
		startActivity(i);
	}
	 /**
	  * Does not touch COUNT_SECTION_OPEN, so opening the terms screen never leads to an
	  * interstitial.
	  */
	 public void goToTermCond(View v)
	    {
	    	startActivity(new Intent(this,Term.class));
	    }
	    public void goToContact(View v)
	    {
	    	startActivity(new Intent(this, UsContact.class));
	    }
}
