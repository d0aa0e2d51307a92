/*
 * Binds a country row's icon, name and selection marker from the row layout, and nulls them on
 * unbind. CountryViewHolder triggers it through ButterKnife.bind, so the adapter can use the
 * fields as soon as the holder exists.
 */
package com.melretro.app.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class MarketSelectionAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private MarketSelectionAdapter.CountryViewHolder target;

  public MarketSelectionAdapter$CountryViewHolder_ViewBinding(
      MarketSelectionAdapter.CountryViewHolder target, View source) {
    this.target = target;

    target.marketIcon = Utils.findRequiredViewAsType(source, R.id.img_market_icon, "field 'marketIcon'", ImageView.class);
    target.marketName = Utils.findRequiredViewAsType(source, R.id.txt_market_name, "field 'marketName'", TextView.class);
    // The selection marker is an ImageView; the adapter toggles its selected state rather than a
    // checked state.
    target.marketRadio = Utils.findRequiredViewAsType(source, R.id.btn_market_selected, "field 'marketRadio'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarketSelectionAdapter.CountryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketIcon = null;
    target.marketName = null;
    target.marketRadio = null;
  }
}
