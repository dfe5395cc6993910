/*
 * Shows one infection entry passed in the text, text2, text3 and text4 extras: the name, up to
 * three tos labels, the duration and the precaution. The text2 value is split on commas across the
 * three labels. Tapping a label opens a full-screen dialog whose background picture is chosen by
 * that label's exact text. A RevMob banner is shown through the session listener and again on each
 * resume.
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

public class IP_two extends Activity implements View.OnClickListener
{
	TextView   my_pre;
	TextView tos1,tos2,tos3;
	 TextView my_duration,myinfection_text1,header_text;
	 String infectionText,tosText,durationText,precautionText;
	 RevMob revmob;
	 RevMobBanner banner;
	 RevMobAdsListener revmobListener = new RevMobAdsListener() {
			@Override
			public void onRevMobSessionIsStarted() {
				showBanner();
			}
		};

		/**
		 * Creates a fresh banner on each call and swaps it into the banner container on the UI
		 * thread, whichever thread makes the call.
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
		protected void onResume() {
			super.onResume();
			// onResume runs after onCreate has started RevMob, and it replaces the banner on every
			// resume, as the session listener does.
			showBanner();
		}
	 
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ip_two);
		FontHelper.applyFont(this, findViewById(R.id.activity_main_darppe), "fonts/helvetica-neue1.ttf");
		header_text=(TextView)findViewById(R.id.header_text);
		myinfection_text1=(TextView)findViewById(R.id.my_infection);
		tos1=(TextView)findViewById(R.id.my_text_tos1);
		tos2=(TextView)findViewById(R.id.my_text_tos2);
		tos3=(TextView)findViewById(R.id.my_text_tos3);
		tos1.setOnClickListener(this);
		tos2.setOnClickListener(this);
		tos3.setOnClickListener(this);
		/*
		 * getting data from intent
		 */
		my_duration=(TextView)findViewById(R.id.my_duration);
		my_pre=(TextView)findViewById(R.id.my_pre);
		// The extras bundle must exist and text2 must be present, since split on a null value
		// throws.
		infectionText=getIntent().getExtras().getString("text");
		header_text.setText(infectionText);
		
		tosText=getIntent().getExtras().getString("text2");
		durationText=getIntent().getExtras().getString("text3");
		precautionText=getIntent().getExtras().getString("text4");
		myinfection_text1.setText(infectionText);
		my_duration.setText(durationText);
		my_pre.setText(precautionText);
		
		// Splitting on commas turns "Standard, Contact" into two tokens, trimmed to Standard and
		// Contact. Trailing empty tokens are dropped, so "Standard," fills one label. More than
		// three tokens match no branch, and no label text is set.
		String token[]=tosText.split("\\,");
		if(token.length==1)
		{
			tos1.setText(token[0].trim());
		}
		else if (token.length==2) 
		{
			for (int j = 0; j < token.length; j++) 
			{
				if(j==0)
				{
					tos1.setText(token[j].trim());
					System.out.println("token="+token[j].trim());
				}
				if(j==1)
				{
					tos2.setText(token[j].trim());
					// Only labels that receive a token are made visible here; the visibility of
					// tos1 is never changed.
					tos2.setVisibility(View.VISIBLE);
				}
			}
		}
		else if (token.length==3) 
		{
			for (int j = 0; j < token.length; j++) 
			{
				if(j==0)
				{
					tos1.setText(token[j].trim());
				}
				if(j==1)
				{
					tos2.setText(token[j].trim());
					tos2.setVisibility(View.VISIBLE);
				}
				if(j==2)
				{
					tos3.setText(token[j].trim());
					tos3.setVisibility(View.VISIBLE);
				}
			}
		}
		
		// start the ad session; the banner is shown once it has started
		revmob = RevMob.startWithListener(this, revmobListener);
		
	}


	@Override
	public void onClick(View arg0) 
	{
		// Stays empty for any view id not listed below, and then no background is set.
		String text="";
			 // A new dialog is built on each tap.
			 Dialog custom_dialog = new Dialog(IP_two.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			 custom_dialog.setContentView(R.layout.custom_dialog_view);
				LinearLayout	 dialog_layout=(LinearLayout)custom_dialog.findViewById(R.id.dialog_layout);
				switch (arg0.getId())
				{
				case R.id.my_text_tos1:
					text=tos1.getText().toString();
					break;
				case R.id.my_text_tos2:
					text=tos2.getText().toString();
					break;
				case R.id.my_text_tos3:
					text=tos3.getText().toString();
					break;
				default:
					break;
				}
				// Matches are exact and case-sensitive, which is why the tokens were trimmed. Text
				// with no match still shows the dialog, with the layout's own background.
				if(text.equals("Standard") )
				{
					dialog_layout.setBackgroundResource(R.drawable.standard_precautions_photo);
				}
				else if(text.equals("Droplet"))
				{
					dialog_layout.setBackgroundResource(R.drawable.droplet_precautions_photo);
				}
				else if(text.equals("Airborne"))
				{
					dialog_layout.setBackgroundResource(R.drawable.airborne_precautions_photo);
				}
				else if(text.equals("Contact"))
				{
					dialog_layout.setBackgroundResource(R.drawable.contact_precautions_photo);
				}
				else if(text.equals("Hand Hygiene"))
				{
					dialog_layout.setBackgroundResource(R.drawable.hand_washing);
				}
				
			custom_dialog.show();
		
	}

}
