package com.raldarel.android.senukai.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * The factory that auto-value-gson generates for AutoValueGsonTypeAdapterFactory: hands Gson the
 * typeAdapter(Gson) of every value class that has one.
 */
public final class AutoValueGson_AutoValueGsonTypeAdapterFactory extends AutoValueGsonTypeAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<?> rawType = type.getRawType();
    if (com.raldarel.android.senukai.data.models.response.ar.ARProductResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.ar.ARProductResponse.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.ar.ARProduct.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.ar.ARProduct.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.ar.ARPromoList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.ar.ARPromoList.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.ar.ARPromo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.ar.ARPromo.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.addresses.Address.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.addresses.Address.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.presentation.AddressesPresentationModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.presentation.AddressesPresentationModel.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.presentation.AdvertCategoryActivityPresentationModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.presentation.AdvertCategoryActivityPresentationModel.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.advert.AdvertCategoryContent.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.advert.AdvertCategoryContent.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.presentation.AdvertCategoryFragmentPresentationModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.presentation.AdvertCategoryFragmentPresentationModel.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.advert.AdvertCategory.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.advert.AdvertCategory.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.products.Attribute.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.products.Attribute.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.smartnet.Barcode.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.smartnet.Barcode.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.catalog.CategoryInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.catalog.CategoryInfo.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.presentation.CategoryPresentationModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.presentation.CategoryPresentationModel.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.products.Category.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.products.Category.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.cities.City.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.cities.City.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.checkout.Coupon.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.checkout.Coupon.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.users.CreateUserResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.users.CreateUserResponse.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.presentation.DeliveryOptionPresentationModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.presentation.DeliveryOptionPresentationModel.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.products.DeliveryOption.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.products.DeliveryOption.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.checkout.DeliveryTime.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.checkout.DeliveryTime.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.products.DiscountCoupon.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.products.DiscountCoupon.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.products.EnergyLabel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.products.EnergyLabel.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.advert.Header.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.advert.Header.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.products.Inventory.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.products.Inventory.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.order.Invoice.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.order.Invoice.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.loyalty.LoyaltyCard.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.loyalty.LoyaltyCard.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.loyalty.LoyaltySearchMethod.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.loyalty.LoyaltySearchMethod.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.checkout.OptionalService.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.checkout.OptionalService.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.order.OrderState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.order.OrderState.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.Pagination.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.Pagination.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.products.Photo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.products.Photo.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.smartnet.PhysicalCard.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.smartnet.PhysicalCard.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.products.Pricing.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.products.Pricing.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.users.Profile.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.users.Profile.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.advert.PromotionFilterList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.advert.PromotionFilterList.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.advert.PromotionFilter.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.advert.PromotionFilter.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.other.PromotionHeader.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.other.PromotionHeader.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.advert.PromotionList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.advert.PromotionList.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.advert.Promotion.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.advert.Promotion.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.advert.ResourceItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.advert.ResourceItem.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.advert.Resource.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.advert.Resource.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.search.SearchHistory.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.search.SearchHistory.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.checkout.ServiceItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.checkout.ServiceItem.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.settings.Settings.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.settings.Settings.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.checkout.ShippingMethod.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.checkout.ShippingMethod.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.smartnet.SmartNetCard.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.smartnet.SmartNetCard.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.presentation.StoreListsPresentationModel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.presentation.StoreListsPresentationModel.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.products.StoreSupply.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.products.StoreSupply.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.stores.Store.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.stores.Store.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.search.SuggestionCategory.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.search.SuggestionCategory.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.search.Suggestion.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.search.Suggestion.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.advert.Tag.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.advert.Tag.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.settings.Text.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.settings.Text.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.users.UserResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.users.UserResponse.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.users.User.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.users.User.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.stores.WorkingHourItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.stores.WorkingHourItem.typeAdapter(gson);
    } else if (com.raldarel.android.senukai.data.models.response.stores.WorkingHours.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.raldarel.android.senukai.data.models.response.stores.WorkingHours.typeAdapter(gson);
    } else {
      return null;
    }
  }
}
