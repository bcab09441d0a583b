/*
 * Landscape result screen whose back label returns to menuutama and finishes itself, with the
 * hardware Back key closing it directly. It also offers a static getPoint helper that other code
 * can call without an instance.
 */
package com.zenlavex.manisofighting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class winner2 extends Activity {

    String winner = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.winner2);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        TextView backwinner2 = (TextView) findViewById(R.id.backwinner2);
        backwinner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent backwinner2 = new Intent(winner2.this,menuutama.class);
                startActivity(backwinner2);
                finish();
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
        else { return super.onKeyDown(keyCode, event); }
    }

    /**
     * Starts from 0 and adds shop.totalPoint() once, so the result equals that call's value; for
     * example, a total of 15 gives 15.
     */
    public static int getPoint(){
        int poin=0;

        poin = poin + shop.totalPoint();
        return poin;
    }
}
