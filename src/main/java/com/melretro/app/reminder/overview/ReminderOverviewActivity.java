/*
 * Lists stored product reminders under a title section, followed by an e-mail unsubscribe row, and
 * acts on what those rows report. onCreate wires one shared listener into the three row builders
 * and registers them with the adapter by type. onResume reloads the list, and onPause closes the
 * reminder popup and drops running work. Loads, deletions and unsubscriptions run on the io
 * scheduler and deliver on the main thread. They are all held in one CompositeDisposable, so
 * pausing cancels their callbacks.
 */
package com.melretro.app.reminder.overview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.melretro.app.productdetails.ProductDetailsNotificationActivity;
import com.melretro.app.utils.ReminderDataSource;
import com.melretro.app.utils.view.ReminderDateProvider;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.BaseActivity;
import butterknife.ButterKnife;
import de.lorbevik.business.android.aldi_us.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import runtime.container.AppContainer;

/** The stored product reminders, each opening its product; reminders can be deleted and e-mails stopped. */
public class ReminderOverviewActivity extends BaseActivity implements UnsubscribeCallback {
    RecyclerView list;
    View loading;
    /**
     * The anchor for every snackbar this screen shows.
     */
    ViewGroup rootView;

    /**
     * Built with the activity; its delegates are added in onCreate before any load can set items.
     */
    private final ItemAdapter adapter = new ItemAdapter();
    /**
     * Cleared rather than disposed in onPause, so it accepts new work after the next onResume.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ReminderOverviewLoader loader;
    /**
     * Kept as a field, unlike the other two builders, because onPause must reach its popup.
     */
    private ReminderBuilder reminderBuilder;

    @Override
    public int getLayoutResId() {
        return R.layout.reminder_overview_activity;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_reminder_overview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The loader takes its database session, stores and API from the shared component.
        loader = new ReminderOverviewLoader(AppContainer.component);
        // One listener serves all three builders; onClick keeps its empty default.
        ItemAdapter.Listener listener = new ItemAdapter.Listener() {
            @Override
            public void onItemClick(ReminderItem item) {
                openProduct(item);
            }

            @Override
            public void onDelete(ReminderItem item) {
                deleteReminder(item);
            }

            @Override
            public void onSubmit(String email) {
                unsubscribe(email);
            }
        };
        SectionBuilder sectionBuilder = new SectionBuilder();
        reminderBuilder = new ReminderBuilder(this, new ReminderDataSource(), new ReminderDateProvider());
        EmailUnsubscribeBuilder unsubscribeBuilder = new EmailUnsubscribeBuilder(this);
        sectionBuilder.setListener(listener);
        reminderBuilder.setListener(listener);
        unsubscribeBuilder.setListener(listener);
        // The keys match the types the items return, so each row's type finds its builder.
        adapter.addDelegate(ListItem.TYPE_SECTION, sectionBuilder);
        adapter.addDelegate(ListItem.TYPE_REMINDER, reminderBuilder);
        adapter.addDelegate(ListItem.TYPE_UNSUBSCRIBE, unsubscribeBuilder);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list every time the screen returns,
        // for example after a product opened from it.
        load();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // An open reminder popup is closed so it does not stay on the paused screen.
        reminderBuilder.dismissPopup();
        // Clearing cancels pending load, delete and unsubscribe callbacks, so none of them touch
        // views after the pause.
        disposables.clear();
    }

    private void load() {
        // The spinner is hidden again in both the success branch and the error branch.
        loading.setVisibility(View.VISIBLE);
        disposables.add(loader.load().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(reminders -> {
                    loading.setVisibility(View.GONE);
                    List<ListItem> items = new ArrayList<>();
                    // The title text switches when the list is empty, but the section and
                    // unsubscribe rows are always added, so zero reminders still give two rows.
                    items.add(new SectionItem(getString(reminders.isEmpty()
                            ? R.string.reminder_overview_empty : R.string.reminder_overview_title)));
                    // The reminders keep the loader's order: by stored reminder, then by entry.
                    items.addAll(reminders);
                    items.add(new UnsubscribeItem());
                    adapter.setItems(items);
                }, e -> {
                    loading.setVisibility(View.GONE);
                    Snackbar.make(rootView, R.string.reminder_overview_error, Snackbar.LENGTH_LONG).show();
                }));
    }

    void openProduct(ReminderItem item) {
        Intent intent = new Intent(this, ProductDetailsNotificationActivity.class)
                .putExtra("product_id", item.getReminder().productId)
                .putExtra("data_type", 1)
                .putExtra("coming.from.reminder.overview", true);
        // Nothing is removed from the list here; the next onResume reloads it on return.
        startActivity(intent);
    }

    void deleteReminder(ReminderItem item) {
        // The spinner shows while the server delete runs; after a delivered result, the reload
        // that follows hides it.
        loading.setVisibility(View.VISIBLE);
        disposables.add(loader.delete(item).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A result saying the deletion failed still triggers a reload, while a thrown
                    // error shows the failure text and skips the reload.
                    Snackbar.make(rootView, result.isDeletionSuccessful() ? R.string.PRODUCT_DETAILS_REMINDER_DELETED
                            : R.string.PRODUCT_DETAILS_DELETE_REMINDER_FAILED, Snackbar.LENGTH_LONG).show();
                    load();
                }, e -> {
                    loading.setVisibility(View.GONE);
                    Snackbar.make(rootView, R.string.PRODUCT_DETAILS_DELETE_REMINDER_FAILED, Snackbar.LENGTH_LONG).show();
                }));
    }

    void unsubscribe(String email) {
        // No spinner is shown for unsubscribing, and the list is not reloaded afterwards.
        disposables.add(loader.unsubscribe(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> Snackbar.make(rootView, result.getReturnCodeNative() == 220
                                ? R.string.reminder_unsubscribed : R.string.reminder_unsubscribe_failed, Snackbar.LENGTH_LONG).show(),
                        e -> Snackbar.make(rootView, R.string.reminder_unsubscribe_failed, Snackbar.LENGTH_LONG).show()));
    }

    @Override
    public void onInvalidEmail() {
        // Part of UnsubscribeCallback, whose implementation is handed to the unsubscribe builder
        // in onCreate; it only shows a message.
        Snackbar.make(rootView, R.string.reminder_invalid_email, Snackbar.LENGTH_LONG).show();
    }
}
