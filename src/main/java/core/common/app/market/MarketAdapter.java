package core.common.app.market;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.market.MarketSelectionActivity;

import java.util.ArrayList;
import java.util.List;

import de.lorbevik.business.android.aldi_us.R;

/** The market rows with the selected one checked; {@code originalMarket} is the market the screen opened with. */
public class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.MarketViewHolder> {

    private final MarketItemListener itemListener;
    private final MarketChangeListener changeListener;
    private final Resources stringProvider;
    public List<MarketItem> markets = new ArrayList<>();
    public final String originalMarket;
    public String selectedMarket;

    public MarketAdapter(MarketSelectionActivity activity, MarketItemListener itemListener,
                         MarketChangeListener changeListener, Resources stringProvider) {
        this.itemListener = itemListener;
        this.changeListener = changeListener;
        this.stringProvider = stringProvider;
        this.originalMarket = activity.sessionStore.marketId;
        this.selectedMarket = originalMarket;
    }

    /** The number of rows that can be selected. */
    public int getSelectionCount() {
        return markets.size();
    }

    public void select(MarketItem item) {
        if (item.id.equals(selectedMarket)) {
            return;
        }
        selectedMarket = item.id;
        notifyDataSetChanged();
        changeListener.onMarketChanged(item);
    }

    @NonNull
    @Override
    public MarketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_selection_country_item, parent, false);
        return new MarketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MarketViewHolder holder, int position) {
        MarketItem item = markets.get(position);
        holder.name.setText(item.name);
        holder.selected.setChecked(item.id.equals(selectedMarket));
        holder.selected.setContentDescription(stringProvider.getString(R.string.legacyhome_market_selected, item.name));
        holder.itemView.setOnClickListener(v -> itemListener.onMarketClicked(item));
        holder.selected.setOnClickListener(v -> itemListener.onMarketClicked(item));
    }

    @Override
    public int getItemCount() {
        return markets.size();
    }

    static class MarketViewHolder extends RecyclerView.ViewHolder {

        final TextView name;
        final RadioButton selected;

        MarketViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_market_name);
            selected = view.findViewById(R.id.btn_market_selected);
        }
    }
}
