/*
 * Turns Price values into country-specific display strings. One shared instance holds the grouping
 * separator and three String.format patterns, which setupDataForCurrentCountry takes from the
 * current country; until that runs they are null, so formatting needs that call first. priceFormat
 * builds the bare number, using a cents-only pattern below 1 and a grouped integer-plus-cents
 * pattern otherwise. The public methods then place the amount and an asterisk around it, with a
 * separate order for country id "HU".
 */
package de.lorbevik.business.aldi.utils;

import de.lorbevik.business.aldi.country.Country;
import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.model.Price;
import de.lorbevik.business.aldi.model.Product;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class PriceFormatter {

	/**
	 * Created on the first getInstance call; lock guards the null check so concurrent first calls
	 * share one object.
	 */
	private static PriceFormatter _instance = null;

	private static Object lock = new Object();

	private String smallerOnePriceFormat;

	private String biggerOnePriceFormat;

	private String biggerOnePriceFormatWithoutDecimal;

	private char currencyGroupingSeparator;

	private PriceFormatter() {
	}

	public static PriceFormatter getInstance() {
		synchronized (lock) {
			if (_instance == null) {
				_instance = new PriceFormatter();
			}
		}

		return _instance;
	}

	/**
	 * The asterix local stays empty here, so the result is the bare number; the public callers
	 * append the asterisk themselves.
	 */
	private String priceFormat(Price price) {
		String asterix = "";
		String formattedPrice;

		// Wenn Attribute da und ggf. fuer "yes", dann Stern
		if (price.getDisplayAsterix() != null && price.getDisplayAsterix().length() > 0) {

			if (price.getDisplayAsterix().trim().equalsIgnoreCase("yes")) {
			}

		}

		// Below 1 only the cents text is formatted; outside "A" and "SLO" it must parse as an
		// integer or parseInt throws.
		if (price.getPriceValue() < 1) {
			String countryCode = CountryInformation.getInstance().getActualCountry().getCode();
			String decimalValue = price.getDecimal().trim();

			// For "A" and "SLO" the cents text is kept as given, and a single nonzero digit is
			// padded on the right, so "5" becomes "50" while "0" and "05" stay.
			if (countryCode.equals("A") || countryCode.equals("SLO")) {
				if (decimalValue.length() < 2 && !decimalValue.equals("0")) {
					// cents should be filled up with a 0, however that does
					// not apply to 0 itself.
					// Example: ATS shows "6.-" instead of "6.-0"
					decimalValue += "0";
				}
			}
			else {
				// The length is checked before parsing strips leading zeros. Traces: "5" becomes
				// "50"; "05" becomes "5", then "05" for "D" or "CH"; "" and "0" become "0", then
				// "00" for "D" or "CH".
				boolean fillUpWithZero = decimalValue.length() == 1;
				if (decimalValue.trim().equals("")) {
					decimalValue = "0";
				}
				// WORKAROUND: "*.0" is displayed as "*.-"
				decimalValue = "" + Integer.parseInt(decimalValue);
				if (fillUpWithZero && !decimalValue.equals("0")) {
					// cents should be filled up with a 0, however that does
					// not apply to 0 itself.
					// Example: ATS shows "6.-" instead of "6.-0"
					decimalValue += "0";
				}
				if (countryCode.equals("D") || countryCode.equals("CH")) {
					if (decimalValue.length() < 2) {
						// cents should be filled up with a 0
						decimalValue = "0" + decimalValue;
					}
				}
			}
			formattedPrice = String.format(getSmallerOnePriceFormat(), decimalValue);
			formattedPrice = String.format("%s%s", formattedPrice, asterix);
		}
		else {
			// From 1 upward the integer part is parsed; if parsing fails it silently stays 0.
			String preDecimal = price.getPreDecimal().trim();
			int preDecimalInt = 0;
			try {
				if (preDecimal != null)
					preDecimalInt = Integer.parseInt(preDecimal.trim());
			}
			catch (Exception e) {
			}
			// Groups thousands with the country separator and shows no fraction, e.g. 12345 with
			// '.' gives "12.345".
			DecimalFormatSymbols symbols = new DecimalFormatSymbols();
			symbols.setDecimalSeparator(',');
			symbols.setGroupingSeparator(getCurrencyGroupingSeparator());
			symbols.setCurrencySymbol("");
			NumberFormat formatter = new DecimalFormat("#,##0", symbols);
			formatter.setMaximumFractionDigits(0);
			formatter.setParseIntegerOnly(true);
			preDecimal = formatter.format(preDecimalInt);

			// Non-numeric cents text leaves decimalInt at 0, which selects the without-decimal
			// pattern.
			int decimalInt = 0;
			try {
				decimalInt = Integer.parseInt(price.getDecimal().trim());
			}
			catch (Exception e) {
			}
			// Wenn dann auch noch ein Cent-Wert da ist und ungleich 0
			if (price.getDecimal() != null && price.getDecimal().trim().length() > 0) {
				// Nonzero cents pass the original untrimmed text, e.g. "12.345" and "99". Zero
				// cents such as "00" pass the string "0", and absent cents pass the int 0.
				if (decimalInt != 0) {
					formattedPrice = String.format(getBiggerOnePriceFormat(), preDecimal, price.getDecimal());
					formattedPrice = String.format("%s%s", formattedPrice, asterix);
				}
				else {
					formattedPrice = String.format(getBiggerOnePriceFormatWithoutDecimal(), preDecimal, String.format("%d", decimalInt));
					formattedPrice = String.format("%s%s", formattedPrice, asterix);
				}
			}

			else {
				formattedPrice = String.format(getBiggerOnePriceFormatWithoutDecimal(), preDecimal.trim(), decimalInt);
				formattedPrice = String.format("%s%s", formattedPrice, asterix);
			}
		}

		return formattedPrice;
	}

	public String priceFormatWithAsterixAndAmount(Product product) {
		return priceFormatWithAsterixAndAmount(product.getPrice());
	}

	/**
	 * Without an amount the result is the price plus " *" if starred, e.g. "1,99 *". Other
	 * countries put the trimmed amount first, e.g. "500 g 1,99 *". For "HU" the amount follows the
	 * price directly, and a starred price ends in a bare "*".
	 */
	public String priceFormatWithAsterixAndAmount(Price priceO) {
		String asterix = getAsterixString(priceO);
		String price = getFormattedPrice(priceO);
		String amount = priceO.getAmount();
		String returnString;
		if (amount != null && amount.trim().length() > 0) {
			Country currentCountry = CountryInformation.getInstance().getActualCountry();
			if (currentCountry.getId().equalsIgnoreCase("HU")) {
				// For Hungary the asterix of the price is shown after the
				// amount.
				// Also, the amount seems to not contain a space itself.
				if (Logic.shouldDisplayAsterix(priceO)) {
					asterix = "*";
				}
				returnString = price + amount.trim() + asterix;
			}
			else {
				returnString = amount.trim() + " " + price.trim() + asterix;
			}
		}
		else {
			returnString = price + asterix;
		}
		return returnString;
	}

	/**
	 * Follows the same rules, split into an amount field and a price field. The first field is
	 * empty when there is no amount, and also for "HU", where the amount stays in the second.
	 */
	public String[] priceFormatWithAsterixAndAmountForTwoFields(Price priceO) {
		String asterix = getAsterixString(priceO);
		String price = getFormattedPrice(priceO);
		String amount = priceO.getAmount();
		String[] returnStrings;
		if (amount != null && amount.trim().length() > 0) {
			Country currentCountry = CountryInformation.getInstance().getActualCountry();
			if (currentCountry.getId().equalsIgnoreCase("HU")) {
				// For Hungary the asterix of the price is shown after the
				// amount.
				// Also, the amount seems to not contain a space itself.
				if (Logic.shouldDisplayAsterix(priceO)) {
					asterix = "*";
				}
				returnStrings = new String[] { "", price + amount.trim() + asterix };
			}
			else {
				returnStrings = new String[] { amount.trim(), price.trim() + asterix };
			}
		}
		else {
			returnStrings = new String[] { "", price + asterix };
		}
		return returnStrings;
	}

	/**
	 * Returns " *" with a leading space for starred prices, else an empty string.
	 */
	private static String getAsterixString(Price priceO) {
		String asterix = "";
		if (Logic.shouldDisplayAsterix(priceO)) {
			asterix = " *";
		}
		return asterix;
	}

	private static String getFormattedPrice(Price priceO) {
		return PriceFormatter.getInstance().priceFormat(priceO);
	}

	/**
	 * The values are stored rather than looked up on each call, so this must run again after the
	 * current country changes.
	 */
	public void setupDataForCurrentCountry() {
		CountryInformation ci = CountryInformation.getInstance();
		Country actCountry = ci.getActualCountry();

		setCurrencyGroupingSeparator(actCountry.getCurrencyGroupingSeparator());

		setBiggerOnePriceFormat(actCountry.getPriceBiggerOneWithDecimalFormat());

		setBiggerOnePriceFormatWithoutDecimal(actCountry.getPriceBiggerOneWithoutDecimalFormat());

		setSmallerOnePriceFormat(actCountry.getPriceSmallerOneFormat());

	}

	public String getSmallerOnePriceFormat() {
		return smallerOnePriceFormat;
	}

	public void setSmallerOnePriceFormat(String smallerOnePriceFormat) {
		this.smallerOnePriceFormat = smallerOnePriceFormat;
	}

	public String getBiggerOnePriceFormat() {
		return biggerOnePriceFormat;
	}

	public void setBiggerOnePriceFormat(String biggerOnePriceFormat) {
		this.biggerOnePriceFormat = biggerOnePriceFormat;
	}

	public String getBiggerOnePriceFormatWithoutDecimal() {
		return biggerOnePriceFormatWithoutDecimal;
	}

	public void setBiggerOnePriceFormatWithoutDecimal(String biggerOnePriceFormatWithoutDecimal) {
		this.biggerOnePriceFormatWithoutDecimal = biggerOnePriceFormatWithoutDecimal;
	}

	public char getCurrencyGroupingSeparator() {
		return currencyGroupingSeparator;
	}

	public void setCurrencyGroupingSeparator(char currencyGroupingSeparator) {
		this.currencyGroupingSeparator = currencyGroupingSeparator;
	}

	/**
	 * Keeps only the ASCII digits 0 to 9 in their order, e.g. "1.234,50" gives "123450"; input
	 * without digits gives an empty string.
	 */
	public String stripNonNumbers(String input) {
		StringBuffer buf = new StringBuffer();

		for (int z = 0; z < input.length(); z++) {
			char c = input.charAt(z);

			switch (c) {
			case '0':
				buf.append(c);
				break;
			case '1':
				buf.append(c);
				break;
			case '2':
				buf.append(c);
				break;
			case '3':
				buf.append(c);
				break;
			case '4':
				buf.append(c);
				break;
			case '5':
				buf.append(c);
				break;
			case '6':
				buf.append(c);
				break;
			case '7':
				buf.append(c);
				break;
			case '8':
				buf.append(c);
				break;
			case '9':
				buf.append(c);
				break;
			}
		}

		return (buf.toString());
	}

	/**
	 * Null or blank input gives ""; otherwise the result is the trimmed text, with " Ft helyett"
	 * appended for country id "HU".
	 */
	public String formatFormerPrice(String inPrice) {
		String price;
		if (inPrice == null || inPrice.trim().length() < 1) {
			price = "";
		}
		else {
			price = inPrice.trim();
			Country curCountry = CountryInformation.getInstance().getActualCountry();
			if (curCountry.getId().equalsIgnoreCase("HU")) {
				price += " Ft helyett";
			}
		}
		return price;
	}

	/**
	 * Only null maps to ""; any other input is just trimmed.
	 */
	public String formatBasicPrice(String inBasicPrice) {
		String basicPrice;
		if (inBasicPrice == null) {
			basicPrice = "";
		}
		else {
			basicPrice = inBasicPrice.trim();
		}
		return basicPrice;
	}
}
