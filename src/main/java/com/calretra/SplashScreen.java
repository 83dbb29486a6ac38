/*
 * Shows the splash layout, then, on a background thread, waits 1.5 seconds, launches HomeActivity
 * and finishes itself so the splash screen leaves the back stack.
 */
package com.calretra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

/*
 *SplashScreen - Shows splash image/App loader
 */

public class SplashScreen extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.splashscreen);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
               try
               {
                  	// The sleep runs off the UI thread, so the splash layout stays responsive
                  	// while waiting.
                  	Thread.sleep(1500);  
					// Start next Activity
					final Intent  i = new Intent(SplashScreen.this, HomeActivity.class); 
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					SplashScreen.this.finish(); // Kill this Activity as work is over
               }
               catch(Exception e)
               {
           			// Any exception, such as an interrupted sleep, is swallowed, and HomeActivity
           			// is then never started.
           			e.getMessage();
               }
            }
         } );
         thread.start();
	}
}
