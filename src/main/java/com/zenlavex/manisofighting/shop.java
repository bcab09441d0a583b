/*
 * Lets the player mark Kenshin or Chelsea as purchased. Each buy label writes a confirmation into
 * the notification text and sets the matching flag to "on". The flags start from the intent extras
 * and leave only through the back label, which hands both to menuutama. The hardware back key
 * finishes without passing them on. The static helpers return fixed or echoed values and keep no
 * state.
 */
package com.zenlavex.manisofighting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class shop extends Activity {

    String winner = "";
    String unlockKen = "off";
    String unlockChelsea = "off";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shop);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        unlockKen = getIntent().getStringExtra("unlockKen");
        unlockChelsea = getIntent().getStringExtra("unlockChelsea");

        TextView unlockkenshin = (TextView) findViewById(R.id.unlockkenshin);
        unlockkenshin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The boolean returned here is ignored; only the notification text and the flag
                // assignment below have an effect.
                unlockedKenshin(true);
                // The new value reaches the menu only when backshop sends it. Repeated taps just
                // reassign the same string.
                unlockKen = "on";
            }
        });

        TextView unlockchelsea = (TextView) findViewById(R.id.unlockchelsea);
        unlockchelsea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                unlockedChelsea(true);
                unlockChelsea="on";

            }
        });

        TextView backshop = (TextView) findViewById(R.id.backshop);
        backshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes both flags, purchased or as received, so the menu's character-select
                // choice sees the updated state.
                Intent backshop = new Intent(shop.this,menuutama.class);
                backshop.putExtra("unlockKen", unlockKen);
                backshop.putExtra("unlockChelsea", unlockChelsea);
                startActivity(backshop);
                finish();

            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
        else { return super.onKeyDown(keyCode, event); }
    }

    /**
     * Writes the Kenshin message into the shared notification view. The argument is not read and
     * the result is false.
     */
    private boolean unlockedKenshin(boolean _enableKenshin){

        ((TextView)findViewById(R.id.notification)).setText("Kenshin is Successfully Purchased!");
        return false;
    }
    /**
     * Returns its argument unchanged.
     */
    public static boolean enableKenshin(boolean _enablekenshin){
        return _enablekenshin;
    }
    /**
     * Uses the same notification view as unlockedKenshin, so the latest purchase message replaces
     * the earlier one. Returns its argument unchanged.
     */
    private boolean unlockedChelsea(boolean _enableChelsea){

        ((TextView)findViewById(R.id.notification)).setText("Chelsea is Successfully Purchased!");
        return _enableChelsea;
    }
    /**
     * Returns 0, which winner1.getPoint adds to its own total.
     */
    public static int totalPoint(){

        int point = 0;

        return point;
    }
}
