/*
 * Builds a sectioned list adapter for the shopping list. setProducts stores the flat product list,
 * and initializeData groups it by overview title, orders the section titles and records each
 * header's flat position. It then hands StandardProductListCell a flat list with a null
 * placeholder in each header slot. getCount, isSectionHeader, getProductForPosition and getView
 * all read the same sectionListData, headersArray and headerArrayPosition, so these three must be
 * rebuilt together whenever products change, as removeItem does. getView draws header rows itself
 * and takes product rows from the standard cell, then shows or hides the checkbox and amount
 * according to currentModus.
 */
package de.lorbevik.business.aldi.de.einkaufsliste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import de.lorbevik.business.aldi.R;
import de.lorbevik.business.aldi.StandardProductListCell;
import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.model.Product;
import de.lorbevik.business.aldi.utils.Logic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Adapter zur Anzeige der Einkaufsliste. Der Adapter bezieht dabei das
 * StandardProductListCell mit ein.
 */

public class EinkaufslisteCellItem extends BaseAdapter {

	/**
	 * Mode value compared in getView: when currentModus equals it, checkboxes mirror the list
	 * view's single checked position; with any other value they are hidden.
	 */
	public static final int EDIT_MODUS = 1;
	/**
	 * Maps each section title to its products; rebuilt from scratch by initializeProductSections,
	 * or replaced directly by setList.
	 */
	private Map<String, List<Product>> sectionListData = new HashMap<String, List<Product>>();
	private String[] headersArray;
	private List<Product> modifiedProducts;
	public List<Product> products;
	private int currentModus = 0;
	/**
	 * Flat row index of each header, parallel to headersArray, so index i here belongs to
	 * headersArray[i].
	 */
	private List<Integer> headerArrayPosition = new ArrayList<Integer>();
	private ListView listview = null;
	/**
	 * Only written by getView, which resets it to -1 whenever a product row is drawn outside edit
	 * mode.
	 */
	public int positionForce = -1;

	/**
	 * Set as a side effect of getCount, which then also counts one extra row.
	 */
	public boolean asterixVisible = false;
	// Objekt aus StandardProductListCell wird verwendet

	private LayoutInflater mInflater;
	public StandardProductListCell standardCellItem;
	public ArrayAdapter<String> headers;
	private Context context;

	/**
	 * Initialisierung
	 * 
	 * @param context
	 * @param parentList 
	 */
	public EinkaufslisteCellItem(final Context context, final ListView parentList) {

		mInflater = LayoutInflater.from(context);
		standardCellItem = new StandardProductListCell(mInflater);
		listview = parentList;
		this.context = context;

	}

	// --------------------------------------------------------
	/**
	 * @param position
	 */
	public void removeItem(final int position) {

		// The position is turned into a product against the current layout before removal; the
		// whole layout is then rebuilt and the list view notified.
		this.products.remove(this.getProductForPosition(position));
		this.initializeData();
		this.notifyDataSetChanged();

	}

	// --------------------------------------------------------
	/**
	 * verwendet auch das Verhalten des nativen Adapter
	 */
	@Override
	public int getCount() {

		this.standardCellItem.getCount();
		// Starts with one row per section header, then adds each section's product count; two
		// sections with 3 and 1 products give 2+3+1=6.
		int b = this.sectionListData.keySet().size();
		for (final String key : this.sectionListData.keySet()) {

			final int number = this.sectionListData.get(key).size();
			b += number;

		}

		// Runs the asterix check on a LinkedList copy of products; when it applies, one extra row
		// is counted.
		final LinkedList<Product> products = new LinkedList<Product>(this.products);
		if (Logic.shouldDisplayAsterix(products)) {

			b++;
			asterixVisible = true;

		} else {
			asterixVisible = false;
		}

		return b;

	}

	// --------------------------------------------------------
	@Override
	public Object getItem(final int position) {

		// Delegates to the standard cell, which received the flat modifiedProducts list (null at
		// header slots) in initializeProducts.
		return this.standardCellItem.getItem(position);

	}

	// --------------------------------------------------------
	@Override
	public long getItemId(final int position) {

		return this.standardCellItem.getItemId(position);

	}

	// --------------------------------------------------------
	protected void initializeProductSections() {

		// A new map is made on every rebuild, so data set through setList is lost here.
		this.sectionListData = new HashMap<String, List<Product>>();
		for (Product prod : this.products) {

			// The section key is Logic.getTitleForOverview of the product's overview, computed
			// anew at each use.
			List<Product> prodList = this.sectionListData.get(Logic.getTitleForOverview(prod.getOverview()));
			if (prodList == null) {

				prodList = new Vector<Product>();
				this.sectionListData.put(Logic.getTitleForOverview(prod.getOverview()), prodList);

			}
			if (Logic.getTitleForOverview(prod.getOverview()).equals(this.context.getString(R.string.ownProductHeaderTitle))) {

				// The cast holds because every list in the fresh map is created below as a Vector.
				Vector<Product> v = (Vector<Product>) prodList;
				boolean containsAddButton = false;
				for (int i = 0; i < v.size(); i++) {

					if (v.elementAt(i).isAddButton()) {

						containsAddButton = true;
						break;

					}

				}
				// Wenn der Button drin ist, das Produkt vor dem Button einsortieren
				// (US: ans Ende, da der Button dort vorne steht)
				if (!prod.isAddButton() && v.size() > 0 && containsAddButton) {

					// A regular product joining a section that already holds the add button: US
					// appends it, because the button sits at the front there; otherwise it goes
					// before the last element, e.g. [A, Button] plus B becomes [A, B, Button].
					if (CountryInformation.isVersionUS) {

						v.add(prod);

					} else {

						v.insertElementAt(prod, v.size() - 1);

					}

				} else {

					// The button itself, or any product while no button is present: US puts it at
					// index 0, other countries append it.
					if (CountryInformation.isVersionUS) {

						v.insertElementAt(prod, 0);

					} else {

						v.add(prod);

					}

				}
			} else {

				prodList.add(prod);

			}

		}

	}

