/*
 * Hosts one WebView screen that shows either bundled asset pages or a URL from a string resource,
 * using its own chrome, page and download clients. onCreate resolves the theme, sets up the action
 * bar, turns on JavaScript, storage and plugins, and then picks what to load: a page path from the
 * launching intent, else saved WebView state, else the resource URL. The options menu supplies a
 * refresh item whose action view can be swapped for a spinner, and progressVisible lets that
 * spinner survive a menu rebuild. Lifecycle callbacks report to ActivityLifecycle and pause or
 * resume both the WebView and cookie syncing, and the back key walks WebView history before
 * leaving.
 */
package all.app4all.BobbyFlay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website373783 extends SherlockActivity {
    /**
     * Static, so one helper is shared by every instance of this activity; onCreate only reads a
     * theme from it.
     */
    private static ThemeHelper themeHelper = new ThemeHelper();

    /**
     * Null until onCreateOptionsMenu runs, or if the inflated menu has no refresh item; the
     * spinner helpers check for that.
     */
    private MenuItem refreshItem;

    WebView webView;

    /**
     * -1 means not yet resolved; onCreate fills it in once, and onStart passes it to applyStyle.
     */
    int themeStyle = -1;
	
    private int unusedIndex = -1;
    boolean unusedFlag = false;

    // used to keep track of whether or not the progress UI is visible
    boolean progressVisible = false;

    // geolocationEnabled is false by default
    boolean geolocationEnabled = false;

    /**
     * One flag drives all four zoom and viewport settings in onCreate, so with false they are all
     * off.
     */
    private boolean zoomEnabled = false;

    // invokes a no-argument WebView method by name, if it exists
    private void callWebViewMethod(String method)
    {
    	// Does nothing before onCreate has assigned webView.
    	if (webView != null)
    	{
    		try
    		{
    		    // Looks up a public no-argument method by name at run time, so a WebView lacking
    		    // that method is skipped silently instead of failing; onPause and onResume pass
    		    // "onPause" and "onResume".
    		    WebView.class.getMethod(method).invoke(webView);
    		} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) { }
    	}
    }

   /***
    * Helper method for showing the refresh progress spinner.
    */
   protected final void showRefreshProgress()
   {
     // Does not set progressVisible itself; a caller must set that flag as well for the spinner to
     // be restored when the menu is rebuilt.
     if(refreshItem != null) {
        refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);  
     }
   }

   /***
    * Helper method for hiding the refresh progress spinner.
    */
   protected final void hideRefreshProgress()
   {
     if(refreshItem != null) {
        // A null action view puts back the plain refresh icon.
        refreshItem.setActionView(null);
     }
   }
	

    @Override
    public void onBackPressed() {
    	ActivityLifecycle.onActivityBackPressed(this);
    	super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website373783);

        // Runs only while the sentinel is still -1.
        if (themeStyle == -1)
        	themeStyle = ActionBarHelper.getThemeStyle(this);

        ActionBar actionBar = getSupportActionBar();
        // The action bar can be missing, so theming is skipped rather than dereferencing null.
        if (actionBar != null)
        {
        	ActionBarHelper.setUpActionBar(actionBar, false, themeHelper.getTheme(this, "classic"));
        	ActionBarHelper.applyTheme(this, actionBar, themeStyle);
        }
    
        // Must run before the CookieSyncManager.getInstance calls in onPause and onResume.
        CookieSyncManager.createInstance(this);

        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new Website373783ChromeClient(this));

        // Applied only if the flag is already true when onCreate reaches this point.
        if (geolocationEnabled)
        {
          webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new Website373783WebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        // Enable support for HTML5 Storage for this WebView (e.g. LocalStorage, SessionStorage).
        webView.getSettings().setDatabaseEnabled(true);
        // Puts the storage under the app's own data folder, e.g. package "a.b" gives
        // "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");

        webView.getSettings().setDomStorageEnabled(true);

        // ECLAIR_MR1 is API level 7, so plugins are enabled from level 8 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
        {
          webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // enable the "Downloader"
        webView.setDownloadListener(new Website373783DownloadListener(this));

		// getStringExtra returns null when the extra is absent, so the check below tests for both
		// null and empty.
		String pathName = "";
        Intent i = getIntent();
        if (i != null)
        {
			pathName = i.getStringExtra("all.app4all.BobbyFlay.NAVIGATION_PAGE");
		}

		if (pathName != null && !pathName.equals(""))
		{
			String url = "file:///android_asset/" + "Website373783" + pathName;
	        webView.loadUrl(url);
		}
		else if (savedInstanceState != null)
		{
			// Reads back the state that onSaveInstanceState wrote into this bundle.
			webView.restoreState(savedInstanceState);
		}
		else
		{
        	String url = getString(R.string.Website373783_webview_content);
	        webView.loadUrl(url);
        }
		
		// Runs after the WebView has been configured and told what to load.
		ActivityLifecycle.setUpContent(this, (LinearLayout)findViewById(R.id.contentLayout), ContentMode.NONE);


        ActivityInitializer.initialize(this);
        
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
	    // Only dialog id 0 is built here; every other id goes to the framework.
	    case 0:
		dialog = DialogFactory.createDialog(this);
		break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        // Extra items are added after the base menu, so findItem below searches both.
        ActionBarHelper.addMenuItems(inflater, menu);
        
        refreshItem = menu.findItem(R.id.refresh);
       
        // make sure the progress view stays if it's already been shown
        if(progressVisible) {
         // Re-applies the spinner, because inflating a fresh menu brings back the plain refresh
         // item.
         showRefreshProgress();
        }
        
		return super.onCreateOptionsMenu(menu);
	}

    @Override
    protected void onDestroy() {
    	ActivityLifecycle.onActivityDestroy(this);
    	super.onDestroy();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through WebView history; only when there is none does the key reach
        // super and close the screen. Returning true consumes the event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	// Starts as true, so a refresh counts as handled even when webView is null.
    	boolean bHandled = true;
        switch (item.getItemId())
        {
        	case R.id.refresh:
		       if (webView != null)
		       {
        		 webView.reload();
		       }
               break;
        	default:        	
        		// The helper gets the first try at any other item, and super is asked only if the
        		// helper declines.
        		if (!ActionBarHelper.handleMenuItem(this, item))
        		{
        			bHandled = super.onOptionsItemSelected(item);
        		}
        		break;
        }
        return bHandled;  
    }

    @Override
    protected void onPause() {
    	// Reports the pause before super, then pauses the WebView and stops cookie syncing.
    	ActivityLifecycle.onActivityPause(this);
    	super.onPause();

      callWebViewMethod("onPause");
      CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id,Dialog dialog) {
            super.onPrepareDialog(id,dialog);
    }

    @Override
    protected void onResume() {
        // Runs in the opposite order to onPause: super first, then the WebView and cookies, and
        // the lifecycle hook last.
        super.onResume();

        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
    	ActivityLifecycle.onActivityResume(this);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// Stores the WebView history in the same bundle that onCreate hands to restoreState.
    	webView.saveState(outState);
    }

    @Override
    protected void onStart() {
    	super.onStart();
    	ActivityLifecycle.onActivityStart(this);
		// onStart always follows onCreate, so themeStyle has already been resolved here.
		ActionBarHelper.applyStyle(this.getSupportActionBar(), themeStyle);
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	ActivityLifecycle.onActivityStop(this);
    }
}
