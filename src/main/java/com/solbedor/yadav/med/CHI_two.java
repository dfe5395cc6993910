/*
 * Shows one infection and up to two precaution labels passed in by the screen that started it, and
 * opens a full-screen picture for a tapped label. onCreate reads the extras, fills the header and
 * labels, and starts a RevMob session. showBanner then runs on every onResume and again when the
 * session callback fires. onClick builds a new dialog on each tap and picks its background from
 * the label text.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.solbedor.yadav.medical.R;

public class CHI_two extends Activity implements View.OnClickListener {
    private TextView textView,textView2,textView3;
    private  String headerText,precautionText;

    /**
     * Assigned in onCreate, which always runs before the first onResume calls showBanner.
     */
    RevMob revmob;
RevMobBanner banner;
    /**
     * Called from onResume and from the session-start callback. Every call creates a new banner
     * and puts it in R.id.banner in place of the one before.
     */
    void showBanner() {
        banner = revmob.createBanner(this,revmobListener);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup bannerLayout = (ViewGroup) findViewById(R.id.banner);
                bannerLayout.removeAllViews();
                bannerLayout.addView(banner);
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        showBanner();

    }
    /**
     * Created with the instance, so it is already set when onCreate passes it to RevMob.
     */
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
        setContentView(R.layout.chi_two);

       FontHelper.applyFont(this, findViewById(R.id.activity_main_chi2), "fonts/helvetica-neue1.ttf");
        textView= (TextView) findViewById(R.id.header_text);
        textView2= (TextView) findViewById(R.id.text1);
        textView3= (TextView) findViewById(R.id.text2);
        // Both extras must be present, as CHI_one sends them; a null "text1" would fail at the
        // split below.
        headerText=getIntent().getExtras().getString("text");
        precautionText=getIntent().getExtras().getString("text1");
        // Labels are comma-separated: "Contact, Droplet" gives ["Contact", " Droplet"], which are
        // trimmed into text1 and text2, and text2 is made visible. One token fills only text1, and
        // with three or more tokens neither view is set here.
        String [] token=precautionText.split("\\,");
        if(token.length==1){
            textView2.setText(token[0].trim());
        }else{
            if(token.length==2){
                for(int i=0;i<token.length;i++){
                    if(i==0) {
                        textView2.setText(token[i].trim());
                        System.out.println("token=" + token[i].trim());
                    }
                    if(i==1) {
                        textView3.setText(token[i].trim());
                        textView3.setVisibility(View.VISIBLE);

                    }

                }
            }
        }


        textView.setText(headerText);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        revmob = RevMob.startWithListener(this,revmobListener);



    }


    @Override
    public void onClick(View view) {
        // Stays empty when the tapped view is neither label, so no background below matches.
        String text="";

        final Dialog mDialog=new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.setContentView(R.layout.custom_dialog_view);
        LinearLayout linearLayout=(LinearLayout) mDialog.findViewById(R.id.dialog_layout);
        switch (view.getId()){

            case R.id.text1:
                text=textView2.getText().toString();
                break;
            case R.id.text2:
                text=textView3.getText().toString();
                break;
        }
        // Labels are matched exactly after trimming, except for the last check, which matches any
        // label containing "Airborne & Contact". A label with no match still opens the dialog,
        // with the layout's own background. Two labels map to the contact picture, three to
        // droplet and three to airborne.
        if(text.equals("Contact")){
            linearLayout.setBackgroundResource(R.drawable.contact_precautions_photo);
        }
        if(text.equals("Airborne")){
            linearLayout.setBackgroundResource(R.drawable.airborne_precautions_photo);

        }
        if(text.equals("Droplet for first 5-7 days")){
            linearLayout.setBackgroundResource(R.drawable.droplet_precautions_photo);

        }
        if(text.equals("Contact if established bacteria is multidrug-resistant organism")){
            linearLayout.setBackgroundResource(R.drawable.contact_precautions_photo);

        }
        if(text.equals("Droplet until diagnosed")){
            linearLayout.setBackgroundResource(R.drawable.droplet_precautions_photo);

        }
        if(text.equals("Droplet")){
            linearLayout.setBackgroundResource(R.drawable.droplet_precautions_photo);

        }
        if(text.equals("Airborne Precautions preferred")){
            linearLayout.setBackgroundResource(R.drawable.airborne_precautions_photo);

        }
        if(text.contains("Airborne & Contact")){
            linearLayout.setBackgroundResource(R.drawable.airborne_precautions_photo);

        }
        mDialog.show();

    }
}
