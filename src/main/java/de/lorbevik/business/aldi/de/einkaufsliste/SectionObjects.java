package de.lorbevik.business.aldi.de.einkaufsliste;

import java.io.Serializable;

/**
 * Section for Überschriften der Übersicht 
 */

public class SectionObjects implements Serializable {

	/**
	 * Standard für Serializable Klassen
	 */
	private static final long serialVersionUID = -8229158574869025538L;
	/**
	 * Text of one overview heading.
	 */
	public String headline;

}
