/*
 * Loads the imprint page of the chosen country's site on a worker thread and shows it as HTML
 * text, or an error title if the request fails.
 */
package de.lorbevik.business.aldi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.http.ConnectionHandler;
import de.lorbevik.business.aldi.http.HttpConnection;

/** The imprint page of the country's base URL. */
public class Impressum extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first: when no country is chosen it hands the saved id to
		// CountryInitialization, and the URL below reads the chosen country.
		ALDI.attach(this);
		final TextView text = new TextView(this);
		setContentView(text);
		HttpConnection connection = new HttpConnection(new ConnectionHandler() {
			@Override
			public void handleMessage(Message msg) {
				// what 2 carries the page body and 1 the failure; the start message 0 changes
				// nothing.
				if (msg.what == 2) {
					text.setText(Html.fromHtml((String) getData()));
				} else if (msg.what == 1) {
					text.setText(R.string.ErrorAlertTitle);
				}
			}
		});
		connection.setEncoding("UTF-8");
		connection.get(CountryInformation.getInstance().getActualCountry().getBaseURL() + "/impressum.html");
	}
}
