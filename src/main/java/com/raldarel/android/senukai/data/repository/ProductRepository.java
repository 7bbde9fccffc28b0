/*
 * Reads and writes catalog data for products, their variants and augmented-reality (AR) models,
 * combining MobileAPI calls with a local SQLite store reached through BriteDatabase. Remote reads
 * are wrapped in deferred Observables that are retried through RetryStrategy. Fetched products are
 * written to the products, variants and ar_products tables and then read back through the cursor
 * parsers, so subscribers see the stored form. Those parsers read columns by position, and parsing
 * a product runs further queries for its default variant, its variant list and its AR model. Login
 * state, device and cart tokens, tablet mode and feature flags come from Prefs and Features at
 * call or subscription time.
 */
package com.raldarel.android.senukai.data.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldarel.android.senukai.data.models.response.ar.ARProduct;
import com.raldarel.android.senukai.data.models.response.filters.Filters;
import com.raldarel.android.senukai.data.models.response.products.Attribute;
import com.raldarel.android.senukai.data.models.response.products.Category;
import com.raldarel.android.senukai.data.models.response.products.DeliveryOption;
import com.raldarel.android.senukai.data.models.response.products.DiscountCoupon;
import com.raldarel.android.senukai.data.models.response.products.EnergyLabel;
import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.data.models.response.products.Inventory;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Pricing;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.ProductList;
import com.raldarel.android.senukai.data.models.response.products.StoreSupply;
import com.raldarel.android.senukai.data.models.response.products.Variant;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.QueryObjectConverter;
import com.raldarel.android.senukai.services.retry.RetryStrategy;
import com.raldarel.android.senukai.ui.SenukaiConstants;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.TimeUtils;
import com.raldarel.android.senukai.utils.stream.ListStream;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import rx.Observable;

/**
 * Instances are built only through create(), because the constructor is private.
 */
public class ProductRepository extends BaseRepository {

    /**
     * Platform code sent with every product and filter list request.
     */
    public static final Integer platformId = 1;

    /**
     * Holds the single MobileAPI wrapped by Observable.just, so each remote call starts as a
     * flatMap on this Observable and joins the reactive chain.
     */
    public final Observable<MobileAPI> apiObservable;
    public final RetryStrategy retryStrategy;
    public final Prefs prefs;
    public final Gson gson;
    public final Features features;

    private ProductRepository(BriteDatabase database,
                              MobileAPI apiObservable,
                              Prefs prefs,
                              Gson gson,
                              RetryStrategy retryStrategy,
                              Features features) {
        super(database);
        this.apiObservable = Observable.just(apiObservable);
        this.prefs = prefs;
        this.gson = gson;
        this.retryStrategy = retryStrategy;
        this.features = features;
    }

    /**
     * Builds the flat query map sent with product and filter list requests. For example, options
     * {"brand": ["x"]} with the pair ("category", "12") gives the converter's encoding of brand
     * plus the entry category=12. The pair is put after conversion, so it replaces any converted
     * entry with the same key.
     */
    @NonNull
    private Map<String, String> mergeOptionsAndCategory(Map<String, List<String>> options,
                                                        Pair<String, String> categoriesPair) {
        // Missing options are treated as an empty map before they are converted to query parameters
        final Map<String, List<String>> source = options == null ? new ArrayMap<>() : options;
        final Map<String, String> query = new QueryObjectConverter(new Gson()).convert(source);
        if (categoriesPair != null) {
            query.put(categoriesPair.first, categoriesPair.second);
        }
        if (query == null) {
            throw new NoSuchElementException("No value present");
        }
        return query;
    }

    /**
     * Every product list overload goes to the server; the options map is merged into the query
     * parameters.
     */
    public Observable<ProductList> getProducts(Long switchCategoriesTo, String category,
                                               Pair<String, String> filter,
                                               int requestId, Map<String, List<String>> options, int strategy) {
        return getProductsRemote(switchCategoriesTo, category, filter, requestId, options);
    }

