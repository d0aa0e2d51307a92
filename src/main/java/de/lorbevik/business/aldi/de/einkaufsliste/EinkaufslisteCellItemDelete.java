package de.lorbevik.business.aldi.de.einkaufsliste;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import de.lorbevik.business.aldi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter zur Anzeige der Einkaufsliste beim Löschen modus.
 */

public class EinkaufslisteCellItemDelete extends EinkaufslisteCellItem {

	private ListView listView;
	private boolean isChecked = false;
	private List<Checkable> checkableViews;

	/**
	 * Initialisierung der Variablen, List View wird gesetzt und die Checkable
	 * Views Liste wird erstelllt
	 * 
	 * 
	 * @param context
	 * @param parentList
	 */
	public EinkaufslisteCellItemDelete(final Context context, final ListView parentList) {
		super(context, parentList);
		this.listView = parentList;
		this.checkableViews = new ArrayList<Checkable>();
	}

	// --------------------------------------------------------
	/**
	 * true wenn die Ids innerhalb einer Holding Activity stable bleiben
	 */
	@Override
	public boolean hasStableIds() {

		// Stable ids let the ListView keep checked positions across data changes.
		return true;

	}

	// --------------------------------------------------------
	/**
	 * Berechnet die View Items
	 */
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		View view;

		/**
		 * getView entspricht süe dem getView der Einkaufsliste
		 */

		view = super.getView(position, convertView, parent);

		/**
		 * Das TextView und das Sonderangebontextview wird
		 * nicht angezeigt aber der Headertext wird erzeugt
		 */
		if (this.isSectionHeader(position)) {

			// SparseBooleanArray bildet Integers zu Booleans ab
			// Function for checked items in listview
			SparseBooleanArray arr = listView.getCheckedItemPositions();
			arr.get(position, false);

		} else {
			// Wenn Checkbox != null sind die Felder befüllt
			CheckedTextView checkbox = (CheckedTextView) view.findViewById(R.id.checkBox1);
			// Only product rows have the checkbox; header rows take the branch above.
			if (checkbox != null) {

				checkbox.setVisibility(View.VISIBLE);
				// Pfeil Feld wird nicht angezeigt
				TextView pfeilView = (TextView) view.findViewById(R.id.textView1);
				// Arrow, amount and old-price fields are hidden in delete mode so the checkbox
				// takes their place.
				pfeilView.setVisibility(View.INVISIBLE);

				TextView amountView = (TextView) view.findViewById(R.id.amount);
				amountView.setVisibility(View.INVISIBLE);

				// StattPreis Label
				TextView stattPreisView = (TextView) view.findViewById(R.id.stattPreis);
				stattPreisView.setVisibility(View.GONE);
				// Setze Checkbox auf selected/checked / unselected / unchecked
				SparseBooleanArray arr = listView.getCheckedItemPositions();
				// The tick shows the ListView's multi-choice state at this position; a position
				// without an entry counts as unchecked.
				checkbox.setChecked(arr.get(position));
			}
		}

		return view;

	}

}
