/*
 * Static inflate shortcut taking its Context from a View; true attachToRoot returns root, false
 * returns the new view.
 */
package app.support.view.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutHelper {

    private LayoutHelper() {
    }

    public static View inflate(View context, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(context.getContext()).inflate(layoutRes, root, attachToRoot);
    }
}
