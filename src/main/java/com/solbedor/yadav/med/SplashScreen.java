package com.solbedor.yadav.med;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.solbedor.yadav.medical.R;

public class SplashScreen extends Activity {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_cereen);
		
	thread_show_splash();	
		
	}
	
	   
   /**
    * Waits two seconds on a background thread, then opens Register until "user_id_flag" is "1",
    * and the main screen once it is. The splash finishes itself so Back does not return to it.
    */
   public void thread_show_splash()
   {
    // Waits two seconds, then opens Register or, once registered, the main screen
    Thread timerThread = new Thread(new Runnable(){
            public void run(){
        	
                try {
                        // wait() needs the monitor it is called on. Here that is the anonymous
                        // Runnable, not the activity. Nothing notifies it, so it returns after the
                        // timeout.
                        synchronized(this){
                   
                        wait(2000);
                        }        
                }
         catch(Exception e){
        	 // If the wait is interrupted, the next screen still opens straight away.
        	 e.printStackTrace();
         }
    
         	boolean registered = "1".equals(ApiServices.GetPreferences(SplashScreen.this, "user_id_flag"));
         	Intent i= new Intent(SplashScreen.this,registered ? MedMainActivity.class : Register.class);
         	// A splash recreated by a rotation runs its own timer, so this one opens nothing.
         	if (!isChangingConfigurations()) {
         startActivity(i);
         SplashScreen.this.finish();
         	}
         
            }
       });
     timerThread.start();
    
   }

}
