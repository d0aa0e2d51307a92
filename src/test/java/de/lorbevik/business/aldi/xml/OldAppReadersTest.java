/*
 * Runs the old XML readers against feeds under base(): the offers overview, one offer, a malformed
 * offer, store search by text and by location, geocoding and the country's links. Each reader gets
 * its URL or query through a get or send call and is read back with parse, or with run for the
 * offer list reader. The tests then inspect the readers' public fields, such as mode,
 * locationlist, geocoderlist and point.
 */
package de.lorbevik.business.aldi.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import de.lorbevik.business.aldi.Filialsuche;
import de.lorbevik.business.aldi.OldAppTest;
import de.lorbevik.business.aldi.model.ALDILocation;
import de.lorbevik.business.aldi.model.LinkModel;
import de.lorbevik.business.aldi.model.Offer;
import de.lorbevik.business.aldi.model.Overview;

import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OldAppReadersTest extends OldAppTest {

    @Test
    public void overviewReaderKeepsOffersAndSpecials() throws Exception {
        XMLAngebotReader reader = new XMLAngebotReader();
        reader.get(base() + "/offers.xml");
        // get fills response later, so the test waits for it before calling parse.
        await(() -> reader.response != null);
        List<Overview> list = reader.parse();
        assertEquals(2, list.size());
        assertEquals("/offers/week.xml", list.get(0).getUrl());
        assertEquals("Aktionsartikel", list.get(1).getTitle());
    }

    @Test
    public void offerReaderReadsProductsWithoutRegionalOnes() throws Exception {
        Offer offer = weekOffer();
        assertEquals(2, offer.getProducts().size());
        assertEquals("ab 27.05.", offer.getVisibleTitle());
        assertEquals("249,99", offer.getProducts().get(0).getPrice().getFormerPrice());
        assertEquals("yes", offer.getProducts().get(0).getPrice().getShowOverview());
    }

    @Test
    public void offerReaderReportsMalformedFeed() throws Exception {
        boolean[] failed = {false};
        // The flag sits in a one-element array because the anonymous class can only capture an
        // effectively final local; the override records the error callback there.
        XMLAngebotListReader reader = new XMLAngebotListReader("dd.MM.", "ab %s") {
            @Override
            public void connectionErrorOccured() {
                failed[0] = true;
            }
        };
        reader.sendRequest(base() + "/offers/broken.xml");
        // run is called on the test thread, so the callback has already fired when the assert
        // runs.
        reader.run();
        assertTrue(failed[0]);
    }

    @Test
    public void storeReaderFindsStoresByTownAndByLocation() throws Exception {
        XMLFilialReader reader = new XMLFilialReader(RuntimeEnvironment.getApplication());
        reader.sendRequestWithSearchString("80331");
        reader.parse();
        assertEquals("POI_LIST", reader.mode);
        assertEquals("Musterstr. 1", reader.locationlist.get(0).getStr());
        // Missing phone and address fields read as empty strings, not null.
        assertEquals("", reader.locationlist.get(1).getPhone());
        assertEquals("", reader.locationlist.get(1).getAdd1());

        // A location search near the same point finds two stores, while the Berlin point finds
        // one.
        assertEquals(2, near(48.137, 11.575).size());
        assertEquals("Nordweg 2", near(48.137, 11.575).get(1).getStr());
        List<ALDILocation> berlin = near(52.53, 13.38);
        assertEquals(1, berlin.size());
        assertEquals("Invalidenstr. 12", berlin.get(0).getStr());

        XMLFilialReader unknown = new XMLFilialReader(RuntimeEnvironment.getApplication());
        unknown.sendRequestWithSearchString("Münch");
        unknown.parse();
        // A partial town name switches the reader to GEOCODER_LIST and fills it with candidate
        // places instead of stores.
        assertEquals("GEOCODER_LIST", unknown.mode);
        assertEquals(List.of("80331 München", "80335 München"), unknown.geocoderlist);
    }

    /** The stores a location search finds around the point. */
    private static List<ALDILocation> near(double latitude, double longitude) {
        Location here = new Location("gps");
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // sendRequestWithLocalLocation is given no point, so it takes one from this static field,
        // which stays set after the helper returns.
        Filialsuche.currentLocation = here;
        XMLFilialReader local = new XMLFilialReader(RuntimeEnvironment.getApplication());
        local.sendRequestWithLocalLocation();
        local.parse();
        return local.locationlist;
    }

    private static XMLSearchLocationReader geocode(String place) throws Exception {
        XMLSearchLocationReader reader = new XMLSearchLocationReader(RuntimeEnvironment.getApplication());
        reader.sendRequest(place);
        reader.parse();
        return reader;
    }

    @Test
    public void geocodingReaderGivesThePointOfThePlace() throws Exception {
        XMLSearchLocationReader munich = geocode("80331");
        // E6 values are degrees times a million, so 48.13715 degrees reads as 48137150.
        assertEquals(48137150, munich.point.getLatitudeE6());
        assertEquals(11575400, munich.point.getLongitudeE6());
        XMLSearchLocationReader berlin = geocode("Berlin");
        assertEquals(52532200, berlin.point.getLatitudeE6());
        assertEquals(13387600, berlin.point.getLongitudeE6());
        XMLSearchLocationReader unknown = geocode("Atlantis");
        // A place with no match sets mode to "ERROR" and leaves point null.
        assertEquals("ERROR", unknown.mode);
        assertNull(unknown.point);
    }

    @Test
    public void linksReaderReadsTheCountrysLinks() {
        XMLLinksReader reader = new XMLLinksReader();
        reader.sendRequest(base() + "/links.xml");
        Vector<LinkModel> links = reader.parse();
        assertEquals("Rezepte", links.get(0).getLinkTitle());
        assertTrue(links.get(0).getLinkUrl().startsWith("http://127.0.0.1:8765/"));
    }
}
