/*
 * Fills and shows the details sheet for one store and wires its two buttons. show binds the text,
 * opening hours, features and legend, attaches contact and route intents that capture that store,
 * makes the sheet and the route button visible, expands the sheet and reports the screen to the
 * host. The store field keeps the last shown store until reset clears it, while hide only changes
 * visibility. Both intents start through one helper that shows a toast when no app can handle
 * them.
 */
package shared.app.core.storefinder.clean.presentation.details;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melretro.app.storefinder.clean.presentation.StoreFeatureLegendController;
import com.melretro.app.storefinder.clean.presentation.StoreFeaturesController;

import java.util.Locale;

import app.core.main.common.data.store.model.Store;
import de.lorbevik.business.android.aldi_us.R;
import shared.app.core.databinding.StoreDetailsGroupLayoutBinding;
import shared.app.core.databinding.StorefinderOverviewActivityBinding;

/** The details sheet of one store: name, address, phone, hours, features and legend; route and add to contacts. */
public class StoreDetailsController {

    public interface Listener {
        void trackScreen(int titleRes);
    }

    private final Listener host;
    private final Context context;
    private final StoreDetailsGroupLayoutBinding details;
    public final View detailsLayout;
    public final View shareButton;
    public final View routeButton;
    public final BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Read by the share use case; null means no details are shown, so sharing completes empty.
     */
    public Store store;

    public StoreDetailsController(Listener host, StorefinderOverviewActivityBinding binding, Context uiContext) {
        this.host = host;
        context = uiContext;
        details = binding.storeDetailsGroupLayout;
        detailsLayout = binding.bottomSheetDetails;
        shareButton = details.addToAddressbook;
        routeButton = binding.routing;
        bottomSheetBehavior = BottomSheetBehavior.from(detailsLayout);
        // The controller starts hidden and with no store.
        reset();
    }

    public void show(Store store) {
        this.store = store;
        details.storeName.setText(store.name);
        details.storeAddress.setText(store.getAddress());
        details.storePhone.setText(store.phone);
        // A null phone hides the phone line.
        details.storePhone.setVisibility(store.phone == null ? View.GONE : View.VISIBLE);
        // Old rows are removed first, so showing another store does not append to the previous
        // store's hours.
        details.storeHours.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String hours : store.openingHours) {
            View row = inflater.inflate(R.layout.store_open_hours_item, details.storeHours, false);
            // Splits at the first ": " only, so "Mon: 08:00 - 20:00" gives day "Mon" and time
            // "08:00 - 20:00"; a line without that separator becomes the day with an empty time.
            String[] parts = hours.split(": ", 2);
            ((TextView) row.findViewById(R.id.day_textview)).setText(parts[0]);
            ((TextView) row.findViewById(R.id.time_textview)).setText(parts.length > 1 ? parts[1] : "");
            details.storeHours.addView(row);
        }
        StoreFeaturesController features = new StoreFeaturesController();
        features.bind(details.getRoot());
        // The feature container shows only when populateFeatures returns true.
        details.filterContainer.setVisibility(features.populateFeatures(store) ? View.VISIBLE : View.GONE);
        new StoreFeatureLegendController().bind(details.getRoot(), store);
        // This button opens the contacts insert screen prefilled with name, phone and address; the
        // lambda captures this store, so each call of show rebinds it.
        shareButton.setOnClickListener(v -> start(new Intent(ContactsContract.Intents.Insert.ACTION)
                .setType(ContactsContract.RawContacts.CONTENT_TYPE)
                .putExtra(ContactsContract.Intents.Insert.NAME, store.name)
                .putExtra(ContactsContract.Intents.Insert.PHONE, store.phone)
                .putExtra(ContactsContract.Intents.Insert.POSTAL, store.getAddress())));
        // Locale.US keeps a dot as the decimal separator, e.g. geo:40.712800,-74.006000?q=...,
        // where a comma locale would put commas inside the coordinates; the address is URI-encoded
        // as the query.
        routeButton.setOnClickListener(v -> start(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US,
                "geo:%f,%f?q=%s", store.latitude, store.longitude, Uri.encode(store.getAddress()))))));
        setVisible(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        host.trackScreen(R.string.tracking_view_storelocator_details);
    }

    private void start(Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Both the contacts and the route intent fall back to this toast when no app handles
            // them.
            Toast.makeText(context, R.string.STORELOCATOR_NO_ROUTE_INTENT_FOUND, Toast.LENGTH_SHORT).show();
        }
    }

    public void setVisible(boolean visible) {
        detailsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The route button sits outside the details layout in the binding, so its visibility is
        // set separately.
        routeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hide() {
        // Keeps store set, so sharing still finds it after hiding; only reset clears it.
        setVisible(false);
    }

    public void reset() {
        store = null;
        setVisible(false);
    }
}
