/*
 * Every screen built on it calls attach in onCreate. Options pick a section or the country. Either
 * way this screen finishes with a result code for the screen that started it, and no navigation
 * happens here.
 */
package de.lorbevik.business.aldi.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import de.lorbevik.business.aldi.ALDI;
import de.lorbevik.business.aldi.R;
import de.lorbevik.business.aldi.utils.Constants;

/**
 * Base of the old app's screens: joins them to the host and carries the section menu. A section
 * choice finishes the screen with its MENU_CHANGE code, a country change with
 * COUNTRY_CHANGED_MESSAGE; the codes bubble up through the screens that started it.
 */
public class MenuActivity extends Activity {

	private int currentActivity = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ALDI.attach(this);
	}

	/** The menu id of the section this screen belongs to (hidden from its menu), or -1. */
	public void setCurrentActivity(int menuItemId) {
		// Read only when the menu is built, so it must be set before onCreateOptionsMenu runs.
		currentActivity = menuItemId;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.oldapp_menu, menu);
		// With the default -1 no item matches, so the whole menu shows.
		MenuItem current = menu.findItem(currentActivity);
		if (current != null) {
			current.setVisible(false);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		int code;
		if (id == R.id.oldapp_country) {
			changeCountry();
			return true;
		} else if (id == R.id.oldapp_offers) {
			code = ALDI.MENU_CHANGE_TO_ANGEBOTSLISTE;
		} else if (id == R.id.oldapp_stores) {
			code = ALDI.MENU_CHANGE_TO_FILIALSUCHE;
		} else if (id == R.id.einkaufsliste) {
			code = ALDI.MENU_CHANGE_TO_EINKAUFSLISTE;
		} else if (id == R.id.oldapp_links) {
			code = ALDI.MENU_CHANGE_TO_LINKS;
		} else {
			// Items outside this menu go to the platform's default handling.
			return super.onOptionsItemSelected(item);
		}
		setResult(code);
		finish();
		return true;
	}

	public void changeCountry() {
		// Same value as the COUNTRY_CHANGED_MESSAGE constant, which copies it.
		setResult(Constants.COUNTRY_CHANGED_MESSAGE);
		finish();
	}
}
