/*
 * Supplies list rows that show a section title. createViewHolder inflates the header layout and
 * binds its title view. bindViewHolder writes the SectionItem's title and makes the whole row
 * report onClick to the listener.
 */
package com.melretro.app.reminder.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.lorbevik.business.android.aldi_us.R;

class SectionBuilder implements AdapterDelegate {
  @Override
  public ItemAdapter.ViewHolder createViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.section_header_item, parent, false);
    return new ViewHolderSection(view);
  }
  private ItemAdapter.Listener listener;

  void setListener(ItemAdapter.Listener listener) {
    this.listener = listener;
  }

  @Override
  public void bindViewHolder(ItemAdapter.ViewHolder holder, ListItem list, int position) {
    // Only SectionItem entries can be bound here; any other ListItem makes this cast throw
    // ClassCastException.
    SectionItem item = (SectionItem) list;
    ViewHolderSection viewHolder = (ViewHolderSection) holder;

    viewHolder.title.setText(item.getTitle());

    // The listener is read when the click happens, so one set after binding still receives it.
    viewHolder.itemView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onClick();
      }
    });
  }

  static class ViewHolderSection extends ItemAdapter.ViewHolder {
    @BindView(R.id.txt_section_header)
    TextView title;

    ViewHolderSection(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
