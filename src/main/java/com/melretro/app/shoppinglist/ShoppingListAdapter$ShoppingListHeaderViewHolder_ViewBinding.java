/*
 * Fills a ShoppingListHeaderViewHolder's two arrow images and its title text from the header row,
 * and clears them on unbind. Each lookup needs the id to exist under source with the stated view
 * type, otherwise ButterKnife's Utils throws with the quoted field description in its message.
 */
package com.melretro.app.shoppinglist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ShoppingListAdapter$ShoppingListHeaderViewHolder_ViewBinding implements Unbinder {
  private ShoppingListAdapter.ShoppingListHeaderViewHolder target;

  public ShoppingListAdapter$ShoppingListHeaderViewHolder_ViewBinding(
      ShoppingListAdapter.ShoppingListHeaderViewHolder target, View source) {
    this.target = target;

    target.arrowCollapsed = Utils.findRequiredViewAsType(source, R.id.section_arrow_collapsed, "field 'arrowCollapsed'", ImageView.class);
    target.arrowExpanded = Utils.findRequiredViewAsType(source, R.id.section_arrow_expanded, "field 'arrowExpanded'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingListAdapter.ShoppingListHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat unbind fails the null check above and
    // throws instead of running again.
    this.target = null;

    target.arrowCollapsed = null;
    target.arrowExpanded = null;
    target.title = null;
  }
}
