/*
 * Decides each page's location request from the screen's geolocationEnabled field as it stands
 * when the request comes.
 */
package all.app4all.BobbyFlay;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the location requests of Website373784's pages from its geolocationEnabled flag.
 */
public class Website373784ChromeClient extends WebChromeClient {
    private final Website373784 activity;

    public Website373784ChromeClient(Website373784 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Passing false for retain keeps WebView from remembering the answer, so every request
        // reads the field again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
