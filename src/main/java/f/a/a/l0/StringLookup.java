/*
 * Resolves a string by its resource name at run time instead of by a compiled id.
 */
package f.a.a.l0;

import android.content.Context;

/** Looks up a string resource by its name. */
public final class StringLookup {

    private StringLookup() {
    }

    /** The string named {@code name}, or an empty string when there is none. */
    public static String byName(Context context, String name) {
        // getIdentifier searches the app's own package and returns 0 when no string has that name.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