    /**
     * Same request without extra options, which mergeOptionsAndCategory turns into an empty map
     * before adding the filter pair.
     */
    public Observable<ProductList> getProducts(Long switchCategoriesTo, String category,
                                               Pair<String, String> filter,
                                               int requestId, int strategy) {
        return getProductsRemote(switchCategoriesTo, category, filter, requestId, null);
    }

    /**
     * Filter lists are always fetched remotely with the options and filter pair merged into one
     * query.
     */
    public Observable<Filters> getFilters(Long categoryId, String category,
                                          Pair<String, String> filter,
                                          Map<String, List<String>> options, int strategy) {
        return getFiltersRemote(categoryId, category, filter, options);
    }

    public Observable<Filters> getFilters(Long categoryId, String category,
                                          Pair<String, String> filter,
                                          int strategy) {
        return getFiltersRemote(categoryId, category, filter, null);
    }

    /**
     * The query is synchronous and runs on the calling thread; the cursor is handed to
     * getProductFromCursor.
     */
    public Product getProductById(long id) {
        return getProductFromCursor(getDatabase().query("select * from products where products._id = ?", String.valueOf(id)));
    }

    /**
     * Passes the cursor to the base class parseCursor together with Product.empty() and
     * parseProduct as the row parser.
     */
    public Product getProductFromCursor(Cursor cursor) {
        return parseCursor(cursor, Product.empty(), this::parseProduct);
    }

    /**
     * With cacheStrategy 1 the stored product is emitted first and the remote result follows;
     * concat subscribes to the remote source only after the local one completes. Any other value
     * skips the database read.
     */
    public Observable<Product> getProduct(long productId, int cacheStrategy) {
        if (cacheStrategy == 1) {
            return Observable.concat(getProductLocal(productId), getProductRemote(productId));
        } else {
            return getProductRemote(productId);
        }
    }

    private Observable<Filters> getFiltersRemote(Long categoryId,
                                                 String category,
                                                 Pair<String, String> filter,
                                                 Map<String, List<String>> options) {
        // defer rebuilds the query map and the API call for each subscription, so a retry
        // triggered by retryWhen sends a fresh request.
        return Observable
                .defer(() -> apiObservable
                        .flatMap(api -> api.getFilters(categoryId, category, platformId,
                                mergeOptionsAndCategory(options, filter))))
                .retryWhen(retryStrategy.get());
    }

    /**
     * Selects every stored variant whose variants_product_id matches, not only the default
     * variant.
     */
    public List<Variant> getProductVariants(long productId) {
        return getProductVariants(getDatabase().query("select * from variants where variants_product_id = ?", String.valueOf(productId)));
    }

    /**
     * A null cursor is accepted here and handed on with an empty list and parseProductVariants.
     */
    public List<Variant> getProductVariants(@Nullable Cursor cursor) {
        return parseCursor(cursor, Collections.emptyList(), this::parseProductVariants);
    }

    /**
     * Looks up one variant by its own _id; parseProduct uses this for the default variant.
     */
    public Variant getVariantById(long id) {
        return getVariantFromCursor(getDatabase().query("select * from variants where variants._id = ?", String.valueOf(id)));
    }

    public Variant getVariantFromCursor(Cursor cursor) {
        return parseCursor(cursor, Variant.empty(), this::parseVariant);
    }

    /**
     * Queries ar_products by its _id column with the given id; parseProduct passes the product id
     * here.
     */
    public ARProduct getARProductById(long id) {
        return getARProductFromCursor(getDatabase().query("select * from ar_products where ar_products._id = ?", String.valueOf(id)));
    }

    public ARProduct getARProductFromCursor(Cursor cursor) {
        return parseCursor(cursor, ARProduct.empty(), this::parseARProduct);
    }

    /**
     * When the user is logged in the wish list state comes from the API; otherwise the Observable
     * emits a single null item, so subscribers must handle null.
     */
    public Observable<VariantWishListResponse> getWishLists(long variantId, int strategy) {
        if (prefs.isLoggedIn()) {
            return apiObservable
                    .flatMap(api -> api.getProductWishList(variantId))
                    .retryWhen(retryStrategy);
        } else {
            return Observable.just(null);
        }
    }

