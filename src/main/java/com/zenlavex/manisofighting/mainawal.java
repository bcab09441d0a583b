/*
 * Entry screen shown in landscape that opens menuutama when the next5 label is tapped.
 */
package com.zenlavex.manisofighting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class mainawal extends Activity {

    String winner = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        TextView bermain = (TextView) findViewById(R.id.next5);
        bermain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the other screens, this one is not finished after starting menuutama, so
                // it stays underneath and Back from the menu can return to it.
                Intent bermain = new Intent(mainawal.this, menuutama.class);
                startActivity(bermain);
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and consumes the event by returning true; every other key goes to
        // the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
        else { return super.onKeyDown(keyCode, event); }
    }
}
