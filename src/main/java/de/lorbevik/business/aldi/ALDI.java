/*
 * Static hub that the old screens call on creation. attach stores the application, picks a country
 * once and fetches the LocationManager once. The int constants are activity result codes that
 * MenuActivity returns to the screen that started it.
 */
package de.lorbevik.business.aldi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.de.CountryInitialization;
import de.lorbevik.business.aldi.utils.Constants;

/**
 * The old app's main class: the application reference and country its screens read, and the
 * result codes they pass up.
 */
public class ALDI {

	public static Application _appReference;

	public static final int COUNTRY_CHANGED_MESSAGE = Constants.COUNTRY_CHANGED_MESSAGE;

	public static final int MENU_CHANGE_TO_ANGEBOTSLISTE = 11;
	public static final int MENU_CHANGE_TO_FILIALSUCHE = 12;
	public static final int MENU_CHANGE_TO_EINKAUFSLISTE = 13;
	public static final int MENU_CHANGE_TO_LINKS = 14;

	static final String PREFS = "oldapp";
	static final String PREF_COUNTRY = "country";

	/** Joins a screen started by the host: the application, the saved (or default) country, location. */
	public static void attach(Activity activity) {
		_appReference = activity.getApplication();
		// Runs only while no country is chosen, so later screens keep the current one. The id
		// comes from the oldapp preferences and falls back to the oldapp_country string resource.
		if (CountryInformation.getInstance().getActualCountry() == null) {
			String id = _appReference.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
					.getString(PREF_COUNTRY, _appReference.getString(R.string.oldapp_country));
			CountryInitialization.initialize(activity, id);
		}
		if (Filialsuche.locationManager == null) {
			Filialsuche.locationManager = (LocationManager) _appReference.getSystemService(Context.LOCATION_SERVICE);
		}
	}
}
