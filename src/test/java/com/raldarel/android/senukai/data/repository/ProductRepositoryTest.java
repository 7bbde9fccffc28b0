/*
 * Runs the product repository from the running application's component against a ShopServer on a
 * free port. Each test starts the server, writes its URL into Prefs before the repository is
 * fetched, and stops the server afterwards. The first test reads a product with strategy 0, then
 * reads it and its variants back synchronously, and expects strategy 1 to emit one item more, led
 * by the cached copy. The second expects an unknown id to end the stream in a RuntimeException.
 */
package com.raldarel.android.senukai.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.test.core.app.ApplicationProvider;

import com.raldarel.android.senukai.ReleaseSenukaiApplication;
import com.raldarel.android.senukai.data.models.response.products.Product;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.ShopServer;

/** The product family: a product read from the shop is cached with its variants; an unknown one errors. */
@RunWith(RobolectricTestRunner.class)
public class ProductRepositoryTest {
    private ShopServer server;
    private ProductRepository products;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, so its address is only known afterwards from
        // server.url().
        server = ShopServer.start(0);
        ReleaseSenukaiApplication app = ApplicationProvider.getApplicationContext();
        // This is set before productRepository() is taken from the component, so the repository's
        // requests reach this server.
        app.prefs.setServerUrl(server.url());
        products = app.component().productRepository();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void productIsReadFromTheShopAndCachedWithItsVariants() {
        // toList gathers every emission into one list and single() blocks until the stream
        // completes, so the last element is the product as the shop answered it.
        List<Product> emitted = products.getProduct(1001, 0).toList().toBlocking().single();
        assertEquals("Akumuliatorinis gręžtuvas Bosch GSR 12V", emitted.get(emitted.size() - 1).getName());

        assertEquals("Akumuliatorinis gręžtuvas Bosch GSR 12V", products.getProductById(1001).getName());
        assertEquals(5001, products.getProductVariants(1001).get(0).getId());

        // Strategy 1 answers from the cache first, then as the shop does.
        List<Product> cachedFirst = products.getProduct(1001, 1).toList().toBlocking().single();
        // For example, if strategy 0 emitted one item, strategy 1 must emit two, and its first
        // must carry id 1001.
        assertEquals(emitted.size() + 1, cachedFirst.size());
        assertEquals(1001, cachedFirst.get(0).getId());
    }

    @Test
    public void unknownProductEndsInAnError() {
        try {
            // last() blocks until the stream ends and rethrows its error as a RuntimeException,
            // wrapping a checked cause, which the catch below takes.
            products.getProduct(999999, 0).toBlocking().last();
            fail("an unknown product must not be answered");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage() != null || expected.getCause() != null);
        }
    }
}
