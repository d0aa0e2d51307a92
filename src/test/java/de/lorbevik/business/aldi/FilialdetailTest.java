/*
 * Opens the store detail screen Filialdetail for a store parsed by XMLFilialReader from a search
 * for 80331. It checks the visible text, the HTML loaded into the WebView, the feature icons, and
 * the contacts, map and route buttons. open() takes the store at an index and passes it with a
 * cross point given as whole numbers. page() returns the last HTML handed to the WebView with a
 * base URL.
 */
package de.lorbevik.business.aldi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.webkit.WebView;

import com.melretro.Screen;

import de.lorbevik.business.aldi.model.ALDILocation;
import de.lorbevik.business.aldi.xml.XMLFilialReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class FilialdetailTest extends OldAppTest {

    /**
     * The search runs and is parsed synchronously here; index 0 is a store with a phone, index 1
     * one without.
     */
    private Filialdetail open(int index) throws Exception {
        XMLFilialReader reader = new XMLFilialReader(RuntimeEnvironment.getApplication());
        reader.sendRequestWithSearchString("80331");
        reader.parse();
        ALDILocation store = reader.locationlist.get(index);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Filialdetail.class).putExtra("ALDILocation", store)
                .putExtra("cross_point_lat", 48137000).putExtra("cross_point_long", 11575000);
        return Robolectric.buildActivity(Filialdetail.class, intent).setup().get();
    }

    private static String page(Filialdetail detail) {
        return shadowOf((WebView) detail.findViewById(R.id.filialtext)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void storeShowsAddressPhoneHoursAndFeatures() throws Exception {
        Filialdetail detail = open(0);
        assertTrue(Screen.INSTANCE.texts(detail).contains("München"));
        // The phone number is rendered as a tel: link inside the page HTML, not as a separate
        // view.
        assertTrue(page(detail).contains("<a href='tel:089 123456'>") && page(detail).contains("Mo-Sa 07:00-20:00"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.image_icon_2).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.image_icon_1).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.textView1).getVisibility());
    }

    @Test
    public void storeWithoutPhoneShowsNoPhoneLink() throws Exception {
        Filialdetail detail = open(1);
        assertFalse(page(detail).contains("tel:"));
        assertTrue(page(detail).contains("<b>Montag bis Freitag</b>, von 08:00-20:00"));
    }

    @Test
    public void storeGoesToContactsMapAndRoute() throws Exception {
        Filialdetail detail = open(0);
        detail.findViewById(R.id.button_addressbook).performClick();
        // Adding to the address book applies a batch of 7 content-provider operations and reports
        // success in a dialog.
        assertEquals(7, shadowOf(detail.getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY).size());
        assertEquals(detail.getString(R.string.adressbuchErfolg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        detail.findViewById(R.id.showmap).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        // The map intent is replayed into a built Filialkarte, which shows the store's coordinates
        // as text.
        Filialkarte karte = Robolectric.buildActivity(Filialkarte.class, map).setup().get();
        assertTrue(Screen.INSTANCE.texts(karte).toString().contains("48.13715, 11.5754"));

        // With no current location, the route button asks first. Accepting starts the route from
        // the cross point passed to open().
        Filialsuche.currentLocation = null;
        detail.findViewById(R.id.button_route).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://maps.google.com/maps?saddr=48.137,11.575&daddr=48.13715,11.5754",
                shadowOf(detail).getNextStartedActivity().getDataString());
    }
}
