/*
 * Main menu: each label starts one screen and finishes this activity, so the menu is never left
 * underneath. Unlock flags for Ken and Chelsea arrive as intent extras. Ken's flag decides which
 * character-select screen opens. Both flags are handed to the shop, which hands them back, so that
 * round trip through extras is the only way the flags survive between these two screens.
 */
package com.zenlavex.manisofighting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class menuutama extends Activity {

    String winner = "";
    /**
     * The "off" defaults are overwritten in onCreate, so afterwards these hold whatever the
     * launching intent carried.
     */
    String unlockKen = "off";
    String unlockChelsea = "off";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.menuutama);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // getStringExtra returns null when the extra is absent, for example when a screen opens
        // the menu without it, so both fields may end up null rather than "off".
        unlockKen = getIntent().getStringExtra("unlockKen");
        unlockChelsea = getIntent().getStringExtra("unlockChelsea");

        TextView bermain = (TextView) findViewById(R.id.mulai);
        bermain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Calling "on".equals rather than unlockKen.equals keeps this working when the
                // field is null. Null or "off" both pick characterselect, and only "on" picks
                // characterselectken. unlockChelsea plays no part in this choice.
                Intent bermain = new Intent(menuutama.this, "on".equals(unlockKen) ? characterselectken.class : characterselect.class);
                startActivity(bermain);
                finish();
            }
        });
        TextView cara = (TextView) findViewById(R.id.carabermain);
        cara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent carabermain = new Intent(menuutama.this, howtoplay.class);
                startActivity(carabermain);
                finish();
            }
        });
        TextView pengaturan = (TextView) findViewById(R.id.pengaturan);
        pengaturan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent pengaturan = new Intent(menuutama.this, settings.class);
                startActivity(pengaturan);
                finish();
            }
        });
        TextView belanja = (TextView) findViewById(R.id.belanja);
        belanja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent belanja = new Intent(menuutama.this,shop.class);
                // Both flags are forwarded so the shop starts from the current unlock state. A
                // null field is stored as a null extra, which the shop reads back as null.
                belanja.putExtra("unlockKen", unlockKen);
                belanja.putExtra("unlockChelsea", unlockChelsea);
                startActivity(belanja);
                finish();
            }
        });

        TextView creditss = (TextView) findViewById(R.id.creditss);
        creditss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent creditss = new Intent(menuutama.this, credits.class);
                startActivity(creditss);
                finish();

            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back with true ends the menu without opening any other screen.
        if(keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
        else { return super.onKeyDown(keyCode, event); }
    }
}
