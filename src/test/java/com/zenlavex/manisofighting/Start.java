package com.zenlavex.manisofighting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the phone would, with Robolectric standing in for it: `mvn -B test -Dtest=Start`.
 * It launches the activity that the manifest names as launcher, lets the main looper run past the splash's
 * timeout, and prints each screen that comes up with the labels of its views.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws ClassNotFoundException {
		// Null when the manifest names no launcher activity; then nothing runs.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Ends at the first screen that starts nothing on its own within four seconds; screens
		// that keep starting each other by timer never end it.
		while (intent != null) {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			StringBuilder labels = new StringBuilder();
			collectLabels(activity.getWindow().getDecorView(), labels);
			System.out.println("screen: " + screen.getSimpleName() + labels);
			// Four seconds outruns the splash's timeout.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	private static void collectLabels(View view, StringBuilder labels) {
		// Views with empty text add nothing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			labels.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectLabels(((ViewGroup) view).getChildAt(i), labels);
			}
		}
	}
}
