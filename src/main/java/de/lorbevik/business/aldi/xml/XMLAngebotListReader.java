/*
 * Downloads an offer-list XML document over HTTP and turns it into an Offer that holds an Overview
 * and a filtered list of Products with their prices and images. A caller stores the URL with
 * sendRequest or setpUrl, then calls run; run fetches the stream, parses it into the shared doc
 * field and calls parse, which reads doc and stores the result in offer through setOffer. The
 * stopThis flag is checked after the download and again at the end of parse, and suppresses the
 * returnFromRequest and connectionErrorOccured callbacks, which do nothing in this class.
 */
package de.lorbevik.business.aldi.xml;

import android.util.Log;

import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.model.Offer;
import de.lorbevik.business.aldi.model.Overview;
import de.lorbevik.business.aldi.model.PImage;
import de.lorbevik.business.aldi.model.Price;
import de.lorbevik.business.aldi.model.Product;
import de.lorbevik.business.aldi.utils.PriceFormatter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XMLAngebotListReader Klasse
 * Liest die Angebotsliste des ALDI Services ein
 */

public class XMLAngebotListReader implements Runnable {

	/**
	 * DOM of the last download, written by run and read by parse, so parse needs doc to be set
	 * first or it throws NullPointerException.
	 */
	public Document doc;
	
	/**
	 *  Service  URL als String
	 */
	private String pUrl;

	/** The offer. */
	private Offer offer = new Offer();
	
	/** The stop this. */
	public boolean stopThis = false;
	
	/**
	 * SimpleDateFormat pattern used to render the in-shop date in the current country's locale.
	 */
	private String dateFormat;
	/**
	 * String.format pattern that receives the rendered in-shop date as its only argument; the
	 * result goes to Offer.setDatesInShop.
	 */
	private String dateInShopFormat;

	/**
	 * Instantiates a new xML angebot list reader.
	 *
	 * @param dateFormat the date format
	 * @param dateInShopFormat the date in shop format
	 */
	public XMLAngebotListReader( String dateFormat, String dateInShopFormat ) {
		this.dateFormat = dateFormat;
		this.dateInShopFormat = dateInShopFormat;

	}

	
	/**
	 * Setzt die URL fuer die Abfrage der Angebotsliste.
	 *
	 * @param pURL the new request
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	public void sendRequest( String pURL ) throws IOException {

		// Only stores the URL; nothing is sent until run is called, and this body never throws the
		// declared IOException.
		pUrl = pURL;
	}

	/**
	 * Any exception from connecting, DOM parsing or parse() itself, for example a
	 * NullPointerException from a missing required tag, ends in the catch below and is reported as
	 * a connection error unless the load was stopped.
	 */
	@Override
	public void run() {

		HttpURLConnection urlConnection = null;

		try {

			URL url = new URL( pUrl );
			urlConnection = (HttpURLConnection)url.openConnection();
			// Only the connect phase is limited, to 30000 ms.
			urlConnection.setConnectTimeout( 30000 );
			// The cast assumes the content handler yields an InputStream; any other object type
			// causes a ClassCastException, which is handled by the catch.
			InputStream in = (InputStream)urlConnection.getContent();

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Coalescing joins CDATA sections and adjacent text into one text node, which matters
			// because populateNode reads only the first child of an element.
			dbf.setCoalescing( true );
			dbf.setExpandEntityReferences( false );

			// One retry when no stream came back; if the stream is still null, db.parse(null)
			// throws IllegalArgumentException and the error path runs.
			if ( in == null ) {
				urlConnection = (HttpURLConnection)url.openConnection();
				in = (InputStream)urlConnection.getContent();
			}

			// A cancelled load returns here without parsing and without either callback; the
			// finally block disconnects again, which is harmless.
			if ( stopThis ) {
				if ( urlConnection != null ) {
					urlConnection.disconnect();
				}
				return;
			}

			// XML Stream parsen

			DocumentBuilder db = dbf.newDocumentBuilder();
			doc = db.parse( in );
			// parse also stores its result with setOffer and calls returnFromRequest, so offer is
			// set twice to the same object.
			this.offer = parse();
		}
		catch ( Exception e ) {
			e.printStackTrace();
			Log.e( "XMLAngebotListReader", e.toString() + " Fehler beim laden der Angebotsliste" );
			// Failures during a cancelled load are logged but not reported to
			// connectionErrorOccured.
			if ( !stopThis ) {
				connectionErrorOccured();
			}
		}
		finally {
			// Runs on every path, including the early return after a stop.
			if ( urlConnection != null ) {
				urlConnection.disconnect();
			}
		}
	}

	/**
	 * Return from request.
	 */
	public void returnFromRequest() {
	}
	