    /**
     * After the update call returns, the response is dropped and the variant's wish lists are
     * fetched again, so the caller receives the refreshed state rather than the update response.
     */
    public Observable<VariantWishListResponse> updateWishLists(long variantId, long wishListId, String productId, String action) {
        return apiObservable
                .flatMap(api -> api.updateProductWishList(variantId, wishListId, productId, action))
                .flatMap(response -> getWishLists(variantId, 2));
    }

    /**
     * Sends the tablet or phone agent string with the device and cart tokens; defer makes these
     * Prefs values be read when subscribed, not when the Observable is built.
     */
    public Observable<List<Product>> getViewedRecommendations(long productId) {
        return Observable.defer(() -> apiObservable
                        .flatMap(api -> api.getViewedRecommendations(productId, getUserAgent(),
                                prefs.getDeviceToken(), prefs.getCartToken())))
                .retryWhen(retryStrategy.get())
                .map(response -> response.getItems());
    }

    /**
     * Same request shape as the viewed recommendations, using the bought-together endpoint, and
     * unwraps the response to its item list.
     */
    public Observable<List<Product>> getBoughtRecommendations(long productId) {
        return Observable.defer(() -> apiObservable
                        .flatMap(api -> api.getBoughtRecommendations(productId, getUserAgent(),
                                prefs.getDeviceToken(), prefs.getCartToken())))
                .retryWhen(retryStrategy.get())
                .map(response -> response.getItems());
    }

    /**
     * Mirrors getProduct: strategy 1 emits the stored AR product and then the remote one, any
     * other value fetches only remotely.
     */
    public Observable<ARProduct> getARPromos(long id, int cacheStrategy) {
        if (cacheStrategy == 1) {
            return Observable.concat(getARProductLocal(id), getARProductRemote(id));
        } else {
            return getARProductRemote(id);
        }
    }

    /**
     * When the augmented_reality feature is off, an empty ARProduct is emitted and no query runs;
     * otherwise the database read is deferred until subscription.
     */
    public Observable<ARProduct> getARProductLocal(long productId) {
        return features.hasFeature("augmented_reality")
                ? Observable.defer(() -> Observable.just(getARProductById(productId)))
                : Observable.just(ARProduct.empty());
    }

    /**
     * Gated by the same feature flag as the local read; with the feature on, the response is
     * unwrapped to its single item.
     */
    public Observable<ARProduct> getARProductRemote(long productId) {
        return features.hasFeature("augmented_reality")
                ? apiObservable
                .flatMap(api -> api.getARProduct(productId))
                .retryWhen(retryStrategy.get())
                .map(response -> response.getItem())
                : Observable.just(ARProduct.empty());
    }

    /**
     * Columns are read by position, so indexes must match the variants table column order; index 1
     * is not read. EAN codes and photo URLs are stored joined with ";" and split back here, so
     * "111;222" becomes two EAN entries. Column 9 is checked for null before splitting; column 15
     * is split directly.
     */
    public Variant parseVariant(@NonNull Cursor cursor) {
        return Variant.builder()
                .id(cursor.getLong(0))
                .name(cursor.getString(2))
                .price(cursor.getDouble(3))
                .regularPrice(cursor.getDouble(4))
                .savings(cursor.getString(5))
                .inventory(Inventory.builder()
                        .unit(cursor.getString(6))
                        .unitAbbreviation(cursor.getString(7))
                        .minQuantity(cursor.getInt(8))
                        .ean(ListStream.from(cursor.isNull(9) ? null : cursor.getString(9).split(";")).collect())
                        .gtin(cursor.getString(10))
                        .rawUnit(cursor.getString(11))
                        .rawValue(cursor.getDouble(12))
                        .weight(cursor.getDouble(13))
                        .build())
                .isSellableOnline(cursor.getInt(14) != 0)
                .photos(ListStream.from(cursor.getString(15).split(";")).map(Photo::create).collect())
                .pricing(Pricing.builder()
                        .regular(cursor.getDouble(16))
                        .reduced(cursor.getDouble(17))
                        .activePriceTypeString(cursor.getString(18))
                        .discount(cursor.getString(19))
                        .discountedAmount(cursor.getDouble(20))
                        .build())
                .build();
    }

