/*
 * Fills a bottom-sheet panel with one store's details, shows it, and clears it again. The
 * constructor binds the annotated views from the host activity, calls AppComponent's inject,
 * attaches a lockable sheet behavior and locks it, so the sheet cannot be dragged while no store
 * is shown. showStore writes each section from the Store, rebinds the routing and address-book
 * click handlers, then makes the panel visible; the sheet unlocks only on the next pre-draw. hide
 * reverses this and collapses the sheet. release detaches the behavior and setup reattaches it, so
 * setup must run again after release before the sheet can be locked or collapsed.
 */
package com.melretro.app.storefinder.clean.presentation.details;

import android.animation.LayoutTransition;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppComponent;
import com.melretro.app.HostActivity;
import com.melretro.app.InsetsHelper;
import com.melretro.app.market.MarketConfig;
import com.melretro.app.storefinder.clean.presentation.BottomSheetUtils;
import com.melretro.app.storefinder.clean.presentation.LockableBottomSheetBehavior;
import com.melretro.app.storefinder.clean.presentation.StoreFeatureLegendController;
import com.melretro.app.storefinder.clean.presentation.StoreFeaturesController;
import com.melretro.app.storefinder.clean.presentation.model.domain.PaymentMethod;
import com.melretro.app.storefinder.clean.presentation.model.ui.OpeningHours;
import com.melretro.app.storefinder.clean.presentation.model.ui.Store;
import com.melretro.app.utils.DimensProvider;
import com.melretro.app.utils.phone.PhoneDialer;
import com.melretro.app.utils.phone.PhoneValidator;
import com.melretro.app.utils.view.SnackbarHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorbevik.business.android.aldi_us.R;

import analytics.tracking.core.Tracker;

/**
 * This class is responsible for showing the current Store on the bottom sheet.
 */
@SuppressWarnings({"WeakerAccess"})
public class StoreDetailsViewManager {
    private final HostActivity activity;
    // Null between release and the next setup; every use outside setup goes through a null check.
    private LockableBottomSheetBehavior sheetBehavior;
    // The host activity cast to the listener in the constructor; it is told each time the panel is
    // shown or hidden.
    private StoreDetailsListener listener;

    @BindView(R.id.bottom_sheet_details)
    View bottomSheetDetails;

    @BindView(R.id.routing)
    FloatingActionButton routingFab;

    @BindView(R.id.credit_card_container)
    ViewGroup creditCardContainer;

    @BindView(R.id.storefinder_content)
    ViewGroup containerContent;

    @BindView(R.id.company_header)
    View companyHeader;

    @BindView(R.id.space_bottom)
    View spaceBottom;

    @BindView(R.id.company_name)
    TextView txtCompanyName;

    @BindView(R.id.company_address)
    TextView txtCompanyStreet;

    @BindView(R.id.add_to_addressbook)
    Button addToAddressBook;

    // These four fields are not assigned anywhere in this class; they are read only after the
    // constructor's AppComponent inject call.
    MarketConfig marketConfig;

    DimensProvider dimens;

    Tracker tracker;

    SnackbarHelper messenger;


    // Taken from the last store passed to showStore and cleared by hide; it is read only through
    // getContactIntent.
    private Intent contactIntent;

    // Order matters: views must be bound before setup and configureRoutingFab touch them, and
    // setup must create sheetBehavior before setSheetLocked(true), otherwise the lock call would
    // find null and do nothing.
    public StoreDetailsViewManager(HostActivity activity, InsetsHelper insetsHelper) {
        ButterKnife.bind(this, activity);
        AppComponent.get().inject(this);
        this.activity = activity;
        try {
            // A host that does not implement StoreDetailsListener fails here with a message naming
            // the activity, rather than later on the first visibility change.
            listener = (StoreDetailsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement storeDetailsView");
        }
        setup();
        configureRoutingFab();
        insetsHelper.applyBottomInsets(spaceBottom);
        setSheetLocked(true);
    }

    // Inflates with attachToRoot false, so the icon gets the container's layout params but is
    // added by the caller; the layout's root must be an ImageView or the cast fails.
    private ImageView createPaymentIcon(ViewGroup container, int resId) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ImageView creditCardIcon = (ImageView) inflater.inflate(R.layout.storefinder_payment_item, container, false);
        creditCardIcon.setImageResource(resId);
        return creditCardIcon;
    }