	/**
	 * Connection error occured.
	 */
	public void connectionErrorOccured(){
		
	}
	
	
	/**
	 * Parses the loaded document.
	 *
	 * @return the angebote
	 */
	public Offer parse() {
		
		// Collects only the accepted products; regional and filtered separator products are parsed
		// but never added.
		List<Product> productlist = new LinkedList<Product>();
		Offer offerObject = new Offer();
		// The document must contain an offers element, and only the first one is used; DOM
		// getAttribute returns "" for each missing attribute below.
		NodeList offerNodeList = doc.getElementsByTagName("offers");
		Node offerNode = offerNodeList.item( 0 );

		/**
		 * Overview
		 */
		Overview overview = new Overview();
		overview.setType( populateAttributes( (Element)offerNode, "type" ) );
		overview.setTitle( populateAttributes( (Element)offerNode, "title" ) );
		overview.setShortTitle( populateAttributes( (Element)offerNode, "short_title" ) );
		overview.setGadgetTitle( populateAttributes( (Element)offerNode, "gadget_title" ) );
		overview.setTitleRegionally( populateAttributes( (Element)offerNode, "title_regionally" ) );
		overview.setUrl( populateAttributes( (Element)offerNode, "url" ) );

		/**
		 * Dates
		 * We need to parse out the correct 'in_shop' date here.
		 */
		NodeList dates = ((Element)offerNode).getElementsByTagName( "dates" );
		// in_shop text of the first dates element, expected in yyyy-MM-dd form, which matches
		// currentFormat below.
		String dateInShop = populateNode( (Element)dates.item(0), "in_shop" );
		DateFormat currentFormat = new SimpleDateFormat( "yyyy-MM-dd" );


		// If parsing fails, the overview keeps no offer date and datesInShop stays unset, but the
		// products are still read.
		try {
			Date date = currentFormat.parse( dateInShop );
			overview.setOfferDate( date );

			// The locale comes from CountryInformation, so month and day names follow the selected
			// country.
			DateFormat targetFormat = new SimpleDateFormat( dateFormat, CountryInformation.getInstance().getLocale() );
			String dateString = targetFormat.format( date );
			
			offerObject.setDatesInShop( String.format( dateInShopFormat, dateString ) );

		}
		catch (ParseException e) {
			Log.e("AngebotslisteReader", "Could not parse dates/in_shop", e);
		}


		offerObject.setOverview( overview );

		/**
		 * Products
		 */
	  offerNode = (Element) offerNode;
	  // Only the first products element is searched; getElementsByTagName also matches product
	  // elements nested at any depth below it.
	  NodeList productsNodeList = ((Element)offerNode).getElementsByTagName( "products" );
		Node productsNode = (Element)productsNodeList.item( 0 );
		NodeList productNodeList = ((Element)productsNode).getElementsByTagName( "product" );
		
		for ( int i = 0; i < productNodeList.getLength(); i++ ) {
			
			Product product = new Product();
			product.setOverview( overview );
			Node productNode = productNodeList.item( i );
			
			boolean useProduct = true;
			
			// Only the exact value "yes" excludes the product; a missing attribute gives "" and
			// the product is kept.
			if( ((Element)productNode).getAttribute( "regional" ).equals( "yes" ) )
				useProduct = false;
			
			/**
			 * Product
			 */
			product.setTitle(  fixSpecialCharsIssue( populateNode( (Element) productNode, "title" ) ) );
			

			/**
			 * Prices
			 */
			NodeList priceNodeNodeList = ((Element)productNode).getElementsByTagName( "price" );
			// Each price element overwrites the product's price, so the last one wins, while the
			// separator flag stays set once any price has empty pre-decimal and decimal parts.
			for ( int ii = 0; ii < priceNodeNodeList.getLength(); ii++ ) {
				

				Price pPrice = new Price();
				Node priceNode = priceNodeNodeList.item( ii );
				
				
				/**
				 * Price/Attribute
				 */
				pPrice.setDisplayAsterix( populateAttributes( (Element)priceNode, "display_asterix" ) );
				
				/**
				 * Price/Elements
				 */
				pPrice.setAmount( populateNode( (Element)priceNode, "amount" ) );
				pPrice.setShowOverview(populateElementsAttributes((Element) priceNode, "amount", "show_overview"));

				pPrice.setPreDecimal( PriceFormatter.getInstance().stripNonNumbers( populateNode( (Element)priceNode, "pre-decimal" ) ) );
				pPrice.setDecimal( PriceFormatter.getInstance().stripNonNumbers( populateNode( (Element)priceNode, "decimal" ) ) );
				pPrice.setSize( populateElementsAttributes( (Element)priceNode, "decimal", "size" ) );
				pPrice.setFormerPrice( populateNode( (Element)priceNode, "former_price" ) );
		
				pPrice.setBasicPrice(fixSpecialCharsIssue(populateNode((Element) priceNode, "basic_price")));
				
				product.setPrice(pPrice);
				
				// For example, with pre-decimal "" and decimal "" after stripping, the product is
				// marked as a separator entry, which the filter below drops for DE.
				if((pPrice.getDecimal().trim().length()==0) && (pPrice.getPreDecimal().trim().length()==0))
			         product.setTrennProduct(true);
			}

			/**
			 * PImages
			 */
			NodeList pimages = ((Element)productNode).getElementsByTagName( "pimages" );
			// Each product needs a pimages element; the pimage children of the first one are added
			// in document order.
			NodeList pimage = ((Element)pimages.item( 0 )).getElementsByTagName( "pimage" );
			for ( int ii = 0; ii < pimage.getLength(); ii++ ) {
				
				Node imageNode = pimage.item( ii );
				PImage image = new PImage();
				image.setType(populateAttributes((Element) imageNode, "type"));
				image.setSrc(populateAttributes((Element) imageNode, "src"));
				image.setAlt(populateAttributes((Element) imageNode, "alt")); 

				product.addPimages( image );
			}

			NodeList urls = ((Element)productNode).getElementsByTagName( "urls" );
			Node urlsNode = (Element)urls.item( 0 );
			product.setUrl( populateNode( (Element)urlsNode, "mobi" ) );
			product.setDescriptionHtml( populateNode( (Element)productNode, "description_html" ) );
			product.setDescription( populateNode( (Element)productNode, "description" ) );
			
			// A product is kept when it is not regional and is not a separator in country DE; for
			// example, a separator product is still kept for any other country id.
			if( useProduct && !(product.isTrennProduct() && (CountryInformation.getInstance().getActualCountry().getId().equals("DE") )) ){ 
				productlist.add( product );
			}
		}
		offerObject.setProducts( productlist );
		this.setOffer( offerObject );
		// The callback fires only when the load was not stopped; the offer is stored either way.
		if ( !stopThis ) {
			returnFromRequest();
		}
		return offerObject;
	}


