/*
 * Binds and clears the title and subtitle views of a section header holder: the constructor finds
 * both by id in the source view and sets them on the holder, and unbind nulls both after clearing
 * its own target.
 */
package com.melretro.app.product.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class SectionBuilder$ViewHolderSection_ViewBinding implements Unbinder {
  private SectionBuilder.ViewHolderSection target;

  public SectionBuilder$ViewHolderSection_ViewBinding(SectionBuilder.ViewHolderSection target,
      View source) {
    this.target = target;

    target.subtitle = Utils.findRequiredViewAsType(source, R.id.txt_product_list_separator_subtitle, "field 'subtitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_product_list_separator_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionBuilder.ViewHolderSection target = this.target;
    // A repeat unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitle = null;
    target.title = null;
  }
}
