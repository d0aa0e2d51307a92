/*
 * Holds the views of a store details panel: store and company names and addresses, phone, an hours
 * block with its title, a credit card container, comment, legend, filter container and an
 * add-to-addressbook button. The feature icons and the bottom spacer come as nested bindings, so
 * their views are reached through those fields.
 */
package shared.app.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;

public final class StoreDetailsGroupLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button addToAddressbook;
    public final LinearLayout comment;
    public final TextView companyAddress;
    public final TextView companyHeader;
    public final TextView companyName;
    public final FlexboxLayout creditCardContainer;
    /**
     * Kept apart from rootView; the constructor does not require the two to be the same object.
     */
    public final LinearLayout storeDetailsGroupLayout;
    public final LinearLayout filterContainer;
    public final LinearLayout legend;
    /**
     * A nested binding, not a view; the spacer itself is spaceBottom.getRoot().
     */
    public final SpaceBottomBinding spaceBottom;
    public final TextView storeAddress;
    /**
     * A nested binding whose flexbox is reached with getRoot().
     */
    public final StoreFeaturesIconGroupLayoutBinding storeFeaturesIconGroupLayout;
    public final LinearLayout storeHours;
    public final TextView storeHoursTitle;
    public final TextView storeName;
    public final TextView storePhone;

    /**
     * Every argument is stored as given; nothing is looked up or checked for null.
     */
    public StoreDetailsGroupLayoutBinding(LinearLayout rootView, Button addToAddressbook, LinearLayout comment, TextView companyAddress, TextView companyHeader, TextView companyName, FlexboxLayout creditCardContainer, LinearLayout storeDetailsGroupLayout, LinearLayout filterContainer, LinearLayout legend, SpaceBottomBinding spaceBottom, TextView storeAddress, StoreFeaturesIconGroupLayoutBinding storeFeaturesIconGroupLayout, LinearLayout storeHours, TextView storeHoursTitle, TextView storeName, TextView storePhone) {
        this.rootView = rootView;
        this.addToAddressbook = addToAddressbook;
        this.comment = comment;
        this.companyAddress = companyAddress;
        this.companyHeader = companyHeader;
        this.companyName = companyName;
        this.creditCardContainer = creditCardContainer;
        this.storeDetailsGroupLayout = storeDetailsGroupLayout;
        this.filterContainer = filterContainer;
        this.legend = legend;
        this.spaceBottom = spaceBottom;
        this.storeAddress = storeAddress;
        this.storeFeaturesIconGroupLayout = storeFeaturesIconGroupLayout;
        this.storeHours = storeHours;
        this.storeHoursTitle = storeHoursTitle;
        this.storeName = storeName;
        this.storePhone = storePhone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