	/**
	 * Gibt den Textinhalt des ersten Kindelements mit dem Namen zurueck.
	 */
	public String populateNode( Element node, String name ) {
		
		// Returns the value of the first child of the first descendant with that tag, or "" if
		// that element has no children; a missing tag makes nameElement null and throws
		// NullPointerException.
		String s = "";
		NodeList nameList = node.getElementsByTagName( name );
		// Normalizing after taking the live NodeList merges adjacent text nodes, so the first
		// child holds the whole text.
		node.normalize();
		Element nameElement = (Element)nameList.item( 0 );
		nameList = nameElement.getChildNodes();
		if ( nameList.getLength() > 0 ) {
			s += nameList.item( 0 ).getNodeValue();
		}
		return s;
	}

	/**
	 * Gibt ein Attribut des Elements zurueck.
	 */
	public String populateAttributes( Element node, String name ) {

		// DOM getAttribute yields "" for an absent attribute, so this never returns null for a
		// present element.
		String s = "";
		Element fstElmnt = (Element)node;
		s = fstElmnt.getAttribute( name );
		return s;
	}

	/**
	 * Gibt ein Attribut des ersten Kindelements mit dem Namen zurueck.
	 */
	public String populateElementsAttributes( Element node, String elementName, String name ) {

		String s = "";
		// Throws NullPointerException when no descendant named elementName exists.
		Element nameElement = (Element)node.getElementsByTagName( elementName ).item( 0 );
		s = nameElement.getAttribute( name );
		return s;
	}

	/**
	 * Sets the offer.
	 *
	 * @param angebot the new offer
	 */
	public void setOffer( Offer angebot ) {
		this.offer = angebot;
	}

	/**
	 * Gets the offer.
	 *
	 * @return the offer
	 */
	public Offer getOffer() {
		return offer;
	}

	/**
	 * Methode, welche bestimmte Steuerzeichen ersetzt oder entfernt
	 * 
	 * @param old der zu bereinigende String
	 * @return String ohne problematische Sonderzeichen
	 */
	private String fixSpecialCharsIssue( String old ){
		
		// The output is never longer than the input, so temp gets the input length and count
		// tracks the used part.
		char[] chars = old.toCharArray();
		char[] temp = new char[chars.length];
		
		int count = 0; 
		if( chars.length>0 ){
			for(int j=0;j<chars.length;j++){
				
				// Code 128 becomes char 8364 and code 156 becomes char 339; codes 132, 146, 147
				// and 148 are dropped. For example, 'A', 128, 146, 'B' gives 'A', 8364, 'B' with
				// count 3.
				if( (int)chars[j] == 128 ){
					temp[count] = (char)8364;
			
					count++;
				}else if( (int)chars[j] == 156 ){
					temp[count] = (char)339;
					
					count++;
				}else if( (int)chars[j] == 146 || (int)chars[j] == 148 || (int)chars[j] == 132 || (int)chars[j] == 147 ){
					
					// ignore !
				}else{
					temp[count] = chars[j];
					count++;	
				}
			}
		}
		
		// Throws NullPointerException on a null argument at toCharArray; an empty string returns
		// an empty string.
		return new String(temp, 0, count);
	}
	
	/** Returns PArsing URL
	 *	Serivce URL
	 *	return 
	 * 	a string 
	 */
	public String getpUrl() {
		return pUrl;
	}

	/**
	 * Sets parsing URL
	 *
	 * @param pUrl
	 * 		the new parsing URL
	 */
	public void setpUrl(String pUrl) {
		this.pUrl = pUrl;
	}


}
