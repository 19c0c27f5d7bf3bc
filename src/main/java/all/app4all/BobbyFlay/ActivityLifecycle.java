/*
 * Writes one debug line per screen step under a single tag, and hides a screen's content layout
 * when it is to hold nothing. The hooks change no state, so the order of calls only shapes how the
 * log reads.
 */
package all.app4all.BobbyFlay;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The app's hooks around every screen. No service stands behind them, so each step is logged.
 */
public class ActivityLifecycle {
    static final String TAG = "BobbyFlay";

    static void log(Activity activity, String step) {
        // Lines read like "Website373782: resume", built from the activity's simple class name.
        Log.d(TAG, activity.getClass().getSimpleName() + ": " + step);
    }

    /** Lays out the content area under the page; NONE leaves it empty and hidden. */
    public static void setUpContent(Activity activity, LinearLayout layout, ContentMode mode) {
        // A null mode fails this check and leaves the layout visible.
        if (mode == ContentMode.NONE) {
            layout.setVisibility(View.GONE);
        }
    }

    public static void onActivityStart(Activity activity) {
        log(activity, "start");
    }

    public static void onActivityResume(Activity activity) {
        log(activity, "resume");
    }

    public static void onActivityPause(Activity activity) {
        log(activity, "pause");
    }

    public static void onActivityStop(Activity activity) {
        log(activity, "stop");
    }

    public static void onActivityDestroy(Activity activity) {
        log(activity, "destroy");
    }

    public static void onActivityBackPressed(Activity activity) {
        log(activity, "back pressed");
    }
}