    /**
     * The do-while reads the current row before moving, so the cursor must already be positioned
     * on a valid row; a cursor on its only row yields a list of one variant.
     */
    public List<Variant> parseProductVariants(@NonNull Cursor cursor) {

        final List<Variant> variantList = new ArrayList<>();

        do {
            variantList.add(parseVariant(cursor));
        } while (cursor.moveToNext());

        return variantList;
    }

    /**
     * Column 5 holds the stored timestamp, converted back to text with the server date pattern.
     */
    public ARProduct parseARProduct(@NonNull Cursor cursor) {
        return ARProduct.builder()
                .id(cursor.getLong(0))
                .name(cursor.getString(2))
                .photo(cursor.getString(3))
                .renderableUrl(cursor.getString(4))
                .updatedAt(TimeUtils.convertToString(cursor.getLong(5),
                        TimeUtils.serverDatePattern))
                .build();
    }

    /**
     * Column 0 is the product id and column 4 the default variant id. Three extra synchronous
     * queries run for every parsed product, so parsing many rows costs several queries each.
     */
    public Product parseProduct(@NonNull Cursor cursor) {
        final Variant currentVariant = getVariantById(cursor.getLong(4));
        final List<Variant> variants = getProductVariants(cursor.getLong(0));
        final ARProduct arProduct = getARProductById(cursor.getLong(0));
        return Product.builder()
                .id(cursor.getLong(0))
                .name(cursor.getString(1))
                .description(cursor.getString(2))
                .attributes(Attribute.fromSerialized(cursor.getString(3)))
                .hasManyVariants(cursor.getInt(5) != 0)
                .shareUrl(cursor.getString(6))
                .infoTags(InfoTag.fromSerialized(cursor.getString(7)))
                .storeSupply(gson.fromJson(cursor.getString(8),
                        new TypeToken<List<StoreSupply>>() {}.getType()))
                .deliveryOptions(gson.fromJson(cursor.getString(9),
                        new TypeToken<List<DeliveryOption>>() {}.getType()))
                .categories(gson.fromJson(cursor.getString(10),
                        new TypeToken<List<Category>>() {}.getType()))
                .energyLabel(gson.fromJson(cursor.getString(11),
                        EnergyLabel.class))
                .discountCoupon(gson.fromJson(cursor.getString(12),
                        DiscountCoupon.class))
                .defaultVariant(currentVariant)
                .variants(variants)
                .ARProduct(arProduct)
                .build();
    }

    /**
     * A fresh ContentValues is used per call; the write runs outside any explicit transaction.
     */
    public void persist(Product product) {
        persist(product, new ContentValues());
    }

