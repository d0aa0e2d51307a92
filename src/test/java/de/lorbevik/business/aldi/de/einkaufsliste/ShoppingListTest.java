/*
 * Robolectric tests of the shopping-list screen Einkaufsliste: an empty list refusing edit mode,
 * own products coming back from AddProduct, prices typed in keyboard mode, and edit mode changing
 * counts and deleting rows. Each test builds a fresh activity through open(), so anything a second
 * open() shows must have been stored, not just held by an earlier instance. position() turns a
 * product title into the row index that onItemClick, setItemChecked and getProductForPosition
 * take. addOwn() taps the add row and hands an Intent back as the started activity's result,
 * standing in for a real AddProduct run.
 */
package de.lorbevik.business.aldi.de.einkaufsliste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import de.lorbevik.business.aldi.OldAppTest;
import de.lorbevik.business.aldi.ProductDetail;
import de.lorbevik.business.aldi.R;
import de.lorbevik.business.aldi.model.Product;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ShoppingListTest extends OldAppTest {

    /**
     * Runs the whole start-up lifecycle through setup() with an explicit intent. Every call gives
     * a new instance, so its state comes only from storage and from what the test feeds it.
     */
    private static Einkaufsliste open() {
        return Robolectric.buildActivity(Einkaufsliste.class, new Intent(RuntimeEnvironment.getApplication(), Einkaufsliste.class)).setup().get();
    }

    /**
     * Returns the first product in getModifiedProducts whose title matches, skipping null entries.
     * The tests use this index as the list row position. A missing title fails the test with an
     * AssertionError that names the title, rather than returning -1.
     */
    private static int position(Einkaufsliste list, String title) {
        for (int i = 0; i < list.cell.getModifiedProducts().size(); i++) {
            Product p = list.cell.getModifiedProducts().get(i);
            if (p != null && title.equals(p.getTitle())) return i;
        }
        throw new AssertionError(title + " not in the list");
    }

    /**
     * A view with this id that is not a TextView fails with ClassCastException.
     */
    private static String text(Einkaufsliste list, int id) {
        return ((TextView) list.findViewById(id)).getText().toString();
    }

    /** Taps the add row and gives back AddProduct's answer. */
    private static void addOwn(Einkaufsliste list, Intent answer) {
        // The add row is found by its title from the string resource, so it must be one of the
        // list's products. The parent and view are null and the id is 0.
        list.onItemClick(null, null, position(list, list.getString(R.string.ownProductAdd)), 0);
        // getNextStartedActivity takes the intent the tap started off Robolectric's queue.
        // receiveResult delivers it back with result code 1 and the answer as data, which is the
        // code AddProduct is expected to set in the next test.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), 1, answer);
    }

    @Test
    public void emptyListRefusesEditMode() {
        Einkaufsliste list = open();
        list.findViewById(R.id.btn_singleDelete).performClick();
        // getLatestAlertDialog gives the alert dialog shown last, so the single-delete tap must
        // have opened the empty-list warning.
        assertEquals(list.getString(R.string.WarenkorbLeerTitle), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(View.GONE, list.findViewById(R.id.optionBar).getVisibility());
    }

    @Test
    public void ownProductFromAddProductIsListedAndKeptAcrossRestarts() {
        Einkaufsliste list = open();
        // This is set before AddProduct is built, so the setting is already in place during its
        // setup and while the keys below are typed.
        Settings.Secure.putString(list.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.ime/.Ime");
        AddProduct add = Robolectric.buildActivity(AddProduct.class, new Intent(list, AddProduct.class)).setup().get();
        ((EditText) add.findViewById(R.id.edit1)).setText("Milch");
        EditText price = add.findViewById(R.id.edit2);
        // Only ACTION_DOWN events are sent. The later assertion expects the three digits 1, 2 and
        // 9 to end up as the total 1,29 €.
        for (int key : new int[] {KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_9}) {
            price.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        add.findViewById(R.id.add).performClick();
        // AddProduct must finish with result code 1, the same code addOwn uses when it hands the
        // intent to the list.
        assertEquals(1, shadowOf(add).getResultCode());
        addOwn(list, shadowOf(add).getResultIntent());

        // A second, fresh activity. The count 1 and the total 1,29 € can only come from what the
        // first instance stored.
        Einkaufsliste again = open();
        assertEquals("1", text(again, R.id.anzahl));
        assertEquals("1,29 €", text(again, R.id.gesamtpreis));
        assertTrue(again.cell.getProductForPosition(position(again, "Milch")).isOwnProduct());
    }

    @Test
    public void keyboardModePriceKeepsOnlyDigits() {
        Einkaufsliste list = open();
        // With keyboard mode on, the test expects the raw price 2x.5 to give the total 2,50 €. The
        // letter does not stop the price being read.
        addOwn(list, new Intent().putExtra("name", "Brot").putExtra("price", "2x.5").putExtra("saveKeyboardMode", true));
        assertEquals("2,50 €", text(list, R.id.gesamtpreis));
    }

    @Test
    public void editModeChangesCountsDeletesOneAndAll() throws Exception {
        // Bananen at 0,89 € is written to storage before the activity opens, so open() finds it.
        // It needs an overview title and a 2×2 bitmap, also used as its list image.
        EinkaufslisteData data = new EinkaufslisteData(RuntimeEnvironment.getApplication());
        Product product = new Product();
        product.setTitle("Bananen");
        product.setOverview(new de.lorbevik.business.aldi.model.Overview());
        product.getOverview().setTitle("Angebote");
        product.setPrice(new de.lorbevik.business.aldi.model.Price());
        product.getPrice().setPreDecimal("0");
        product.getPrice().setDecimal("89");
        product.setImageBitmap(android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888));
        product.setListImageBitmap(product.getImageBitmap(RuntimeEnvironment.getApplication()));
        data.addProdukt(product);
        data.saveProducts(RuntimeEnvironment.getApplication());
        Einkaufsliste list = open();
        // The list now holds Bananen at 0,89 € and Brot at 1,50 €, with keyboard mode off for
        // Brot.
        addOwn(list, new Intent().putExtra("name", "Brot").putExtra("price", "1,50").putExtra("saveKeyboardMode", false));

        // Tapping a product row, rather than the add row, starts ProductDetail with the extra
        // einkaufsliste set to yes.
        list.onItemClick(null, null, position(list, "Bananen"), 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("yes", detail.getStringExtra("einkaufsliste"));

        // With products in the list, the same single-delete tap that showed a warning on the empty
        // list now shows the option bar.
        list.findViewById(R.id.btn_singleDelete).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.optionBar).getVisibility());
        android.widget.ListView rows = list.findViewById(R.id.listView1);
        rows.setItemChecked(position(list, "Brot"), true);
        // With Brot's row checked, buttonInc raises its count to 2, giving 0,89 + 2 × 1,50 = 3,89
        // €.
        list.findViewById(R.id.buttonInc).performClick();
        assertEquals("3,89 €", text(list, R.id.gesamtpreis));
        // With Brot still checked, the count shown drops to 1 after button1.
        list.findViewById(R.id.button1).performClick();
        assertEquals("1", text(list, R.id.anzahl));

        list.findViewById(R.id.btn_allDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the confirm button before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", text(list, R.id.anzahl));
        // Data read afresh from storage is expected to hold exactly one product after all rows are
        // deleted.
        assertEquals(1, new EinkaufslisteData(list).getProdukte().size());
    }
}
