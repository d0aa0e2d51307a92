/*
 * Connects an AnnotationViewHolder to its row: the constructor looks up the txt_annotation view
 * under source and stores it in the holder's annotation field, and unbind drops that reference
 * again. unbind works once; a second call throws.
 */
package com.melretro.app.shoppinglist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class ShoppingListAdapter$AnnotationViewHolder_ViewBinding implements Unbinder {
  private ShoppingListAdapter.AnnotationViewHolder target;

  public ShoppingListAdapter$AnnotationViewHolder_ViewBinding(ShoppingListAdapter.AnnotationViewHolder target,
      View source) {
    this.target = target;

    target.annotation = Utils.findRequiredViewAsType(source, R.id.txt_annotation, "field 'annotation'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingListAdapter.AnnotationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.annotation = null;
  }
}
