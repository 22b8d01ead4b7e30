/*
 * Hosts one WebView that opens, in order of preference, a bundled asset page named by an intent
 * extra, the history saved in the instance state, or a default address from a string resource. The
 * action bar gets a navigation spinner whose index is resolved in onCreate and reselected in every
 * onStart. Lifecycle callbacks report to LifecycleHelper and AnalyticsHelper. onPause and onResume
 * also pause and resume the WebView by reflection and stop or start cookie syncing. The refresh
 * menu item, captured when the menu is built, reloads the page and can swap to a progress spinner.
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

public class Website205540 extends SherlockActivity   {
	
	/**
	 * -1 means unresolved; onCreate asks ActivityUtils only in that case.
	 */
	int navigationPosition = -1;
    private int savedPage = -1;
    boolean loadedOnce = false;
    /**
     * When true, onCreateOptionsMenu shows the progress spinner on the refresh item as soon as the
     * menu is built.
     */
    boolean showProgressOnCreate = false;
    /**
     * Read once in onCreate; changing it afterwards does not affect the WebView already
     * configured.
     */
    boolean geolocationEnabled = false;
    /**
     * One flag drives four settings in onCreate: built-in zoom controls, zoom support, overview
     * mode and wide viewport.
     */
    private boolean zoomControls = true;
    
    // Calls a public no-argument WebView method by name; errors are ignored.
    private void callWebViewMethod(String name) {
        if (webView != null) {
        	try {
        		// getMethod finds only public methods, inherited ones included; if this WebView
        		// lacks the named method the lookup throws and the call is silently skipped.
        		Method m = WebView.class.getMethod(name);
        		m.invoke(webView);
        	}
        	catch (NoSuchMethodException ignored) {}
        	catch (IllegalAccessException ignored) {}
        	catch (InvocationTargetException ignored) {}
        }
    }

    /**
     * Null until onCreateOptionsMenu runs, and stays null if neither inflated menu has a refresh
     * item; both progress methods then do nothing.
     */
    private MenuItem refreshItem;

    protected final void showProgress() {
    	if (this.refreshItem != null) {
    		// Replaces the refresh icon with the indeterminate progress layout; hideProgress
    		// clears the action view to bring the icon back.
    		this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    	}
    }

    protected final void hideProgress() {
    	if (this.refreshItem != null) {
    		this.refreshItem.setActionView(null);
    	}
    }

	@Override
    public void onBackPressed() {
        // LifecycleHelper is told before super, since the default back handling finishes the
        // activity.
        LifecycleHelper.onActivityBackPressed(this);
        super.onBackPressed();
    }

    //region Implementation
    WebView webView;

    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                
        // The layout must provide webView1 and contentLayout; without them the lookups below
        // return null and the later calls fail.
        setContentView(R.layout.website205540);

        if (this.navigationPosition == -1) {
            // Resolved only while still at the default -1, then reused by the spinner here and by
            // onStart.
            this.navigationPosition = ActivityUtils.indexOfActivity(this);
        }

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ActivityUtils.setupHomeNavigation(ab, false);
            ActivityUtils.createNavigationSpinner(ab, navigationPosition);
        }
        
        // Must run before onPause and onResume call CookieSyncManager.getInstance(), which fails
        // if no instance was created.
        CookieSyncManager.createInstance(this);
        
        this.webView = (WebView) findViewById(R.id.webView1);
        this.webView.setWebChromeClient(new Website205540ChromeClient(this, (byte) 0));
        
        if (geolocationEnabled) {
        	this.webView.getSettings().setGeolocationEnabled(true);
        }
 
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        this.webView.setWebViewClient(new WebViewClient());

        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // Points the database store at the app's private data directory; for a package name p the
        // path is /data/data/p/databases/.
        this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        // ECLAIR_MR1 is API level 7, so plugins are switched on only from API level 8, where
        // setPluginState exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
        	this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
 
        this.webView.getSettings().setBuiltInZoomControls(zoomControls);
        this.webView.getSettings().setSupportZoom(zoomControls);
        this.webView.getSettings().setLoadWithOverviewMode(zoomControls);
        this.webView.getSettings().setUseWideViewPort(zoomControls);
        
        webView.setDownloadListener(new WebsiteDownloadListener(this));
        
        String page = "";
        Intent intent = getIntent();
        if (intent != null) {
        	// getStringExtra returns null when the extra is absent, so page can be null here as
        	// well as empty.
        	page = intent.getStringExtra("com.mivorio.dev137436.app346290.NAVIGATION_PAGE"); 
        }
        if (page != null && !page.equals("")) {
        	String url = "file:///android_asset/Website205540" + page;
        	this.webView.loadUrl(url);
        }
        else {
        	// History is restored only when there is no page extra; a recreated activity whose
        	// intent still carries the extra reloads that page and drops the saved back stack.
        	if (savedInstanceState != null) {
        		webView.restoreState(savedInstanceState);
        	}
        	else {
        		this.webView.loadUrl(getString(R.string.Website205540_webview_content));
        	}
        }
        
        LifecycleHelper.attachContent(this, (LinearLayout)findViewById(R.id.contentLayout), AdPosition.NONE);
        AnalyticsHelper.onActivityCreated(this);
    }

	@SuppressWarnings("deprecation")
	@Override
    protected Dialog onCreateDialog(int id) {
        switch(id) {
            // Only dialog id 0 is built here, by DialogFactory; any other id falls through to the
            // default handling.
            case 0:
                return DialogFactory.createDialog(this);               
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
		// Captured for showProgress and hideProgress; findItem returns null if no inflated menu
		// holds R.id.refresh.
		this.refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnCreate) {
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; only when there is nothing to go back to does
        // the key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean handled = true;
    	
        // Refresh always counts as handled, even with no WebView; other items try ActivityUtils
        // first.
        switch (item.getItemId()) {
            case R.id.refresh:
            	if (webView != null) {
            		webView.reload();
            	}
            	break;
            default:            	
            	// ActivityUtils gets the first chance; super is asked only when it declines, and
            	// its answer is returned as is.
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
        // Helper calls come before super here, while onResume reports to the helper last, after
        // the WebView and cookie sync have restarted.
        LifecycleHelper.pauseSession();
        LifecycleHelper.onActivityPaused(this);
        
        super.onPause();
        callWebViewMethod("onPause");
        // Stops the cookie sync started in onResume while the activity is out of the foreground.
        CookieSyncManager.getInstance().stopSync();
    }

	@SuppressWarnings("deprecation")
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
    protected void onResume() {
        super.onResume();
        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        LifecycleHelper.onActivityResumed(this);
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView's back/forward list into the same bundle that onCreate restores from
		// when no page extra is given.
		webView.saveState(outState);
	}

	@Override
    protected void onStart() {
        super.onStart();
        LifecycleHelper.onActivityStarted(this);
        
        ActionBar ab = getSupportActionBar();
        // Reselects the spinner entry on every start, so returning from another screen shows this
        // activity's position again.
        ActivityUtils.selectNavigationItem(ab, navigationPosition);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the helper session after super; onPause already called pauseSession earlier.
        LifecycleHelper.stopSession();
    }
    
	//endregion

}
