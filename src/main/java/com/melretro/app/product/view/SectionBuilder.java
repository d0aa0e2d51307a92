/*
 * Builds section header rows with a title, an optional subtitle and a top margin that depends on
 * list position. createViewHolder inflates the header layout. bindViewHolder fills the texts
 * through bindSubtitle and then adjusts the margin on the same holder.
 */
package com.melretro.app.product.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.productlist.adapter.ListViewHolder;

import de.lorbevik.business.android.aldi_us.R;

public class SectionBuilder implements ListItemBuilder {
  static class ViewHolderSection extends ListViewHolder {
    @SuppressWarnings("unused")
    @BindView(R.id.txt_product_list_separator_title)
    TextView title;

    @SuppressWarnings("unused")
    @BindView(R.id.txt_product_list_separator_subtitle)
    TextView subtitle;

    ViewHolderSection(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  private void bindSubtitle(SectionItem sectionItem, ViewHolderSection vh) {
    // A null subtitle hides the view and blanks its text, so a recycled holder shows nothing from
    // its previous section; an empty string still counts as present and stays VISIBLE.
    if(sectionItem.getSubtitle() == null) {
      vh.subtitle.setVisibility(View.GONE);
      vh.subtitle.setText("");
    } else {
      vh.subtitle.setVisibility(View.VISIBLE);
      vh.subtitle.setText(sectionItem.getSubtitle());
    }
  }

  @Override
  public ListViewHolder createViewHolder(ViewGroup parent) {
    final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_separator_item, parent, false);
    return new ViewHolderSection(rootView);
  }

  @Override
  public void bindViewHolder(ListViewHolder viewHolder, ListItem item, int position) {
    final SectionItem sectionItem = (SectionItem) item;
    final ViewHolderSection vh = (ViewHolderSection) viewHolder;

    vh.title.setText(sectionItem.getTitle());
    bindSubtitle(sectionItem, vh);

    final Resources res = vh.itemView.getResources();

    // The first section sits flush at the top; later ones are offset from the item above.
    final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) vh.itemView.getLayoutParams();
    // Example: position 0 gives 0, and position 4 gives the product_list_item_offset dimension in
    // pixels. The cast requires the parent to give the row MarginLayoutParams.
    marginLayoutParams.topMargin = position == 0 ? 0 : res.getDimensionPixelSize(R.dimen.product_list_item_offset);
    // Reassigning the params makes the view apply the new margin on its next layout.
    vh.itemView.setLayoutParams(marginLayoutParams);
  }
}
