/*
 * Turns a theme name into a colour int through a resource lookup.
 */
package all.app4all.BobbyFlay;

import android.content.Context;

/**
 * Looks up the app's themes, each a colour resource named after the theme.
 */
public class ThemeHelper {
    public int getTheme(Context context, String name) {
        // An unknown name yields id 0, and getColor then throws Resources.NotFoundException.
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        return context.getResources().getColor(id);
    }
}
