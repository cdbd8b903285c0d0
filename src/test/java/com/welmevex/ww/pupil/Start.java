/*
 * Runs the app once from the command line: main sets a Robolectric option and runs the start test
 * through JUnit, which launches the lesson activity with extras taken from system properties and
 * prints the URL it loaded.
 */
package com.welmevex.ww.pupil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start, not a test: runs the app under Robolectric and prints the URL its WebView loaded.
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.putExtra("book_type", System.getProperty("book_type")).putExtra("book", System.getProperty("book"));
		Animate_Canvas_Activity activity = Robolectric.buildActivity(Animate_Canvas_Activity.class, intent).setup().get();
		System.out.println(shadowOf((android.webkit.WebView) activity.webView.getView()).getLastLoadedUrl());
	}

	public static void main(String[] args) {
		// Set before runClasses so the runner sees it.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result result = JUnitCore.runClasses(Start.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		// Exit status is 0 only when the test passed.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
