/*
 * Menu screen whose four buttons each open one screen: text101 starts Donning, text102
 * DonningGown, text103 DonningGoogle and text104 Donning_two. A single onClick serves all four and
 * dispatches on the view id. A RevMob session is started at the end of onCreate. showBanner puts a
 * new banner in R.id.banner on every resume and when the session callback fires.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.solbedor.yadav.medical.R;

public class DARPPE_one extends Activity implements View.OnClickListener {
     /**
      * Set in onCreate before the first onResume, so showBanner can use it.
      */
     RevMob revmob;
RevMobBanner banner;
    private Button button,button2,button3,button4;

    /**
     * Runs on every resume and on session start, replacing the banner in R.id.banner each time.
     */
    void showBanner() {
        banner = revmob.createBanner(this,revmobListener);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup layout = (ViewGroup) findViewById(R.id.banner);
                layout.removeAllViews();
                layout.addView(banner);
            }
        });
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
        setContentView(R.layout.darppp_one);

      FontHelper.applyFont(this, findViewById(R.id.activity_main_darppe), "fonts/helvetica-neue1.ttf");
        button= (Button) findViewById(R.id.text101);
        button2= (Button) findViewById(R.id.text102);
        button3= (Button) findViewById(R.id.text103);
        button4= (Button) findViewById(R.id.text104);
        button.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        // Started after the buttons are wired. revmobListener is already set because field
        // initialisers run before onCreate.
        revmob = RevMob.startWithListener(this,revmobListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        showBanner();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.text101:
                // The variable declared in this case is in scope for the whole switch, so the
                // later cases reuse it; each case ends with break.
                Intent in=new Intent(DARPPE_one.this,Donning.class);
                startActivity(in);
                break;
            case R.id.text102:
                in=new Intent(DARPPE_one.this,DonningGown.class);
                startActivity(in);
                break;

            case R.id.text103:
                in=new Intent(DARPPE_one.this,DonningGoogle.class);
                startActivity(in);
                break;
            case R.id.text104:
                in=new Intent(DARPPE_one.this,Donning_two.class);
                startActivity(in);
                break;
        }
    }


}
