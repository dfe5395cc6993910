package com.solbedor.yadav.med;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.solbedor.yadav.medical.R;

/**
 * Shows the terms of use. The text is the layout's own; UsContact reuses the layout for its link.
 */
public class Term extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.termlay);
	}

}
