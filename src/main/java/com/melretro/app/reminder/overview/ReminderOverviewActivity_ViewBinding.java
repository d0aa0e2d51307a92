/*
 * Connects the reminder overview screen's list, loading view and root layout to the activity's
 * fields, and nulls them in unbind. The list and root are also type-checked as RecyclerView and
 * ViewGroup. Any missing id throws at bind time, and unbind throws if it is called a second time.
 */
package com.melretro.app.reminder.overview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ReminderOverviewActivity_ViewBinding implements Unbinder {
  private ReminderOverviewActivity target;

  public ReminderOverviewActivity_ViewBinding(ReminderOverviewActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list_reminder, "field 'list'", RecyclerView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.reminder_overview_root, "field 'rootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ReminderOverviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.loading = null;
    target.rootView = null;
  }
}
