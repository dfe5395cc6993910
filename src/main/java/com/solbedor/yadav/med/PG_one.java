/*
 * Shows five buttons and opens a full-screen dialog when any of them is clicked. The dialog's
 * background image is picked by comparing the clicked button's trimmed label against five fixed
 * strings, so the picture depends on the button text in the layout, not on its id.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solbedor.yadav.medical.R;

public class PG_one extends Activity implements OnClickListener {
	/**
	 * Kept as fields because onClick reads their labels after onCreate has finished.
	 */
	private Button button,button2,button3,button4,button5;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pg_one);
		
		FontHelper.applyFont(this, findViewById(R.id.pg), "fonts/helvetica-neue1.ttf");
		
		button = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
		button4 = (Button) findViewById(R.id.button4);
		button5 = (Button) findViewById(R.id.button5);

		// The activity itself handles all five clicks, and onClick tells them apart by view id.
		button.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
		button5.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		String str = null;
		// A new dialog is built on every click, so repeated clicks open separate dialogs.
		final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	    dialog.setContentView(R.layout.custom_dialog_view);

	    LinearLayout ll = (LinearLayout) dialog.findViewById(R.id.dialog_layout);
		
		// The background image is chosen by the clicked button's label
		switch(v.getId()){
		case R.id.button1:
			// Trimming means leading or trailing spaces in the layout text do not affect the match
			// below.
			str = button.getText().toString().trim();
			break;
			
		case R.id.button2:
			str = button2.getText().toString().trim();
			break;
		case R.id.button3:
			str = button3.getText().toString().trim();
			break;
		
		case R.id.button4:
			str = button4.getText().toString().trim();
			break;
			
		case R.id.button5:
			str = button5.getText().toString().trim();
			break;	
		}
		// The comparisons are exact and case-sensitive. A label such as "standard precaution"
		// matches none of them and leaves the background that custom_dialog_view sets.
		if(str.equals("Standard Precaution"))
			ll.setBackgroundResource(R.drawable.standard_precautions_photo);
		else if(str.equals("Contact Precaution"))
			ll.setBackgroundResource(R.drawable.contact_precautions_photo);
		else if(str.equals("Droplet Precaution"))
			ll.setBackgroundResource(R.drawable.droplet_precautions_photo);
		else if(str.equals("Airborne Precaution"))
			ll.setBackgroundResource(R.drawable.airborne_precautions_photo);
		else if(str.equals("Hand Hygiene"))
			ll.setBackgroundResource(R.drawable.hand_washing);
		
		// The dialog is shown whether or not a background was set.
		dialog.show();
        
	}
	
}
