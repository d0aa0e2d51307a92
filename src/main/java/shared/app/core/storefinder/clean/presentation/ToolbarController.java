/*
 * Sets the screen title once at construction and later turns the up arrow on or off. The activity
 * passed in must also implement Listener, because showBackNavigation casts it to ask whether store
 * details are visible.
 */
package shared.app.core.storefinder.clean.presentation;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import de.lorbevik.business.android.aldi_us.R;

/** The toolbar's title and its up button, which closes shown store details. */
public class ToolbarController {

    public interface Listener {
        boolean isStoreDetailsVisible();
    }

    private final AppCompatActivity activity;

    public ToolbarController(AppCompatActivity activity, View contentView) {
        this.activity = activity;
        activity.setTitle(R.string.storefinder_title);
    }

    public void showBackNavigation() {
        // Without an action bar nothing changes.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(((Listener) activity).isStoreDetailsVisible());
        }
    }
}
