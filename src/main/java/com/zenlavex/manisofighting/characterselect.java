/*
 * Landscape character-selection screen with three tappable labels, touchryu1, touchgin1 and
 * touchken1, each starting its own screen (characterselectryu1, characterselectgin1,
 * characterselectken1) and then finishing this one. The Back key just finishes the screen.
 */
package com.zenlavex.manisofighting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class characterselect extends Activity  {

	String winner="";
	protected void onCreate(final Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.characterselect);
		// Fixes the screen in landscape whichever way the device is held.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
			TextView ryu1=(TextView)findViewById(R.id.touchryu1);
			ryu1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i = new Intent(characterselect.this,characterselectryu1.class);
			startActivity(i);
			// Finishing right after startActivity drops this screen from the back stack, so Back
			// on the next screen will not return here.
			finish();
			}
			});
			TextView gin1=(TextView)findViewById(R.id.touchgin1);
			gin1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i = new Intent(characterselect.this,characterselectgin1.class);
			startActivity(i);
			finish();
			}
			});
			TextView ken1=(TextView)findViewById(R.id.touchken1);
			// A disabled view delivers no clicks, so this keeps touchken1 active even if the
			// layout marks it disabled.
			ken1.setEnabled(true);
			ken1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i = new Intent(characterselect.this,characterselectken1.class);
			startActivity(i);
			finish();
			}
			});
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		
		finish();
		
		return true;
		} 
		return super.onKeyDown(keyCode, event); 
		}
	
}
