/*
 * Loads a page into a WebView below an action bar that has a navigation spinner and a refresh
 * item; the page comes from an intent extra, then saved state, then a string resource. onCreate
 * configures the WebView and reads the spinner position once, and onStart reselects that position
 * on each start. The lifecycle callbacks are forwarded to LifecycleHelper. They also pause or
 * resume the WebView and cookie syncing, which relies on the CookieSyncManager instance made in
 * onCreate.
 */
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

public class Website205531 extends SherlockActivity {

	private MenuItem refreshItem;

	WebView webView;

	private int savedIndex = -1;
	
	boolean pendingFlag = false;
	boolean progressPending = false;

	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	
	/**
	 * Calls a public no-argument WebView method by name; if the platform lacks it or the call
	 * fails, the exception is swallowed, and a null webView is skipped.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			// No such method
			} catch (IllegalAccessException e) {
			// Illegal Access
			} catch (InvocationTargetException e) {
			// Invocation Target Exception
			}	
		}
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.website205531);

		// -1 means the position has not been read yet. It is looked up once here and reused by
		// onStart.
		if (navigationPosition == -1) {
			navigationPosition = ActivityUtils.indexOfActivity(this);
		}
		
		ActionBar mActionBar = getSupportActionBar();
		if (mActionBar != null){
			ActivityUtils.setupHomeNavigation(mActionBar, false);
			ActivityUtils.createNavigationSpinner(mActionBar, navigationPosition);
		}
				
		CookieSyncManager.createInstance(this);    

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website205531ChromeClient(this, (byte) 0));
		
		if (geolocationEnabled){
		    webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);		
	    webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");	
	    webView.getSettings().setDomStorageEnabled(true);

	    // ECLAIR_MR1 is API level 7, so plugins are switched on only from API level 8 upward.
	    if (Build.VERSION.SDK_INT >
	        Build.VERSION_CODES.ECLAIR_MR1) {
	   		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	    }
	    
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
	    webView.getSettings().setSupportZoom(zoomEnabled);
	    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
	    webView.getSettings().setUseWideViewPort(zoomEnabled);
 	    
	    webView.setDownloadListener(new WebsiteDownloadListener(this));
	    
		String url = "";
		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("com.mivorio.dev137436.app346290.NAVIGATION_PAGE");
		}
		// A null or empty extra falls through to saved state, then to the default resource. The
		// extra is appended with no separator, so "/index.html" gives the asset path
		// Website205531/index.html.
		if (url != null && !url.equals("")) {
			url = "file:///android_asset/" + "Website205531" + url;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website205531_webview_content));
		}

		LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
		LifecycleHelper.attachContent(this, contentLayout, AdPosition.NONE);
		AnalyticsHelper.onActivityCreated(this);
	}
	
	/**
	 * Field initializers run at construction, so this is -1 by the time onCreate checks it, even
	 * though it is declared below onCreate.
	 */
	int navigationPosition = -1;		

	@Override
	protected void onDestroy() {
		LifecycleHelper.onActivityDestroyed(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();		

		invokeWebViewMethod("onResume");			
        CookieSyncManager.getInstance().startSync();
        
        LifecycleHelper.onActivityResumed(this);
	}
	
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		// Stores the WebView's history in the same bundle; onCreate restores it only when no page
		// is requested through the intent.
		webView.saveState(outState);
	}	
		
	@Override 
	public void onBackPressed(){
		LifecycleHelper.onActivityBackPressed(this);	
		super.onBackPressed();
	}

	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back steps through the WebView's history and consumes the key; default back handling
	    // runs only when there is no earlier page.
	    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
	    	webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		
		// The helpers are told before super.onPause, while the WebView pause and the cookie sync
		// stop come after it.
		LifecycleHelper.pauseSession();
		LifecycleHelper.onActivityPaused(this);
		
		super.onPause();
		
		invokeWebViewMethod("onPause");			
        CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onStart() {
		super.onStart();

		LifecycleHelper.onActivityStarted(this);
		ActivityUtils.selectNavigationItem(getSupportActionBar(), navigationPosition);
	}

	protected void onStop() {
		super.onStop();

		LifecycleHelper.stopSession();
	}

	@Override 
	protected void onPrepareDialog(int id, Dialog dialog){
		super.onPrepareDialog(id, dialog);

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 0 is built by DialogFactory; other ids fall back to the framework.
		switch (id){
			case 0: {
				return DialogFactory.createDialog(this);
			}
			default: {
				return super.onCreateDialog(id);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);

		// Progress requested before the menu existed is applied now that refreshItem is set;
		// showProgress and hideProgress do nothing while it is null.
		if (progressPending) {
			showProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			case R.id.refresh: {
				if (webView != null) {	
					webView.reload();
				}					
				// Breaks to the final return true, so a refresh always counts as handled, even
				// when webView is null.
				break;
			}
			default: {
				// Other items go to ActivityUtils first, then to the superclass.
				if (ActivityUtils.handleOptionsItem(this, menuItem) || super.onOptionsItemSelected(menuItem)) {
					return true;
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Shows the indeterminate progress layout in place of the refresh item; hideProgress clears
	 * the action view to restore it.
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

}
