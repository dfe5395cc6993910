/*
 * Shows a single image that acts as a button. Tapping it opens the registration form and finishes
 * this screen, so pressing Back on the form does not return here.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.solbedor.yadav.medical.R;

public class Register extends Activity {
	ImageView register;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register);
		FontHelper.applyFont(this, findViewById(R.id.activity_main_root), "fonts/helvetica-neue1.ttf");
		// The image view is looked up by this id and is the only tap target on the screen.
		register = (ImageView) findViewById(R.id.splesh_screen_image);
		register.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				startActivity(new Intent(Register.this, Register_form.class));
				// Finishing here removes this screen from the back stack.
				Register.this.finish();
			}
		});
	}

}
