/*
 * Declares the Retrofit endpoints of the mobile REST API, grouped by feature from catalog and
 * products through cart, checkout, addresses, wish lists and scanner. Relative paths begin with
 * "/", so Retrofit resolves them against the host of the base URL and drops any path the base URL
 * has; the two AR methods give absolute URLs and bypass the base URL entirely. Every method
 * returns a cold RxJava Observable that sends nothing until it is subscribed. A cart token string
 * identifies the cart in the path of the cart calls, the checkout calls and one wish-list call.
 * Only the scanner GET matches the path that CacheHelper marks for caching.
 */
package com.raldarel.android.senukai.services;

import com.raldarel.android.senukai.data.models.other.Language;
import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.advert.AdvertBase;
import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.advert.PromotionFilterList;
import com.raldarel.android.senukai.data.models.response.advert.PromotionList;
import com.raldarel.android.senukai.data.models.response.ar.ARProductResponse;
import com.raldarel.android.senukai.data.models.response.ar.ARPromoList;
import com.raldarel.android.senukai.data.models.response.cart.Cart;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.catalog.CategoryInfo;
import com.raldarel.android.senukai.data.models.response.checkout.Checkout;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.data.models.response.filters.Filters;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.ProductList;
import com.raldarel.android.senukai.data.models.response.scanner.ScannerResponse;
import com.raldarel.android.senukai.data.models.response.search.SuggestionsBaseResponse;
import com.raldarel.android.senukai.data.models.response.settings.Settings;
import com.raldarel.android.senukai.data.models.response.smartnet.SmartNetCard;
import com.raldarel.android.senukai.data.models.response.stores.Store;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * <h3>Common API methods</h3>
 * <br/>
 *
 * <h2>General usage:</h2>
 * Instances of this class provide a low-level REST client interface with the MOBILE api
 * services.
 */
public interface MobileAPI {

  /**
   * Takes the same category, sort, unsellable flag and filter map as getProducts, minus the page,
   * so facets can be asked for the exact selection being listed. Null single values are dropped
   * from the URL, but a null map, or a null key or value inside it, makes Retrofit throw.
   */
  @GET("/v4/filters.json") Observable<Filters> getFilters(
      @Query("f[category_id]") Long categoryId,
      @Query("f[s]") String sort,
      @Query("f[include_unsellable]") Integer includeUnsellable,
      @QueryMap Map<String, String> filters
  );

  /**
   * A null query leaves the s parameter out rather than sending it empty.
   */
  @GET("/v3/suggest.json") Observable<SuggestionsBaseResponse> getSuggestions(@Query("s") String query);

  /**
   * Map entries are appended after the named parameters. For example, categoryId 12 and page 2
   * with map {brand=x}, other values null, give f[category_id]=12&page=2&brand=x before encoding.
   */
  @GET("/v3/products.json") Observable<ProductList> getProducts(
      @Query("f[category_id]") Long categoryId,
      @Query("f[s]") String sort,
      @Query("f[include_unsellable]") Integer includeUnsellable,
      @Query("page") Integer page,
      @QueryMap Map<String, String> filters
  );

  /**
   * The primitive productID is always in the path; each null among the three query values is
   * simply omitted, so callers without a user or cart still build a request.
   */
  @GET("/v1/recommendations/{id}/viewed.json") Observable<CollectionResponse<Product>> getViewedRecommendations(
      @Path("id") long productID,
      @Query("user_agent") String userAgent,
      @Query("user_token") String userToken,
      @Query("cart_token") String cartToken
  );

  /**
   * Same parameters as getViewedRecommendations, differing only in the path segment.
   */
  @GET("/v1/recommendations/{id}/bought.json") Observable<CollectionResponse<Product>> getBoughtRecommendations(
      @Path("id") long productID,
      @Query("user_agent") String userAgent,
      @Query("user_token") String userToken,
      @Query("cart_token") String cartToken
  );

  @GET("/v2/products/{id}.json") Observable<Product> getProductObservable(
      @Path("id") long productId
  );

  @GET("/v1/stores/{id}.json") Observable<Store> getStore(@Path("id") long storeId);

  @GET("/v1/stores.json") Observable<CollectionResponse<Store>> getStores();

  // PROMOTIONS

  @GET("/v4/promotions/filters") Observable<PromotionFilterList> getPromotionFilters();

  /**
   * Retrofit repeats the parameter for each list element: ids [3, 7] with page 1 give
   * catalog_taxon_ids[]=3&catalog_taxon_ids[]=7&page=1 before encoding. A null list adds nothing,
   * while the primitive page is always sent.
   */
  @GET("/v4/promotions.json") Observable<PromotionList> getPromotions(
      @Query("catalog_taxon_ids[]") List<Long> catalogTaxonIds,
      @Query("page") int pageNumber);

  @GET("/v1/promotions/{id}.json")
  Observable<Promotion> getPromotion(@Path("id") long advertId);

  // ORDERS

  @GET("/v1/orders.json") Observable<CollectionResponse<Order>> getOrders();

