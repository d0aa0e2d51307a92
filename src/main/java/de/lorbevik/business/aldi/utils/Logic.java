/*
 * Decides whether prices get an asterisk and which title an overview shows. The product and list
 * overloads reduce to the single-price check, which treats only a trimmed, case-insensitive "yes"
 * as true. A list is true as soon as any non-null price in it is.
 */
package de.lorbevik.business.aldi.utils;

import de.lorbevik.business.aldi.model.Overview;
import de.lorbevik.business.aldi.model.Price;
import de.lorbevik.business.aldi.model.Product;

import java.util.ArrayList;
import java.util.LinkedList;

public class Logic {

	public static boolean shouldDisplayAsterix(Product p) {
		return shouldDisplayAsterix(p.getPrice());
	}

	public static boolean shouldDisplayAsterix(Price p) {
		if (p.getDisplayAsterix() == null) {
			// the default behaviour is leaving out the star
			return false;
		}
		else {
			return p.getDisplayAsterix().trim().equalsIgnoreCase("yes");
		}
	}

	/**
	 * Null products are skipped, and an empty list yields false.
	 */
	public static boolean shouldDisplayAsterix(LinkedList<Product> products) {
		ArrayList<Price> prices = new ArrayList<Price>();
		for (Product p : products) {
			if (p != null) {
				prices.add(p.getPrice());
			}
		}

		return shouldDisplayAsterix(prices);
	}

	public static boolean shouldDisplayAsterix(ArrayList<Price> priceVector) {
		boolean result;
		for (Price price : priceVector) {
			if (price == null)
				continue;
			boolean local_result = shouldDisplayAsterix(price);
			if (local_result == true) {
				result = true;
				return result;
			}
		}
		result = false;
		return result;
	}
	
	/**
	 * Falls back to the full title when the short title is null or empty.
	 */
	public static String getTitleForOverview(Overview overview) {
		String shortTitle = overview.getShortTitle();
		if (shortTitle == null || shortTitle.length() < 1) {
			return overview.getTitle();
		}
		else {
			return shortTitle;
		}
	}
}
