/*
 * Landscape settings screen with sound on, sound off and back labels. The sound labels only call
 * soundOn or soundOff, which rewrite the notifsound text, and nothing else is stored or changed
 * here. The back label starts menuutama and finishes this screen.
 */
package com.zenlavex.manisofighting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class settings extends Activity {

    String winner = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        TextView soundon = (TextView) findViewById(R.id.soundon);
        soundon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The value soundOn returns is just its argument echoed back, which here is true.
                soundOn(true);
            }
        });
        TextView soundoff = (TextView) findViewById(R.id.soundoff);
        soundoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                soundOff(true);
            }
        });

        TextView backsettings = (TextView) findViewById(R.id.backsettings);
        backsettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent backsettings = new Intent(settings.this, menuutama.class);
                startActivity(backsettings);
                finish();

            }
        });

    }

    /**
     * Sets the notifsound label to the on message and returns the passed flag unchanged, so the
     * result reflects the caller's input rather than any stored setting.
     */
    private boolean soundOn(boolean _soundOn){

        ((TextView) findViewById(R.id.notifsound)).setText("sound is on!");
        return _soundOn;
    }
    /**
     * Mirrors soundOn with the off message, writing to the same notifsound label, so the last
     * label tapped decides the text shown.
     */
    private boolean soundOff(boolean _soundOff){

        ((TextView) findViewById(R.id.notifsound)).setText("sound is off!");
        return _soundOff;
    }
public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
        else { return super.onKeyDown(keyCode, event); }
    }
}
