/*
 * Maps layout resource ids to binding classes so data binding can build the right ViewDataBinding
 * for an inflated view. layoutIdsByResId turns a resource id into a local index from 1 to 38.
 * getDataBinder switches on that index and checks the root view's tag before it builds the
 * binding. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The static tables have to
 * agree: a layout missing from one of them yields null or 0 instead of a binding.
 */
package com.raldarel.android.senukai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.databinding.ActivityBarcodeBindingImpl;
import com.raldarel.android.senukai.databinding.ActivityConsentBindingImpl;
import com.raldarel.android.senukai.databinding.ActivityLobbyBindingImpl;
import com.raldarel.android.senukai.databinding.ActivityProductBindingImpl;
import com.raldarel.android.senukai.databinding.ActivityPromoSuggestionsBindingImpl;
import com.raldarel.android.senukai.databinding.ActivitySmartNetBindingImpl;
import com.raldarel.android.senukai.databinding.ChipProductFilterBindingImpl;
import com.raldarel.android.senukai.databinding.ChipPromotionSuggestionBindingImpl;
import com.raldarel.android.senukai.databinding.DialogPromotionFilterBindingImpl;
import com.raldarel.android.senukai.databinding.FragmentAdvertBindingImpl;
import com.raldarel.android.senukai.databinding.FragmentProductsBindingImpl;
import com.raldarel.android.senukai.databinding.FragmentRegistrationBindingImpl;
import com.raldarel.android.senukai.databinding.LayoutAddToCartBarBindingImpl;
import com.raldarel.android.senukai.databinding.LayoutAddToCartSuccessBindingImpl;
import com.raldarel.android.senukai.databinding.LayoutCartItemPriceLcBindingImpl;
import com.raldarel.android.senukai.databinding.LayoutCouponDiscountInfoBindingImpl;
import com.raldarel.android.senukai.databinding.LayoutEnergyLabelBindingImpl;
import com.raldarel.android.senukai.databinding.LayoutHeaderProductFilterBindingImpl;
import com.raldarel.android.senukai.databinding.LayoutInfoTitleSubtitleArrowBindingImpl;
import com.raldarel.android.senukai.databinding.LayoutLoadingBindingImpl;
import com.raldarel.android.senukai.databinding.LayoutSmartNetBannerBindingImpl;
import com.raldarel.android.senukai.databinding.LiAdvertCategoryBindingImpl;
import com.raldarel.android.senukai.databinding.LiCartItemLcBindingImpl;
import com.raldarel.android.senukai.databinding.LiDeliveryOptionBindingImpl;
import com.raldarel.android.senukai.databinding.LiProductCircleTagBindingImpl;
import com.raldarel.android.senukai.databinding.LiProductNarrowBindingImpl;
import com.raldarel.android.senukai.databinding.LiProductRecommendationBindingImpl;
import com.raldarel.android.senukai.databinding.LiProductWideBindingImpl;
import com.raldarel.android.senukai.databinding.LiPromoSuggestionBindingImpl;
import com.raldarel.android.senukai.databinding.LiPromoSuggestionImageBindingImpl;
import com.raldarel.android.senukai.databinding.LiPromotionSmallBannerBindingImpl;
import com.raldarel.android.senukai.databinding.LiPromotionTextBindingImpl;
import com.raldarel.android.senukai.databinding.LiSelectableTextAndImageBindingImpl;
import com.raldarel.android.senukai.databinding.ProductListPriceBindingImpl;
import com.raldarel.android.senukai.databinding.ProductListTagChipBindingImpl;
import com.raldarel.android.senukai.databinding.ProductPriceBindingImpl;
import com.raldarel.android.senukai.databinding.ProductTagListBindingImpl;
import com.raldarel.android.senukai.databinding.ProgressBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout needs three matching entries: a put in layoutIdsByResId, a case with its tag in
 * getDataBinder, and a put in InnerLayoutIdLookup.layoutIdsByName.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity 38 equals the number of puts below. SparseIntArray.get returns 0 for a missing key,
   * and 0 is never used as a local index, so 0 reads as "not a layout of this mapper".
   */
  public static final SparseIntArray layoutIdsByResId = new SparseIntArray(38);

  static {
    // Local indices run from 1 to 38 in ascending resource-id order, and each one equals the case
    // label that builds that layout. For example, 2131558435 maps to 1, which constructs
    // ActivityBarcodeBindingImpl.
    layoutIdsByResId.put(2131558435, 1);
    layoutIdsByResId.put(2131558440, 2);
    layoutIdsByResId.put(2131558447, 3);
    layoutIdsByResId.put(2131558454, 4);
    layoutIdsByResId.put(2131558456, 5);
    layoutIdsByResId.put(2131558459, 6);
    layoutIdsByResId.put(2131558468, 7);
    layoutIdsByResId.put(2131558469, 8);
    layoutIdsByResId.put(2131558492, 9);
    layoutIdsByResId.put(2131558498, 10);
    layoutIdsByResId.put(2131558527, 11);
    layoutIdsByResId.put(2131558529, 12);
    layoutIdsByResId.put(2131558542, 13);
    layoutIdsByResId.put(2131558543, 14);
    layoutIdsByResId.put(2131558546, 15);
    layoutIdsByResId.put(2131558552, 16);
    layoutIdsByResId.put(2131558559, 17);
    layoutIdsByResId.put(2131558560, 18);
    layoutIdsByResId.put(2131558566, 19);
    layoutIdsByResId.put(2131558567, 20);
    layoutIdsByResId.put(2131558583, 21);
    layoutIdsByResId.put(2131558593, 22);
    layoutIdsByResId.put(2131558603, 23);
    layoutIdsByResId.put(2131558607, 24);
    layoutIdsByResId.put(2131558634, 25);
    layoutIdsByResId.put(2131558635, 26);
    layoutIdsByResId.put(2131558636, 27);
    layoutIdsByResId.put(2131558637, 28);
    layoutIdsByResId.put(2131558638, 29);
    layoutIdsByResId.put(2131558639, 30);
    layoutIdsByResId.put(2131558641, 31);
    layoutIdsByResId.put(2131558642, 32);
    layoutIdsByResId.put(2131558647, 33);
    // Indices stay consecutive even across gaps in resource ids, so 2131558647 maps to 33 and
    // 2131558769 maps to 34.
    layoutIdsByResId.put(2131558769, 34);
    layoutIdsByResId.put(2131558770, 35);
    layoutIdsByResId.put(2131558771, 36);
    layoutIdsByResId.put(2131558772, 37);
    layoutIdsByResId.put(2131558773, 38);
  }

  /**
   * Builds a new binding object on every call and caches nothing between calls.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips the whole block and reaches return null, so a foreign
    // layout causes no error here.
    int localizedLayoutId = layoutIdsByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs before the switch, so a tagless root view fails here for any known
      // layout, whatever its index.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. A mismatch throws IllegalArgumentException
      // instead of returning null, so a view from another layout is reported rather than left
      // unbound. Example: layoutId 2131558440 gives index 2, the tag must be
      // "layout/activity_consent_0", and the case returns a new ActivityConsentBindingImpl.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String just fails the
          // comparison and reaches the throw, with no ClassCastException.
          if ("layout/activity_barcode_0".equals(tag)) {
            return new ActivityBarcodeBindingImpl(component, view);
          }
          // The message echoes the tag that was received, which shows which layout the view really
          // came from.
          throw new IllegalArgumentException("The tag for activity_barcode is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_consent_0".equals(tag)) {
            return new ActivityConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consent is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_lobby_0".equals(tag)) {
            return new ActivityLobbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lobby is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_product_0".equals(tag)) {
            return new ActivityProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_promo_suggestions_0".equals(tag)) {
            return new ActivityPromoSuggestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_promo_suggestions is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_smart_net_0".equals(tag)) {
            return new ActivitySmartNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_net is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/chip_product_filter_0".equals(tag)) {
            return new ChipProductFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chip_product_filter is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/chip_promotion_suggestion_0".equals(tag)) {
            return new ChipPromotionSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chip_promotion_suggestion is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_promotion_filter_0".equals(tag)) {
            return new DialogPromotionFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_promotion_filter is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_advert_0".equals(tag)) {
            return new FragmentAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advert is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_products_0".equals(tag)) {
            return new FragmentProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/layout_add_to_cart_bar_0".equals(tag)) {
            return new LayoutAddToCartBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_to_cart_bar is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/layout_add_to_cart_success_0".equals(tag)) {
            return new LayoutAddToCartSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_to_cart_success is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/layout_cart_item_price_lc_0".equals(tag)) {
            return new LayoutCartItemPriceLcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cart_item_price_lc is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/layout_coupon_discount_info_0".equals(tag)) {
            return new LayoutCouponDiscountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_coupon_discount_info is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/layout_energy_label_0".equals(tag)) {
            return new LayoutEnergyLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_energy_label is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/layout_header_product_filter_0".equals(tag)) {
            return new LayoutHeaderProductFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_product_filter is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/layout_info_title_subtitle_arrow_0".equals(tag)) {
            return new LayoutInfoTitleSubtitleArrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_title_subtitle_arrow is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new LayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/layout_smart_net_banner_0".equals(tag)) {
            return new LayoutSmartNetBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_smart_net_banner is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/li_advert_category_0".equals(tag)) {
            return new LiAdvertCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_advert_category is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/li_cart_item_lc_0".equals(tag)) {
            return new LiCartItemLcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_cart_item_lc is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/li_delivery_option_0".equals(tag)) {
            return new LiDeliveryOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_delivery_option is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/li_product_circle_tag_0".equals(tag)) {
            return new LiProductCircleTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_product_circle_tag is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/li_product_narrow_0".equals(tag)) {
            return new LiProductNarrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_product_narrow is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/li_product_recommendation_0".equals(tag)) {
            return new LiProductRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_product_recommendation is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/li_product_wide_0".equals(tag)) {
            return new LiProductWideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_product_wide is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/li_promo_suggestion_0".equals(tag)) {
            return new LiPromoSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_promo_suggestion is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/li_promo_suggestion_image_0".equals(tag)) {
            return new LiPromoSuggestionImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_promo_suggestion_image is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/li_promotion_small_banner_0".equals(tag)) {
            return new LiPromotionSmallBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_promotion_small_banner is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/li_promotion_text_0".equals(tag)) {
            return new LiPromotionTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_promotion_text is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/li_selectable_text_and_image_0".equals(tag)) {
            return new LiSelectableTextAndImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for li_selectable_text_and_image is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/product_list_price_0".equals(tag)) {
            return new ProductListPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list_price is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/product_list_tag_chip_0".equals(tag)) {
            return new ProductListTagChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list_tag_chip is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/product_price_0".equals(tag)) {
            return new ProductPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_price is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/product_tag_list_0".equals(tag)) {
            return new ProductTagListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_tag_list is invalid. Received: " + tag);
        }
        // This is the highest index. A new layout needs a new put above, a case 39 here and a tag
        // entry in InnerLayoutIdLookup. Without the case, its index would fall through to return
        // null.
        case  38: {
          if ("layout/progress_bar_0".equals(tag)) {
            return new ProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIdsByResId. Every index now in that table either
    // returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag, so callers can treat 0 as "no layout".
    if (tag == null) {
      return 0;
    }
    // The key is the full tag text. For example, "layout/progress_bar_0" gives 2131558773, which
    // layoutIdsByResId maps to index 38.
    Integer tmpVal = InnerLayoutIdLookup.layoutIdsByName.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids outside 0 to 21 give null. For
    // example, 9 gives "model".
    String tmpVal = InnerBrLookup.brNamesById.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library's baseAdapters mapper is returned on each call, listed as this
    // mapper's only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return at once, before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this overload only checks that the first view has a tag, throwing if it
    // does not. It has no switch and constructs no binding, so every path ends in return null.
    int localizedLayoutId = layoutIdsByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps each property id from BR to that field's name. Capacity 22 covers ids 0 through 21.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> brNamesById = new SparseArray<>(22);

    static {
      // Each put mirrors one BR constant by number and name.
      brNamesById.put(0, "_all");
      brNamesById.put(1, "color");
      brNamesById.put(2, "coupon");
      brNamesById.put(3, "energyLabel");
      brNamesById.put(4, "imageUrl");
      brNamesById.put(5, "infoSubtitle");
      brNamesById.put(6, "infoTitle");
      brNamesById.put(7, "loading");
      brNamesById.put(8, "minusEnabled");
      brNamesById.put(9, "model");
      brNamesById.put(10, "onApplyClickListener");
      brNamesById.put(11, "onBackClickListener");
      brNamesById.put(12, "onClearClickListener");
      brNamesById.put(13, "onClickListener");
      brNamesById.put(14, "onOpenInfoUrlClickListener");
      brNamesById.put(15, "presenter");
      brNamesById.put(16, "priceModel");
      brNamesById.put(17, "promoImageUrl");
      brNamesById.put(18, "smartNetModel");
      brNamesById.put(19, "tagName");
      brNamesById.put(20, "text");
      brNamesById.put(21, "title");
    }

    /**
     * Never instantiated. The table is filled once, when convertBrIdToString first touches
     * brNamesById and the nested class is initialized.
     */
    private InnerBrLookup() {}
  }

  /**
   * Inverse of the tag checks in getDataBinder: it maps a tag string to a layout resource id. The
   * nested class builds its map only when getLayoutId first reads it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap(38) rounds up to a table of 64 slots with a threshold of 48 at the default load
     * factor of 0.75, so the 38 puts never trigger a resize.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(38);

    static {
      // Each value must equal the resource-id key for the same layout in layoutIdsByResId. For
      // example, "layout/activity_barcode_0" gives 2131558435, which maps to index 1.
      layoutIdsByName.put("layout/activity_barcode_0", 2131558435);
      layoutIdsByName.put("layout/activity_consent_0", 2131558440);
      layoutIdsByName.put("layout/activity_lobby_0", 2131558447);
      layoutIdsByName.put("layout/activity_product_0", 2131558454);
      layoutIdsByName.put("layout/activity_promo_suggestions_0", 2131558456);
      layoutIdsByName.put("layout/activity_smart_net_0", 2131558459);
      layoutIdsByName.put("layout/chip_product_filter_0", 2131558468);
      layoutIdsByName.put("layout/chip_promotion_suggestion_0", 2131558469);
      layoutIdsByName.put("layout/dialog_promotion_filter_0", 2131558492);
      layoutIdsByName.put("layout/fragment_advert_0", 2131558498);
      layoutIdsByName.put("layout/fragment_products_0", 2131558527);
      layoutIdsByName.put("layout/fragment_registration_0", 2131558529);
      layoutIdsByName.put("layout/layout_add_to_cart_bar_0", 2131558542);
      layoutIdsByName.put("layout/layout_add_to_cart_success_0", 2131558543);
      layoutIdsByName.put("layout/layout_cart_item_price_lc_0", 2131558546);
      layoutIdsByName.put("layout/layout_coupon_discount_info_0", 2131558552);
      layoutIdsByName.put("layout/layout_energy_label_0", 2131558559);
      layoutIdsByName.put("layout/layout_header_product_filter_0", 2131558560);
      layoutIdsByName.put("layout/layout_info_title_subtitle_arrow_0", 2131558566);
      layoutIdsByName.put("layout/layout_loading_0", 2131558567);
      layoutIdsByName.put("layout/layout_smart_net_banner_0", 2131558583);
      layoutIdsByName.put("layout/li_advert_category_0", 2131558593);
      layoutIdsByName.put("layout/li_cart_item_lc_0", 2131558603);
      layoutIdsByName.put("layout/li_delivery_option_0", 2131558607);
      layoutIdsByName.put("layout/li_product_circle_tag_0", 2131558634);
      layoutIdsByName.put("layout/li_product_narrow_0", 2131558635);
      layoutIdsByName.put("layout/li_product_recommendation_0", 2131558636);
      layoutIdsByName.put("layout/li_product_wide_0", 2131558637);
      layoutIdsByName.put("layout/li_promo_suggestion_0", 2131558638);
      layoutIdsByName.put("layout/li_promo_suggestion_image_0", 2131558639);
      layoutIdsByName.put("layout/li_promotion_small_banner_0", 2131558641);
      layoutIdsByName.put("layout/li_promotion_text_0", 2131558642);
      layoutIdsByName.put("layout/li_selectable_text_and_image_0", 2131558647);
      layoutIdsByName.put("layout/product_list_price_0", 2131558769);
      layoutIdsByName.put("layout/product_list_tag_chip_0", 2131558770);
      layoutIdsByName.put("layout/product_price_0", 2131558771);
      layoutIdsByName.put("layout/product_tag_list_0", 2131558772);
      layoutIdsByName.put("layout/progress_bar_0", 2131558773);
    }

    /**
     * Never instantiated; only the static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