	// --------------------------------------------------------
	/**
	 * berechnet Positionen der Headers innerhalb eines Array. Sortiert!
	 */
	protected void initializeHeaderData() {

		// Final order is dated sections by offer date ascending, then undated sections
		// alphabetically, with the own-product section first for US and last otherwise.
		final Set<String> headers = this.sectionListData.keySet();
		final List<String> headerWithDate = new ArrayList<String>();
		final List<String> headerWODate = new ArrayList<String>();
		for (final Iterator<String> iterator = headers.iterator(); iterator.hasNext();) {

			final String st = iterator.next();
			if (!st.equals(this.context.getString(R.string.ownProductHeaderTitle))) {
				// get(0) is safe here because initializeProductSections creates a list only when
				// it adds a product; a section's date is its first product's offer date.
				if (this.sectionListData.get(st).get(0).getOverview().getOfferDate() != null) {

					headerWithDate.add(st);

				} else {

					headerWODate.add(st);

				}

			}

		}
		Collections.sort(headerWithDate, new dateComperator());
		Collections.sort(headerWODate);

		final List<String> sortedList = new ArrayList<String>();
		for (final Iterator<String> iterator = headerWithDate.iterator(); iterator.hasNext();) {

			final String sectionTitle = iterator.next();
			sortedList.add(sectionTitle);

		}

		for (final Iterator<String> iterator = headerWODate.iterator(); iterator.hasNext();) {

			final String sectionTitle = iterator.next();
			sortedList.add(sectionTitle);

		}

		// The own-product title is added only when such a section exists.
		for (final Iterator<String> iterator = headers.iterator(); iterator.hasNext();) {

			final String str = iterator.next();

			if (str.equals(this.context.getString(R.string.ownProductHeaderTitle))) {

				if (CountryInformation.isVersionUS) {

					sortedList.add(0, this.context.getString(R.string.ownProductHeaderTitle));

				} else {

					sortedList.add(this.context.getString(R.string.ownProductHeaderTitle));

				}

				break;

			}

		}

		this.headersArray = sortedList.toArray(new String[0]);

		// Header Position bestimmen
		this.headerArrayPosition.clear();
		// Each section takes its product count plus one header row: sections with 2 and 3 products
		// give header positions 0 and 3, with products at 1–2 and 4–6.
		int count = 0;

		for (final String header : this.headersArray) {
			this.headerArrayPosition.add(count);
			final List<Product> items = this.sectionListData.get(header);
			count += items.size() + 1;

		}

	}

	// --------------------------------------------------------
	/**
	 * Erstellt eine modifizierte Liste die als Grundlage fuer alle weiteren
	 * Prozesse verwendet wird. Jedes 1. Item ist ein Header.
	 */
	protected void initializeProducts() {

		// The null entries mark header slots, so indices in this list match the positions in
		// headerArrayPosition.
		this.modifiedProducts = new LinkedList<Product>();

		for (int i = 0; i < this.headersArray.length; i++) {

			final String header = this.headersArray[i];
			this.modifiedProducts.add(null);
			for (final Product prod : this.sectionListData.get(header)) {

				this.modifiedProducts.add(prod);
			}

		}

		this.standardCellItem.setProducts(this.modifiedProducts);

	}

	// --------------------------------------------------------
	public List<Product> getModifiedProducts() {

		return this.modifiedProducts;

	}

	// --------------------------------------------------------
	/**
	 * Prueft, ob die Position einem Header entspricht.
	 * 
	 * @param position
	 * @return boolean
	 */
	public boolean isSectionHeader(final int position) {

		// Linear scan over all header positions.
		for (final int sectionHeaderPosition : this.headerArrayPosition) {

			if (sectionHeaderPosition == position) {

				return true;

			}

		}
		return false;

	}

	// --------------------------------------------------------

