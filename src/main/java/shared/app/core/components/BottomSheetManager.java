/*
 * Puts a text banner into a container to say why location cannot be used, chosen by GeoHelper's
 * status codes. The banner is created lazily, reused on later calls and attached at most once.
 */
package shared.app.core.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_us.R;

/** The infoboard over the map: tells why no location is used (denied or turned off). */
public class BottomSheetManager {
    public ViewGroup container;
    public View contentView;
    public Object listener;
    public String trackingCategory;
    public TextView bannerView;

    public boolean isShowing() {
        return bannerView != null && bannerView.getParent() != null;
    }

    public void show(int status, int priority) {
        // When location is available or no container is set, nothing changes, so a banner already
        // shown stays up.
        if (status == GeoHelper.LOCATION_AVAILABLE || container == null) {
            return;
        }
        if (bannerView == null) {
            bannerView = new TextView(container.getContext());
        }
        // Any status other than denied, unknown values included, gets the disabled text.
        bannerView.setText(status == GeoHelper.LOCATION_DENIED
                ? R.string.storefinder_location_denied : R.string.storefinder_location_disabled);
        if (bannerView.getParent() == null) {
            container.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        bannerView.setVisibility(View.VISIBLE);
    }

    public void setVisibility(int visibility) {
        if (bannerView != null) {
            bannerView.setVisibility(visibility);
        }
    }
}
