/*
 * Second selection step after ken1 is picked: in landscape it waits for a tap on the touchryu3
 * label, then opens characterselectken1ryu2 and closes itself, while Back closes it without
 * opening anything.
 */
package com.zenlavex.manisofighting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class characterselectken1 extends Activity  {
	
	
	String winner="";
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.characterselectken1);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
			TextView ryu2=(TextView)findViewById(R.id.touchryu3);
			ryu2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i = new Intent(characterselectken1.this,characterselectken1ryu2.class);
			startActivity(i);
			// Closing right after the start keeps this screen out of the back stack.
			finish();
			}
			});
    
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back so the default handling never runs; every other key goes to
		// the parent handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		
		finish();
		
		return true;
		} 
		return super.onKeyDown(keyCode, event); 
		}

		
}
