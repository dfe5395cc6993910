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
    * Waits two seconds on a background thread, then opens the main screen. The splash finishes
    * itself so Back does not return to it.
    */
   public void thread_show_splash()
   {
    // Waits two seconds, then opens the main screen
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
        	 // If the wait is interrupted, the main screen still opens straight away.
        	 e.printStackTrace();
         }
    
         	Intent i= new Intent(SplashScreen.this,MedMainActivity.class);
         startActivity(i);
         SplashScreen.this.finish();
         
            }
       });
     timerThread.start();
    
   }

}
