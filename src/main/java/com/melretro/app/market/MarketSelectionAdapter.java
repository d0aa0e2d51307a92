/*
 * Lists markets for the selection screen and tracks which one is chosen. Each row shows a market's
 * name and icon, and its marker is selected when the market's code string equals selectedMarket. A
 * click on an external market only reports its code to the SelectionListener. Any other click
 * saves the choice through MarketConfig and MarketStore and refreshes the old and new rows.
 * hasSelectionChanged compares against the default market read at construction.
 */
package com.melretro.app.market;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppComponent;
import com.melretro.app.InsetsHelper;
import com.melretro.app.tracking.Tracker;

import de.lorbevik.business.android.aldi_us.R;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MarketSelectionAdapter extends RecyclerView.Adapter<MarketSelectionAdapter.CountryViewHolder> {

    @Inject
    MarketConfig countryStore;
    @Inject
    Tracker tracker;

    private final String defaultMarket;
    private final Context context;
    private final InsetsHelper animator;
    private List<CountryItem> countries;
    private String selectedMarket;
    private final MarketStore marketStore;
    private final SelectionListener selectionListener;

    /**
     * Keeps only the application context, so string lookups do not hold on to the activity.
     */
    MarketSelectionAdapter(AppCompatActivity activity, SelectionListener listener, MarketStore store, InsetsHelper animator) {
        this(activity.getApplicationContext(), listener, store, animator);
    }

    private MarketSelectionAdapter(Context context, SelectionListener listener, MarketStore store, InsetsHelper animator) {
        // Injection must come first: countryStore is read two lines later to seed both
        // defaultMarket and selectedMarket.
        AppComponent.instance().inject(this);
        this.context = context;
        countries = Collections.emptyList();
        defaultMarket = countryStore.getDefaultMarket();
        selectedMarket = defaultMarket;
        this.selectionListener = listener;
        this.marketStore = store;
        this.animator = animator;
    }

    /**
     * With a null context every lookup returns an empty string, so the code comparisons below
     * simply fail to match.
     */
    private String getString(int resId) {
        return context == null ? "" : context.getString(resId);
    }

    private void bindCountry(CountryViewHolder holder, CountryItem country) {

        final MarketInfo market = country.getMarket();

        String name = getString(market.getNameRes());
        String code = getString(market.getCodeRes());
        int icon = market.getIconRes();

        holder.marketName.setText(name);
        holder.marketIcon.setImageResource(icon);
        if (code.equals(selectedMarket)) {
            holder.marketRadio.setSelected(true);
        } else {
            holder.marketRadio.setSelected(false);
        }

        // One listener serves both the row and its marker, so tapping either has the same effect.
        View.OnClickListener listener = (view) -> onCountryClicked(country);
        holder.itemView.setOnClickListener(listener);
        holder.marketRadio.setOnClickListener(listener);

        holder.marketRadio.setVisibility(View.VISIBLE);
    }

    private void onCountryClicked(CountryItem country) {
        MarketInfo market = country.getMarket();
        final String title = getString(market.getCodeRes());
        // Both branches track the code; only the non-external branch changes the selection shown
        // in this list.
        if (country.isExternal()) {
            trackSelection(title);
            if (selectionListener != null) {
                selectionListener.onMarketSelected(country.getMarketCode());
            }
        } else {
            trackSelection(title);
            selectCountry(market);
        }
    }

    private void trackSelection(String title) {
        tracker.trackEvent(
                getString(R.string.tracking_category_choose_country),
                getString(R.string.tracking_action_select_country),
                title);
    }

    /**
     * Linear search by the resolved code string; returns -1 when no row matches.
     */
    int indexOfCountry(String country) {
        for (int index = 0; index < countries.size(); index++) {
            if (TextUtils.equals(country, getString(countries.get(index).getMarket().getCodeRes()))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.market_selection_country_item, parent, false));
    }

    @Override
    public void onViewRecycled(CountryViewHolder holder) {
        animator.applyInsets(holder.itemView);
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        CountryItem country = countries.get(position);
        bindCountry(holder, country);
        // The first argument is true only for the last row: with 5 countries, that is position 4.
        animator.applyInsets(position == getItemCount() - 1, holder.itemView, true);
    }

    protected void selectCountry(MarketInfo market) {
        if (market == null) {
            return;
        }
        String country = getString(market.getCodeRes());
        // The saves run before selectedMarket changes, so saveMarket receives the previous code
        // first and the new one second.
        countryStore.setCountry(country);
        marketStore.saveMarket(selectedMarket, country);
        // Both indexes are looked up before selectedMarket is reassigned. With the old market at
        // row 0 and the new one at row 2, both rows are marked changed and later bind with the new
        // selection.
        notifyItemChanged(indexOfCountry(selectedMarket));
        notifyItemChanged(indexOfCountry(country));
        selectedMarket = country;
    }

    void setCountries(List<CountryItem> countries) {
        // Replaces the whole list and redraws every row; the list is stored as given.
        this.countries = countries;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return countries == null ? 0 : countries.size();
    }

    boolean hasSelectionChanged() {
        // Compares against the default captured in the constructor, not against any intermediate
        // pick.
        return !defaultMarket.equals(selectedMarket);
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_market_selected)
        ImageView marketRadio;

        @BindView(R.id.txt_market_name)
        TextView marketName;

        @BindView(R.id.img_market_icon)
        ImageView marketIcon;

        CountryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface SelectionListener {
        void onMarketSelected(String marketCode);
    }

    interface MarketStore {
        /**
         * Receives the previously selected code and then the newly chosen one, in the order
         * selectCountry passes them.
         */
        void saveMarket(String marketToClear, String marketToUpdate);
    }
}
