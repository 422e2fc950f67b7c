/*
 * Shows a web page inside this activity's WebView, with a small progress dialog on top until the
 * first page finishes loading. onCreate stores the activity in the static mContext before anything
 * else, because the static layout and id helpers look up resource names through it. initView sets
 * up the WebView and the two header image buttons. Both buttons close the activity through
 * removeWebView.
 */
package com.fenvovio.zdsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.fenvovio.util.ResourseUtil;

public class ZdJoyFloatViewActivity extends Activity implements View.OnClickListener{
	/**
	 * Static, so removeWebView and the resource helpers reach the most recently created instance.
	 */
	private static Context mContext;
	private static Dialog mDialog;
	private static WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// Runs after mContext is set, because layout() needs a context to resolve the name.
		setContentView(layout("zd_floatview_h5"));
		mDialog = new AlertDialog.Builder(this).create();
		// 显示加载进度条
		showRoundProcessDialog(this, layout("zd_common_progress_small"));
		// onCreate already runs on the UI thread, so runOnUiThread runs initView immediately
		// rather than queuing it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initView();
			}

		});
	}

	private void initView() {
		webView = (WebView) findViewById(id("float_web_view"));
		if (webView != null) {
			webView.getSettings().setJavaScriptEnabled(true); // 支持js特效
			webView.getSettings().setBuiltInZoomControls(false); // 设置是否可以缩放
			webView.getSettings().setTextSize(WebSettings.TextSize.SMALLEST); // 字体大小，SMALLEST最小

			webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			// 加载url
			webView.loadUrl("http://www.baidu.com");
			// -----WebViewClient帮助WebView去处理一些页面控制和请求通知
			webView.setWebViewClient(new WebViewClient() {
				// 在WebView中而不是系统默认浏览器中显示页面
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}

				// 页面加载完成
				public void onPageFinished(WebView view, String url) {
					// Every finished page calls dismiss, and dismissing a dialog that is already
					// hidden does nothing, so only the first load visibly changes anything.
					if (mDialog != null) {
						mDialog.dismiss();
					}
				}
			});
			webView.setVisibility(View.VISIBLE);
		}

		// Both buttons share this activity as their listener, and onClick tells them apart by view
		// id.
		ImageView back_button = (ImageView) findViewById(id("dk_iv_payment_back"));
		back_button.setOnClickListener(this);
		ImageView close_button = (ImageView) findViewById(id("dk_payment_iv_close"));
		close_button.setOnClickListener(this);
	}

	// ---------------------------显示进度条-----------------
	public void showRoundProcessDialog(Context mContext, int layout) {
		// Consumes Home and Search by returning true; every other key, Back included, gets the
		// dialog's default handling.
		DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				} else {
					return false;
				}
			}
		};

		mDialog.setOnKeyListener(keyListener);
		mDialog.show();

		// Called after show() so it replaces the content that AlertDialog installs when it is
		// first shown.
		mDialog.setContentView(layout("zd_common_progress_small"));
	}

//	---------------------webView上的点击事件处理---------------------
	public void onClick(View v) {
		int v_id = v.getId();
		// The back and close ids lead to the same exit.
		if (v_id == id("dk_iv_payment_back")) {
			removeWebView();
		} else if (v_id == id("dk_payment_iv_close")) {
			removeWebView();
		}
	}

	/**
	 * Finishes whichever activity mContext holds, so this public static method works without a
	 * reference to the instance.
	 */
	public static void removeWebView() {
		((Activity) mContext).finish();
	}

	
//	------------资源ID获取---------------
	private static int layout(String name) {
		// Resolves a resource of the given type by name through ResourseUtil, which depends on
		// mContext being set first.
		return ResourseUtil.getResource(mContext, "layout", name);
	}

	private static int id(String name) {
		return ResourseUtil.getResource(mContext, "id", name);
	}

}
