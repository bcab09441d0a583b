/*
 * Shows a landscape help page from the howtoplaywikichelsea layout and gives two ways out. Tapping
 * the backwikichelsea label starts howtoplaywiki and finishes this screen, while the hardware Back
 * key only finishes it.
 */
package com.zenlavex.manisofighting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class howtoplaywikichelsea extends Activity {

    String winner = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.howtoplaywikichelsea);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        TextView backwikichelsea = (TextView) findViewById(R.id.backwikichelsea);
        backwikichelsea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This activity is finished right after howtoplaywiki starts, so it leaves the
                // back stack and Back from the next screen will not return here.
                Intent backwikichelsea = new Intent(howtoplaywikichelsea.this,howtoplaywiki.class);
                startActivity(backwikichelsea);
                finish();

            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
        else { return super.onKeyDown(keyCode, event); }
    }
}
