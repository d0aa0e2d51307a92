/*
 * Loads an XML list of links, either from a string or by downloading it over HTTP, into the public
 * doc field. It then turns the url elements into LinkModel objects. Both loaders report "ok" or
 * "error" through returnFromRequest, which does nothing here unless a subclass overrides it. parse
 * and the populate helpers work only after a load has set doc.
 */
package de.lorbevik.business.aldi.xml;

import android.util.Log;

import de.lorbevik.business.aldi.country.Country;
import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.model.LinkModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLLinksReader {
	
	public  Document doc;
	public String content = null;

	/**
	 * Parses the string itself as XML, not a file path. On a parser error doc keeps its previous
	 * value and "error" is reported.
	 */
	public void loadLocalFileIntoDom(String pAssets) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		try {
			builder = factory.newDocumentBuilder();
	
			StringReader sr = new StringReader(pAssets);
		    InputSource is = new InputSource(sr);
		    doc = builder.parse(is);
		    // The callback runs before the reader is closed, so an override can already use doc.
		    returnFromRequest("ok");
		    
		    sr.close();
		} catch (Exception e) {	
			returnFromRequest("error");
			e.printStackTrace();
		}
	}

	public void sendRequest(String pURL) {
		Log.d("XMLLinksReader", "sendRequest -> " + pURL);

		HttpURLConnection conn = null;
		
		try {
			URL url = new URL(pURL);

			conn = (HttpURLConnection)url.openConnection();
			conn.setConnectTimeout(30000);

			InputStream in = (InputStream) conn.getContent();

			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			// Coalescing joins CDATA sections into the neighbouring text, so an element's text can
			// be read from one child node.
			factory.setCoalescing(true);
			factory.setExpandEntityReferences(false);
		
			if (in == null) { // no content received, try once more
				conn = (HttpURLConnection)url.openConnection();
				in = (InputStream) conn.getContent();
			}
			
			this.content = null;
			try {
				// If reading fails, content stays null and new StringReader(null) then throws, so
				// the request ends in the "error" branch.
				this.content = convertStreamToString(in);
			} catch (IOException e) {
				Log.e("XMLLinksReader", "Problem getting XML as String", e);
			}
			
			
			DocumentBuilder builder = factory.newDocumentBuilder();

			// A body that is still null after the retry becomes "", which the parser rejects, so
			// the caller also gets "error".
			StringReader sr = new StringReader(content);
		    InputSource is = new InputSource(sr);
		    
		    doc = builder.parse(is);
		    
		    returnFromRequest("ok");
		    
		    sr.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("XMLLinksReader", e.toString()+" Fehler beim laden der Links");

			returnFromRequest("error");
		} finally {
			if(conn != null) {
				conn.disconnect();
			}
		}
	}
	
	/**
	 * Decodes the whole stream as UTF-8 in 1024-char chunks. A null stream yields "" instead of an
	 * exception, and the stream is closed even if reading throws.
	 */
	public String convertStreamToString(InputStream is) throws IOException {
	    if (is != null) {
	        Writer writer = new StringWriter();

	        char[] buffer = new char[1024];
	        try {
	            Reader reader = new BufferedReader(
	                    new InputStreamReader(is, "UTF-8"));
	            int n;
	            while ((n = reader.read(buffer)) != -1) {
	                writer.write(buffer, 0, n);
	            }
	        } finally {
	            is.close();
	        }
	        
	        return writer.toString();
	    } else {        
	        return "";
	    }
	} 

	public void returnFromRequest(String request) {}
	
	public void connectionErrorOccured() { }

	public Vector<LinkModel> parse() {

		Vector<LinkModel> links = new Vector<LinkModel>();
		Country selectedCountry = CountryInformation.getInstance().getActualCountry();
		
		// Needs a loaded doc with at least one urls element; otherwise root is null and the next
		// line throws.
		Element root = (Element) doc.getElementsByTagName("urls").item(0);

		NodeList items = root.getElementsByTagName("url");

	/*
	 * if the country value is "CH" the the only allowo the links which attribute is equal to the country language key. 
	 * */
		if(selectedCountry.getCode().equals("CH")) {
			
			for (int i = 0; i < items.getLength(); i++) {

				LinkModel lm = new LinkModel();
				
				Node Item = items.item(i);
						
				lm.setLinkTitle(((Element) Item).getAttribute("title"));
				lm.setLinkUrl(((Element) Item).getAttribute("href"));
				lm.setLang(((Element) Item).getAttribute("lang"));	
								
				// Keeps the link when its lang value occurs anywhere in the country id, e.g. lang
				// "fr" passes for an id containing "fr". A url without lang gives "", which
				// indexOf finds at 0, so such links are always kept.
				if(selectedCountry.getId().indexOf(lm.getLang()) != -1){
					links.add(lm);
				}
				
			}	
		} else {
			
		for (int i = 0; i < items.getLength(); i++) {

				LinkModel lm = new LinkModel();
				
				Node Item = items.item(i);
						
				lm.setLinkTitle(((Element) Item).getAttribute("title"));
				lm.setLinkUrl(((Element) Item).getAttribute("href"));
				lm.setLang(((Element) Item).getAttribute("lang"));				
				links.add(lm);
		}	
		}	
		return links;

	}

	
	/**
	 * Returns the text of the first descendant named attribut. normalize merges adjacent text
	 * nodes so the first child holds all of the text. A childless element gives "", and a missing
	 * element throws a NullPointerException.
	 */
	public String populateNode(Element root, String attribut) {			
		
		NodeList nameList = root.getElementsByTagName(attribut);
		root.normalize();
        // Try to get the first name element
        Element nameElement = (Element)nameList.item(0);
        
        nameList = nameElement.getChildNodes();
        
        
        String value="";
        if (nameList.getLength()>0)  
        {
           value = value + nameList.item(0).getNodeValue();
        }
        return value;
	}
	
	public String populateAttributes(Element root, String attribut) {			
		
		Element fstElmnt = root;
        
		return fstElmnt.getAttribute(attribut);
	}
	
	/**
	 * Reads wantedAttribut from the first descendant named attribut; an absent attribute gives "".
	 */
	public String populateElementsAttributes(Element root, String attribut, String wantedAttribut) {
		Element rootELements = (Element) root.getElementsByTagName(attribut).item(0);
		return rootELements.getAttribute(wantedAttribut);
	}
}
