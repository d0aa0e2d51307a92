/*
 * Immutable description of one country: its ids, store label and logo, and the price patterns used
 * to print amounts. Only classes in this package can create one.
 */
package de.lorbevik.business.aldi.country;

import de.lorbevik.business.aldi.utils.Constants;

public class Country {

	private final String id;
	private final String code;
	private final String branch;
	private final String storeName;
	private final int storeImageRef;
	private final String priceBiggerOneWithDecimalFormat;
	private final String priceBiggerOneWithoutDecimalFormat;
	private final String priceSmallerOneFormat;
	/**
	 * Thousands separator for prices, for example . for DE, ' for the Swiss entries and a space
	 * for HU.
	 */
	private final char currencyGroupingSeparator;

	Country(String id, String code, String branch, String storeName, int storeImageRef, String withDecimal,
			String withoutDecimal, String smallerOne, char groupingSeparator) {
		this.id = id;
		this.code = code;
		this.branch = branch;
		this.storeName = storeName;
		this.storeImageRef = storeImageRef;
		this.priceBiggerOneWithDecimalFormat = withDecimal;
		this.priceBiggerOneWithoutDecimalFormat = withoutDecimal;
		this.priceSmallerOneFormat = smallerOne;
		this.currencyGroupingSeparator = groupingSeparator;
	}

	public String getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public String getBranch() {
		return branch;
	}

	public String getStoreName() {
		return storeName;
	}

	public int getStoreImageRef() {
		return storeImageRef;
	}

	/** The country's feeds, images and site: the setting's URL plus the country id, no trailing slash. */
	public String getBaseURL() {
		// The id is lowercased first, so CH_FR is passed as ch_fr.
		return Constants.serviceUrl(id.toLowerCase());
	}

	/** Pre-decimal and cents, two %s. */
	public String getPriceBiggerOneWithDecimalFormat() {
		// DE's %s,%s € with 12 and 99 prints 12,99 €.
		return priceBiggerOneWithDecimalFormat;
	}

	/** Pre-decimal %s; the cents argument is not shown. */
	public String getPriceBiggerOneWithoutDecimalFormat() {
		// DE's %s,- € with 12 prints 12,- €.
		return priceBiggerOneWithoutDecimalFormat;
	}

	/** Cents, one %s. */
	public String getPriceSmallerOneFormat() {
		// UK's %sp with 99 prints 99p.
		return priceSmallerOneFormat;
	}

	public char getCurrencyGroupingSeparator() {
		return currencyGroupingSeparator;
	}
}
