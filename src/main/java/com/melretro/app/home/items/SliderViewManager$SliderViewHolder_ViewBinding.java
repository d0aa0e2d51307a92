/*
 * Binds the slider holder's page indicator and pager from the row layout and clears them on
 * unbind. SliderViewHolder calls ButterKnife.bind in its constructor, which reaches this class, so
 * both fields are set before the holder registers its page listener.
 */
package com.melretro.app.home.items;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.CirclePageIndicator;

import de.lorbevik.business.android.aldi_us.R;

public class SliderViewManager$SliderViewHolder_ViewBinding implements Unbinder {
  private SliderViewManager.SliderViewHolder target;

  public SliderViewManager$SliderViewHolder_ViewBinding(SliderViewManager.SliderViewHolder target,
      View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.A3_product_page_indicator, "field 'indicator'", CirclePageIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.slider, "field 'pager'", SliderViewPager.class);
  }

  @Override
  public void unbind() {
    SliderViewManager.SliderViewHolder target = this.target;
    // Throws on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.pager = null;
  }
}
