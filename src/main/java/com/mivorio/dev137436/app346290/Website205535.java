package com.mivorio.dev137436.app346290;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website205535 extends SherlockActivity {	
	
	/**
	 * Position of this screen in the navigation spinner; onCreate fills it in and onStart selects
	 * it again on every start.
	 */
	int navigationPosition = -1;
	private int savedIndex = -1;
	boolean ready = false;
		
	/**
	 * refreshItem is null until the menu is built, so this flag lets onCreateOptionsMenu show the
	 * progress view at that point.
	 */
	boolean progressOnMenu = false;
	
	boolean geolocationEnabled = false;
	/**
	 * One switch for four settings in onCreate: zoom controls, zoom support, overview mode and
	 * wide viewport.
	 */
	private boolean zoomEnabled = true;

	
	WebView webView;
	
	private MenuItem refreshItem;	
	
	/**
	 * Calls a public no-argument WebView method by name through reflection, so a method the
	 * platform lacks is skipped. A missing method or an exception thrown inside it is caught and
	 * ignored, and a null webView does nothing.
	 */
	private void invokeWebViewMethod(final String methodName) {
		if (webView == null)
			return;		
		
		try {
			final Method targetMethod = WebView.class
					.getMethod(methodName);
			targetMethod.invoke(webView);
		} catch (final NoSuchMethodException unused) {
		} catch (final IllegalAccessException unused) {
		} catch (final InvocationTargetException unused) {
		}
	}
	
	/**
	 * Replaces the refresh button with the indeterminate progress layout, and hideProgress clears
	 * the action view to bring the button back. Both do nothing before the menu exists.
	 */
	protected final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
	
	@Override
	public void onBackPressed() {
		LifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);		
		
		setContentView(R.layout.website205535);
						
		// -1 means no position has been chosen yet, so a value set before onCreate is kept.
		if (navigationPosition == -1) {
			navigationPosition = ActivityUtils.indexOfActivity(this);
		}			
				
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {					
			ActivityUtils.setupHomeNavigation(actionBar, false);			
			ActivityUtils.createNavigationSpinner(actionBar, navigationPosition);						
		}		
		
		CookieSyncManager.createInstance(this);
		
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new ChromeClient205535(this, (byte) 0));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);										
		// For example, package com.example.app gives /data/data/com.example.app/databases/.
		String dbDir = "/data/data/" + getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(dbDir);	
		webView.getSettings().setDomStorageEnabled(true);
		// Plugin state is only set above API level 7 (ECLAIR_MR1).
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new WebsiteDownloadListener(this));
     
		String params = "";
		Intent intent = getIntent();
		if (intent != null) {
			// getStringExtra returns null when the extra is absent, hence the null check below.
			params = intent.getStringExtra("com.mivorio.dev137436.app346290.NAVIGATION_PAGE");
		}
		if ((params != null) && !params.equals("")) {
			final String urlParams = "file:///android_asset/Website205535" + params;
			webView.loadUrl(urlParams);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website205535_webview_content));
		}	
		
		LinearLayout container = (LinearLayout) findViewById(R.id.contentLayout);
		LifecycleHelper.attachContent(this, container, AdPosition.NONE);					
		
		AnalyticsHelper.onActivityCreated(this);		
	}		
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
		// DialogFactory builds dialog id 0, and every other id goes to the superclass.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}		
	
	/** Inflate Options Menu **/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater menuInflater = getSupportMenuInflater();
		// Both menus are inflated before the refresh item is looked up, so it is found whichever
		// file defines it.
		menuInflater.inflate(R.menu.webview_options_menu, menu);		
		menuInflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);		
		if (progressOnMenu) {
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}		
	
	@Override
	protected void onDestroy() {
		LifecycleHelper.onActivityDestroyed(this);
		super.onDestroy();
	}		
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // Back first steps through the WebView's history and consumes the key; only when there is
	    // no page to return to does the key reach the superclass.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		
		switch (item.getItemId()) {			 			
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			handled = true;
			break;			
			
		default:
			// Items not handled here go to ActivityUtils first, then to the superclass.
			handled = ActivityUtils.handleOptionsItem(this, item);			
			if (!handled) {
				handled = super.onOptionsItemSelected(item);
			}
			break;
		}
		
		return handled;
	}			
	
	@Override
	protected void onPause() {
		// LifecycleHelper hears of the pause before super.onPause, and the WebView and cookie sync
		// are paused after it. onResume runs super first and the helper last.
		LifecycleHelper.pauseSession();
		LifecycleHelper.onActivityPaused(this);			
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}			
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onResume() {
		super.onResume();		
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		LifecycleHelper.onActivityResumed(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate reads this state back only when no NAVIGATION_PAGE extra is present.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		LifecycleHelper.onActivityStarted(this);
		// Runs on every start, so the spinner stays on this screen after returning from another.
		ActivityUtils.selectNavigationItem(getSupportActionBar(), navigationPosition);		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with pauseSession in onPause; the session is stopped after super.onStop.
		LifecycleHelper.stopSession();
	}					
}
