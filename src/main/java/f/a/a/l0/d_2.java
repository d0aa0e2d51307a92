package f.a.a.l0;

import android.content.Context;

/** Looks up a string resource by its name. */
public final class d_2 {

    private d_2() {
    }

    /** The string named {@code name}, or an empty string when there is none. */
    public static String f(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
