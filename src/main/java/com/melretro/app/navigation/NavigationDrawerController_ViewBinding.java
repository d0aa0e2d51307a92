/*
 * Links NavigationDrawerController's three view fields to views found by id in a source view, and
 * sets them back to null on unbind.
 */
package com.melretro.app.navigation;

import android.view.View;
import android.widget.Space;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import de.lorbevik.business.android.aldi_us.R;

public class NavigationDrawerController_ViewBinding implements Unbinder {
  private NavigationDrawerController target;

  public NavigationDrawerController_ViewBinding(NavigationDrawerController target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // inset_anchor_space is looked up as optional, so insetAnchorSpace may stay null; the other
    // two lookups are required.
    target.insetAnchorSpace = Utils.findOptionalViewAsType(source, R.id.inset_anchor_space, "field 'insetAnchorSpace'", Space.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    NavigationDrawerController target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.insetAnchorSpace = null;
    target.navigationView = null;
  }
}
