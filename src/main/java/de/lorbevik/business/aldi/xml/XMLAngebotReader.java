package de.lorbevik.business.aldi.xml;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Log;
import android.util.Xml;

import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.model.Overview;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The Class XMLAngebotReader.
 */
public class XMLAngebotReader extends XMLReader {
	
	@Override
	public void connectionFinished() {
	}

	/**
	 * In dieser Klasse werden alle Eintraege der Angebote Übersicht geliefert und gefiltert
	 * 
	 * Begrenzung :
	 * 		- Es werden nur Eintraege vom Typ offers, specials oder range uebernommen
	 * 		- range wird fuer DE ausgeblendet
	 * 
	 * @return the linked list
	 */
	public List<Overview> parse()
	{
		final List<Overview> overviewList = new LinkedList<Overview>();

		final Overview currentOverview = new Overview();
		// The SAX listeners reuse one Overview that is overwritten at every pOverview start. A
		// copy is added at the end, so list entries never share state.
		final RootElement root = new RootElement("productOverviews");
		Element overview = root.getChild( "pOverview" );
		overview.setStartElementListener(new StartElementListener() {

			public void start(Attributes attributes) {
				currentOverview.setUrl( attributes.getValue("url"));
				currentOverview.setType( attributes.getValue("type"));
				currentOverview.setTitle(attributes.getValue("title"));
				currentOverview.setShortTitle(attributes.getValue("short_title"));
				currentOverview.setGadgetTitle(attributes.getValue("gadget_title"));
				currentOverview.setTitleRegionally(attributes.getValue("title_regionally"));
			}
		});

		overview.setEndElementListener(new EndElementListener(){

			public void end() {

				String type = currentOverview.getType();
				
				/**
				 * Gibt die Angebote nach den Regeln des aktuellen Landes zurueck
				 */
				if( type.startsWith( "offers" ) || type.startsWith( "specials" ) || type.startsWith( "range" ) ){
					
					// range entries are hidden for DE, compared without regard to case.
					if( type.startsWith( "range" ) && 
					    CountryInformation.getInstance().getActualCountry().getId().equalsIgnoreCase("DE")){
						// range-Eintraege werden fuer DE ausgeblendet
						
					}else{
						overviewList.add(currentOverview.copy());
					}
				}				
			}
		});
		
		// A malformed response yields an empty list rather than partial results.
		try {
			Xml.parse(this.response, root.getContentHandler());
		} catch (SAXException e) {
			e.printStackTrace();
			return new LinkedList<Overview>();
		}
		
		Log.v("XMLAngebotReader", "Returning: " + overviewList.size());
		
		return overviewList;
	}
}
