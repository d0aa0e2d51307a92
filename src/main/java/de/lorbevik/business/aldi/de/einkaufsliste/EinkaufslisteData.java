/*
 * Loads and stores the shopping list of the current country. The constructor deserializes an
 * ArrayList of Product from a private file named by prefix plus country id, and falls back to an
 * empty list on any exception. saveProducts writes the bitmaps of regular products and then
 * serializes the whole list to the same file. addProdukt merges equal products by raising their
 * buy count, addButtonDummyItem adds the own-product add button at most once, and getSum and
 * getProductsForCart derive a total and a grouping from the same list.
 */
package de.lorbevik.business.aldi.de.einkaufsliste;

import android.content.Context;
import android.util.Log;

import de.lorbevik.business.aldi.R;
import de.lorbevik.business.aldi.country.Country;
import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.model.Overview;
import de.lorbevik.business.aldi.model.Price;
import de.lorbevik.business.aldi.model.Product;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Einkaufslistendaten werden hier geladen und gespeichert.
 */

public class EinkaufslisteData {

	/**
	 * File name is this prefix plus the country id, e.g. "einkaufsliste_US" for id "US".
	 */
	private final String FILE_PREFIX = "einkaufsliste_";

	private ArrayList<Product> products;

	private Context context;

	private Country country;

	private Map<String, ArrayList<Product>> hashmap = new HashMap<String, ArrayList<Product>>();

	public EinkaufslisteData(final Context context) {

		/**
		 * Verschiedene Länder brauchen unterschiedliche Shopping listen also
		 * werden mehrere Einkaufslisten erzeugt und mit der CountryID ended.
		 */
		
		country = CountryInformation.getInstance().getActualCountry();
		this.context = context;
		FileInputStream in;
		// Any failure, such as a missing file, unreadable content or another stored type, leaves
		// an empty list.
		try {

			in = context.openFileInput(FILE_PREFIX + country.getId());
			ObjectInputStream oin;
			oin = new ObjectInputStream(in);
			products = (ArrayList<Product>) oin.readObject();

		} catch (final Exception e) {

			Log.e("", "", e);
			e.printStackTrace();
			// neue ArrayList erzeugen da keine Datein vorhanden > Exception
			products = new ArrayList<Product>();

		}

	}

	// --------------------------------------------------------


	/**
	 * Schreibe die Produkte in die Datei
	 * 
	 * @throws IOException
	 */
	public void saveProducts(Context context) throws IOException {

		// Bitmaps are saved before the list is written; own products and the add button are
		// skipped.
		for (final Product prod : products) {
			/**
			 * Bitmaps der Produkte speichern
			 */
			if (!prod.isOwnProduct() && !prod.isAddButton()) {

				prod.saveBitmaps(context);

			}
		}

		/**
		 * Datalagerung in FileOutputStream
		 * 
		 */
		final FileOutputStream out = context.openFileOutput(FILE_PREFIX + country.getId(), Context.MODE_PRIVATE);
		// The file was opened with MODE_PRIVATE, which replaces its earlier content.
		ObjectOutputStream oout;
		oout = new ObjectOutputStream(out);
		oout.writeObject(products);
		oout.close();
		out.close();

	}

	// --------------------------------------------------------
	/**
	 * berechnet Summe aller Preise mal Anzahl (US: Preise "per lb" ausgenommen)
	 */
	public double getSum() {

		double sum = 0.0;

		if (products == null) {

			return 0.0;

		}

		for (final Product prod : products) {

			// For US, products whose price amount contains "per lb" are left out; every other
			// product adds price times count, e.g. 1.99 with buyCount 3 adds 5.97.
			if (!country.getId().equals("US") || prod.getPrice().getAmount() == null || prod.getPrice().getAmount().indexOf("per lb") == -1) {

				sum += prod.getPrice().getPriceValue() * prod.getBuyCount();

			}

		}

		return sum;

	}

	// --------------------------------------------------------
	public void addButtonDummyItem() {

		final Product dummyProduct = new Product();

		final Overview dummyOverview = new Overview();
		dummyOverview.setTitle(context.getString(R.string.ownProductHeaderTitle));
		dummyProduct.setOverview(dummyOverview);
		dummyProduct.setTitle(context.getString(R.string.ownProductAdd));
		dummyProduct.setAddButton(true);
		final Price price = new Price();
		price.setAmount("0");
		price.setPreDecimal("0");
		price.setDecimal("0");
		price.setDisplayAsterix("no");
		dummyProduct.setPrice(price);

		// The whole list is scanned, and the dummy is added only when no entry is already flagged
		// as add button.
		boolean buttonAlreadyIn = false;

		for (final Product prod : products) {

			if (prod.isAddButton()) {

				buttonAlreadyIn = true;

			}

		}

		if (!buttonAlreadyIn) {

			addProdukt(dummyProduct);

		}
	}

	/**
	 * Gibt Daten aus Einkaufsliste zurück um sie weiter im Warenkorb zu verarbeiten.
	 * @return
	 */
	public Map<String, ArrayList<Product>> getProductsForCart() {

		ArrayList<Product> productList;
		final Map<String, ArrayList<Product>> hashmap = new HashMap<String, ArrayList<Product>>();

		// Groups by the raw overview title, not by Logic.getTitleForOverview as the adapter does.
		for (final Product prod : products) {

			productList = hashmap.get(prod.getOverview().getTitle());

			if (productList == null) {

				productList = new ArrayList<Product>();
				hashmap.put(prod.getOverview().getTitle(), productList);

			}
			productList.add(prod);

		}

		return hashmap;

	}

	// --------------------------------------------------------
	public Country getCountry() {

		return country;

	}

	public void setCountry(final Country country) {

		this.country = country;

	}

	// --------------------------------------------------------
	public ArrayList<Product> getProdukte() {

		return products;

	}

	public void setProdukte(final ArrayList<Product> produkte) {

		this.products = produkte;

	}

	// --------------------------------------------------------

	public void addProdukt(final Product product) {
		/**
		 * Neues Produkt wird hinzugefügt, ein vorhandenes wird in der Anzahl
		 * erhöht
		 */
		if (products.contains(product)) {
			// contains and indexOf rely on Product.equals; the stored instance's count is raised
			// and the passed one is not kept.
			int index = products.indexOf(product);
			final Product productToUpdate = products.get(index);
			productToUpdate.setBuyCount(productToUpdate.getBuyCount() + 1);
		} else {
			products.add(product);
		}

	}

	public void deleteProdukt(final Product product, Context context) {

		// Bitmaps are deleted before the product is removed from the list.
		product.deleteBitmaps(context);
		products.remove(product);

	}

	/**
	 * Fügt das Produkt ohne Prüfung auf Duplikate hinzu
	 */
	public void addProduktWithoutCheck(final Product product) {

		// Can create equal entries, which getSum then counts separately.
		products.add(product);

	}

	// --------------------------------------------------------

}
