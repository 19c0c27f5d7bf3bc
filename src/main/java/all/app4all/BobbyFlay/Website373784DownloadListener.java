/*
 * Opens each download URL from the screen's WebView in an outside app that the system chooses.
 */
package all.app4all.BobbyFlay;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands the files that Website373784's pages download to the system's downloader.
 */
public class Website373784DownloadListener implements DownloadListener {
    private final Website373784 activity;

    public Website373784DownloadListener(Website373784 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // Only the URL is used and the other details are dropped; if no app can view the URL,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
