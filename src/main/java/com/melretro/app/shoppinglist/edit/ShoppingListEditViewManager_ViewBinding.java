/*
 * Fills the three view fields of ShoppingListEditViewManager from a source view by id, and sets
 * them back to null on unbind.
 */
package com.melretro.app.shoppinglist.edit;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ShoppingListEditViewManager_ViewBinding implements Unbinder {
  private ShoppingListEditViewManager target;

  public ShoppingListEditViewManager_ViewBinding(ShoppingListEditViewManager target, View source) {
    this.target = target;

    // findRequiredView throws if the source has no view with this id, so every bound id must exist
    // in the layout.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingListEditViewManager target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.content = null;
    target.list = null;
  }
}
