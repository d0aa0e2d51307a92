/*
 * Selects the app's active country from a country ID. It looks the ID up among the available
 * countries, then stores that country and its Java locale and prepares price formatting. Finally
 * it raises a static per-country flag on CountryInformation.
 */
package de.lorbevik.business.aldi.de;

import android.content.Context;

import java.util.Locale;

import de.lorbevik.business.aldi.country.Country;
import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.utils.PriceFormatter;

public class CountryInitialization {
	public static boolean isVersionSL = false;
    public static boolean isVersionIE = false;
    public static boolean isVersionUK = false;
    public static boolean isVersionUS = false;
    public static boolean isVersionAUS = false;

    /**
     * The ID must match one of the available countries, ignoring case; otherwise country stays
     * null and country.getId() throws a NullPointerException before any locale or formatter is set
     * up.
     */
    public static void initialize(Context context, String countryID) {
	    CountryInformation ci = CountryInformation.getInstance();
	    Country country = null;
	    for (Country c : ci.getAvailableCountries()) {
	        if (c.getId().equalsIgnoreCase(countryID)) {
		        country = c;
		        break;
		    }
	    }
	    ci.setCountry(country);
	    Locale locale = ci.getJavaLocaleForCode(country.getId());
	    ci.setLocale(locale, context);

	    PriceFormatter priceFormatter = PriceFormatter.getInstance();
	    priceFormatter.setupDataForCurrentCountry();
	
	    // Unlike the lookup above, these tests are case-sensitive, and any ID starting with "CH"
	    // sets the Swiss flag; flags are only ever set to true here, never cleared.
	    if (countryID.equals("DE")) {
		    CountryInformation.isVersionDE = true;
		} else if (countryID.equals("AT")) {
		    CountryInformation.isVersionAT = true;
		} else if (countryID.startsWith("CH")) {
		    CountryInformation.isVersionCH = true;
		} else if (countryID.equals("HU")) {
		    CountryInformation.isVersionHU = true;
		} else if (countryID.equals("SI")) {
		    CountryInformation.isVersionSI = true;
		} else if (countryID.equals("UK")) {
		    CountryInformation.isVersionUK = true;
		} else if (countryID.equals("IE")) {
		    CountryInformation.isVersionIE = true;
		} else if (countryID.equals("US")) {
		    CountryInformation.isVersionUS = true;
		} else if (countryID.equals("AU")) {
		    CountryInformation.isVersionAU = true;
	    }
    }
}
