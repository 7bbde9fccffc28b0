/*
 * Exercises the promotion screen and the promo suggestions list with its filter sheet, each
 * against a ShopServer that is started before and stopped after every test. The promotion tests
 * check the header, child and product texts, and use started() to check where a tap or a promotion
 * without children leads. The suggestion tests count adapter rows before and after filterByTools
 * applies one filter group through the bottom sheet. They also expand a row's children, rebuild
 * the activity with the sheet open, and read announcedRows after the filter chip is removed.
 */
package com.raldarel.android.senukai.ui.promotion;

import static com.raldarel.android.senukai.ui.LegacyScreens.announcedRows;
import static com.raldarel.android.senukai.ui.LegacyScreens.app;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static com.raldarel.android.senukai.ui.LegacyScreens.started;
import static com.raldarel.android.senukai.ui.LegacyScreens.tap;
import static com.raldarel.android.senukai.ui.LegacyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.raldarel.android.senukai.ui.LegacyScreens;
import com.raldarel.android.senukai.ui.promotion.filter.PromotionFilterBottomSheetDialogFragment;
import com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionAdapter;
import com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionsActivity;
import com.raldarel.android.senukai.ui.categories.CatalogScreens;
import com.raldarel.android.senukai.ui.categories.CategoriesActivity;

import java.util.function.IntSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

