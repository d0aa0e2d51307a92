/*
 * Shows the store passed in the ALDILocation extra as plain text: street, zip and town, then
 * coordinates. Without the extra the text view stays empty.
 */
package de.lorbevik.business.aldi;

import android.os.Bundle;
import android.widget.TextView;

import de.lorbevik.business.aldi.menu.MenuActivity;
import de.lorbevik.business.aldi.model.ALDILocation;

/** The store's place: name, address and coordinates (the old map view cannot be had). */
public class Filialkarte extends MenuActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ALDILocation location = (ALDILocation) getIntent().getSerializableExtra("ALDILocation");
		TextView text = new TextView(this);
		// Both values are divided by 100000, so a stored 5012345 prints as 50.12345; a non-numeric
		// value throws NumberFormatException.
		if (location != null) {
			// The reader keeps X (longitude) in lat and Y (latitude) in lng.
			double lat = Double.parseDouble(location.getLng()) / 100000;
			double lon = Double.parseDouble(location.getLat()) / 100000;
			text.setText(location.getStr() + "\n" + location.getZip() + " " + location.getTwn() + "\n" + lat + ", " + lon);
		}
		setContentView(text);
	}
}
