/*
 * Looks up coordinates for a postcode or town name through a store-search GIS service. sendRequest
 * builds the query with locationRequest, parses the XML reply into doc and reports "ok", "stop" or
 * "error" through finishParsing. parse then checks the root's ResultType and, for a geocoder list,
 * stores the coordinates in point. The country selected in CountryInformation decides the query
 * parameters and how the input is classified.
 */
package de.lorbevik.business.aldi.xml;

import android.content.Context;
import android.util.Log;

import com.google.android.maps.GeoPoint;

import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.utils.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XMLSearchLocationReader  {

	public  Document doc;
	public GeoPoint point;
	
    private Context context;
    private static String serviceURL 				= Constants.serviceUrl("storesearch/GisService");
    
	/**
	 * Static, so setting it cancels parsing for every instance; sendRequest resets it to false
	 * when it starts.
	 */
	public static boolean stopNow = false;
	public String mode = "";

	public XMLSearchLocationReader(Context context) {
            this.context=context;
	}

    /**
     * For DE with input "10115" the query ends in "Zip=10115&Search=1". The whole string is
     * URL-encoded with the platform default charset so that it travels as the value of the single
     * Query parameter.
     */
    public String locationRequest(String pZipcode){

        Log.d("" , "locationRequest ... GIS");

        String searchQuery = "";

        searchQuery += CountryInformation.getInstance().getQueryForCurrentCountry();
        searchQuery += "&";

        if(this.hasThisStringOnlyNumbersOrUK(pZipcode)){
            searchQuery += "Zip=" + pZipcode + "&";
        } else {
            searchQuery += "Town=" + pZipcode + "&";
        }

        if(CountryInformation.getInstance().getActualCountry().getId().equals("DE") ||
        		CountryInformation.getInstance().getActualCountry().getId().equals("HU")){
            searchQuery += "Search=1";
        }

        if(CountryInformation.getInstance().getActualCountry().getId().equals("UK") ||
        	CountryInformation.getInstance().getActualCountry().getId().equals("IE") ||
        	CountryInformation.getInstance().getActualCountry().getId().equals("US") ||
        	CountryInformation.getInstance().getActualCountry().getId().equals("AU")){
            searchQuery += "&GeoFormatDatabase=3";
        }

        return URLEncoder.encode(searchQuery);
    }
    
	public void sendRequest(final String do_request) throws IOException {
		    URLConnection conn = null;
	        stopNow=false;
	        			
			InputStream in = null;
			// Built outside the try, so a malformed URL throws MalformedURLException to the caller
			// and finishParsing is never called.
			URL url = new URL(serviceURL+"?Query="+locationRequest(do_request));
			
			Log.v("XMLSearchLocationReader", "Request sent -> " + url.toString());
			
			try {
				
				conn = url.openConnection();
				conn.setConnectTimeout(50000);
				
				in = (InputStream) conn.getContent();
				if(in==null){		
					Log.d("XMLSearchLocationReader", "InputStream is null, try again 5times, content length = " + conn.getContentLength());
					
					// Makes up to five more attempts when no body stream arrives. If all of them
					// return null, parse(null) throws and the result is "error".
					for(int x=0;x<5;x++)
					{			
						Log.d("XMLSearchLocationReader", "Try number:" + x);
			        	conn = url.openConnection();
			        	in = (InputStream) conn.getContent();
			        	
			        	if(in!=null)
			        		break;
					}
				}	
				
	            // Checked only after the download, so a stop request skips parsing but not the
	            // network wait.
	            if(stopNow){  	
	            	finishParsing("stop");
	            } else {
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					DocumentBuilder builder = factory.newDocumentBuilder();
					doc = builder.parse(in);
					finishParsing("ok");
	            }
			} catch (Exception e) {
				Log.e("XMLSearchLocationReader", e.toString());
				e.printStackTrace();
				finishParsing("error");
			} finally {
				if(in != null) {
					in.close();
				}
			}
	}

	public void parse() {
		
		// Needs doc from a successful sendRequest; a null doc throws here, outside the try.
		Element rootNode = doc.getDocumentElement();
		try{    		
    		if(getTypeOfRequest(rootNode).equals("GEOCODER_LIST")){
    			mode = "GEOCODER_LIST";
    			parseGeocoderList(rootNode);    			
    		}

    		if(getTypeOfRequest(rootNode).equals("ERROR")){
    			mode = "ERROR";
    		}
		} catch (Exception e) {
			e.printStackTrace();
			point = null;
		}
	}
	
    public String getTypeOfRequest(Element rootNode){
    	// Every ResultType other than GEOCODER_LIST maps to ERROR, including BRANCH_LIST, NONE and
    	// a missing attribute, which getAttribute returns as "".
    	String mode = "ERROR";
        
    	if(rootNode.getAttribute("ResultType").equals("GEOCODER_LIST")){
    		mode = "GEOCODER_LIST";
    	} else if(rootNode.getAttribute("ResultType").equals("BRANCH_LIST") || rootNode.getAttribute("ResultType").equals("NONE")){
    		mode = "ERROR";
    	} else {
    		mode = "ERROR";
    	}
    	
    	return mode;
    }

    public boolean parseGeocoderList(Element rootNode){
    	try{
           
				// Reset first so that a failed lookup leaves point null; the method then returns
				// false instead of throwing.
				point = null;
	            Element nearestBranchList = (Element) rootNode.getElementsByTagName("GeocoderList").item(0);
	            Element paras = (Element) nearestBranchList.getElementsByTagName("Paras").item(0);
		        NodeList nodes = paras.getElementsByTagName("Para");
		        
		        Element branchInformations = (Element) nodes.item(0);
		        NodeList branchList = branchInformations.getElementsByTagName("GeoItm");
		        
		        // for each branch in Branchlist
		        
		        for(int i = 0; i < branchList.getLength(); i++) {
		        	Element el = (Element) nodes.item(i); 		        	
		        	String x = populateNode(el, "X");
		        	String y = populateNode(el, "Y");
		        	
		        	// GeoPoint takes latitude first, in microdegrees, so Y 5252000 becomes
		        	// 52520000, which is 52.52 degrees. Each pass overwrites point, so the last
		        	// entry wins.
		        	point = new GeoPoint(Integer.parseInt(y)*10, Integer.parseInt(x)*10);
		        }
    	} catch (Exception e){
    		Log.d("XMLSearchLocationReader", "GIS Service hat keine Coordinaten zu dem Suchbegriff gefunden!");
    		return false;
    	}
    	return true;
    }
    
    /**
     * Returns the text of the first descendant named attribut, or "" when there is none or it has
     * no child. In parseGeocoderList that "" makes Integer.parseInt throw, so the method returns
     * false.
     */
    public String populateNode(Element rootElements, String attribut) {
        String value = "";
        NodeList nameList = rootElements.getElementsByTagName(attribut);
        
        Element nameElement = (Element)nameList.item(0);

        if (nameElement == null) {
            value = "";
        } else {
            nameList = nameElement.getChildNodes();

            if (nameList.getLength() > 0) {
                value = "" + nameList.item(0).getNodeValue();
            }
        }
        
        return value;    
	}
	
	public String populateAttributes(Element rootElements, String attribut) {			
		 
		return "" + rootElements.getAttribute(attribut);
	}
	
	// called when the request has ended, with "ok", "stop" or "error"
    public void finishParsing(String string){}
    
    /**
     * Outside UK this returns true as soon as any character is a digit, so "Berlin 10" counts as a
     * postcode. For UK the whole string must match Constants.ukZipRegExp.
     */
    public boolean hasThisStringOnlyNumbersOrUK(String pString){
        if(!CountryInformation.getInstance().getActualCountry().getId().equals("UK")){
        	int n = pString.length();

            for(int i = 0; i < n; i++){
                if(Character.isDigit(pString.charAt(i))){
                    return true;
                }
            }
            return false;
        } else {
            return pString.matches(Constants.ukZipRegExp);
        }
    }
}
