/*
 * Builds divider rows that show an image and a title in the product list. The constructor injects
 * the image loader. bindViewHolder then loads the item's image URL with a cross-fade and sets the
 * title text on the holder made by createViewHolder.
 */
package com.melretro.app.product.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppComponent;
import com.melretro.app.productlist.adapter.ListViewHolder;
import com.melretro.app.utils.image.ImageLoader;

import de.lorbevik.business.android.aldi_us.R;

public class DividerProductBuilder implements ListItemBuilder {
  private final Activity activity;

  public DividerProductBuilder(Activity activity) {
    // Injection fills imageLoader, which bindViewHolder relies on, so it must happen before any
    // row is bound.
    AppComponent.instance().inject(this);
    this.activity = activity;
  }

  @Override public ListViewHolder createViewHolder(ViewGroup parent) {
    final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_divider_item, parent, false);
    return new ViewHolderDivider(rootView);
  }

  @Override public void bindViewHolder(ListViewHolder viewHolder, ListItem item, int position) {
    // The casts assume this builder only receives its own holder and a DividerItem; any other type
    // throws ClassCastException.
    final ViewHolderDivider vh = (ViewHolderDivider) viewHolder;
    final DividerItem dividerItem = (DividerItem) item;

    imageLoader.load(activity, vh.imageView, new ImageLoader.ImageRequest(dividerItem.getImageUrl())
      .setTransition(ImageLoader.ImageTransition.DEFAULT_CROSS_FADE));
    vh.title.setText(dividerItem.getTitle());
  }

  static class ViewHolderDivider extends ListViewHolder {
    ViewHolderDivider(View rootView) {
      super(rootView);
      ButterKnife.bind(this, rootView);
    }

    @BindView(R.id.img_divider_product)
    ImageView imageView;

    @BindView(R.id.txt_divider_product)
    TextView title;
  }

  /**
   * Set by the injection call in the constructor rather than passed in.
   */
  @Inject ImageLoader imageLoader;
}
