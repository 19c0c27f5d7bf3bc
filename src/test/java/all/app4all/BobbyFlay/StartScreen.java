/*
 * Builds an intent from system properties, the way a launcher names a screen, and starts that
 * screen through its full setup. It then prints the screen's title, loaded page and menu titles.
 * The find and optionsMenu helpers walk the window's view tree, and ScreensTest uses them as well.
 */
package all.app4all.BobbyFlay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ActionMenuView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts one screen as Android would (create, start, resume) and prints what it shows. Not a test:
 * it asserts nothing and the default test run leaves it out. Run it with
 * mvn -q test -Dtest=StartScreen [-Dscreen=Website373783] [-Dpage=/page.html]
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    /** The first view of the given type in the tree under root, or null. */
    static <T> T find(View root, Class<T> type) {
        // The search is depth-first: the root is checked before its children, and the first match
        // found along the leftmost branches wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The options menu that the screen built, as its action bar shows it. */
    static Menu optionsMenu(Activity activity) {
        // If the tree holds no ActionMenuView, find returns null and getMenu throws
        // NullPointerException.
        return find(activity.getWindow().getDecorView(), ActionMenuView.class).getMenu();
    }

    @Test
    public void start() throws Exception {
        Intent intent = new Intent();
        // Without -Dscreen, the first screen, Website373782, is started.
        intent.setClassName("all.app4all.BobbyFlay",
                "all.app4all.BobbyFlay." + System.getProperty("screen", "Website373782"));
        // Without -Dpage the extra is null, so the screen falls back to its index.html, as
        // ScreensTest expects.
        intent.putExtra("all.app4all.BobbyFlay.NAVIGATION_PAGE", System.getProperty("page"));
        // asSubclass throws ClassCastException if the named class is not a SherlockActivity.
        Class<? extends SherlockActivity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(SherlockActivity.class);
        SherlockActivity activity = Robolectric.buildActivity(screen, intent).setup().get();

        System.out.println("Screen: " + screen.getSimpleName());
        System.out.println("Action bar title: " + activity.getSupportActionBar().getTitle());
        WebView webView = (WebView) activity.findViewById(R.id.webView1);
        System.out.println("Page: " + shadowOf(webView).getLastLoadedUrl());
        Menu menu = optionsMenu(activity);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu item: " + menu.getItem(i).getTitle());
        }
    }
}
