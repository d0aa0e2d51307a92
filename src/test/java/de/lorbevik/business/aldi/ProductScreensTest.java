/*
 * Robolectric checks of the old offer screens: the product list, product detail, imprint and
 * country selection. Each screen is started from an explicit Intent made by intent and, where
 * needed, fed an Offer from weekOffer. Rows, texts and started activities are read back through
 * Screen and Robolectric shadows. await is used wherever the checked state appears only after
 * setup returns.
 */
package de.lorbevik.business.aldi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.melretro.Screen;

import de.lorbevik.business.aldi.de.einkaufsliste.EinkaufslisteData;
import de.lorbevik.business.aldi.model.Offer;
import de.lorbevik.business.aldi.model.Product;
import de.lorbevik.business.aldi.utils.Constants;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProductScreensTest extends OldAppTest {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void productListShowsTheOffersRowsAndOpensDetails() throws Exception {
        Productlist list = Robolectric.buildActivity(Productlist.class, intent(Productlist.class).putExtra("offer", weekOffer())).setup().get();
        List<String> texts = Screen.INSTANCE.texts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("ab 27.05.", "Kaffeevollautomat mit Milchschäumer", "je 199,99 € *",
                "249,99", "1 St. = 199,99", "Bananen", "1 kg 0,89 €")));
        ListView rows = list.findViewById(R.id.ListView01);
        // Row 1 is the second product, and the Intent it starts carries that Product under
        // "ProductDetail".
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("Bananen", ((Product) detail.getSerializableExtra("ProductDetail")).getTitle());

        list.findViewById(R.id.productlistHinweisButton).performClick();
        // The hint button opens the imprint screen, and the test checks this by the started
        // component's class name.
        assertEquals(Impressum.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOfferLongerThanTheScreenScrollsToItsFooter() throws Exception {
        Offer offer = weekOffer();
        List<Product> products = offer.getProducts();
        // Grows the products list to 8 by re-adding entries from its front: from 2 products, i
        // runs 0 to 5, and later passes copy entries that earlier passes appended.
        for (int i = 0; products.size() < 8; i++) products.add(products.get(i));
        Productlist list = Robolectric.buildActivity(Productlist.class, intent(Productlist.class).putExtra("offer", offer)).setup().get();
        ListView rows = list.findViewById(R.id.ListView01);
        // Selecting the last row brings the footer into view, and the footer carries the
        // oldapp_hinweis text.
        rows.setSelection(rows.getCount() - 1);
        assertTrue(Screen.INSTANCE.texts(list).contains(list.getString(R.string.oldapp_hinweis)));
    }

    @Test
    public void productDetailShowsTheProductAndAddsItToTheShoppingList() throws Exception {
        Offer offer = weekOffer();
        Product product = offer.getProducts().get(0);
        product.setOverview(offer.getOverview());
        ProductDetail detail = Robolectric.buildActivity(ProductDetail.class, intent(ProductDetail.class).putExtra("ProductDetail", product)).setup().get();
        assertTrue(Screen.INSTANCE.texts(detail).containsAll(List.of("Angebote ab Montag, 27.05.", "Kaffeevollautomat mit Milchschäumer", "je", "199,99 € *", "249,99")));
        View add = detail.findViewById(R.id.addToCartButton);
        // The add button becomes visible only after the detail has loaded, so the clicks wait for
        // it.
        await(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        add.performClick();
        // Two clicks on the same product leave one saved entry with buy count 2, not two entries.
        List<Product> saved = new EinkaufslisteData(detail).getProdukte();
        assertEquals(1, saved.size());
        assertEquals(2, saved.get(0).getBuyCount());
    }

    @Test
    public void manyProductDetailsKeepOnlyTheLastBitmapsCached() throws Exception {
        for (int i = 0; i < 6; i++) {
            Offer offer = weekOffer();
            Product product = offer.getProducts().get(0);
            product.setOverview(offer.getOverview());
            // A different query suffix on each pass gives every image its own source: 6 passes
            // times 2 images make 12 loads, and the cache is expected to end with 10 bitmaps.
            product.getProdutDetailImage().setSrc("img/chocolate-milk.png?" + i);
            product.getNewsletterOrOverviewImage().setSrc("img/whole-milk.png?" + i);
            ProductDetail detail = Robolectric.buildActivity(ProductDetail.class, intent(ProductDetail.class).putExtra("ProductDetail", product)).setup().get();
            View add = detail.findViewById(R.id.addToCartButton);
            await(() -> add.getVisibility() == View.VISIBLE);
        }
        assertEquals(10, ProductDetail.cachedBitmaps.size());
    }

    @Test
    public void imprintShowsTheCountrysPage() throws Exception {
        Impressum imprint = Robolectric.buildActivity(Impressum.class, intent(Impressum.class)).setup().get();
        // The imprint text arrives after setup, so the check waits for it.
        await(() -> Screen.INSTANCE.texts(imprint).toString().contains("Musterfirma GmbH"));
    }

    @Test
    public void countryAndMenuChangesBubbleUp() throws Exception {
        CountrySelection selection = Robolectric.buildActivity(CountrySelection.class, intent(CountrySelection.class)).setup().get();
        shadowOf(selection).clickMenuItem(R.id.oldapp_country);
        // Choosing the country menu item sets the COUNTRY_CHANGED_MESSAGE result code on the
        // selection screen.
        assertEquals(Constants.COUNTRY_CHANGED_MESSAGE, shadowOf(selection).getResultCode());

        Productlist list = Robolectric.buildActivity(Productlist.class, intent(Productlist.class).putExtra("offer", weekOffer())).setup().get();
        ListView rows = list.findViewById(R.id.ListView01);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        // A MENU_CHANGE_TO_EINKAUFSLISTE result from the detail makes the list finish with that
        // same code, which passes it on to the list's own caller.
        shadowOf(list).receiveResult(detail, ALDI.MENU_CHANGE_TO_EINKAUFSLISTE, null);
        assertTrue(list.isFinishing());
        assertEquals(ALDI.MENU_CHANGE_TO_EINKAUFSLISTE, shadowOf(list).getResultCode());
    }
}
