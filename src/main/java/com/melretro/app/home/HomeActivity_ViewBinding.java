/*
 * Looks up the home activity's recycler view and its refreshLayout (typed as m_2) by id and stores
 * them on the activity. unbind nulls both fields and throws if it is called twice.
 */
package com.melretro.app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.p.a.m_2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'recyclerView'", RecyclerView.class);
    // Fails when the view under refresh_layout is not an m_2 instance.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", m_2.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
