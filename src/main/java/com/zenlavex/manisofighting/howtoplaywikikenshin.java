/*
 * Presents the howtoplaywikikenshin help page in landscape. Its only control, the backwikikenshin
 * label, opens howtoplaywiki and finishes this screen, while Back just finishes it.
 */
package com.zenlavex.manisofighting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class howtoplaywikikenshin extends Activity {

    String winner = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.howtoplaywikikenshin);

        // Forces landscape whatever way the device is turned.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        TextView backwikikenshin = (TextView) findViewById(R.id.backwikikenshin);
        backwikikenshin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label starts a new howtoplaywiki with default flags, and this page is then
                // finished, so Back from that screen will not come here.
                Intent backwikikenshin = new Intent(howtoplaywikikenshin.this,howtoplaywiki.class);
                startActivity(backwikikenshin);
                finish();

            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
        else { return super.onKeyDown(keyCode, event); }
    }
}
