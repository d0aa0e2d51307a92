/*
 * Lazily built singleton holding the fixed country table, the chosen country and the app locale.
 * setCountry records the choice and clears every isVersion flag. The locale helpers map a country
 * id to a language-region tag, and setLocale pushes a Locale into the JVM default and the
 * application resources. getQueryForCurrentCountry builds its query from the chosen country's code
 * and tag.
 */
package de.lorbevik.business.aldi.country;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import de.lorbevik.business.aldi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The countries of the old app with their codes, locales and price formats, and the chosen one. */
public class CountryInformation {

	/**
	 * All cleared by setCountry; nothing in this class sets any of them to true.
	 */
	public static boolean isVersionDE, isVersionAT, isVersionCH, isVersionHU, isVersionSI, isVersionUK,
			isVersionIE, isVersionUS, isVersionAU;

	private static CountryInformation instance;

	private final List<Country> countries = new ArrayList<Country>();
	private Country actualCountry;
	private Locale locale = Locale.getDefault();

	private CountryInformation() {
		int logo = R.drawable.oldapp_store_logo;
		countries.add(new Country("DE", "D", "1", "Filiale", logo, "%s,%s €", "%s,- €", "0,%s €", '.'));
		countries.add(new Country("AT", "A", "2", "Filiale", logo, "€ %s,%s", "€ %s,-", "€ 0,%s", '.'));
		// The three Swiss entries share code CH and branch 3, and differ only in id, store label
		// and, through getLocaleForCode, language.
		countries.add(new Country("CH_DE", "CH", "3", "Filiale", logo, "%s.%s", "%s.-", "-.%s", '\''));
		countries.add(new Country("CH_FR", "CH", "3", "Magasin", logo, "%s.%s", "%s.-", "-.%s", '\''));
		countries.add(new Country("CH_IT", "CH", "3", "Filiale", logo, "%s.%s", "%s.-", "-.%s", '\''));
		countries.add(new Country("HU", "H", "4", "Üzlet", logo, "%s,%s Ft ", "%s Ft ", "0,%s Ft ", ' '));
		countries.add(new Country("SI", "SLO", "5", "Trgovina", logo, "%s,%s €", "%s,- €", "0,%s €", '.'));
		countries.add(new Country("UK", "GB", "6", "Store", logo, "£%s.%s", "£%s", "%sp", ','));
		countries.add(new Country("IE", "IRL", "7", "Store", logo, "€%s.%s", "€%s", "%sc", ','));
		countries.add(new Country("US", "USA", "8", "Store", logo, "$%s.%s", "$%s", "%s¢", ','));
		countries.add(new Country("AU", "AUS", "9", "Store", logo, "$%s.%s", "$%s", "%sc", ','));
	}

	public static synchronized CountryInformation getInstance() {
		// Synchronized so that concurrent first calls cannot build two tables.
		if (instance == null) {
			instance = new CountryInformation();
		}
		return instance;
	}

	public Iterable<Country> getAvailableCountries() {
		return countries;
	}

	public Country getActualCountry() {
		return actualCountry;
	}

	/** Also clears the isVersion flags, so the initialization sets only the new country's. */
	public void setCountry(Country country) {
		actualCountry = country;
		isVersionDE = isVersionAT = isVersionCH = isVersionHU = isVersionSI = false;
		isVersionUK = isVersionIE = isVersionUS = isVersionAU = false;
	}

	public Locale getJavaLocaleForCode(String id) {
		// Splits the tag at the hyphen: CH_FR gives fr-CH and so Locale(fr, CH), and unknown ids
		// give de_DE.
		String[] parts = getLocaleForCode(id).split("-");
		return new Locale(parts[0], parts[1]);
	}

	/** The locale name the store search service takes, e.g. de-DE. */
	public String getLocaleForCode(String id) {
		// DE and any unknown id fall to de-DE; a null id throws NullPointerException, as a switch
		// on a null String does.
		switch (id) {
			case "AT": return "de-AT";
			case "CH_DE": return "de-CH";
			case "CH_FR": return "fr-CH";
			case "CH_IT": return "it-CH";
			case "HU": return "hu-HU";
			case "SI": return "sl-SI";
			case "UK": return "en-GB";
			case "IE": return "en-IE";
			case "US": return "en-US";
			case "AU": return "en-AU";
			default: return "de-DE";
		}
	}

	public void setLocale(Locale locale, Context context) {
		this.locale = locale;
		// Changes the default for the whole JVM as well as the application's resource
		// configuration, so resources loaded afterwards follow the new locale.
		Locale.setDefault(locale);
		Resources res = context.getApplicationContext().getResources();
		Configuration config = new Configuration(res.getConfiguration());
		config.setLocale(locale);
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

	public Locale getLocale() {
		return locale;
	}

	/** The start of a geocoding query for the chosen country. */
	public String getQueryForCurrentCountry() {
		// Needs a chosen country, or actualCountry is null and this throws; for CH_FR the query
		// ends in Country=CH&Locale=fr-CH.
		return "SecurityID=YOUR_SECURITY_ID&Partner=YOUR_PARTNER_ID&Country=" + actualCountry.getCode()
				+ "&Locale=" + getLocaleForCode(actualCountry.getId());
	}
}
