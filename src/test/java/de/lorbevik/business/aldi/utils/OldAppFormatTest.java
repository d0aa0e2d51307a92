/*
 * Tests how PriceFormatter lays out prices for each country, and how TextFormatter.stripForTitle
 * turns markup into a plain title. Prices are built from string parts through price(). Before a
 * test formats prices for another country, CountryInitialization.initialize switches the country,
 * and PriceFormatter.getInstance() is fetched only after that call. The first test calls no
 * initialize and expects German output.
 */
package de.lorbevik.business.aldi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lorbevik.business.aldi.ALDI;
import de.lorbevik.business.aldi.OldAppTest;
import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.de.CountryInitialization;
import de.lorbevik.business.aldi.model.Price;

import org.junit.Test;

public class OldAppFormatTest extends OldAppTest {

    /**
     * Every part of the price is a string. The asterix flag is compared as yes or no.
     */
    private static Price price(String amount, String pre, String dec, String asterix) {
        Price price = new Price();
        price.setAmount(amount);
        price.setPreDecimal(pre);
        price.setDecimal(dec);
        price.setDisplayAsterix(asterix);
        return price;
    }

    @Test
    public void germanPricesWithAmountStarAndCents() {
        PriceFormatter f = PriceFormatter.getInstance();
        // A non-empty amount goes in front, thousands get a dot, and yes adds " *". Decimals 00
        // become ",-", as in 3,- €.
        assertEquals("je 1.199,99 € *", f.priceFormatWithAsterixAndAmount(price("je", "1199", "99", "yes")));
        assertEquals("0,05 €", f.priceFormatWithAsterixAndAmount(price("", "0", "05", "no")));
        assertEquals("3,- €", f.priceFormatWithAsterixAndAmount(price("", "3", "00", "no")));
        // The br tag and &nbsp; become single spaces, and other tags are removed while their text
        // is kept.
        assertEquals("Kaffee mit Milch", TextFormatter.stripForTitle("Kaffee<br>mit&nbsp;<b>Milch</b>"));
    }

    @Test
    public void hungarianPricesHaveNoDecimals() {
        CountryInitialization.initialize(ALDI._appReference, "HU");
        PriceFormatter f = PriceFormatter.getInstance();
        // Trimmed before comparison, so any space at the ends of the result is not checked.
        // Thousands are split by a space and no decimals are shown.
        assertEquals("1 299 Ft", f.priceFormatWithAsterixAndAmount(price("", "1299", "", "no")).trim());
        // For Hungarian prices the amount goes after the currency, with the star joined to it
        // directly.
        assertEquals("1 990 Ft db*", f.priceFormatWithAsterixAndAmount(price("db", "1990", "", "yes")));
        assertEquals("1 499 Ft helyett", f.formatFormerPrice("1 499"));
    }

    @Test
    public void countryChangeSetsOnlyTheNewCountrysFlag() {
        CountryInitialization.initialize(ALDI._appReference, "US");
        assertTrue(CountryInformation.isVersionUS);
        // Switching from US to AT must clear the US flag, not only set the AT one.
        CountryInitialization.initialize(ALDI._appReference, "AT");
        assertFalse(CountryInformation.isVersionUS);
        assertTrue(CountryInformation.isVersionAT);
        // In Austria the euro sign goes in front, and the one-digit decimal 5 is shown as 50,
        // giving € 0,50.
        assertEquals("€ 0,50", PriceFormatter.getInstance().priceFormatWithAsterixAndAmount(price("", "0", "5", "no")));
    }
}
