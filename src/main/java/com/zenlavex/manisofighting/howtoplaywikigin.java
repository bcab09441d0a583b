/*
 * Displays the howtoplaywikigin help layout locked to landscape. The backwikigin label starts
 * howtoplaywiki and then finishes this activity, while the hardware Back key only finishes it and
 * launches nothing.
 */
package com.zenlavex.manisofighting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class howtoplaywikigin extends Activity {

    String winner = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.howtoplaywikigin);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        TextView backwikigin = (TextView) findViewById(R.id.backwikigin);
        backwikigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent backwikigin = new Intent(howtoplaywikigin.this,howtoplaywiki.class);
                startActivity(backwikigin);
                finish();

            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks Back as handled, so the default Back behavior does not also run;
        // every other key falls through to Activity.
        if(keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
        else { return super.onKeyDown(keyCode, event); }
    }
}
