/*
 * Queries a store-search web service and parses its XML answer into either a list of store
 * locations or a list of geocoder suggestions. locationRequest builds an encoded query from a mode
 * constant and the current country, and sendRequest downloads it into doc and reports "ok", "stop"
 * or "error" through the finishParsing hook. parse must then be called to set mode and fill
 * locationlist or geocoderlist. Shared state links the steps: the static stopNow flag, district
 * (used once by the next request), and isGeosuche and poi_deleted, which decide the
 * NOT_IN_SELECTED_COUNTRY result.
 */
package de.lorbevik.business.aldi.xml;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import de.lorbevik.business.aldi.Filialsuche;
import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.model.ALDILocation;
import de.lorbevik.business.aldi.utils.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XMLFilialReader Klasse
 * Liest die angebrachten a-XML Dateien ein, wenn nötig mehrmals hintereinander weg
 *
 */
public class XMLFilialReader {

    /**
     * DOM of the last successful download; sendRequest does not replace it after a stop or an
     * error.
     */
    public Document doc;
    /**
     * Set by parse to "POI_LIST", "GEOCODER_LIST", "ERROR" or "NOT_IN_SELECTED_COUNTRY"; it is ""
     * until parse first runs.
     */
    public String mode = "";
    public List<String> geocoderlist;
    public ArrayList<ALDILocation> locationlist;
    /**
     * Copied from Filialsuche.currentLocation by sendRequestWithLocalLocation and read only for
     * REQUEST_LOCAL.
     */
    public Location currentLocation;
    /**
     * Appended only for US and AU and cleared after use, so it applies to one request.
     */
    public String district = null;
    /**
     * True only after a REQUEST_LOCAL query; parse uses it to decide NOT_IN_SELECTED_COUNTRY.
     */
    public boolean isGeosuche = false;

    private Context context;
    /**
     * Set by parsePOIList when a POI from another country was removed.
     */
    private boolean poi_deleted = false;

    /**
     * The Constant REQUEST_LOCAL.
     */
    public static int REQUEST_LOCAL = 0;

    /**
     * The Constant REQUEST_SEARCH_STRING.
     */
    public static int REQUEST_SEARCH_STRING = 1;

    /**
     * The Constant REQUEST_CUSTOM_X_AND_Y.
     */
    public static int REQUEST_CUSTOM_X_AND_Y = 2;

    /**
     * Service URL als String
     */
    private static String serviceURL = Constants.serviceUrl("storesearch/Poi");

    /**
     * Mit diesem booleanen Wert wird die Funktion sendRequest angehalten
     */
    public static boolean stopNow = false;

    /**
     * Konstruktor
     */
    public XMLFilialReader(Context context) {
        this.context = context;
        // stopNow is static, so constructing any reader clears a stop requested for another
        // instance.
        stopNow = false;
    }

    public ArrayList<ALDILocation> getLocationlist() {
        return locationlist;
    }

    public void setLocationlist(ArrayList<ALDILocation> locationlist) {
        this.locationlist = locationlist;
    }