    /**
     * A null list is ignored, and one ContentValues instance is reused for every product because
     * each persist call clears it first.
     */
    public void persist(List<Product> product) {
        if (product != null) {
            // All products are written inside one transaction. markSuccessful() is reached only when every
            // product persisted without throwing, and end() always runs in the finally block.
            final BriteDatabase.Transaction transaction = getDatabase().newTransaction();
            try {
                final ContentValues contentValues = new ContentValues();
                for (Product it : product) {
                    persist(it, contentValues);
                }
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
        }
    }

    /**
     * Writes the product row, then only its default variant and its AR product, all through the
     * same ContentValues; each nested persist clears it before filling it. Returns the product id,
     * or 0 when product is null.
     */
    public long persist(Product product, @NonNull ContentValues contentValues) {
        long id = 0L;

        if (product != null) {
            contentValues.clear();

            // The products column order must stay in step with the positional reads in
            // parseProduct.
            contentValues.put("_id", product.getId());
            contentValues.put("products_name", product.getName());
            contentValues.put("products_description", product.getDescription());
            contentValues.put("products_attribute_abbreviation", Attribute.serialize(product.getAttributes()));
            contentValues.put("products_default_variant_id", product.getDefaultVariantId());
            contentValues.put("products_share_url", product.getShareUrl());
            contentValues.put("products_info_tags", InfoTag.serialize(product.getInfoTags()));
            contentValues.put("products_city_supply", gson.toJson(product.getStoreSupply()));
            contentValues.put("products_delivery_options", gson.toJson(product.getDeliveryOptions()));
            contentValues.put("products_categories", gson.toJson(product.getCategories()));
            // Booleans are stored as 1 or 0 and read back with getInt(...) != 0.
            contentValues.put("products_has_many_variants", product.getHasManyVariants() ? 1 : 0);
            contentValues.put("products_energy_label", gson.toJson(product.getEnergyLabel()));
            contentValues.put("products_discount_coupon", gson.toJson(product.getDiscountCoupon()));
            // Dates are stored as timestamps parsed with the app date pattern.
            contentValues.put("products_created_at", TimeUtils.convertToTimestamp(product.getCreatedAt(), SenukaiConstants.dateFormatPattern));
            contentValues.put("products_updated_at", TimeUtils.convertToTimestamp(product.getUpdatedAt(), SenukaiConstants.dateFormatPattern));
            // CONFLICT_REPLACE overwrites any stored row with the same _id, so re-fetching a
            // product refreshes it.
            getDatabase().insert("products", contentValues, SQLiteDatabase.CONFLICT_REPLACE);

            // Both nested writes happen after the product row and use the product id as their
            // parent key.
            persist(product.getDefaultVariant(), product.getId(), contentValues);
            persist(product.getARProduct(), product.getId(), contentValues);

            id = product.getId();
        }

        return id;
    }

    /**
     * Returns the variant id, or 0 when variant is null.
     */
    public long persist(Variant variant, long productId, @NonNull ContentValues contentValues) {
        long id = 0L;

        if (variant != null) {
            contentValues.clear();

            contentValues.put("_id", variant.getId());
            contentValues.put("variants_product_id", productId);
            contentValues.put("variants_name", variant.getName());
            contentValues.put("variants_price", variant.getPrice());
            contentValues.put("variants_regular_price", variant.getRegularPrice());
            contentValues.put("variants_savings", variant.getSavings());
            contentValues.put("variants_sellable_online", variant.getIsSellableOnline() ? 1 : 0);
            // Photo URLs are joined with ";" so parseVariant can split them back into Photo
            // objects.
            contentValues.put("variants_photo_url", Joiner.on(";").join(ListStream.from(variant.getPhotos()).map(Photo::getUrl).collect().iterator()));

            // Inventory columns are added only when inventory is present; because ContentValues
            // was cleared and REPLACE rewrites the whole row, missing columns take the table
            // defaults instead of keeping older values.
            final Inventory inventory = variant.getInventory();
            if (inventory != null) {
                contentValues.put("variants_unit_of_measurement", inventory.getUnit());
                contentValues.put("variants_short_unit_of_measurement", inventory.getUnitAbbreviation());
                contentValues.put("variants_minimum_quantity", inventory.getMinQuantity());
                contentValues.put("variants_gtin", inventory.getGtin());
                contentValues.put("variants_ean", Joiner.on(";").join(inventory.getEan()));
                contentValues.put("variants_raw_unit", inventory.getRawUnit());
                contentValues.put("variants_raw_value", inventory.getRawValue());
                contentValues.put("variants_weight", inventory.getWeight());
            }

            // Pricing columns follow the same rule as the inventory columns when pricing is null.
            final Pricing pricing = variant.getPricing();
            if (pricing != null) {
                contentValues.put("variants_regular", pricing.getRegular());
                contentValues.put("variants_reduced", pricing.getReduced());
                contentValues.put("variants_active_price", pricing.getActivePriceTypeString());
                contentValues.put("variants_discount", pricing.getDiscount());
                contentValues.put("variants_discounted_amount", pricing.getDiscountedAmount());
            }
            contentValues.put("variants_created_at", TimeUtils.convertToTimestamp(variant.getCreatedAt(), SenukaiConstants.dateFormatPattern));
            contentValues.put("variants_updated_at", TimeUtils.convertToTimestamp(variant.getUpdatedAt(), SenukaiConstants.dateFormatPattern));
            // Replaces any earlier row for this variant id, including one written by an earlier
            // product fetch.
            getDatabase().insert("variants", contentValues, SQLiteDatabase.CONFLICT_REPLACE);

            id = variant.getId();
        }

        return id;
    }

    /**
     * Returns the AR product id, or 0 when arProduct is null.
     */
    public long persist(ARProduct arProduct, long productId, @NonNull ContentValues contentValues) {
        long id = 0L;

        if (arProduct != null) {
            contentValues.clear();

            contentValues.put("_id", arProduct.getId());
            contentValues.put("ar_products_product_id", productId);
            contentValues.put("ar_products_name", arProduct.getName());
            contentValues.put("ar_products_photo", arProduct.getPhoto());
            contentValues.put("ar_products_renderable_url", arProduct.getRenderableUrl());
            // Stored as a timestamp using the app date pattern; parseARProduct formats it back
            // with the server pattern.
            contentValues.put("ar_products_updated_at", TimeUtils.convertToTimestamp(arProduct.getUpdatedAt(),
                    SenukaiConstants.dateFormatPattern));
            // A later write with the same id replaces the earlier row.
            getDatabase().insert("ar_products", contentValues, SQLiteDatabase.CONFLICT_REPLACE);

            id = arProduct.getId();
        }

        return id;
    }

    private Observable<ProductList> getProductsRemote(Long switchCategoriesTo,
                                                      String category,
                                                      Pair<String, String> filter,
                                                      int requestId,
                                                      Map<String, List<String>> options) {
        // defer makes the query map be built per subscription, and the retry strategy resubscribes
        // to the whole deferred request.
        return Observable.defer(() -> apiObservable
                        .flatMap(api -> api.getProducts(switchCategoriesTo, category, platformId, requestId,
                                mergeOptionsAndCategory(options, filter))))
                .retryWhen(retryStrategy.get());
    }

    /**
     * The database read is deferred so it runs at subscription time, after any persist that came
     * earlier in the same chain.
     */
    private Observable<Product> getProductLocal(long productId) {
        return Observable.defer(() -> Observable.just(getProductById(productId)));
    }

    /**
     * The plain product is emitted first, then a copy carrying its AR product; when the feature is
     * off that copy carries ARProduct.empty(). Both emissions are persisted, and each is answered
     * with a database read by the requested productId, so two products reach the subscriber.
     */
    private Observable<Product> getProductRemote(long productId) {
        // Each fetched product (first plain, then with its AR model) is stored and re-read from the database
        return Observable.defer(() -> apiObservable
                        .flatMap(api -> api.getProductObservable(productId)
                                .flatMap(product -> Observable.concat(Observable.just(product),
                                        getARProductRemote(product.getId())
                                                .map(product::withARProduct)))))
                .retryWhen(retryStrategy.get())
                .doOnNext(this::persist)
                .flatMap(product -> getProductLocal(productId));
    }

    /**
     * Chooses the agent string sent with the recommendation requests from the tablet flag in
     * Prefs.
     */
    private String getUserAgent() {
        return prefs.isTablet() ? "android-tablet" : "android-phone";
    }

    /**
     * Only way to obtain an instance; the MobileAPI is wrapped into apiObservable by the
     * constructor.
     */
    public static ProductRepository create(BriteDatabase database, MobileAPI api, Prefs prefs, Gson gson, RetryStrategy retryStrategy, Features features) {
        return new ProductRepository(database, api, prefs, gson, retryStrategy, features);
    }
}
