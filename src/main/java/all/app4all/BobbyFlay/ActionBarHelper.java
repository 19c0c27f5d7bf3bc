/*
 * Gives every screen's action bar the same look and handles the options menu that all screens
 * share. setUpActionBar sets the up arrow and the background colour first. applyTheme then sets
 * the title and the other display flags, masked so that the up arrow keeps its earlier setting.
 * addMenuItems inflates the shared menu and handleMenuItem handles its clicks.
 */
package all.app4all.BobbyFlay;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Sets up the action bar and the menu items that every screen shares.
 */
public class ActionBarHelper {
    /** The ActionBar.DISPLAY_* flags that the bar shows. */
    public static int getThemeStyle(Activity activity) {
        return activity.getResources().getInteger(R.integer.theme_style);
    }

    public static void setUpActionBar(ActionBar actionBar, boolean homeAsUp, int colour) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        actionBar.setBackgroundDrawable(new ColorDrawable(colour));
    }

    public static void applyTheme(Activity activity, ActionBar actionBar, int style) {
        actionBar.setTitle(activity.getTitle());
        applyStyle(actionBar, style);
    }

    /** Home-as-up is left as setUpActionBar set it. */
    public static void applyStyle(ActionBar actionBar, int style) {
        // The mask holds every bit except DISPLAY_HOME_AS_UP, so a style of SHOW_HOME|HOME_AS_UP
        // applies SHOW_HOME and leaves the up arrow as it was.
        actionBar.setDisplayOptions(style, ~ActionBar.DISPLAY_HOME_AS_UP);
    }

    public static void addMenuItems(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.shared_options_menu, menu);
    }

    /** Returns false for an item that the screen is to handle itself. */
    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.about) {
            activity.showDialog(0);
            return true;
        }
        return false;
    }
}
