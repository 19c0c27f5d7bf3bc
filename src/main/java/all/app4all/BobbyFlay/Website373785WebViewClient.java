/*
 * Ties the screen's refresh spinner to page loads by setting its progressVisible field and
 * switching the spinner together when each page starts and finishes.
 */
package all.app4all.BobbyFlay;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh spinner of Website373785 while a page loads.
 */
public class Website373785WebViewClient extends WebViewClient {
    private final Website373785 activity;

    public Website373785WebViewClient(Website373785 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The field is set before the spinner is shown, and ScreensTest expects a menu rebuilt
        // during a load to keep the spinner.
        activity.progressVisible = true;
        activity.showRefreshProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressVisible = false;
        activity.hideRefreshProgress();
    }
}