/** The old version's promotions, opened as the lobby's adverts open them, against the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
public class PromotionScreensTest {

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
  public void aPromotionListsItsHeaderChildrenAndProducts() {
    // The toolbar is asserted below to read Promotion, not the name passed in here.
    PromotionActivity screen = Robolectric.buildActivity(PromotionActivity.class,
        PromotionActivity.createIntent(app(), 11L, "Įrankių savaitė")).setup().get();
    // The page is waited on until a child's name shows, and its text is then read once for the
    // other checks.
    await("the promotion", () -> texts(screen).contains("Akumuliatoriniai įrankiai"));
    String shown = texts(screen);
    assertTrue(shown, shown.contains("Iki -20 %"));
    assertTrue(shown, shown.contains("Elektriniams ir rankiniams įrankiams."));
    assertTrue(shown, shown.contains("Plaktukas Stanley 450 g"));
    assertEquals("Promotion", String.valueOf(screen.getToolbar().getTitle()));

    // A child promotion with a category opens that category's products.
    tap(screen, "Akumuliatoriniai įrankiai");
    assertEquals(CategoriesActivity.class.getName(), started(screen));
  }

  @Test
  public void aPromotionWithoutChildrenRedirectsToItsCategory() {
    PromotionActivity screen = Robolectric.buildActivity(PromotionActivity.class,
        PromotionActivity.createIntent(app(), 13L, "Pavasaris sode")).setup().get();
    // A promotion without children finishes its own screen; once isFinishing turns true, the
    // activity it started is checked.
    await("the redirect", screen::isFinishing);
    assertEquals(CategoriesActivity.class.getName(), started(screen));
  }

  @Test
  public void promoSuggestionsListThePromotionsAndTheFilterSheetNarrowsThem() throws Exception {
    PromoSuggestionsActivity screen = Robolectric.buildActivity(PromoSuggestionsActivity.class,
        PromoSuggestionsActivity.getIntent(app())).setup().get();
    await("the promotions", () -> texts(screen).contains("Results: 3"));
    // The adapter's row count must match the count shown in the results text.
    assertEquals(3, screen.adapter.getItemCount());
    filterByTools(screen);
    assertTrue(texts(screen), texts(screen).contains("Įrankiai"));
    assertEquals(1, screen.adapter.getItemCount());

    // a promotion with children shows them on a tap; a child's tap opens it
    screen.binding.suggestionsRecyclerView.getChildAt(0).performClick();
    PromoSuggestionAdapter.ViewHolder row = (PromoSuggestionAdapter.ViewHolder)
        screen.binding.suggestionsRecyclerView.findViewHolderForAdapterPosition(0);
    // The row is expanded once its child layout holds the single child view.
    await("the children", () -> row.binding.childPromotionsLayout.getChildCount() == 1);
    // Expanding a row must not start an activity; started returns null here.
    assertNull(started(screen));
    row.binding.childPromotionsLayout.getChildAt(0).performClick();
    assertEquals(PromotionActivity.class.getName(), started(screen));
  }

  @Test
  public void aPromoSuggestionOffersShowMoreUntilItsChildrenAreShown() {
    PromoSuggestionsActivity screen = Robolectric.buildActivity(PromoSuggestionsActivity.class,
        PromoSuggestionsActivity.getIntent(app())).setup().get();
    await("the promotions", () -> texts(screen).contains("Results: 3"));
    PromoSuggestionAdapter.ViewHolder row = (PromoSuggestionAdapter.ViewHolder)
        screen.binding.suggestionsRecyclerView.findViewHolderForAdapterPosition(0);
    // A collapsed row shows only the more control.
    await("show more", () -> row.binding.showMoreView.getVisibility() == View.VISIBLE
        && row.binding.showLessView.getVisibility() == View.GONE);

    // Tapping the row itself expands it and swaps the more control for the less control.
    row.itemView.performClick();
    await("the children", () -> row.binding.childPromotionsLayout.getChildCount() == 1);
    await("show less", () -> row.binding.showLessView.getVisibility() == View.VISIBLE
        && row.binding.showMoreView.getVisibility() == View.GONE);
  }

  @Test
  public void promoSuggestionsOutliveARotationWithTheFilterSheetOpen() {
    ActivityController<PromoSuggestionsActivity> controller = Robolectric.buildActivity(
        PromoSuggestionsActivity.class, PromoSuggestionsActivity.getIntent(app())).setup();
    PromoSuggestionsActivity screen = controller.get();
    // The sheet is opened only after the presenter holds filters, the same precondition that
    // filterByTools waits for.
    await("the filters", () -> screen.getPresenter().getFilters() != null);
    tap(screen, "Filter");
    await("the filter sheet", () -> screen.filterDialog != null && screen.filterDialog.binding != null);

    // recreate() destroys the activity and builds a new one. controller.get() returns the new
    // instance, so the old screen reference is not used after this.
    controller.recreate();
    await("the promotions again", () -> texts(controller.get()).contains("Results: 3"));
  }

  @Test
  public void promoSuggestionsGrowBackWhenTheFilterIsRemoved() throws Exception {
    PromoSuggestionsActivity screen = Robolectric.buildActivity(PromoSuggestionsActivity.class,
        PromoSuggestionsActivity.getIntent(app())).setup().get();
    await("the promotions", () -> texts(screen).contains("Results: 3"));
    filterByTools(screen);
    // Attached after the list has narrowed to a single row.
    IntSupplier announced = announcedRows(screen.adapter);

    // the chip drops the filter; the list view is told of the two rows that came back
    screen.binding.filtersChipGroup.getChildAt(0).performClick();
    await("the whole list", () -> texts(screen).contains("Results: 3"));
    assertEquals(3, announced.getAsInt());
  }

  /** The sheet's "Įrankiai" filter applied: the list narrows to its one promotion. */
  private static void filterByTools(PromoSuggestionsActivity screen) throws Exception {
    // the filters come in by a request of their own; the sheet lists those loaded when it opens
    await("the filters", () -> screen.getPresenter().getFilters() != null);
    // The sheet is opened through the menu item or button labelled Filter.
    tap(screen, "Filter");
    await("the filter sheet", () -> screen.filterDialog != null && screen.filterDialog.binding != null);
    PromotionFilterBottomSheetDialogFragment sheet = screen.filterDialog;
    // The sheet is a dialog, so its texts live in its own window's decor view and not in the
    // activity's.
    await("the filter's groups",
        () -> CatalogScreens.texts(sheet.getDialog().getWindow().getDecorView()).contains("Įrankiai"));
    CatalogScreens.click(sheet.getDialog().getWindow().getDecorView(), "Įrankiai");
    // Only applying the sheet narrows the list; ticking the group alone does not.
    sheet.binding.applyButton.performClick();
    await("the narrowed list", () -> texts(screen).contains("Results: 1"));
  }
}