    /**
     * Sendet eine Abfrage fuer die Filialsuche.
     *
     * @param string the search string
     */
    public void sendRequestWithSearchString(String string) {
        // Only a MalformedURLException from building the URL or an IOException from closing the
        // stream reaches this catch; it is printed only.
        try {
            sendRequest(REQUEST_SEARCH_STRING, string, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request mit Geokoordinaten
     */
    public void sendRequestWithLocalLocation() {
        // Filialsuche.currentLocation must be non-null, because locationRequest reads its
        // coordinates outside sendRequest's try block.
        currentLocation = Filialsuche.currentLocation;

        try {
            sendRequest(REQUEST_LOCAL, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entscheided ueber den Typ der Anfrage und generiert die Anfrage
     *   + fuer Filialsuche anhand eines Suchstrings ueber Ort oder Postleitzahl.
     *
     * @param mode   the mode des Requests (REQUEST_LOCAL, REQUEST_SEARCH_STRING, REQUEST_CUSTOM_X_AND_Y)
     * @param param1 The first parameter
     * @param param2 The second parameter
     * @return die URL-kodierte Anfrage
     */
    public String locationRequest(int mode, String param1, String param2) {

        Log.d("", "locationRequest ... mode = " + mode + " param1 = " + param1 + " param2 = " + param2);
        String request = "";

        // Coordinates are scaled by 100000 and truncated toward zero, e.g. latitude 48.137 gives
        // LocY=4813700; latitude goes to LocY and longitude to LocX.
        if (mode == REQUEST_LOCAL) {
            isGeosuche = true;

            request = "SecurityID=YOUR_SECURITY_ID&BC&QT=1&Partner=YOUR_PARTNER_ID&Radius=-1&GeoFormatIn=4&" +
                    "BC=" + CountryInformation.getInstance().getActualCountry().getBranch() +
                    "&LocY=" + ((int) (currentLocation.getLatitude() * 100000)) +
                    "&LocX=" + ((int) (currentLocation.getLongitude() * 100000)) +
                    "&Zip=&Town=&Street=&Country=" + CountryInformation.getInstance().getActualCountry().getCode()
                    + "&HouseNo=&RegionID=&Locale=" + CountryInformation.getInstance().getLocaleForCode(CountryInformation.getInstance().getActualCountry().getId());
        }

        if (mode == REQUEST_SEARCH_STRING) {
            isGeosuche = false;
            request = "SecurityID=YOUR_SECURITY_ID&BC&QT=1&Partner=YOUR_PARTNER_ID&Radius=-1&GeoFormatIn=4&" +
                    "BC=" + CountryInformation.getInstance().getActualCountry().getBranch() + "&";
            // Digits-only input (or a UK postcode) is sent as Zip and anything else as Town; an
            // empty string counts as digits-only and is sent as an empty Zip.
            if (hasThisStringOnlyNumbersOrUK(param1)) {
                request += "Zip=" + param1 + "&";
            } else {
                request += "Town=" + param1 + "&";
            }
            request += "Country=" + CountryInformation.getInstance().getActualCountry().getCode() + "&" +
                    "Locale=" + CountryInformation.getInstance().getLocaleForCode(CountryInformation.getInstance().getActualCountry().getId());
        }

        // Both parameters must be decimal integers; otherwise Integer.parseInt throws
        // NumberFormatException, which leaves sendRequest before its try block.
        if (mode == REQUEST_CUSTOM_X_AND_Y) {
            isGeosuche = false;
            request = "SecurityID=YOUR_SECURITY_ID&BC&QT=1&Partner=YOUR_PARTNER_ID&Radius=-1&GeoFormatIn=4&" +
                    "BC=" + CountryInformation.getInstance().getActualCountry().getBranch() +
                    "&LocY=" + Integer.parseInt(param1) +
                    "&LocX=" + Integer.parseInt(param2) +
                    "&Zip=&Town=&Street=&Country=" + CountryInformation.getInstance().getActualCountry().getCode()
                    + "&HouseNo=&RegionID=&Locale=" + CountryInformation.getInstance().getLocaleForCode(CountryInformation.getInstance().getActualCountry().getId());
        }

        // These four country ids get the extra GeoFormatDatabase=3 parameter.
        if (CountryInformation.getInstance().getActualCountry().getId().equals("UK") || CountryInformation.getInstance().getActualCountry().getId().equals("IE") || CountryInformation.getInstance().getActualCountry().getId().equals("US") || CountryInformation.getInstance().getActualCountry().getId().equals("AU")) {
            request += "&GeoFormatDatabase=3";
        }

        // Consumed once: district is reset so a later request does not repeat it.
        if (district != null && (CountryInformation.getInstance().getActualCountry().getId().equals("US") || CountryInformation.getInstance().getActualCountry().getId().equals("AU"))) {
            request += "&District=" + district;
            district = null;
        }
        // The whole query, including '&' and '=', is percent-encoded with the platform default
        // charset, so it travels as the single Query value; e.g. "a=b&c" becomes "a%3Db%26c".
        request = URLEncoder.encode(request);
        return request;
    }

    public void sendRequest(int mode, String param1, String param2) throws IOException {

        // Cleared at the start, so only a stop set while the download runs takes effect at the
        // check below.
        stopNow = false;
        URL url = new URL(serviceURL + "?Query=" + locationRequest(mode, param1, param2));
        Log.v("devlog", "Request sent -> " + url.toString());
        InputStream in = null;
        try {

            URLConnection connection = url.openConnection();
            // Only the connect phase is limited, to 50000 ms.
            connection.setConnectTimeout(50000);
            in = (InputStream) connection.getContent();

            // Up to five retries, so six attempts in total; if the stream is still null,
            // parse(null) throws IllegalArgumentException and "error" is reported.
            if (in == null) {
                Log.d("XMLFilialreader", "InputStream is null, try again 5times, content length = " + connection.getContentLength());
                for (int i = 0; i < 5; i++) {
                    Log.d("XMLFilialreader", "Try number:" + i);
                    connection = url.openConnection();
                    in = (InputStream) connection.getContent();
                    if (in != null) {
                        break;
                    }
                }
            }

            // On a stop, doc keeps its previous value and "stop" is reported.
            if (stopNow) {
                finishParsing("stop");
                return;
            }

            // XML Stream parsen
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            doc = db.parse(in);
            // "ok" only means doc was replaced; the caller still has to call parse to interpret
            // it.
            finishParsing("ok");

        } catch (Exception e) {
            Log.e("XMLFilialreader", e.toString());
            e.printStackTrace();
            // Any failure, including HTTP or XML errors, is reported as "error" and leaves doc
            // unchanged.
            finishParsing("error");

        } finally {
            // An IOException from close is thrown to the caller after finishParsing has already
            // run.
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Parse der XML Datei
     */
    public void parse() {
        Element rootNode = doc.getDocumentElement();

        // The root element's ResultType attribute selects one of three branches, so mode is always
        // set by one of them.
        if (getTypeOfRequest(rootNode).equals("POI_LIST")) {
            mode = "POI_LIST";
            locationlist = parsePOIList(rootNode);
            // A geo search whose POIs were removed as foreign, or whose answer was a ListNav
            // without POIs, is reported as NOT_IN_SELECTED_COUNTRY, except in the US, UK and IE
            // builds.
            if (((isGeosuche && poi_deleted) || (isGeosuche && (locationlist == null))) && (!CountryInformation.isVersionUS) && (!CountryInformation.isVersionUK) && (!CountryInformation.isVersionIE)) {
                mode = "NOT_IN_SELECTED_COUNTRY";
            }
        }
        if (getTypeOfRequest(rootNode).equals("GEOCODER_LIST")) {
            mode = "GEOCODER_LIST";
            geocoderlist = parseGeocoderList(rootNode);
        }
        if (getTypeOfRequest(rootNode).equals("ERROR")) {
            mode = "ERROR";
        }
    }

    public String getTypeOfRequest(Element root) {
        // Maps ResultType to a kind; BRANCH_LIST, NONE, any other value and a missing attribute
        // all give "ERROR".
        if (root.getAttribute("ResultType").equals("GEOCODER_LIST")) {
            return "GEOCODER_LIST";
        }
        if (root.getAttribute("ResultType").equals("POI_LIST")) {
            return "POI_LIST";
        }
        if (root.getAttribute("ResultType").equals("BRANCH_LIST") || root.getAttribute("ResultType").equals("NONE")) {
            return "ERROR";
        }
        return "ERROR";
    }

    /**
     * Liest die Vorschlaege des Geocoders aus.
     */
    public ArrayList<String> parseGeocoderList(Element rootNode) {

        // Requires a GeocoderList containing a Paras element; the Val attribute of each Para is
        // returned in document order, with "" for a missing Val.
        ArrayList<String> list = new ArrayList<String>();

        NodeList geocoderListNodeList = rootNode.getElementsByTagName("GeocoderList");
        Element geoCoderList = (Element) geocoderListNodeList.item(0);
        NodeList parasNodeList = ((Element) geoCoderList.getElementsByTagName( "Paras" ).item(0)).getElementsByTagName("Para");
        for (int i = 0; i < parasNodeList.getLength(); i++) {
            Element setting = (Element)((Node) parasNodeList.item(i));
            list.add(setting.getAttribute("Val"));
        }

        return list;
    }

    /**
     * Parse Filiale.
     */
    public ArrayList<ALDILocation> parsePOIList(Element rootNode) {

        // The list is rebuilt for each call, and poi_deleted is reset before scanning.
        ArrayList<ALDILocation> locationList = new ArrayList<ALDILocation>();

        NodeList poiListNodeList = rootNode.getElementsByTagName("Poi");
        poi_deleted = false;

        // With no Poi elements, a present ListNav returns null, which parse treats as a geo-search
        // miss; otherwise the loop runs zero times and an empty list is returned.
        if (poiListNodeList.getLength() == 0) {
            poiListNodeList = rootNode.getElementsByTagName("ListNav");
            if (poiListNodeList.getLength() > 0)
                return null;
        }

        for (int i2 = 0; i2 < poiListNodeList.getLength(); i2++) {

            ALDILocation location = new ALDILocation();
            Node poiNode = (Node) poiListNodeList.item(i2);

            NodeList adrNodeList = ((Element) poiNode).getElementsByTagName("Adr");
            NodeList annexNodeList = ((Element) poiNode).getElementsByTagName("Annex");
            NodeList lnkNodeList = ((Element) poiNode).getElementsByTagName("Lnk");

            // Missing Dist or BNames tags give "" through populateNode.
            location.setDist(populateNode((Element) poiNode, "Dist"));
            location.setBname(populateNode((Element) poiNode, "BNames"));

            // Each Poi needs an Annex element; Annex5 that is empty, missing or "NULL" becomes 0,
            // and any other non-integer text makes parseInt throw NumberFormatException to the
            // caller of parse.
            String annex5 = populateNode((Element) annexNodeList.item(0), "Annex5");
            if (annex5 == null || annex5.equals("") || annex5.equals("NULL")) {
                annex5 = "0";
            }

            location.setSymbols(Integer.parseInt(annex5));
            // Each Poi needs at least one Adr element, which supplies PartnerID.
            location.setPartnerID(((Element) adrNodeList.item(0)).getAttribute("PartnerID"));

            // Vorbereiten der Filiale
            for (int i3 = 0; i3 < lnkNodeList.getLength(); i3++) {
                // Each Lnk overwrites the previous values, so the last Lnk element wins.
                Element setting = (Element) ((Node) lnkNodeList.item(i3));
                location.setLnk_Role(setting.getAttribute("Role"));
                location.setLnk_ServiceRef(setting.getAttribute("ServiceRef"));
                location.setLnk_QueryStr(setting.getAttribute("QueryStr"));

            }

            // Vorbereiten der Filiale
            for (int i4 = 0; i4 < adrNodeList.getLength(); i4++) {
                // Attribute X is stored with setLat and attribute Y with setLng, as read from the
                // answer.
                Node onlyNode = (Node) adrNodeList.item(i4);

                location.setCt(populateNode((Element) onlyNode, "Ct"));
                location.setLat(populateAttributes((Element) onlyNode, "X"));
                location.setLng(populateAttributes((Element) onlyNode, "Y"));
                location.setSname(populateNode((Element) onlyNode, "SName"));
                location.setStr(populateNode((Element) onlyNode, "Str"));
                location.setZip(populateNode((Element) onlyNode, "Zip"));
                location.setTwn(populateNode((Element) onlyNode, "Twn"));
                location.setAdd1(populateNode((Element) onlyNode, "Add1"));
                location.setOpnhrs(populateNode((Element) onlyNode, "OpnHrs"));
                location.setPhone(populateNode((Element) onlyNode, "Phone"));

                locationList.add(location);

                // A location is kept only when its Ct equals the current country code; for
                // example, a Ct that differs from that code removes it and sets poi_deleted.
                if (!CountryInformation.getInstance().getActualCountry().getCode().equals(location.getCt())) {

                    locationList.remove(location);
                    poi_deleted = true;
                }
            }

        }

        return locationList;
    }

    /**
     * Gibt einen bestimmten Knoten als String zurueck
     */
    public String populateNode(Element node, String name) {

        // A missing tag gives "" instead of throwing.
        String s = "";
        Element fstElmnt = (Element) node;
        NodeList nameList = fstElmnt.getElementsByTagName(name);
        Element nameElement = (Element) nameList.item(0);
        if (nameElement == null) {
            s = "";
        } else {
            nameList = nameElement.getChildNodes();
            // Opening hours may consist of several child nodes, which are all joined. Other fields
            // use only the first child, and an element without children yields an empty string.
            if (name.equals("OpnHrs")) {
                StringBuilder s1 = new StringBuilder();
                for (int i = 0; i < nameList.getLength(); i++) {
                    Node el = (Node) nameList.item(i);
                    s1.append(el.getNodeValue());
                }
                s = s1.toString();
            } else if (nameList.getLength() > 0) {
                s += ((Node) nameList.item(0)).getNodeValue();
            }
        }
        return s;
    }

    /**
     * Methode um bestimmte Attribute von einem Element zu bekommen
     */
    public String populateAttributes(Element node, String name) {
        // DOM getAttribute yields "" for an absent attribute, so the result is never null for a
        // present element.
        String s = "";

        Element fstElmnt = (Element) node;
        s += fstElmnt.getAttribute(name);
        return s;
    }

    /**
     * Wird nach dem Laden mit "ok", "stop" oder "error" aufgerufen.
     */
    public void finishParsing(String message) {

    }

    /**
     * Pruefen ob eine uebergebene Zeichenkette nur aus Zahlen besteht
     * bzw. fuer UK einer Postleitzahl entspricht.
     */

    public static boolean hasThisStringOnlyNumbersOrUK(String text) {

        // Outside UK, the text must consist only of characters that Character.isDigit accepts, and
        // "" passes; for UK, the upper-cased text must fully match Constants.ukZipRegExp. A null
        // text throws NullPointerException.
        if (!(CountryInformation.getInstance().getActualCountry().getId().equals("UK"))) {
            boolean onlyNumbers = true;
            int n = text.length();
            for (int i = 0; i < n; i++) {
                if (Character.isDigit(text.charAt(i)) == false) {
                    onlyNumbers = false;
                    break;
                }
            }
            return onlyNumbers;
        } else
            return (text.toUpperCase().matches(Constants.ukZipRegExp));
    }
}
