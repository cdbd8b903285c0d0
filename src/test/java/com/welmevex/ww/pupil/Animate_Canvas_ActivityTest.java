/*
 * Drives the lesson activity under Robolectric and inspects its WebView through the shadow to
 * check the URL built from the intent extras, how clicked links are routed, how JavaScript alerts
 * are shown, and the JavaScript bridge that returns to the main screen. The start and page helpers
 * are shared, and each test starts a fresh activity.
 */
package com.welmevex.ww.pupil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class Animate_Canvas_ActivityTest {
	/**
	 * Server prefix for every expected URL; link routing keeps URLs under it inside the WebView.
	 */
	static final String BASE = "http://localhost:8080/";

	static Animate_Canvas_Activity start(String book_type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Animate_Canvas_Activity.class);
		// Without a type, neither extra is set, so the activity writes the literal null for both
		// into the query.
		if (book_type != null) intent.putExtra("book_type", book_type).putExtra("book", "数学 一");
		return Robolectric.buildActivity(Animate_Canvas_Activity.class, intent).setup().get();
	}

	static ShadowWebView page(Animate_Canvas_Activity activity) {
		// Unwraps the SDK WebView to the platform view, whose shadow reports loaded URLs and
		// registered JavaScript interfaces.
		return shadowOf((android.webkit.WebView) activity.webView.getView());
	}

	@Test
	public void videoTypeOpensTheVideoPageFullScreen() {
		Animate_Canvas_Activity activity = start("视频讲解");
		// The extras appear form-encoded in UTF-8, with the space in the book name turned into +.
		assertEquals(BASE + "admin/stu_only_video?book=%E6%95%B0%E5%AD%A6+%E4%B8%80&phone=10000000000&book_type=%E8%A7%86%E9%A2%91%E8%AE%B2%E8%A7%A3", page(activity).getLastLoadedUrl());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void noTypeOpensTheTestPage() {
		assertEquals(BASE + "admin/stu_test?book=null&phone=10000000000&book_type=null", page(start(null)).getLastLoadedUrl());
	}

	@Test
	public void linksUnderTheServerStayOthersGoOutOrAreDropped() {
		Animate_Canvas_Activity activity = start(null);
		WebViewClient client = activity.webView.getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, BASE + "next"));
		assertEquals(BASE + "next", page(activity).getLastLoadedUrl());
		assertNull(shadowOf(activity).getNextStartedActivity());

		String other = "https://example.org/";
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, other));
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sent.getAction());
		assertEquals(other, sent.getDataString());

		// Once the application checks activities, no installed app resolves the outside URL; the
		// link is still consumed but nothing is started.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, other));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void alertOkFreesThePage() {
		Animate_Canvas_Activity activity = start(null);
		// A one-element array lets the anonymous JsResult record the call.
		boolean[] cancelled = {false};
		JsResult result = new JsResult() {
			public void cancel() { cancelled[0] = true; }
			public void confirm() {}
		};
		assertTrue(activity.webView.getWebChromeClient().onJsAlert(activity.webView, BASE, "hello", result));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		ShadowAlertDialog shown = shadowOf(dialog);
		assertEquals("提示：", shown.getTitle().toString());
		assertEquals("hello", shown.getMessage().toString());
		assertFalse(shown.isCancelable());
		Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("ok", ok.getText().toString());
		ok.performClick();
		// Runs whatever the click posted to the main looper before the result is checked.
		shadowOf(activity.getMainLooper()).idle();
		assertTrue(cancelled[0]);
	}

	@Test
	public void pageGoesBackToTheMainScreen() {
		Animate_Canvas_Activity activity = start(null);
		((Animate_Canvas_Activity.JavaScriptInterface) page(activity).getJavascriptInterface("animate")).animate_canvas_main("练习", "数学");
		// The bridge registered as animate starts MainActivity and passes its two arguments back
		// as book_type and book.
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), sent.getComponent().getClassName());
		assertEquals("练习", sent.getStringExtra("book_type"));
		assertEquals("数学", sent.getStringExtra("book"));
	}
}
