/*
 * Connects the unsubscribe row holder's fields to views in its row layout, then disconnects them.
 * The constructor assigns the button, email field and header once, when the holder is created.
 * unbind nulls them and refuses a second call.
 */
package com.melretro.app.reminder.overview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class EmailUnsubscribeBuilder$ViewHolderUnsubscribe_ViewBinding implements Unbinder {
  private EmailUnsubscribeBuilder.ViewHolderUnsubscribe target;

  public EmailUnsubscribeBuilder$ViewHolderUnsubscribe_ViewBinding(
      EmailUnsubscribeBuilder.ViewHolderUnsubscribe target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source, so a
    // layout missing any of the three views breaks row creation.
    target.btnUnsubscribe = Utils.findRequiredView(source, R.id.D4_unsubscribe, "field 'btnUnsubscribe'");
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.D4_email_address, "field 'txtEmail'", EditText.class);
    target.txtSectionHeader = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'txtSectionHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailUnsubscribeBuilder.ViewHolderUnsubscribe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUnsubscribe = null;
    target.txtEmail = null;
    target.txtSectionHeader = null;
  }
}
