/*
 * Supplies the list row where a user types an email address and asks to be unsubscribed.
 * createViewHolder inflates the row and binds its views. bindViewHolder sets the header text and
 * wires two clicks. The whole row reports onClick to the listener. The button hides the keyboard,
 * validates the address and, if it passes, hands it to the listener's onSubmit. A failed check
 * goes to the UnsubscribeCallback instead, so onSubmit only receives text that passed
 * EmailValidator.
 */
package com.melretro.app.reminder.overview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.utils.EmailValidator;
import com.melretro.app.utils.KeyboardUtils;

import de.lorbevik.business.android.aldi_us.R;

class EmailUnsubscribeBuilder implements AdapterDelegate {
  private final UnsubscribeCallback callback;

  EmailUnsubscribeBuilder(UnsubscribeCallback callback) {
    this.callback = callback;
  }

  /**
   * First clears any error shown on the field, then returns whether the text passes
   * EmailValidator. On failure it notifies callback, if one was given, and sets no error on the
   * field itself.
   */
  private boolean validateEmail(EditText txtEmail) {
    String email = txtEmail.getText().toString();
    txtEmail.setError(null);

    if (!EmailValidator.isValid(email)) {
      if (callback != null) {
        callback.onInvalidEmail();
      }
      return false;
    }
    return true;
  }

  @Override
  public ItemAdapter.ViewHolder createViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.reminder_email_unsubscribe_item, parent, false);
    return new ViewHolderUnsubscribe(view);
  }
  private ItemAdapter.Listener listener;

  void setListener(ItemAdapter.Listener listener) {
    this.listener = listener;
  }

  @Override
  public void bindViewHolder(ItemAdapter.ViewHolder holder, ListItem item, int position) {
    final ViewHolderUnsubscribe viewHolder = (ViewHolderUnsubscribe) holder;

    viewHolder.itemView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onClick();
      }
    });

    viewHolder.txtSectionHeader.setText(R.string.REMINDER_UNSUBSCRIBE_FROM_MAIL_TITLE);

    // Rebinding a reused holder clears any error shown on its email field.
    viewHolder.txtEmail.setError(null);
    viewHolder.btnUnsubscribe.setOnClickListener(viewBtn -> {
      // The keyboard is hidden only when the row's context is an Activity, because hideKeyboard
      // takes one.
      Context context = viewHolder.itemView.getContext();
      if (context instanceof Activity) {
        KeyboardUtils.hideKeyboard((Activity) context, viewHolder.txtEmail);
      }
      String email = viewHolder.txtEmail.getText().toString();
      if (validateEmail(viewHolder.txtEmail) && listener != null) {
        listener.onSubmit(email);
      }
    });
  }

  static class ViewHolderUnsubscribe extends ItemAdapter.ViewHolder {
    @BindView(R.id.D4_unsubscribe)
    View btnUnsubscribe;
    @BindView(R.id.D4_email_address)
    EditText txtEmail;
    @BindView(R.id.txt_section_header)
    TextView txtSectionHeader;

    ViewHolderUnsubscribe(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
