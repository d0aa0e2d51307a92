/*
 * Common setup for the old app's tests. Before each test the server is started, the application
 * reference is set and the DE country configuration is initialised, so base() returns that
 * country's base URL. await() and weekOffer() depend on this setup having run.
 */
package de.lorbevik.business.aldi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.lorbevik.business.aldi.country.CountryInformation;
import de.lorbevik.business.aldi.de.CountryInitialization;
import de.lorbevik.business.aldi.model.Offer;
import de.lorbevik.business.aldi.xml.XMLAngebotListReader;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ShopServer;

/** Base of the old app's tests: the stand-in server, the application reference and country DE. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSaxXml.class)
public abstract class OldAppTest {

    @Before
    public void startOldApp() {
        ShopServer.start();
        ALDI._appReference = RuntimeEnvironment.getApplication();
        CountryInitialization.initialize(ALDI._appReference, "DE");
    }

    protected static String base() {
        return CountryInformation.getInstance().getActualCountry().getBaseURL();
    }

    /** Runs the main looper until the condition holds (the worker threads post to it). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idling the main looper and sleeping 10 ms, about 5 s, stopping
        // early once the condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs anything posted after the final check before the condition is tested
        // one more time.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The week's offer, read from the stand-in server as the offers screen would. */
    protected static Offer weekOffer() throws Exception {
        // The date pattern and the "ab %s" format produce labels such as "ab 27.05." seen in the
        // product list test.
        XMLAngebotListReader reader = new XMLAngebotListReader("dd.MM.", "ab %s");
        reader.sendRequest(base() + "/offers/week.xml");
        // The request is sent, run, then parsed in that order, all on the test thread.
        reader.run();
        return reader.parse();
    }
}