	/**
	 * Berechnet basierend auf dem initialisierten Array von Produkten die nötigen Produkte mit entsprechenden Cellen auf und füllt diese aus.
	 * 
	 * @return View
	 */
	@Override
	public View getView(final int position, final View contentView, final ViewGroup parent) {
		View result ;
		TextView header;
		Product product;
		CheckedTextView checkbox;
		// Header rows are inflated anew each time, ignoring contentView, and get a null tag.
		if (isSectionHeader(position)) {
			//benötigte Sektion
			result = mInflater.inflate(R.layout.header, null);
			header = (TextView) result.findViewById(R.id.header);
			header.setText(getHeaderForPosition(position));
			result.setTag(null);
			
		}else {
			// Checkbox and amount are adjusted only when the product layout contains a checkbox.
			result = this.standardCellItem.getView(position, contentView, parent);
			final TextView amount = (TextView) result.findViewById(R.id.amount);
			checkbox = (CheckedTextView) result.findViewById(R.id.checkBox1);
			if (checkbox != null) {

				checkbox.setVisibility(View.VISIBLE);
				if (this.getModus() == EDIT_MODUS) {

					// In edit mode only the list view's single checked position is shown as
					// checked.
					final int checkPosition = this.listview.getCheckedItemPosition();
					if (checkPosition == position) {

						checkbox.setChecked(true);

					} else {

						checkbox.setChecked(false);

					}

				} else {

					this.positionForce = -1;
					checkbox.setVisibility(View.GONE);

				}

				if (amount != null) {

					amount.setVisibility(View.VISIBLE);
					product = this.getProductForPosition(position);
					
					//wenn getBuyCount gleich 1 ist Singular ansonsten Plural 
					if (product.getBuyCount() == 1) {

						// A buy count of exactly 1 uses the singular text without a number; any
						// other count is formatted into ProductList_menge, e.g. 3 fills in 3.
						amount.setText(this.context.getString(R.string.ProductList_menge2));

					} else {

						amount.setText(String.format(context.getString(R.string.ProductList_menge), product.getBuyCount()));

					}

				}

			}

		}

		return result;

	}

	// --------------------------------------------------------
	private int getModus() {

		return this.currentModus;

	}

	// --------------------------------------------------------
	private String getHeaderForPosition(final int position) {

		// idx walks in step with headerArrayPosition; a position that is not a header yields "".
		int idx = 0;
		for (final Integer index : this.headerArrayPosition) {

			if (index == position) {

				return this.headersArray[idx];

			}

			idx++;

		}
		return "";
	}

	// --------------------------------------------------------
	public Product getProductForPosition(final int position) {

		// Walks headers from last to first and uses the first one lying before the position; the
		// local index is position minus header minus 1. With headers [0, 3], position 5 gives
		// 3-5=-2, so index 1 of the second section. Callers pass product rows; position 0 or below
		// returns null.
		final int size = this.headerArrayPosition.size() - 1;
		//Productlist instanz
		List<Product> productsOfSection;
		
		for (int i = size; i >= 0; i--) {

			final int result = this.headerArrayPosition.get(i) - position;
			if (result < 0) {

				final int localIndex = Math.abs(result) - 1;
				productsOfSection = this.sectionListData.get(this.headersArray[i]);
				return productsOfSection.get(localIndex);

			}

		}
		return null;
	}

	// --------------------------------------------------------
	/**
	 * Setzt die Produkte auf die Standardliste diesses adapters. Jede 1.
	 * Produkte in der Liste ist ein Header (null)
	 * 
	 * @param produkte
	 */
	public void setProducts(final List<Product> produkte) {

		// Stores the list reference and rebuilds the layout but does not notify the list view.
		this.products = produkte;
		this.initializeData();

	}

	// --------------------------------------------------------
	public List<Product> getProducts() {

		return this.products;

	}

	// --------------------------------------------------------
	/**
	 * Setzt die Sektionsdaten auf diesen Adapter
	 * 
	 * @param list
	 */
	public void setList(final Map<String, List<Product>> list) {

		// Replaces the map without recomputing headers or the flat list.
		this.sectionListData = list;

	}

	// --------------------------------------------------------
	public Map<String, List<Product>> getList() {

		return this.sectionListData;

	}

	// --------------------------------------------------------
	/**
	 * initialisiert aus der Master-List ein sortiertes Array von Header und
	 * dependten Items
	 */
	protected void initializeData() {

		// The order matters: header data needs the sections, and the flat list needs headersArray.
		this.initializeProductSections();
		this.initializeHeaderData();
		this.initializeProducts();

	}

	// --------------------------------------------------------
	public void setCurrentModus(final int currentModus) {

		this.currentModus = currentModus;

	}

	// Comparator, sortiert Sektionen nach dem Angebotsdatum
	private class dateComperator implements Comparator<String> {

		@Override
		public int compare(final String o1, final String o2) {

			// Compares sections by their first product's offer date; if either date is missing, or
			// both are equal, the result is 0.
			final Date d1 = EinkaufslisteCellItem.this.sectionListData.get(o1).get(0).getOverview().getOfferDate();
			final Date d2 = EinkaufslisteCellItem.this.sectionListData.get(o2).get(0).getOverview().getOfferDate();

			if (d1 != null && d2 != null) {

				if (d1.after(d2)) {

					return 1;

				} else if (d1.before(d2)) {

					return -1;

				}

			}

			return 0;

		}

	}

	// --------------------------------------------------------
	public int getCurrentModus() {

		return this.currentModus;

	}

	// --------------------------------------------------------

}
