package app.core.main.tracking;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** Shows the analytics opt-in on the switch and stores the switch's changes. */
public class TrackingSwitchPresenter {

    public TrackingSwitchPresenter(TrackingPresenter presenter, SwitchMaterial trackingSwitch) {
        trackingSwitch.setChecked(presenter.isTrackingEnabled());
        trackingSwitch.setOnCheckedChangeListener((button, checked) -> presenter.setTrackingEnabled(checked));
    }
}
