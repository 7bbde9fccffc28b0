package com.raldarel.android.senukai.ui.products;

import static com.raldarel.android.senukai.ui.LegacyScreens.app;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static com.raldarel.android.senukai.ui.LegacyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.databinding.ActivityProductBinding;
import com.raldarel.android.senukai.ui.LegacyScreens;
import com.raldarel.android.senukai.ui.gallery.GalleryActivity;
import com.raldarel.android.senukai.ui.gallery.GalleryFragment;
import com.raldarel.android.senukai.ui.products.delivery.DeliveryInfoActivity;
import com.raldarel.android.senukai.utils.views.ImageHolderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The product page's gallery and stock in stores, and the delivery info, against the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
public class ProductExtrasTest {

  private ShopServer server;

  @Before
  public void setUp() {
    server = LegacyScreens.startShop(0);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void theProductPagesPhotoOpensTheGalleryAndItsStoresButtonTheSupply() {
    ProductActivity product = Robolectric.buildActivity(ProductActivity.class,
        ProductActivity.createIntent(app(), 1004L)).setup().get();
    await("the product's photo", () -> product.photoPagerAdapter.getCount() > 0
        && product.binding.imagePager.getChildCount() > 0);
    // the photo's address, read back from the cached product, loads the shop's tile
    ImageView photo = (ImageView) product.binding.imagePager.getChildAt(0);
    await("the product's picture", () -> photo.getDrawable() instanceof BitmapDrawable);
    // the page's toolbar names the product and holds the back arrow and the cart
    await("the name in the toolbar", () -> "Atsuktuvų rinkinys Wera 6 vnt.".contentEquals(product.getToolbar().getTitle()));
    assertTrue(product.getToolbar().getNavigationIcon() != null && product.cartIconView != null);

    photo.performClick();
    Intent toGallery = shadowOf(product).getNextStartedActivity();
    assertEquals(GalleryActivity.class.getName(), toGallery.getComponent().getClassName());
    GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, toGallery).setup().get();
    GalleryFragment pages = (GalleryFragment) gallery.getSupportFragmentManager()
        .findFragmentById(R.id.fragment_container);
    await("the gallery's page", () -> pages.viewPager.getChildCount() > 0);
    assertTrue(pages.viewPager.getChildAt(0) instanceof ImageHolderView);
    assertEquals(product.photoPagerAdapter.getCount(), pages.pagerAdapter.getCount());
    assertEquals(toGallery.getStringExtra("extra.title"), String.valueOf(gallery.getToolbar().getTitle()));

    assertEquals("Stock in stores", product.binding.supplyButton.getText().toString());
    product.binding.supplyButton.performClick();
    Intent toSupply = shadowOf(product).getNextStartedActivity();
    assertEquals(SupplyActivity.class.getName(), toSupply.getComponent().getClassName());
    SupplyActivity supply = Robolectric.buildActivity(SupplyActivity.class, toSupply).setup().get();
    await("the stores", () -> texts(supply).contains("Senukai Savanorių"));
    assertTrue(texts(supply).contains("Senukai Taikos"));
    assertEquals(toSupply.getStringExtra("extra.title"), String.valueOf(supply.getToolbar().getTitle()));
  }

  @Test
  public void aRegularPriceIsDrawnDarkOnTheWhitePage() {
    ProductActivity mower = Robolectric.buildActivity(ProductActivity.class,
        ProductActivity.createIntent(app(), 1005L)).setup().get();
    await("the mower's price",
        () -> "329.00 €".contentEquals(mower.binding.priceLayout.mainPriceView.getText()));
    assertTrue(Color.luminance(mower.binding.priceLayout.mainPriceView.getCurrentTextColor()) < 0.2f);
  }

  @Test
  public void theProductPageReadsItsOwnDataBeforeTheRecommendations() {
    ActivityProductBinding page = Robolectric.buildActivity(ProductActivity.class,
        ProductActivity.createIntent(app(), 1005L)).setup().get().binding;
    await("the mower's three deliveries and recommendations",
        () -> page.relatedRecyclerView.getChildCount() == 3
            && page.thumbnailsRecyclerView.getChildCount() > 0);
    assertEquals("Benzininė vejapjovė Makita PLM4628N", page.stockText.getText().toString());
    // the periods in days, as the page words them: the courier's 1-3, the store's same day
    String deliveries = texts(page.relatedRecyclerView);
    assertTrue(deliveries, deliveries.contains("1-3 d.") && deliveries.contains("0 d.") && !deliveries.contains("d. d."));
    // picture, name, price, delivery and stock, attributes, description, specifications, then
    // recommendations
    View[] order = {page.imagePager, page.stockText, page.priceLayout.getRoot(),
        page.relatedRecyclerView, page.supplyButton, page.titleText,
        page.deliveryInfoLayout.getRoot(), page.infoTitleLayout.getRoot(), page.thumbnailsRecyclerView};
    for (int i = 1; i < order.length; i++) {
      assertTrue("view " + i + " below view " + (i - 1), top(order[i - 1]) < top(order[i]));
    }
  }

  private static int top(View view) {
    int[] xy = new int[2];
    view.getLocationInWindow(xy);
    return xy[1];
  }

  @Test
  public void deliveryInfoListsTheOptionsWithAPeriodAndTheWeight() {
    Product drill = app().component().productRepository().getProduct(1004, 0).toBlocking().last();
    DeliveryInfoActivity info = Robolectric.buildActivity(DeliveryInfoActivity.class,
        DeliveryInfoActivity.createIntent(app(), "Pristatymas", drill.getDefaultVariant(),
            drill.getDeliveryOptions())).setup().get();
    await("the delivery options", () -> info.deliveryOptionsContainer.getChildCount() == 3);
    String shown = texts(info);
    assertTrue(shown, shown.contains("1-3 d.") && !shown.contains("d. d."));
    assertTrue(shown, shown.contains("0.6 kg"));
  }
}
