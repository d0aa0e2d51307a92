/*
 * Gives each gallery tab only a content description, so the tabs show no text.
 */
package base.shared.app.screen.gallery;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** One untitled tab (a dot) per gallery page. */
public enum TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    DEFAULT;

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Positions start at 0, so the first tab is described as "1".
        tab.setContentDescription(String.valueOf(position + 1));
    }
}
