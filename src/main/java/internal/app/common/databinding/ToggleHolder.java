/*
 * Holds the toggle group's root RelativeLayout, its divider as a nested binding and its switch;
 * the constructor only stores the views passed in, and getRoot returns the root.
 */
package internal.app.common.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of {@code layout/mapconsent_toggle_group}. */
public class ToggleHolder implements ViewBinding {

    private final RelativeLayout rootView;
    public final ToggleDivider divider;
    public final SwitchMaterial toggleSwitch;

    public ToggleHolder(RelativeLayout rootView, ToggleDivider divider, SwitchMaterial toggleSwitch) {
        this.rootView = rootView;
        this.divider = divider;
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
