/*
 * Runs the catalogue screens under Robolectric against a ShopServer for each test. setUp points
 * the application's preferences at the server's URL and clears the static BaseRepository.database,
 * and tearDown stops the server. Tests open each screen from the intent its caller builds, click
 * shown texts through CatalogScreens and pass results back with receiveResult, then wait until the
 * screen's texts change. They cover browsing sub-categories to a product, its specifications and
 * adding it to the cart, narrowing the list by a filter value, reordering it by a sort, and
 * reading back the barcode drawn on the loyalty card screen.
 */
package com.raldarel.android.senukai.ui.categories;

import static com.raldarel.android.senukai.ui.categories.CatalogScreens.click;
import static com.raldarel.android.senukai.ui.categories.CatalogScreens.launch;
import static com.raldarel.android.senukai.ui.categories.CatalogScreens.texts;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.ReleaseSenukaiApplication;
import com.raldarel.android.senukai.data.models.response.cart.Cart;
import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.data.models.response.smartnet.Barcode;
import com.raldarel.android.senukai.data.repository.BaseRepository;
import com.raldarel.android.senukai.databinding.ActivityBarcodeBindingImpl;
import com.raldarel.android.senukai.ui.barcode.BarcodeActivity;
import com.raldarel.android.senukai.ui.filter.FilterActivity;
import com.raldarel.android.senukai.ui.filter.FilterSelectionActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyTab;
import com.raldarel.android.senukai.ui.products.ProductActivity;
import com.raldarel.android.senukai.ui.search.SearchActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import shopserver.ShopServer;

