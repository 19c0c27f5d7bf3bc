/*
 * Runs every test once for each page screen under Robolectric. The screens are driven through
 * intents, menu clicks, key events and direct calls on the clients registered with the WebView.
 * Each test starts a fresh activity with start and finds its WebView. It then reads what happened
 * from Robolectric's shadows, so the checks rest on recorded calls and not on real page loads.
 */
package all.app4all.BobbyFlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** What each of the four page screens does, started as Android starts them. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Must match the extra that the screens read their page from; StartScreen spells out the same
     * name.
     */
    private static final String PAGE_EXTRA = "all.app4all.BobbyFlay.NAVIGATION_PAGE";

    /**
     * The {0} pattern labels each run with the screen class that it covers.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {
            {Website373782.class}, {Website373783.class}, {Website373784.class}, {Website373785.class}});
    }

    private final Class<? extends SherlockActivity> screen;

    public ScreensTest(Class<? extends SherlockActivity> screen) {
        this.screen = screen;
    }

    /**
     * setup runs create, start, postCreate, resume and visible, so the screen is fully shown
     * before a test looks at it; a null page means that no page was named.
     */
    private ActivityController<? extends SherlockActivity> start(String page) {
        Intent intent = new Intent().putExtra(PAGE_EXTRA, page);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static WebView webView(SherlockActivity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    /**
     * Looks up the string resource named after the screen plus _webview_content, for example
     * Website373783_webview_content for that screen.
     */
    private String screenPage(SherlockActivity activity) {
        return activity.getString(activity.getResources().getIdentifier(
                screen.getSimpleName() + "_webview_content", "string", activity.getPackageName()));
    }

    @Test
    public void opensTheScreensPageUnderItsActionBar() throws Exception {
        SherlockActivity activity = start(null).get();

        assertEquals("file:///android_asset/" + screen.getSimpleName() + "/index.html",
                shadowOf(webView(activity)).getLastLoadedUrl());
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("BobbyFlay", bar.getTitle());
        // DISPLAY_HOME_AS_UP is absent from the expected flags, so none of these screens shows the
        // up arrow.
        assertEquals(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE, bar.getDisplayOptions());
        // The bar's background has no public getter, so the private mBackground field of the bar's
        // container view is read by reflection.
        View container = activity.findViewById(activity.getResources().getIdentifier("action_bar_container", "id", "android"));
        Field background = container.getClass().getDeclaredField("mBackground");
        background.setAccessible(true);
        assertEquals(0xFF8B1A1A, ((ColorDrawable) background.get(container)).getColor());
        assertEquals(View.GONE, activity.findViewById(R.id.contentLayout).getVisibility());
        // Items are checked by index, so Refresh must stay ahead of About.
        Menu menu = StartScreen.optionsMenu(activity);
        assertEquals("Refresh", menu.getItem(0).getTitle());
        assertEquals("About", menu.getItem(1).getTitle());
    }

    @Test
    public void namedPageIsLoadedFromTheScreensFolderAndEmptyFallsBack() {
        assertEquals("file:///android_asset/" + screen.getSimpleName() + "/page.html",
                shadowOf(webView(start("/page.html").get())).getLastLoadedUrl());
        // An empty page counts as no usable name, and the URL from the screen's string resource is
        // loaded instead.
        SherlockActivity activity = start("").get();
        assertEquals(screenPage(activity), shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void recreatingKeepsThePageHistoryAndTheViewStates() {
        ActivityController<? extends SherlockActivity> controller = start(null);
        // Two entries leave b current with a behind it, and recreate must carry over both of them.
        shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/a.html");
        shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/b.html");
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        assertTrue("the activity's own state is saved too", saved.containsKey("android:viewHierarchyState"));

        WebView restored = webView(controller.recreate().get());
        assertEquals(2, restored.copyBackForwardList().getSize());
        assertEquals("file:///android_asset/b.html", restored.copyBackForwardList().getCurrentItem().getUrl());
    }

    @Test
    public void refreshReloadsAndShowsTheSpinnerWhileAPageLoads() {
        SherlockActivity activity = start(null).get();
        WebView webView = webView(activity);
        // The click must be reported as handled and must cause exactly one reload.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        // The registered client is called by hand, as WebView would call it when a page starts.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, screenPage(activity), null);
        // While a page loads, the view of the refresh item is a spinner and not a button.
        assertTrue(activity.findViewById(R.id.refresh) instanceof ProgressBar);
        activity.invalidateOptionsMenu();
        // Idling the main looper lets the queued menu rebuild run before the check.
        ShadowLooper.idleMainLooper();
        assertTrue("the rebuilt menu keeps the spinner", activity.findViewById(R.id.refresh) instanceof ProgressBar);

        shadowOf(webView).getWebViewClient().onPageFinished(webView, screenPage(activity));
        assertFalse(activity.findViewById(R.id.refresh) instanceof ProgressBar);
    }

    @Test
    public void backStepsThroughTheHistoryThenLeaves() {
        SherlockActivity activity = start(null).get();
        ShadowWebView webView = shadowOf(webView(activity));
        webView.pushEntryToHistory("file:///android_asset/a.html");
        webView.pushEntryToHistory("file:///android_asset/b.html");
        // Both halves of the press are sent because the framework acts on back when the key comes
        // up after it was pressed.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);

        // With b current and a behind it, the first press goes back one page and the screen stays
        // open.
        activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(up);
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Nothing is left behind a, so the count stays at 1 and the second press closes the
        // screen.
        activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(up);
        assertEquals(1, webView.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadIsHandedToTheSystem() {
        SherlockActivity activity = start(null).get();
        shadowOf(webView(activity)).getDownloadListener()
                .onDownloadStart("http://localhost/menu.pdf", "agent", "attachment", "application/pdf", 10);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("http://localhost/menu.pdf"), started.getData());
    }

    @Test
    public void locationRequestIsRefused() {
        SherlockActivity activity = start(null).get();
        // Both slots start true, so a false afterwards proves that the callback ran and wrote
        // them.
        boolean[] answer = {true, true};
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> {
            answer[0] = allow;
            answer[1] = retain;
        };
        // The origin has no effect on the outcome; the answer comes from the screen's field.
        shadowOf(webView(activity)).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", callback);
        assertFalse(answer[0]);
        assertFalse(answer[1]);
    }

    @Test
    public void aboutShowsDialogZero() {
        SherlockActivity activity = start(null).get();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about));

        // Robolectric records the most recent alert dialog shown, which is the one the about click
        // opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("BobbyFlay", shadowOf(dialog).getTitle());
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        ActivityController<? extends SherlockActivity> controller = start(null);
        ShadowWebView webView = shadowOf(webView(controller.get()));
        // setup already resumed the screen, which passed onResume on to the WebView; pause is
        // reached only through controller.pause.
        assertTrue(webView.wasOnResumeCalled());
        assertFalse(webView.wasOnPauseCalled());
        controller.pause();
        assertTrue(webView.wasOnPauseCalled());
    }
}
