/*
 * Connects the six view fields of the reminder row holder to views in its row layout, then
 * disconnects them. The constructor assigns them once, when the holder is created. unbind nulls
 * every field and clears target first, so a second call throws.
 */
package com.melretro.app.reminder.overview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ReminderBuilder$ViewHolderReminder_ViewBinding implements Unbinder {
  private ReminderBuilder.ViewHolderReminder target;

  public ReminderBuilder$ViewHolderReminder_ViewBinding(ReminderBuilder.ViewHolderReminder target,
      View source) {
    this.target = target;

    // findRequiredView returns a plain View. The typed lookups also check that the found view is a
    // LinearLayout or TextView. Both kinds throw, naming the field, when the view is missing or
    // has the wrong type.
    target.btnMore = Utils.findRequiredView(source, R.id.D4_to_details, "field 'btnMore'");
    target.toDetailsAnchor = Utils.findRequiredView(source, R.id.to_details_anchor, "field 'toDetailsAnchor'");
    target.toDetailsContainer = Utils.findRequiredViewAsType(source, R.id.to_details_container, "field 'toDetailsContainer'", LinearLayout.class);
    target.txtReminderDate = Utils.findRequiredViewAsType(source, R.id.txt_reminder_date, "field 'txtReminderDate'", TextView.class);
    target.txtReminderType = Utils.findRequiredViewAsType(source, R.id.txt_reminder_type, "field 'txtReminderType'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderBuilder.ViewHolderReminder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMore = null;
    target.toDetailsAnchor = null;
    target.toDetailsContainer = null;
    target.txtReminderDate = null;
    target.txtReminderType = null;
    target.txtTitle = null;
  }
}
