/*
 * Connects the section header row holder's title field to its TextView and nulls it in unbind. A
 * missing or non-TextView view throws at bind time. unbind clears target first, so a second call
 * throws.
 */
package com.melretro.app.reminder.overview;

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

    target.title = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionBuilder.ViewHolderSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
