/*
 * Shows the story screen, then opens mainawal after the timeout, or sooner if the next label is
 * tapped. Both paths start mainawal and finish this activity. onDestroy clears the handler so the
 * delayed runnable cannot fire after the activity has been left.
 */
package com.zenlavex.manisofighting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class story extends Activity {

    /**
     * Milliseconds passed to postDelayed, so 3000 means a three-second wait.
     */
    private static int SPLASH_TIME_OUT = 3000;

    String winner = "";
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * the delayed runnable runs on that thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mainstory);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Move on to the main screen automatically after the timeout
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent main = new Intent(story.this, mainawal.class);
                startActivity(main);
                finish();
            }
            }, SPLASH_TIME_OUT);

        TextView nextmain = (TextView) findViewById(R.id.nextmain);
        nextmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If this tap comes first, the cleanup in onDestroy stops the timer from starting
                // mainawal a second time.
                Intent nextmain = new Intent(story.this,mainawal.class);
                startActivity(nextmain);
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // timed switch.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish leads to onDestroy, which cancels the pending switch to mainawal.
        if(keyCode == KeyEvent.KEYCODE_BACK) { finish(); return true; }
        else { return super.onKeyDown(keyCode, event); }
    }
}
