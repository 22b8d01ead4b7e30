/*
 * Presents one WebView in an action-bar activity, driven by the activity lifecycle. onCreate
 * enables JavaScript, storage and zoom, attaches chrome and download handlers and then picks
 * content. It loads an asset page named in the launching intent, or restores saved WebView state,
 * or loads a default URL from string resources, in that order. The refresh menu item reloads the
 * page and acts as a progress spinner through showProgress and hideProgress. Pause and resume are
 * passed on to the WebView and the cookie sync manager, and LifecycleHelper is informed at start,
 * resume, pause, stop, back press and destroy.
 */
package com.mivorio.dev137436.app346290;

import android.annotation.SuppressLint;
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

public class Website205544 extends SherlockActivity {

        /**
         * -1 marks the position as unresolved; onCreate looks it up only while it is still -1, so a
         * value set earlier is kept.
         */
        int navigationPosition = -1;
        WebView webView;
        /**
         * Remains null until onCreateOptionsMenu, so early showProgress or hideProgress calls are
         * dropped.
         */
        private MenuItem refreshItem;
        private int pendingPage = -1;
        boolean ignoreErrors = false;
        /**
         * When true, the spinner appears as soon as onCreateOptionsMenu finds the refresh item.
         */
        boolean progressAtStart = false;
        /**
         * Only onCreate reads this flag; setting it later does not reconfigure the WebView.
         */
        boolean geolocationEnabled = false;
        /**
         * Applied to four settings at once: built-in zoom controls, zoom support, overview mode
         * and wide viewport.
         */
        private boolean zoomEnabled = true;

        // Calls a no-argument WebView method by name, if it exists on this platform version
        private void invokeWebViewMethod(String methodName){
                if (webView != null){
                        try {
                                // getMethod sees public methods only. A method this platform lacks
                                // throws NoSuchMethodException, which is ignored, so nothing
                                // happens; errors raised by the invoked method are ignored as
                                // well.
                                Method method = WebView.class.getMethod(methodName);
                                method.invoke(webView);
                        } catch (NoSuchMethodException e) {
                                //silent ignore
                        } catch (IllegalAccessException e) {
                                //silent ignore
                        } catch (InvocationTargetException e) {
                                //silent ignore
                        }
                }
        }

        protected final void showProgress(){
                if (refreshItem != null){
                        // Replaces the refresh icon with an indeterminate progress layout;
                        // hideProgress restores the icon by passing null.
                        refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
                }
        }

        protected final void hideProgress(){
                if (refreshItem != null){
                        refreshItem.setActionView(null);
                }
        }

	@Override
	public void onBackPressed() {
		// Called before super since the default back behaviour may finish the activity.
		LifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

        @SuppressLint("SetJavaScriptEnabled")
        @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.website205544);
                if (navigationPosition == -1) {
                        navigationPosition = ActivityUtils.indexOfActivity(this);
                }
                ActionBar actionBar = getSupportActionBar();
                // Navigation setup is skipped when there is no action bar, though onStart still
                // uses navigationPosition.
                if (actionBar != null){
                        ActivityUtils.setupHomeNavigation(actionBar, false);
                        ActivityUtils.createNavigationSpinner(actionBar, navigationPosition);
                }

                // onPause and onResume call getInstance, which needs the manager created first, as
                // done here.
                CookieSyncManager.createInstance(this);
                webView = (WebView) findViewById(R.id.webView1);
                webView.setWebChromeClient(new Website205544ChromeClient(this, (byte) 0));
                if (geolocationEnabled) {
                        webView.getSettings().setGeolocationEnabled(true);
                }
                // A plain WebViewClient makes followed links load in this WebView instead of
                // another app.
                webView.setWebViewClient(new WebViewClient());
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setLightTouchEnabled(true);

                webView.getSettings().setDatabaseEnabled(true);
                // Comes from the package name; package a.b gives /data/data/a.b/databases/.
                String databasePath = "/data/data/" + getPackageName() + "/databases/";
                webView.getSettings().setDatabasePath(databasePath);
                webView.getSettings().setDomStorageEnabled(true);
                // ECLAIR_MR1 is API 7 and setPluginState starts at API 8, so the check avoids the
                // call on older versions.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1){
                        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                }
                webView.getSettings().setBuiltInZoomControls(zoomEnabled);
                webView.getSettings().setSupportZoom(zoomEnabled);
                webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
                webView.getSettings().setUseWideViewPort(zoomEnabled);
                webView.setDownloadListener(new WebsiteDownloadListener(this));

                String pageName = "";
                Intent intent = getIntent();
                if (intent != null) {
                        // This returns null when the extra is missing, so pageName may be null,
                        // not "", and the next test handles both.
                        pageName = intent.getStringExtra("com.mivorio.dev137436.app346290.NAVIGATION_PAGE");
                }
                if (pageName != null && !pageName.equals("")) {
                        String contentUrl = "file:///android_asset/Website205544" + pageName;
                        webView.loadUrl(contentUrl);
                } else if (savedInstanceState != null) {
                        webView.restoreState(savedInstanceState);
                } else {
                        webView.loadUrl(getString(R.string.Website205544_webview_content));
                }

                LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
                LifecycleHelper.attachContent(this, contentLayout, AdPosition.NONE);
		AnalyticsHelper.onActivityCreated(this);
	}

        @Override
        protected Dialog onCreateDialog(int id) {
                Dialog result = null;
                switch (id) {
                        // Id 0 is created by DialogFactory; other ids go to the framework default.
                        case 0:
                                result = DialogFactory.createDialog(this);
                                break;
		default:
                                result = super.onCreateDialog(id);
                                break;
                }
                return result;
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
                MenuInflater menuInflater = getSupportMenuInflater();
                menuInflater.inflate(R.menu.webview_options_menu, menu);
                menuInflater.inflate(R.menu.default_options_menu, menu);
                // Looked up once both resources are inflated, so the refresh item can come from
                // either one.
                refreshItem = menu.findItem(R.id.refresh);
                if (progressAtStart){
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
                boolean result;
                // Back moves through WebView history first; only on the first page does the
                // default handling run, which can close the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        result = true;
                } else {
                        result = super.onKeyDown(keyCode, event);
                }
                return result;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
                boolean result = true;
                switch (item.getItemId()) {
                case R.id.refresh:
                        if (webView != null){
                                webView.reload();
                        }
                        break;
                default:
                        // Because of short-circuiting, the superclass is asked only if
                        // ActivityUtils refuses; the result is false when both refuse.
                        if (!ActivityUtils.handleOptionsItem(this, item) && !super.onOptionsItemSelected(item)) {
                                result = false;
                        }
                        break;
                }
                return result;
        }

        @Override
	protected void onPause() {
                // The session is paused and the helper told before super.onPause, then the WebView
                // is paused reflectively and cookie syncing is stopped.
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
		// The reverse of onPause: the WebView resumes and cookie syncing restarts before the
		// helper hears of it.
		invokeWebViewMethod("onResume");
                CookieSyncManager.getInstance().startSync();
                LifecycleHelper.onActivityResumed(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
                super.onSaveInstanceState(outState);
                // Saves the WebView history into the bundle that onCreate reads back through
                // restoreState.
                webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
                LifecycleHelper.onActivityStarted(this);
                // Reselects this activity's navigation entry on every start, using the position
                // set in onCreate.
                ActivityUtils.selectNavigationItem(getSupportActionBar(), navigationPosition);
	}

	@Override
	protected void onStop() {
		super.onStop();
                LifecycleHelper.stopSession();
	}
}
