/*
 * Sets up an HttpConnection for XML responses, choosing the text encoding from the selected
 * country and passing the connection's status messages to hooks that subclasses can override.
 */
package de.lorbevik.business.aldi.xml;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.http.ConnectionHandler;
import de.lorbevik.business.aldi.http.HttpConnection;

public class XMLReader extends HttpConnection {

	protected  String response;
	
	public XMLReader() {
		// ISO-8859-1 is the default; only the country ids HU and SI, in any case, switch to UTF-8.
		String encoding = "ISO-8859-1";
		if (CountryInformation.getInstance().getActualCountry().getId().equalsIgnoreCase("HU") ||
				CountryInformation.getInstance().getActualCountry().getId().equalsIgnoreCase("SI")) {
			encoding = "UTF-8";
		}
		this.setEncoding(encoding);
		createHandler();
	}
	
	protected Handler createHandler() {
		final XMLReader xmlReader = this; 
		// Assigns the inherited handler field. A message with what 0 means started, 2 means
		// success with the body String in obj, and 1 means failure with an Exception in obj.
		handler = new ConnectionHandler() {
			
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 0: // connection started
						xmlReader.connectionStarted();
						break;
					case 2: // connection succeeded
						Log.v("XMLReader", "Connection DID Succeed for url: " + url);
						// Stored before connectionFinished so an override can read response there.
						response =  (String)msg.obj;
						xmlReader.connectionFinished();
						break;
					case 1: // connection failed
						Exception e = (Exception) msg.obj;
						e.printStackTrace();
						xmlReader.connectionError();
						break;
				}
			}
		};
		return handler;
	}
	
	@Override
	protected void connectionError() {
		Log.v("XMLReader", "connectionError occured");

	}

	protected void connectionFinished() {
		Log.v("XMLReader", "received: " + response);
	}
	 
	protected void connectionStarted() {
		Log.v("XMLReader", "started");
	}

	public  String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
