/*
 * Builds the about dialog with the app name as title and the about text as message; the OK
 * button's null listener means a tap only closes it.
 */
package all.app4all.BobbyFlay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Makes dialog 0 of every screen: what the app is.
 */
public class DialogFactory {
    public static Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.about_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
