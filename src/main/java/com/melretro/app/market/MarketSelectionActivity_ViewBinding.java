/*
 * Finds the market selection screen's loading view, market list and root container by id and
 * stores them on the activity. A missing id or a wrong view type makes the constructor fail.
 * unbind nulls all three fields and throws if it is called a second time.
 */
package com.melretro.app.market;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_us.R;

public class MarketSelectionActivity_ViewBinding implements Unbinder {
  private MarketSelectionActivity target;

  public MarketSelectionActivity_ViewBinding(MarketSelectionActivity target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.marketList = Utils.findRequiredViewAsType(source, R.id.market_list, "field 'marketList'", RecyclerView.class);
    // rootView only needs to be some ViewGroup; any subclass at root_market_selection passes the
    // type check.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_market_selection, "field 'rootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MarketSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.marketList = null;
    target.rootView = null;
  }
}