/** The old catalogue against the stand-in shop, each screen opened as its caller opens it. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

  /**
   * The product name that the category lists show and that the tests click and compare positions
   * by.
   */
  private static final String DRILL = "Akumuliatorinis gręžtuvas Bosch GSR 12V";

  private ShopServer server;
  private ReleaseSenukaiApplication app;

  @Before
  public void setUp() {
    // The server is started directly and its URL written to preferences here, rather than through
    // LegacyScreens.startShop.
    server = ShopServer.start(0);
    app = ApplicationProvider.getApplicationContext();
    app.prefs.setServerUrl(server.url());
    // Clears the static database field so that no database kept there from an earlier test is
    // reused.
    BaseRepository.database = null;
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void subCategoriesLeadToTheProductsAndAProductGoesToTheCart() throws Exception {
    // A promotion's category link that is not a leaf opens the category's children.
    ActivityController<CategoriesActivity> list = Robolectric.buildActivity(CategoriesActivity.class,
        CategoriesActivity.createIntent(app, Operation.category(1L), false, "Įrankiai")).setup();
    // The controller is kept so the list can later be paused and resumed, as on returning to it.
    CategoriesActivity categories = list.get();
    View screen = categories.getWindow().getDecorView();
    await("the sub-categories", () -> texts(screen).contains("Elektriniai įrankiai"));
    click(screen, "Elektriniai įrankiai");

    // Waits for both the drill and a count of 2, after which the hammer must not be listed.
    await("the products", () -> texts(screen).contains(DRILL) && texts(screen).contains("Products: 2"));
    assertFalse(texts(screen).contains("Plaktukas Stanley 450 g"));

    click(screen, DRILL);
    // Clicking the product records a ProductActivity intent, and launch builds the page from it by
    // its class name.
    Intent next = shadowOf(categories).getNextStartedActivity();
    assertEquals(ProductActivity.class.getName(), next.getComponent().getClassName());
    ProductActivity product = launch(next);
    View page = product.getWindow().getDecorView();
    await("the product page", () -> texts(page).contains(DRILL) && texts(page).contains("4059952512345"));

    // Its specifications open with the product's attributes.
    click(page, "Specifications");
    // The specifications screen is built from the intent the product page recorded and must list
    // the product's attributes.
    Intent specifications = shadowOf(product).getNextStartedActivity();
    View attributes = launch(specifications).getWindow().getDecorView();
    await("the attributes", () -> texts(attributes).contains("Gamintojas"));
    assertTrue(texts(attributes).contains("Bosch"));

    // Adding to the cart updates the count kept in preferences; once it reaches 1, the server's
    // cart must hold variant 5001.
    product.binding.addToCartBar.binding.addToCartButton.performClick();
    await("the cart's count", () -> app.prefs.getCartProductCount() == 1);
    Cart cart = app.component().cartRepository().getCart(0).toBlocking().last();
    assertNotNull(cart.getProductByVariantId(5001));
    assertEquals(1, app.prefs.getCartProductCount());

    // Back on the list, its toolbar shows the category, the cart's count and the way back.
    list.pause().resume();
    Toolbar toolbar = categories.getToolbar();
    assertTrue(texts(toolbar).contains("Elektriniai įrankiai"));
    assertTrue(categories.cartIcon.isShown());
    assertEquals(2, toolbar.getMenu().size());
    assertEquals("1", categories.cartIcon.badge.getText().toString());
    categories.cartIcon.container.performClick();
    // The cart icon opens the lobby with LobbyTab.CART in extra.tab, and the search item opens
    // SearchActivity.
    assertEquals(LobbyTab.CART, shadowOf(categories).getNextStartedActivity().getSerializableExtra("extra.tab"));
    toolbar.getMenu().performIdentifierAction(R.id.menuSearch, 0);
    assertEquals(SearchActivity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
    // The loop keeps the last ImageButton child it meets, taken as the toolbar's navigation
    // button.
    View back = null;
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      back = toolbar.getChildAt(i) instanceof ImageButton ? toolbar.getChildAt(i) : back;
    }
    // The first back returns from the products to the sub-categories within the same activity, and
    // the second finishes it.
    back.performClick();
    await("the sub-categories again", () -> texts(toolbar).contains("Įrankiai")
        && texts(screen).contains("Elektriniai įrankiai"));
    back.performClick();
    assertTrue(categories.isFinishing());
  }

  @Test
  public void aChosenFilterValueNarrowsTheList() throws Exception {
    // A category's products, as the lobby's category link opens them.
    CategoriesActivity categories = launch(
        CategoriesActivity.createIntent(app, Operation.category(2L), true, "Elektriniai įrankiai"));
    View screen = categories.getWindow().getDecorView();
    await("the products", () -> texts(screen).contains("Products: 2"));

    // Filters is started for a result, and its intent is kept so the result can be returned with
    // it.
    click(screen, "Filters");
    IntentForResult toFilters = shadowOf(categories).getNextStartedActivityForResult();
    FilterActivity filters = launch(toFilters.intent);
    await("the filters", () -> texts(filters.getWindow().getDecorView()).contains("Gamintojas"));
    assertEquals("Filters", String.valueOf(filters.getToolbar().getTitle()));
    assertNotNull(filters.cartIcon);
    click(filters.getWindow().getDecorView(), "Gamintojas");
    IntentForResult toValues = shadowOf(filters).getNextStartedActivityForResult();
    FilterSelectionActivity values = launch(toValues.intent);
    await("the values", () -> texts(values.getWindow().getDecorView()).contains("Bosch"));
    click(values.getWindow().getDecorView(), "Bosch");
    values.findViewById(R.id.filter_submit).performClick();
    // Keeps the current operation object; a different object after the value's result shows the
    // filters were reloaded for the choice.
    Operation before = filters.getOperation();
    shadowOf(filters).receiveResult(
        toValues.intent, Activity.RESULT_OK, shadowOf(values).getResultIntent());
    await("the shop's filters for the choice", () -> filters.getOperation() != before);
    // Submitting the filters returns their result to the category list, which reloads to a count
    // of 1 that still includes the drill.
    filters.findViewById(R.id.filter_submit).performClick();
    shadowOf(categories).receiveResult(
        toFilters.intent, Activity.RESULT_OK, shadowOf(filters).getResultIntent());

    await("the narrowed list", () -> texts(screen).contains("Products: 1"));
    assertTrue(texts(screen).contains(DRILL));
  }

  @Test
  public void theChosenSortOrdersTheList() throws Exception {
    CategoriesActivity categories = launch(
        CategoriesActivity.createIntent(app, Operation.category(2L), true, "Elektriniai įrankiai"));
    View screen = categories.getWindow().getDecorView();
    String grinder = "Kampinis šlifuoklis Makita GA5030";
    // Both indexes come from the depth-first text order; if the grinder were missing, indexOf
    // would give -1 and the drill check would fail, so the wait also covers the grinder loading.
    await("the products", () -> texts(screen).indexOf(DRILL) >= 0
        && texts(screen).indexOf(DRILL) < texts(screen).indexOf(grinder));

    // the sort screen sends its choice on as the app's f[order] (a JSON array)
    click(screen, "Sort");
    // The sort screen is a FilterSelectionActivity started for a result; picking cheapest first
    // and submitting returns its choice to the list.
    IntentForResult toSort = shadowOf(categories).getNextStartedActivityForResult();
    FilterSelectionActivity sort = launch(toSort.intent);
    await("the sorts", () -> texts(sort.getWindow().getDecorView()).contains("Pigiausios viršuje"));
    click(sort.getWindow().getDecorView(), "Pigiausios viršuje");
    sort.findViewById(R.id.filter_submit).performClick();
    shadowOf(categories).receiveResult(
        toSort.intent, Activity.RESULT_OK, shadowOf(sort).getResultIntent());

    // The >= 0 check is needed because a missing grinder would give -1, which is below any index
    // of the drill and would pass on its own.
    await("the cheaper first", () -> texts(screen).indexOf(grinder) >= 0
        && texts(screen).indexOf(grinder) < texts(screen).indexOf(DRILL));
  }

  @Test
  public void theLoyaltyCardsCodeIsDrawn() throws Exception {
    // As the loyalty card's screen opens it with the card's code.
    Barcode card = Barcode.builder().type("ean13").data("4000000000006").build();
    // The screen is launched with a card built in the test, so no server data is involved.
    BarcodeActivity screen = launch(BarcodeActivity.createIntent(app, card));

    ActivityBarcodeBindingImpl binding = (ActivityBarcodeBindingImpl) screen.binding;
    assertEquals("Reservation barcode", String.valueOf(screen.getToolbar().getTitle()));
    // The code is drawn into the binding's image view after launch, so the test waits until its
    // drawable is a BitmapDrawable.
    await("the drawn code", () -> binding.mboundView01.getDrawable() instanceof BitmapDrawable);
    Bitmap drawn = ((BitmapDrawable) binding.mboundView01.getDrawable()).getBitmap();
    // Copies the bitmap's pixels into an array of width times height entries, row by row with a
    // stride equal to the width, the layout RGBLuminanceSource reads.
    int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
    drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
    // ZXing binarizes and decodes the picture, and the decoded text must equal the data the card
    // was built with, showing the screen drew a readable code.
    BinaryBitmap picture = new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(drawn.getWidth(), drawn.getHeight(), pixels)));
    assertEquals("4000000000006", new MultiFormatReader().decode(picture).getText());
  }
}
