/*
 * Loads the shared terms layout and turns its txt3 view into one HTML link with contact text.
 * LinkMovementMethod makes the link respond to taps.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.TextView;

import com.solbedor.yadav.medical.R;

public class UsContact extends Activity {
TextView contact;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.termlay);
	
		contact = (TextView)findViewById(R.id.txt3);						
		// Html.fromHtml folds the "\n" characters into spaces, so the text shows on one flowing
		// line.
		contact.setText(Html.fromHtml("<a href=\"http://www.gmail.com\">Please contact us at:\nsupport@mail.example\n for questions, comments, or any issues</a>"));		
		// Without a movement method, the link would display but would not react to taps.
		contact.setMovementMethod(LinkMovementMethod.getInstance());
		
	}

}
