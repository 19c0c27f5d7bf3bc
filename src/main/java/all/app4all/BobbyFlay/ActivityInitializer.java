/*
 * Marks the end of a screen's setup by logging an "initialized" step for it.
 */
package all.app4all.BobbyFlay;

import android.app.Activity;

/**
 * The last step of every screen's onCreate.
 */
public class ActivityInitializer {
    public static void initialize(Activity activity) {
        ActivityLifecycle.log(activity, "initialized");
    }
}
