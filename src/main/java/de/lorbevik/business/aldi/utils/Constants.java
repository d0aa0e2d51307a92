/*
 * Holds app-wide constants and builds service URLs; the postcode pattern makes the inward part
 * optional, so "A1" matches as well as "A1 2BC".
 */
package de.lorbevik.business.aldi.utils;

import de.lorbevik.business.aldi.ALDI;
import de.lorbevik.business.aldi.R;

public class Constants {

	public static final int COUNTRY_CHANGED_MESSAGE = 3;

	/** UK postcodes, upper case: outward code, optional inward code. */
	public static final String ukZipRegExp = "^[A-Z]{1,2}[0-9][0-9A-Z]?( ?[0-9][A-Z]{2})?$";

	/** A URL of the old app's feeds and services: the setting oldapp_base_url plus path. */
	public static String serviceUrl(String path) {
		// The path is appended as is, with no separator added, so it must fit onto the end of the
		// base URL.
		return ALDI._appReference.getString(R.string.oldapp_base_url) + path;
	}
}
