/*
 * Builds and binds the list row for one reminder and owns the popup menu opened from it.
 * bindViewHolder fills the title, type and date texts. Tapping the row forwards the reminder to
 * the listener's onItemClick. Tapping the details container opens a popup anchored to
 * toDetailsAnchor, and its selections go to a ReminderMenuListener that holds this builder and
 * that row's reminder. dismissPopup, from AdapterLifecycle, closes the popup last shown, if any.
 */
package com.melretro.app.reminder.overview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.utils.AdapterLifecycle;
import com.melretro.app.utils.PopupMenus;
import com.melretro.app.utils.ReminderDataSource;
import com.melretro.app.utils.view.ReminderDateProvider;

import de.lorbevik.business.android.aldi_us.R;

class ReminderBuilder implements AdapterDelegate, AdapterLifecycle {
  private final Activity activity;
  /**
   * Package-visible and may be null. It is read when a click happens, not at bind time, so a
   * listener set after binding still receives clicks.
   */
  ItemAdapter.Listener listener;
  private final ReminderDataSource dateSource;
  private final ReminderDateProvider timeSource;
  /**
   * Only the most recently shown popup is kept. Each showPopupMenu call replaces it, and
   * dismissPopup acts on that one alone.
   */
  private androidx.appcompat.view.menu.MenuPopupHelper popupMenu;

  ReminderBuilder(Activity activity, final ReminderDataSource dateSource, ReminderDateProvider timeSource) {
    this.activity = activity;
    this.dateSource = dateSource;
    this.timeSource = timeSource;
  }

  private void showPopupMenu(final ViewHolderReminder viewHolder, ReminderItem item) {
    popupMenu = PopupMenus.show(activity, R.menu.popup_reminder, viewHolder.toDetailsAnchor, new ReminderMenuListener(this, item));
  }

  @Override
  public ItemAdapter.ViewHolder createViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.reminder_item, parent, false);
    return new ViewHolderReminder(view);
  }

  void setListener(ItemAdapter.Listener listener) {
    this.listener = listener;
  }

  @Override
  public void bindViewHolder(ItemAdapter.ViewHolder holder, ListItem item, int position) {
    final ReminderItem reminderItem = (ReminderItem) item;
    final ViewHolderReminder viewHolder = (ViewHolderReminder) holder;

    viewHolder.txtTitle.setText(reminderItem.getReminder().getTitle());
    viewHolder.txtReminderType.setText(reminderItem.getTypeText(activity));
    // The date text is worked out at bind time from dateSource.getDate() and timeSource.getTime(),
    // so it only changes when the row is bound again.
    viewHolder.txtReminderDate.setText(reminderItem.getDateText(activity, dateSource.getDate(), timeSource.getTime()));

    viewHolder.toDetailsContainer.setOnClickListener(view -> showPopupMenu(viewHolder, reminderItem));
    viewHolder.itemView.setOnClickListener(view -> {
      if (listener != null) {
        listener.onItemClick(reminderItem);
      }
    });
  }

  @Override
  public void dismissPopup() {
    if (popupMenu != null) {
      PopupMenus.dismiss(popupMenu);
    }
  }

  static class ViewHolderReminder extends ItemAdapter.ViewHolder {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_reminder_type)
    TextView txtReminderType;
    @BindView(R.id.txt_reminder_date)
    TextView txtReminderDate;
    @BindView(R.id.to_details_container)
    LinearLayout toDetailsContainer;
    @BindView(R.id.D4_to_details)
    View btnMore;
    @BindView(R.id.to_details_anchor)
    View toDetailsAnchor;

    ViewHolderReminder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
