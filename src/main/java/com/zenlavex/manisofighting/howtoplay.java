/*
 * Landscape help menu with three labels: button opens howtoplaybutton, wiki opens howtoplaywiki,
 * and backhelp opens menuutama. Each choice starts the target screen and then finishes this one,
 * so navigation moves forward through new screens rather than back through the stack.
 */
package com.zenlavex.manisofighting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class howtoplay extends Activity  {

	
	String winner="";
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howtoplay);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
			// findViewById gives null when the layout lacks the id, so the howtoplay layout must
			// hold button, wiki and backhelp or setting a listener fails.
			TextView button=(TextView)findViewById(R.id.button);
			button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i = new Intent(howtoplay.this,howtoplaybutton.class);
			startActivity(i);
			finish();
			}
			});
			
			TextView wiki=(TextView)findViewById(R.id.wiki);
			wiki.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i = new Intent(howtoplay.this,howtoplaywiki.class);
			startActivity(i);
			finish();
			}
			});
			
			TextView backhelp=(TextView)findViewById(R.id.backhelp);
			backhelp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i = new Intent(howtoplay.this,menuutama.class);
			startActivity(i);
			finish();
			}
			});
			
			
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only closes this screen; unlike backhelp, it does not start menuutama.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		
		finish();
		
		return true;
		} 
		return super.onKeyDown(keyCode, event); 
		}

	
	
}
