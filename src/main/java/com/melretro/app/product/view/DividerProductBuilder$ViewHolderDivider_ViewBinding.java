/*
 * Binds and clears the image and title views of a divider row holder: the constructor finds both
 * by id in the source view and assigns them to the holder, and unbind drops both references.
 */
package com.melretro.app.product.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class DividerProductBuilder$ViewHolderDivider_ViewBinding implements Unbinder {
  private DividerProductBuilder.ViewHolderDivider target;

  public DividerProductBuilder$ViewHolderDivider_ViewBinding(
      DividerProductBuilder.ViewHolderDivider target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_divider_product, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_divider_product, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    DividerProductBuilder.ViewHolderDivider target = this.target;
    // The target is nulled before the fields, so a repeat call throws instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
  }
}
