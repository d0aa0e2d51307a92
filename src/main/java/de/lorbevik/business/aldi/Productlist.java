/*
 * Lists the products of one Offer taken from the starting intent. If the extra is missing, it
 * recovers the Offer from the retained non-configuration instance. A tapped row opens
 * ProductDetail for result, with the offer's overview attached. A country-change result is passed
 * up the activity chain by finishing this activity.
 */
package de.lorbevik.business.aldi;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import de.lorbevik.business.aldi.menu.MenuActivity;
import de.lorbevik.business.aldi.model.Offer;
import de.lorbevik.business.aldi.model.Product;
import de.lorbevik.business.aldi.utils.ActivityFinishChecker;
import de.lorbevik.business.aldi.utils.Constants;
import de.lorbevik.business.aldi.utils.Logic;

import java.util.LinkedList;
import java.util.List;

public class Productlist extends MenuActivity implements AdapterView.OnItemClickListener {
	private Offer offer;
	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setCurrentActivity(-1);
		setContentView(R.layout.productlist);
		// set Title
		TextView tv = (TextView) findViewById(R.id.TextView01);

		// Same guard as ProductDetail: with no app reference the activity closes before reading
		// any extras.
		if (ALDI._appReference == null) {
			finish();
		} else {

			offer = (Offer) getIntent().getExtras().getSerializable("offer");

			Log.e("", "Vor saveInstance Abfrage: " + offer);
			if (offer == null) {
				Log.e("", "TestLog");
				// The retained instance must be a list with the Application at index 0 and the
				// Offer at index 1.
				List<Object> data = (List<Object>) getLastNonConfigurationInstance();
				ALDI._appReference = (Application) data.get(0);
				offer = (Offer) data.get(1);

			} else {
				Log.e("", "Offer was not null: " + offer.getProducts().size());

			}

			tv.setText(offer.getVisibleTitle());
			// Gte Listview
			ListView lv = (ListView) this.findViewById(R.id.ListView01);

			// Erstelle Listview-Cell-Adapter

			TableCellProductList cell = new TableCellProductList(this);
			cell.setOffer(offer);
			// Setze Cell
			lv.setAdapter(cell);
			lv.setOnItemClickListener(this);
			lv.setFocusable(true);
			
			
			
			TextView hinweis = (TextView) findViewById(R.id.productlistHinweisButton);
			// The footer view is taken out of the layout and shown as the last list row, with a list row's layout params.
			((ViewGroup) hinweis.getParent()).removeView(hinweis);
			// The hint view is detached from its layout parent and re-wrapped in AbsListView
			// params, which a ListView needs for its rows, before it becomes the footer.
			hinweis.setLayoutParams(new AbsListView.LayoutParams(hinweis.getLayoutParams()));
			lv.addFooterView(hinweis);
			// Enable the footer divider if no asterix is required for the list.
			if(!Logic.shouldDisplayAsterix( new LinkedList<Product>(offer.getProducts()))){
				lv.setFooterDividersEnabled(true);				
			}
			

		}

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		Intent productDetail = new Intent(this, ProductDetail.class);
		Product product = (Product) offer.getProducts().get(position);
		// ProductDetail shows this overview's title in its portrait headline.
		product.setOverview(offer.getOverview());
		
		productDetail.putExtra("ProductDetail", product);
		// Request code 0 is the one onActivityResult checks for a country change.
		startActivityForResult(productDetail, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Called for every result before the country-change check.
		ActivityFinishChecker.menuChange(this, resultCode);
		if (requestCode == 0 && resultCode == Constants.COUNTRY_CHANGED_MESSAGE) {
			// Finishes with the same code so the activity that started this one can react as well.
			setResult(Constants.COUNTRY_CHANGED_MESSAGE);
			finish();
		} 
		super.onActivityResult(requestCode, resultCode, data);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.lorbevik.business.aldi.menu.MenuActivity#changeCountry()
	 */
	@Override
	public void changeCountry() {
		setResult(Constants.COUNTRY_CHANGED_MESSAGE);
		finish();

	}
	
	public void showImpressum(View view) {
		Intent impressum = new Intent(this, Impressum.class);
		startActivity(impressum);
	}

	
}
