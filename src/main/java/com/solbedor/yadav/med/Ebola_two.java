/*
 * Shows a header and a body passed from Ebola_one under "text" and "text1". The body is set as
 * rendered HTML only when the header matches one of five fixed titles; for any other header the
 * body view keeps the text from its layout. LinkMovementMethod makes links in the rendered HTML
 * tappable.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.TextView;

import com.solbedor.yadav.medical.R;

public class Ebola_two extends Activity {

	private String header;
	private TextView textView,textView2;
	private String body;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ebola_two);
		textView=(TextView) findViewById(R.id.header_text);
		textView2=(TextView) findViewById(R.id.text_data_set);
		// The header must be non-null, since each check below calls equals on it.
		header = getIntent().getExtras().getString("text");
		body = getIntent().getExtras().getString("text1");
		textView.setText(header);
		// Set before the text so that links in the HTML body respond to taps as soon as they are
		// shown.
		textView2.setMovementMethod(LinkMovementMethod.getInstance());
		System.out.println("string "+header);
		System.out.println("string2 "+body);
		// The titles are compared exactly, including case and spacing, so a header that differs in
		// any character leaves the body unset.
		if(header.equals("Recommended Personal Protective Equipment")){
			textView2.setText(Html.fromHtml(body));
		}
		if(header.equals("Donning PPE, Powered Air Purifying Respirator (PAPR) Option")){
			textView2.setText(Html.fromHtml(body));
		}
		if(header.equals("Donning PPE, N95 Respirator Option")){
			textView2.setText(Html.fromHtml(body));
		}
		if(header.equals("Preparing for Doffing")){
			textView2.setText(Html.fromHtml(body));
		}
		if(header.equals("Doffing PPE, N95 Respirator Option")){
			textView2.setText(Html.fromHtml(body));
		}
		
	}

}
