/*
 * Full-screen activity that shows a server page in a JavaScript-enabled WebView, choosing the page
 * from the book and book_type extras it was started with. The page can call back through the
 * bridge named animate to open MainActivity with new extras. Links under the configured base
 * address stay in the WebView, other links go to the system, and JavaScript alerts become a modal
 * dialog.
 */
package com.welmevex.ww.pupil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.welmevex.util.ResourceUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Animate_Canvas_Activity extends Activity {
	WebView webView;

	/**
	 * Percent-encodes a query value as UTF-8; a null value becomes the text "null" through
	 * String.valueOf, and an unsupported charset returns the text unencoded.
	 */
	private static String encodeParam(String value) {
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
	    // Must come before setContentView, or Android throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题 
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	            WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏 
		setContentView(R.layout.activity_animate__canvas);
		Intent intent=this.getIntent();
        String book_type=intent.getStringExtra("book_type");
        String book=intent.getStringExtra("book");
		webView=findViewById(R.id.forum_context);
		// 获得webview的设置
		WebSettings settings = webView.getSettings();
		// 设置webview是否为执行javascript语句
		settings.setJavaScriptEnabled(true);
		// Registered before the first load so the page can reach it under the name animate.
		webView.addJavascriptInterface(new JavaScriptInterface(this), "animate");
		// Only the exact type 视频讲解 selects the video-only page; any other value, null included,
		// loads the test page.
		if("视频讲解".equals(book_type)){
			webView.loadUrl(ResourceUtil.getMsektinter()+"admin/stu_only_video?book="+encodeParam(book)+"&phone=10000000000&book_type="+encodeParam(book_type));
		}
		else{
			webView.loadUrl(ResourceUtil.getMsektinter()+"admin/stu_test?book="+encodeParam(book)+"&phone=10000000000&book_type="+encodeParam(book_type));
		}

		webView.setWebViewClient(new WebViewClient(){
		
			@Override 
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				//对页面中的链接进行处理
				String base = ResourceUtil.getMsektinter();
				// URLs starting with the base reload in this WebView; the empty-base check stops
				// every URL from matching an empty prefix.
				if (url != null && base != null && !base.isEmpty() && url.startsWith(base)) {
					view.loadUrl(url);
					return true;
				}
				// Other links go to whichever app handles ACTION_VIEW, are dropped if none exists,
				// and returning true keeps the WebView from loading them.
				try {
					Animate_Canvas_Activity.this.startActivity(
							new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					// 没有可处理该链接的应用
				}
				return true;
			}
		});
		
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			// 覆盖默认的window.alert展示界面
			public boolean onJsAlert(WebView view, String url,
					String message, final JsResult result) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						Animate_Canvas_Activity.this)
						.setTitle("提示：")
						.setMessage(message)
						.setPositiveButton(
								"ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										result.cancel();
									}
								});

				// 设置不能通过点击对话框外部或按返回键取消该对话框
				builder.setCancelable(false);
				builder.create();
				builder.show();
				// Returning true marks the alert as handled, so the WebView shows no default
				// dialog.
				return true;
			}

		});
	}
	public class JavaScriptInterface {
		Context mContext;
		JavaScriptInterface(Context c) {
			mContext = c;
		}
		/**
		 * Starts MainActivity with the same extras this activity reads, without finishing this
		 * one.
		 */
		@JavascriptInterface
		public void animate_canvas_main(String book_type,String book) {
			Intent intent = new Intent();
			intent.putExtra("book_type", book_type);
			intent.putExtra("book", book);
			intent.setClass(Animate_Canvas_Activity.this, MainActivity.class);
			Animate_Canvas_Activity.this.startActivity(intent);
		}
	}
}
