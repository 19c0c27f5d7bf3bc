/*
 * Decides each page's location request from the screen's geolocationEnabled field as it stands
 * when the request comes.
 */
package all.app4all.BobbyFlay;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the location requests of Website373783's pages from its geolocationEnabled flag.
 */
public class Website373783ChromeClient extends WebChromeClient {
    private final Website373783 activity;

    public Website373783ChromeClient(Website373783 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Passing false for retain keeps WebView from remembering the answer, so every request
        // reads the field again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
