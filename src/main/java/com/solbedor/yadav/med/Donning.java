/*
 * Static screen that shows the donning layout, with the base font on its root and a bold font on
 * the Donning and Removing headings. A RevMob session begins at the end of onCreate. showBanner
 * then fills R.id.banner on each resume and on session start.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.solbedor.yadav.medical.R;

public class Donning extends Activity {
    TextView donning,removing,header_text;

    RevMob revmob;
RevMobBanner banner;
    /**
     * Each call, from onResume or from session start, replaces the banner in R.id.banner.
     */
    void showBanner() {
        banner = revmob.createBanner(this,revmobListener);

        // runOnUiThread runs the block at once when it is already on the main thread, as it is
        // when called from onResume.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup layout = (ViewGroup) findViewById(R.id.banner);
                layout.removeAllViews();
                layout.addView(banner);
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        showBanner();

    }
    RevMobAdsListener revmobListener = new RevMobAdsListener() {
        @Override
        public void onRevMobSessionIsStarted() {
            showBanner();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.donning);

         FontHelper.applyFont(this, findViewById(R.id.activity_main_root), "fonts/helvetica-neue1.ttf");

        donning=(TextView) findViewById(R.id.Donning);
        removing=(TextView) findViewById(R.id.Removing);
        String fontPath = "fonts/helvetica-neue-bold.ttf";
        // Loaded once from assets and shared by both headings; the font file must exist there or
        // createFromAsset throws.
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
        donning.setTypeface(tf);
        removing.setTypeface(tf);


        // Assigned here, before onResume first calls showBanner, which needs it.
        revmob = RevMob.startWithListener(this,revmobListener);


    }
}
