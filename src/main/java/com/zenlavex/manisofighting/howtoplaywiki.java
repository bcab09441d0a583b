/*
 * Landscape index of wiki pages: wikiryu, wikigin, wikichelsea and wikikenshin each open their
 * matching screen, and wikiback opens howtoplay. Every click starts the target and then finishes
 * this index, so the Back key on a page opened from here does not return to it.
 */
package com.zenlavex.manisofighting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class howtoplaywiki extends Activity  {

	String winner="";
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howtoplaywiki);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
			TextView wikiryu=(TextView)findViewById(R.id.wikiryu);
			wikiryu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i = new Intent(howtoplaywiki.this,howtoplaywikiryusei.class);
			startActivity(i);
			// The new screen is already launched, so finishing here removes this index from the
			// back stack without cancelling that launch.
			finish();
			}
			});
			
			TextView wikigin=(TextView)findViewById(R.id.wikigin);
			wikigin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i = new Intent(howtoplaywiki.this,howtoplaywikigin.class);
			startActivity(i);
			finish();
			}
			});
			
			TextView wikichelsea=(TextView)findViewById(R.id.wikichelsea);
			wikichelsea.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i = new Intent(howtoplaywiki.this,howtoplaywikichelsea.class);
			startActivity(i);
			finish();
			}
			});
			
			TextView wikikenshin=(TextView)findViewById(R.id.wikikenshin);
			wikikenshin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			Intent i = new Intent(howtoplaywiki.this,howtoplaywikikenshin.class);
			startActivity(i);
			finish();
			}
			});
			
			TextView wikiback=(TextView)findViewById(R.id.wikiback);
			wikiback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			// A fresh howtoplay is started because the earlier one finished itself when it opened
			// this index.
			Intent i = new Intent(howtoplaywiki.this,howtoplay.class);
			startActivity(i);
			finish();
			}
			});
        
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only closes the index; it does not reopen howtoplay the way wikiback does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
		
		finish();
		
		return true;
		} 
		return super.onKeyDown(keyCode, event); 
		}
	
}