  @GET("/v1/orders/{id}.json") Observable<Order> getOrder(@Path("id") long id);

  // CARTS

  @POST("/v1/carts.json") Observable<Cart> createCart();

  /**
   * The token comes straight from the caller and is percent-encoded as a path segment.
   */
  @GET("/v1/carts/{cart_token}.json")
  Observable<Cart> getCart(@Path("cart_token") String cartToken);

  /**
   * Adds by variant id, sent as form field id; both fields are primitives and so are always
   * present in the body.
   */
  @FormUrlEncoded @POST("/v1/carts/{cart_token}/items.json")
  Observable<Cart> addToCart(
      @Path("cart_token") String cartToken,
      @Field("id") long variantId,
      @Field("quantity") int quantity
  );

  /**
   * Unlike addToCart, this addresses the cart line by its item id in the path rather than by
   * variant id.
   */
  @FormUrlEncoded @PATCH("/v1/carts/{cart_token}/items/{item_id}.json")
  Observable<Cart> updateCartItemQuantity(
      @Path("cart_token") String cartToken,
      @Path("item_id") long itemId,
      @Field("quantity") int quantity
  );

  /**
   * Response<Void> yields the raw response, so callers read the status code, and any body is
   * ignored.
   */
  @DELETE("/v1/carts/{cart_token}/items/{item_id}.json")
  Observable<Response<Void>> removeItem(
      @Path("cart_token") String cartToken,
      @Path("item_id") long itemId
  );

  // CATEGORIES

  @GET("/v1/catalog/categories.json") Observable<CollectionResponse<CatalogTaxon>> getBaseCategories();

  @GET("/v1/catalog/categories/{id}.json") Observable<CategoryInfo> getCategory(@Path("id") long categoryId);

  // CHECKOUT

  @FormUrlEncoded @PATCH("/v1/checkout/{cart_token}.json")
  Observable<Checkout> updateCheckout(
      @Path("cart_token") String cartToken,
      @Field("shipping_address_id") Long shippingAddressId,
      @Field("billing_address_id") Long billingAddressId,
      @Field("shipping_method_id") Long shippingMethodId,
      @Field("payment_method_id") Long paymentMethodId,
      @Field("payment_method_identifier") String paymentMethodIdentifier,
      @Field("pickup_point_id") Long pickupPointId,
      @Field("delivery_time_id") Long deliveryTimeId,
      @Field("comment") String note,
      @Field("newsletter") Integer isNewsletterEnabled
  );

  /**
   * This POST, getCheckout's GET and updateCheckout's PATCH share one path and each return a
   * Checkout; null updateCheckout fields are left out of the form.
   */
  @POST("/v1/checkout/{cart_token}.json")
  Observable<Checkout> initiateCheckout(@Path("cart_token") String cartToken);

  @GET("/v1/checkout/{cart_token}.json")
  Observable<Checkout> getCheckout(@Path("cart_token") String cartToken);

  // SETTINGS

  @GET("/v1/settings.json") Observable<Settings> getSettings();

  // ADVERTS

  @GET("/v1/main_page.json?version=4") Observable<AdvertBase> fetchAdverts();

  // ADDRESSES

  @GET("/v2/addresses.json") Observable<CollectionResponse<Address>> getAddresses();

  /**
   * A null addressId makes Retrofit throw before any request is made, because path values must not
   * be null; deleteAddress and updateAddress behave the same.
   */
  @GET("/v2/addresses/{id}.json") Observable<Address> getAddress(@Path("id") Long addressId);

  /**
   * Null arguments are omitted from the form, so any field the caller lacks can be passed as null
   * and is not sent at all.
   */
  @FormUrlEncoded @POST("/v2/addresses.json")
  Observable<Address> createAddress(
      @Field("first_name") String firstName,
      @Field("last_name") String lastName,
      @Field("phone_number") String phoneNumber,
      @Field("city_id") Long cityId,
      @Field("street") String street,
      @Field("postal_code") String postalCode,
      @Field("company_name") String companyName,
      @Field("company_code") String companyCode,
      @Field("company_vat_code") String companyVatCode,
      @Field("company_address") String companyAddress,
      @Field("comment") String comment,
      @Field("type") String type
  );

  @DELETE("/v1/addresses/{id}.json") Observable<Response<Void>> deleteAddress(@Path("id") Long addressId);

  /**
   * Only non-null fields are sent in the body.
   */
  @FormUrlEncoded @PATCH("/v2/addresses/{id}.json")
  Observable<Address> updateAddress(
      @Path("id") Long addressId,
      @Field("first_name") String firstName,
      @Field("last_name") String lastName,
      @Field("phone_number") String phoneNumber,
      @Field("city_id") Long cityId,
      @Field("street") String street,
      @Field("postal_code") String postalCode,
      @Field("company_name") String companyName,
      @Field("company_code") String companyCode,
      @Field("company_vat_code") String companyVatCode,
      @Field("company_address") String companyAddress,
      @Field("comment") String comment,
      @Field("type") String type
  );

  // CITIES

