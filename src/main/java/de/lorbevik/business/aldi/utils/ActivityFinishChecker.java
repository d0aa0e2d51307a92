/*
 * Finishes the given activity with the chosen menu item as its result, but only for items within
 * the menu-change range.
 */
package de.lorbevik.business.aldi.utils;

import android.app.Activity;

import de.lorbevik.business.aldi.ALDI;

public class ActivityFinishChecker {

	public static void menuChange(Activity context, int newMenuItem) {
		if ((newMenuItem >= ALDI.MENU_CHANGE_TO_ANGEBOTSLISTE)
				&& (newMenuItem <= ALDI.MENU_CHANGE_TO_LINKS)) {

			context.setResult(newMenuItem);
			context.finish();
		}
	}
}
