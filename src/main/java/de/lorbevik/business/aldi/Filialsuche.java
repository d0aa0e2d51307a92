/*
 * Process-wide static slots: currentLocation starts null until a caller sets it, and attach fills
 * locationManager.
 */
package de.lorbevik.business.aldi;

import android.location.Location;
import android.location.LocationManager;

/** The store search's location state, read by the store readers and the route of Filialdetail. */
public class Filialsuche {

	public static Location currentLocation;

	public static LocationManager locationManager;
}