  @GET("/v1/cities.json") Observable<CollectionResponse<City>> getCityList();

  // COUPONES

  @FormUrlEncoded @POST("/v1/checkout/{cart_token}/discount.json")
  Observable<Checkout> addCouponAtCheckout(
      @Path("cart_token") String cartToken,
      @Field("access_token") String accessToken,
      @Field("coupon_code") String couponCode
  );

  /**
   * DELETE carries no request body, and Retrofit allows form fields only on methods that do. So
   * the access token travels as a query parameter here, unlike in addCouponAtCheckout.
   */
  @DELETE("/v1/checkout/{cart_token}/discount.json")
  Observable<Checkout> removeCouponAtCheckout(
      @Path("cart_token") String cartToken,
      @Query("access_token") String accessToken
  );

  // OPTIONAL SERVICES
  @FormUrlEncoded @POST("/v1/checkout/{cart_token}/optional_services.json")
  Observable<Checkout> addOptionalService(
      @Path("cart_token") String cartToken,
      @Field("access_token") String accessToken,
      @Field("service_id") Long serviceId
  );

  /**
   * Identifies the service by query parameter for the same reason as removeCouponAtCheckout, and
   * returns the raw response rather than a Checkout.
   */
  @DELETE("/v1/checkout/{cart_token}/optional_services.json")
  Observable<Response<Void>> removeOptionalService(
      @Path("cart_token") String cartToken,
      @Query("service_id") Long serviceId
  );

  /**
   * Submitting returns an Order rather than a Checkout.
   */
  @POST("/v1/checkout/{cart_token}/submit.json")
  Observable<Order> submitCheckout(@Path("cart_token") String cartToken);

  // LANGUAGES

  @GET("/v4/languages") Observable<CollectionResponse<Language>> getLanguages();

  // WISH LISTS

  @GET("/v1/products/{product_id}/wishlists.json")
  Observable<VariantWishListResponse> getProductWishList(
      @Path("product_id") long id
  );

  /**
   * Each of add and remove is sent only when non-null, so one call can add, remove, or do both for
   * the variant.
   */
  @FormUrlEncoded @POST("/v1/products/{productId}/variants/{variantId}/wishlists.json")
  Observable<Response<Void>> updateProductWishList(
      @Path("productId") long productId,
      @Path("variantId") long variantId,
      @Field("add") String addLists,
      @Field("remove") String removeLists
  );

  @GET("/v1/wishlists.json") Observable<CollectionResponse<WishList>> getWishLists();

  @GET("/v1/wishlists/{id}.json") Observable<WishList> getWishList(@Path("id") long wishListId);

  @FormUrlEncoded @POST("/v1/wishlists.json")
  Observable<WishList> createWishList(@Field("name") String name);

  @DELETE("/v1/wishlists/{id}.json")
  Observable<Response<Void>> deleteWishList(@Path("id") long id);

  /**
   * A null areNotificationsEnabled leaves that field out, so a call can change the name without
   * sending a notification setting; a Boolean is sent as true or false.
   */
  @FormUrlEncoded @PATCH("/v1/wishlists/{id}.json")
  Observable<WishList> updateWishList(@Path("id") long wishListID,
      @Field("name") String name,
      @Field("notifications_enabled") Boolean areNotificationsEnabled);

  @DELETE("/v1/wishlists/{id}/items/{item_id}.json")
  Observable<Response<Void>> deleteWishListItem(@Path("id") long wishListID,
      @Path("item_id") long itemID);

  /**
   * Moves one item; unlike moveAllWishListItemsToCart, it passes no cart token, only the list and
   * item ids.
   */
  @POST("/v1/wishlists/{id}/items/{item_id}/cart.json")
  Observable<Response<Void>> moveWishListItemToCart(@Path("id") long wishListID,
      @Path("item_id") long itemID);

  /**
   * Names the destination cart by its token in the path.
   */
  @POST("/v1/wishlists/{id}/cart/{cart_token}.json")
  Observable<Response<Void>> moveAllWishListItemsToCart(@Path("id") long wishListID,
      @Path("cart_token") String cartToken);

  // AUGMENTED REALITY

  /**
   * Fetches full products data along with their AR models
   *
   * @param productId
   *     ProductId of an AR product
   */
  @GET("https://functions.example/ar_models/v1/{id}")
  Observable<ARProductResponse> getARProduct(
      @Path("id") long productId
  );

  /**
   * Fetches all AR models. Only metadata of the model will be returned along with their productIds.
   */
  @GET("https://functions.example/ar_models/v1/all")
  Observable<ARPromoList> getARPromos();

  // SCANNER

  /**
   * Fetches results of the barcode scanner
   *
   * @param code
   *     Barcode as string
   */
  @GET("/v1/scanner.json")
  Observable<ScannerResponse> getScannerObservable(
      @Query("query") String code,
      @Query("lat") Double lat,
      @Query("lon") Double lon
  );

  // SMART NET
  @GET("/v4/smart_card.json") Observable<SmartNetCard> getSmartNetCard();
}
