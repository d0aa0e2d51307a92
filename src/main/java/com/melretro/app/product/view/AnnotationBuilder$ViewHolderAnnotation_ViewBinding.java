/*
 * Binds and clears the title view of an annotation row holder: the constructor looks up the text
 * view by id in the source view and stores it on the holder, and unbind nulls it again.
 */
package com.melretro.app.product.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class AnnotationBuilder$ViewHolderAnnotation_ViewBinding implements Unbinder {
  private AnnotationBuilder.ViewHolderAnnotation target;

  public AnnotationBuilder$ViewHolderAnnotation_ViewBinding(
      AnnotationBuilder.ViewHolderAnnotation target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txt_annotation, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnotationBuilder.ViewHolderAnnotation target = this.target;
    // A second unbind throws here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