    // Null entries add no row. A blank day keeps the row but makes the day label INVISIBLE rather
    // than GONE, so the label still takes its space.
    private void addOpeningHoursRow(ViewGroup storeHoursLayout, OpeningHours openingHours) {
        if (openingHours == null) {
            return;
        }
        ViewGroup timesTableRow = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.store_open_hours_item, storeHoursLayout, false);
        String day = openingHours.getDay();
        TextView dayTextView = timesTableRow.findViewById(R.id.day_textview);
        if (!TextUtils.isEmpty(day)) {
            dayTextView.setVisibility(View.VISIBLE);
            dayTextView.setText(day);
        } else {
            dayTextView.setVisibility(View.INVISIBLE);
        }
        TextView timeTextView = timesTableRow.findViewById(R.id.time_textview);
        timeTextView.setText(openingHours.getTime());
        // Appending at the current child count keeps rows in the same order as the store's list.
        storeHoursLayout.addView(timesTableRow, storeHoursLayout.getChildCount());
    }

    private void dialPhone(String phoneNumber) {
        PhoneDialer.dialIntent(phoneNumber).launch(activity.getRootView(), PhoneDialer.TAG);
    }

    // Null or empty comments add nothing; each other comment becomes its own TextView, appended
    // after the existing children.
    private void addCommentView(String comment, ViewGroup container) {
        if (TextUtils.isEmpty(comment)) {
            return;
        }
        TextView storeCommentsView = (TextView) activity.getLayoutInflater().inflate(R.layout.store_comments_item, container, false);
        storeCommentsView.setText(comment);
        container.addView(storeCommentsView, container.getChildCount());
    }

    private void setCompanyHeaderVisible(boolean visible) {
        int visibility = (visible) ? View.VISIBLE : View.GONE;
        companyHeader.setVisibility(visibility);
        txtCompanyName.setVisibility(visibility);
        txtCompanyStreet.setVisibility(visibility);
    }

    // If no app can handle the contact intent, a snackbar is shown on the details sheet instead.
    private void startContactIntent(Store store) {
        try {
            Intent contactAddIntent = IntentFactory.createContactIntent(activity, store);
            activity.startActivity(contactAddIntent);
        } catch (ActivityNotFoundException e) {
            messenger.showSnackbar(bottomSheetDetails, R.string.ERROR_NO_CONTACTS_APP);
        }
    }

    private void setSheetLocked(boolean locked) {
        if (sheetBehavior == null) {
            return;
        }
        sheetBehavior.setLocked(locked);
    }

    // Replaces any earlier listener, so a click acts on the store most recently passed in; hide
    // clears the listener.
    private void bindAddToAddressBook(final Store store) {
        addToAddressBook.setOnClickListener(v -> {
            activity.trackAction(activity.getString(R.string.tracking_action_add_to_contacts));
            startContactIntent(store);
        });
    }

    private void setDetailsVisible(boolean visible) {
        // Returns early once the views are unbound, since unbind nulls this field.
        if (bottomSheetDetails == null) {
            return;
        }

        if (visible) {
            // The unlock waits for the next pre-draw, so the sheet has been laid out and scrolled
            // to the top first; the listener removes itself, so it runs once per show.
            bottomSheetDetails.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    bottomSheetDetails.scrollTo(0, 0);
                    bottomSheetDetails.getViewTreeObserver().removeOnPreDrawListener(this);
                    setSheetLocked(false);
                    return true;

                }
            });
            bottomSheetDetails.setVisibility(View.VISIBLE);
            routingFab.show();
            listener.onDetailsVisibilityChanged(true);
        } else {
            bottomSheetDetails.setVisibility(View.GONE);
            routingFab.hide();
            listener.onDetailsVisibilityChanged(false);
            // Locks after hiding, so the sheet cannot be dragged while no store is shown.
            setSheetLocked(true);
        }
    }

    private void showComments(Store store) {

        if (store == null) {
            return;
        }
        ViewGroup commentHolder = activity.findViewById(R.id.comment);

        // Old comment views are removed first; when the store hides its comments, the holder is
        // hidden and left empty. Example: comments [null, "Parking at rear"] yield one TextView.
        commentHolder.removeAllViews();
        if (!store.isCommentsVisible()) {
            commentHolder.setVisibility(View.GONE);
            return;
        }
        commentHolder.setVisibility(View.VISIBLE);

        for (String comment : store.getComments()) {
            addCommentView(comment, commentHolder);
        }
    }

    private void updateCompanyInfo(Store store) {

        // The header shows only when the configured market id equals the marketid_germany string
        // resource and the company name is non-empty; the street line also needs a non-empty
        // street. Any other market hides the header, name and street whatever the store holds.
        if (!activity.getString(R.string.marketid_germany).equals(marketConfig.getMarketId())) {
            setCompanyHeaderVisible(false);
            return;
        }

        String companyName = store.getCompanyName();
        String companyStreet = store.getCompanyStreet();
        if (TextUtils.isEmpty(companyName)) {
            setCompanyHeaderVisible(false);
        } else {
            setCompanyHeaderVisible(true);
            txtCompanyName.setText(companyName);
            if (TextUtils.isEmpty(companyStreet)) {
                txtCompanyStreet.setVisibility(View.GONE);
            } else {
                txtCompanyStreet.setVisibility(View.VISIBLE);
                txtCompanyStreet.setText(companyStreet);
            }
        }
    }

    private void updateLegend(Store store) {
        View legendRoot = activity.findViewById(R.id.legend);
        // A new controller is created on each call and bound to the legend view with this store.
        StoreFeatureLegendController storeFeatureLegendController = new StoreFeatureLegendController();
        storeFeatureLegendController.bind(legendRoot, store);
    }

    private LockableBottomSheetBehavior findAttachedBehavior() {
        // The cast requires the sheet to have CoordinatorLayout params; a behavior of any other
        // type counts as none and gives null.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheetDetails.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof LockableBottomSheetBehavior) {
            return (LockableBottomSheetBehavior) behavior;
        }
        return null;
    }

    private void updateStoreHours(Store store) {
        // On null or empty hours the previous store's rows are cleared.
        if (store != null && store.getOpeningHours() != null && !store.getOpeningHours().isEmpty()) {
            ViewGroup storeHoursLayout = activity.findViewById(R.id.store_hours);

            // Clearing before adding keeps a second showStore from appending to the first store's
            // rows.
            storeHoursLayout.removeAllViews();
            for (OpeningHours openingHours : store.getOpeningHours()) {
                addOpeningHoursRow(storeHoursLayout, openingHours);
            }
        } else {
            ((ViewGroup) activity.findViewById(R.id.store_hours)).removeAllViews();
        }

    }

    private LockableBottomSheetBehavior createSheetBehavior() {
        // A LockableBottomSheetBehavior already on the sheet is reused; only when there is none
        // does BottomSheetUtils attach one.
        LockableBottomSheetBehavior behavior = findAttachedBehavior();
        if (behavior != null) {
            return behavior;
        }
        return BottomSheetUtils.attach(bottomSheetDetails);
    }

    // An invalid number is still shown, but the view is disabled. The click listener is set only
    // for a valid number. Example: store A valid sets a listener that dials A; store B invalid
    // shows B's number, but the view is disabled, so A's listener does not fire.
    private void updatePhone(Store store) {
        TextView textView = activity.findViewById(R.id.store_phone);
        if (store.hasPhone()) {
            textView.setVisibility(View.VISIBLE);
            final String phone = store.getPhone();
            textView.setText(phone);
            boolean valid = PhoneValidator.isValid(activity, phone);
            if (valid) {
                textView.setEnabled(true);
                textView.setOnClickListener(v -> {
                    trackPhoneTap();
                    dialPhone(phone);
                });
            } else {
                textView.setEnabled(false);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    // Auto-hide is turned off, so the FAB is shown and hidden only by the show and hide calls in
    // setDetailsVisible; setLayoutParams reapplies the changed params.
    private void configureRoutingFab() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) routingFab.getLayoutParams();

        FloatingActionButton.Behavior behavior = new FloatingActionButton.Behavior();
        behavior.setAutoHideEnabled(false);
        layoutParams.setBehavior(behavior);

        routingFab.setLayoutParams(layoutParams);
    }

    private void bindRoutingClick(Store store) {
        // The route URL is read when the FAB is clicked. Tracking runs before the launch attempt,
        // so the action is recorded even when no app handles the URL and the snackbar appears.
        routingFab.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(store.getRouteUrl()));
            activity.trackAction(activity.getString(R.string.tracking_action_show_route));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                messenger.showSnackbar(bottomSheetDetails, R.string.STORELOCATOR_NO_ROUTE_INTENT_FOUND);
            }
        });
    }

    private void collapseSheet() {
        if (sheetBehavior == null) {
            return;
        }

        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    // Also refreshes the phone row, so name, address and phone always change together.
    private void updateNameAndAddress(Store store) {
        TextView textView = activity.findViewById(R.id.store_name);
        textView.setText(store.getName());

        textView = activity.findViewById(R.id.store_address);
        textView.setText(store.getAddress());

        updatePhone(store);
    }

    private void trackPhoneTap() {
        activity.trackAction(activity.getString(R.string.tracking_action_phone_store));
    }

    private void updatePaymentIcons(Store store) {
        PaymentMethod.PaymentIcons paymentIcons = store.getPaymentIcons();

        // A null icon set hides the container without clearing it, so earlier icons stay inside
        // the hidden view; otherwise they are replaced by one ImageView per resource id, in the
        // order given.
        if (paymentIcons == null) {
            creditCardContainer.setVisibility(View.GONE);
            return;
        }

        creditCardContainer.removeAllViews();
        creditCardContainer.setVisibility(View.VISIBLE);
        for (int id : paymentIcons.getIconResIds()) {
            creditCardContainer.addView(createPaymentIcon(creditCardContainer, id));
        }
    }

    private void updateFilters(Store store) {
        final View container = activity.findViewById(R.id.filter_container);
        StoreFeaturesController storeFeaturesController = new StoreFeaturesController();
        storeFeaturesController.bind(container);
        boolean moreThanOneItemShown = storeFeaturesController.populateFeatures(store);
        // The whole feature section is shown only when populateFeatures returns true.
        container.setVisibility(moreThanOneItemShown ? View.VISIBLE : View.GONE);
    }

    public Intent getContactIntent() {
        return contactIntent;
    }

    // The store must be non-null, since several steps read from it directly. Sections are filled
    // before setDetailsVisible(true), so the panel appears with the new data and the listener
    // hears about it afterwards.
    public void showStore(final Store store) {
        contactIntent = store.getContactIntent();
        updateNameAndAddress(store);
        updateFilters(store);
        updatePaymentIcons(store);
        updateCompanyInfo(store);
        updateStoreHours(store);
        showComments(store);
        updateLegend(store);
        bindAddToAddressBook(store);
        bindRoutingClick(store);
        bottomSheetDetails.scrollTo(0, 0);
        bottomSheetDetails.invalidate();
        setDetailsVisible(true);
    }

    public boolean isShowing() {
        return isDetailsVisible();
    }

    // Reads the sheet view's own visibility, so it reflects the last showStore or hide, not
    // whether the sheet is expanded or collapsed.
    public boolean isDetailsVisible() {
        return bottomSheetDetails.getVisibility() == View.VISIBLE;
    }

    /**
     * This method needs to be called to disconnect the bottom sheet from the view.
     */
    public void release() {
        BottomSheetUtils.release(bottomSheetDetails);
        // With this null, lock and collapse calls do nothing until setup runs again.
        sheetBehavior = null;
        // Gives the content container a fresh layout transition; setup sets it to null while the
        // sheet is attached.
        containerContent.setLayoutTransition(new LayoutTransition());
    }

    public void hide() {
        setDetailsVisible(false);
        contactIntent = null;
        // Clearing the click listeners drops the hidden store held by their lambdas; the collapse
        // after them is skipped when the sheet has been released.
        routingFab.setOnClickListener(null);
        addToAddressBook.setOnClickListener(null);
        collapseSheet();
    }

    /**
     * Call this method to (re-)connect bottom sheet to the view.
     */
    public void setup() {
        sheetBehavior = createSheetBehavior();
        // Layout-change animation on the content container is off while the sheet is attached;
        // release turns it back on.
        containerContent.setLayoutTransition(null);
        // The int cast drops the fraction of the peek height, so 96.7 becomes 96 pixels.
        sheetBehavior.setPeekHeight((int) dimens.getPeekHeight());
    }

    // Implemented by the host activity; it gets true after showStore and false after hide.
    public interface StoreDetailsListener {
        void onDetailsVisibilityChanged(boolean visible);
    }
}
