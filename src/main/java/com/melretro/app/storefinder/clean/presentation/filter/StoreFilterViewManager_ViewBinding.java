/*
 * Binds StoreFilterViewManager's view fields to views found under a source view, and clears them
 * again. The constructor looks up each id and fails if a view is missing or has the wrong type.
 * unbind drops the target and sets every field to null, after which StoreFilterViewManager's
 * closeDrawer and onResume return early because drawerView is null.
 */
package com.melretro.app.storefinder.clean.presentation.filter;

import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import de.lorbevik.business.android.aldi_us.R;

public class StoreFilterViewManager_ViewBinding implements Unbinder {
  private StoreFilterViewManager target;

  public StoreFilterViewManager_ViewBinding(StoreFilterViewManager target, View source) {
    this.target = target;

    // The string names the field in the error raised when this view is missing or has the wrong
    // type.
    target.containerFilterIcons = Utils.findRequiredViewAsType(source, R.id.container_filter_views, "field 'containerFilterIcons'", ViewGroup.class);
    target.drawerContainer = Utils.findRequiredViewAsType(source, R.id.group_drawer_store_filter_view, "field 'drawerContainer'", ViewGroup.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawerView = Utils.findRequiredViewAsType(source, R.id.drawer_store_filter_view, "field 'drawerView'", NavigationView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.topSpace = Utils.findRequiredView(source, R.id.top_space, "field 'topSpace'");
  }

  @Override
  public void unbind() {
    StoreFilterViewManager target = this.target;
    // A second unbind throws instead of passing silently, because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerFilterIcons = null;
    target.drawerContainer = null;
    target.drawerLayout = null;
    target.drawerView = null;
    target.navigationView = null;
    target.topSpace = null;
  }
}
