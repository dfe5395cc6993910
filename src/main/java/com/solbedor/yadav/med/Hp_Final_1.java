/*
 * Shows an entry's name, pp and precaution text, read from intent extras, in the hp_dialog_view
 * layout together with a RevMob banner. Starting RevMob registers the listener that calls
 * showBanner again once the session begins.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.solbedor.yadav.medical.R;

public class Hp_Final_1 extends Activity {
	TextView 	blue_text1,blue_text2,blue_text3,blue_text4;
	
	 String name;
	 String pp;
	 String precaution;
	 RevMob revmob;
	 RevMobBanner banner;
	RevMobAdsListener revmobListener = new RevMobAdsListener() {
		@Override
		public void onRevMobSessionIsStarted() {
			showBanner();
		}
	};

	/**
	 * Builds a new banner on each call and swaps it into the banner container on the UI thread,
	 * whichever thread makes the call.
	 */
	void showBanner() {
		banner = revmob.createBanner(this, revmobListener);
		this.runOnUiThread(new Runnable() {
		      @Override
		      public void run() {
		        ViewGroup layout = (ViewGroup)findViewById(R.id.banner);
		        layout.removeAllViews();
		        layout.addView(banner);
		      }
		    });
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hp_dialog_view);
		revmob = RevMob.startWithListener(this, revmobListener);
		Log.d("Ads","Call show revmob 123");
		// showBanner runs here and again from the session listener; each call replaces the banner
		// added before.
		showBanner();
		blue_text1= (TextView) findViewById(R.id.blue_layout_type);
		blue_text2= (TextView) findViewById(R.id.blue_layout_locations);
		blue_text3= (TextView) findViewById(R.id.blue_layout_infections);
		blue_text4 = (TextView) findViewById(R.id.header_text_hp_dialog);
	
	
		name=getIntent().getStringExtra("name");
		pp=getIntent().getStringExtra("pp");
		precaution=getIntent().getStringExtra("precaution");
		
		// The concatenation shows a missing extra as the word null instead of failing.
		blue_text1.setText(""+name);
		blue_text2.setText(""+pp);
		blue_text3.setText(""+precaution);
		blue_text4.setText(""+name);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	
}
