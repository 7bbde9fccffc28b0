/*
 * Drives the order list, the order details and its items, the store screens and a web content
 * screen under Robolectric, each against a ShopServer that the test itself starts and tearDown
 * stops. The order tests sign in through the app's user repository before building the list.
 * openOrderDetails chains the screens: it clicks a row, takes the intent Robolectric recorded and
 * builds the details activity from it. The tests below it reuse that path for the items button and
 * for the barcode. The barcode test reads the drawn bitmap's pixels back and decodes them with
 * ZXing.
 */
package com.raldarel.android.senukai.ui.orders;

import static com.raldarel.android.senukai.ui.LegacyScreens.app;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static com.raldarel.android.senukai.ui.LegacyScreens.startShop;
import static com.raldarel.android.senukai.ui.LegacyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.ui.stores.StoreActivity;
import com.raldarel.android.senukai.ui.stores.StoreDetailsActivity;
import com.raldarel.android.senukai.ui.web.WebContentActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** A member's orders, the stores and the shop's web pages, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class OrdersStoresWebTest {

  private ShopServer server;

  @After
  public void tearDown() {
    if (server != null) server.stop();
  }

  private static Activity open(Intent intent) {
    return Robolectric.buildActivity(Activity.class, intent).setup().get();
  }

  /**
   * Waits until the activity's collected text contains the given text. If await gives up with an
   * AssertionError, it is rethrown with all of the screen's text added, so a failing run prints
   * what was actually shown.
   */
  private static void show(String what, Activity activity, String text) {
    try {
      await(what, () -> texts(activity).contains(text));
    } catch (AssertionError e) {
      throw new AssertionError(what + ":\n" + texts(activity), e);
    }
  }

  @Test
  public void aMembersOrdersOpenWithTheirDetails() {
    server = startShop(0);
    // toBlocking().first() blocks until the sign-in observable emits, so the session exists before
    // the list activity is built.
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    Activity list = Robolectric.buildActivity(OrderListActivity.class,
        OrderListActivity.getIntent(app())).setup().get();
    // The list counts as loaded once order 9001 appears in its text.
    show("the orders", list, "9001");
  }

  /** The member opens order 9001 from the order list; its details show the invoice. */
  private Activity openOrderDetails() {
    server = startShop(0);
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    Activity list = Robolectric.buildActivity(OrderListActivity.class,
        OrderListActivity.getIntent(app())).setup().get();
    show("the orders", list, "9001");
    // The activity's first fragment is taken to be the order list; the cast fails if another
    // fragment comes before it.
    OrderListFragment orders = (OrderListFragment) ((androidx.fragment.app.FragmentActivity) list)
        .getSupportFragmentManager().getFragments().get(0);
    // The last attached row is clicked, and the invoice check below requires it to be order 9001's
    // row.
    orders.recyclerView.getChildAt(orders.recyclerView.getChildCount() - 1).performClick();
    // Robolectric records started activities instead of launching them, so the details screen is
    // built by hand from the recorded intent.
    Intent next = shadowOf(list).getNextStartedActivity();
    assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());

    Activity details = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
    show("the invoice", details, "Sąskaita SN9001");
    return details;
  }

  @Test
  public void anOrdersDetailsShowItsInvoiceAndItsItems() {
    Activity details = openOrderDetails();
    details.findViewById(R.id.itemsButton).performClick();
    Intent itemsIntent = shadowOf(details).getNextStartedActivity();
    assertEquals(OrderItemsActivity.class.getName(), itemsIntent.getComponent().getClassName());
    show("the order's items", Robolectric.buildActivity(OrderItemsActivity.class, itemsIntent).setup().get(),
        "Plaktukas Stanley 450 g");
  }

  @Test
  public void anOrdersBarcodeCarriesItsNumber() throws Exception {
    Activity details = openOrderDetails();

    // a scanner at the store reads the order's number as the shop holds it
    ImageView image = details.findViewById(R.id.orderBarcodeImage);
    // Waits until the image holds a BitmapDrawable, which the cast below needs.
    await("the drawn code", () -> image.getDrawable() instanceof BitmapDrawable);
    Bitmap drawn = ((BitmapDrawable) image.getDrawable()).getBitmap();
    int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
    // Copies ARGB ints row by row with a stride equal to the width, which is the layout
    // RGBLuminanceSource reads.
    drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
    // HybridBinarizer turns luminance into black and white. MultiFormatReader tries each format it
    // supports, so the test does not fix the symbology, and decode throws when it finds no code.
    BinaryBitmap picture = new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(drawn.getWidth(), drawn.getHeight(), pixels)));
    assertEquals("SN9001", new MultiFormatReader().decode(picture).getText());
  }

  @Test
  public void theStoresListAndAStoresDetails() {
    server = startShop(0);
    Activity stores = Robolectric.buildActivity(StoreActivity.class,
        StoreActivity.getIntent(app())).setup().get();
    show("the stores", stores, "Senukai Savanorių");
    // The details screen is opened straight from its intent factory with a name and id 1L rather
    // than by tapping the list.
    Activity details = Robolectric.buildActivity(StoreDetailsActivity.class,
        StoreDetailsActivity.getIntent(app(), "Senukai Ozas", 1L)).setup().get();
    show("the store", details, "Ozo g. 18");
  }

  @Test
  public void aWebPageFromTheShopsSettings() {
    server = startShop(0);
    // The page URL is built from the running server's base address, so it loads from this test's
    // server whatever port that server took.
    Activity page = Robolectric.buildActivity(WebContentActivity.class,
        WebContentActivity.createIntent(app(), "Pristatymas", "extra.url", server.url() + "pages/delivery"))
        .setup().get();
    show("the page", page, "Pristatymas");
  }
}
