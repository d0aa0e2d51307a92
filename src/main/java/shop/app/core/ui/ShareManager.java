/*
 * Wraps the product's share intent in a system chooser titled with the product title and starts it
 * from the given context.
 */
package shop.app.core.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import shop.app.core.product.ProductShareContent;

/** Opens the system share sheet for a product. */
public class ShareManager {
    public Object view;
    public boolean cancelled;

    public void share(Context context, ProductShareContent content) {
        // Without a product there is nothing to share or to title the chooser with, so nothing is
        // started.
        if (content.product == null) {
            return;
        }
        cancelled = false;
        Intent chooser = Intent.createChooser(content.buildIntent(), content.product.title);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException ignored) {
            // no app to share with
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
