/*
 * Keeps the shopping cart in step between the remote MobileAPI, a local SQLite database reached
 * through BriteDatabase, and a few values held in Prefs. Public calls add, remove or re-quantify
 * items and fetch the cart; each wraps the API in an RxJava chain that retries through a
 * RetryStrategy and then writes the returned cart through persist. The cart token stored in Prefs
 * decides whether a call must first create or fetch a cart. persist saves the token, product count
 * and primary cart id in Prefs and rewrites the carts, cart_items, variants and products rows in
 * one transaction. Reading back walks the other way: cart row, then its items, then each item's
 * variant and product, read by column position.
 */
package com.raldarel.android.senukai.data.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.raldarel.android.senukai.data.models.response.cart.Cart;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.products.Inventory;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryStrategy;
import com.raldarel.android.senukai.ui.SenukaiConstants;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.TimeUtils;
import com.raldarel.android.senukai.utils.stream.ListStream;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.BriteDatabase.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

public class CartRepository extends BaseRepository {

	/**
	 * The API is wrapped in Observable.just so each chain starts by flatMapping it; when retryWhen
	 * resubscribes, the flatMap and therefore the remote call run again.
	 */
	public final Observable<MobileAPI> apiObservable;
	public final Prefs                 prefs;
	public final RetryStrategy         retryStrategy;

	private CartRepository(BriteDatabase db, MobileAPI api, Prefs prefs, RetryStrategy retryStrategy) {
		super(db);
		// Wrapping once here means every public method shares the same source Observable rather
		// than building its own.
		this.apiObservable = Observable.just(api);
		this.prefs = prefs;
		this.retryStrategy = retryStrategy;
	}

	/**
	 * The constructor is private, so instances are only made through this factory.
	 */
	public static CartRepository create(BriteDatabase db, MobileAPI api, Prefs prefs,
	                                    RetryStrategy retryStrategy) {
		return new CartRepository(db, api, prefs, retryStrategy);
	}

	public Observable<Cart> addItem(final long variant, final int quantity) {
		// One strategy is taken per call and passed both to retryWhen and, through addItemToCart,
		// to the cart fetch that may run first, so both parts of the call use the same strategy.
		final RetryStrategy nextStrategy = retryStrategy.get();
		// With no stored token, addItemToCart first fetches or creates a cart (which persist
		// saves) and adds the variant using that cart's token; the cart the server returns after
		// the add is persisted again here.
		return apiObservable
				.flatMap(api -> addItemToCart(nextStrategy, variant, quantity, api))
				.retryWhen(nextStrategy)
				.doOnNext(this::persist);
	}

	/**
	 * @param strategy Retry strategy, not expected to be null
	 * @return Cart from remote API
	 */
	private Observable<Cart> getCartRemote(RetryStrategy strategy) {
		// Creates a cart when no token is stored, otherwise fetches the cart for the stored token;
		// each emitted cart is written locally before it reaches the subscriber.
		return apiObservable
				.flatMap(api -> createOrFetchCart(api))
				.retryWhen(strategy)
				.doOnNext(this::persist);
	}

	private Observable<Cart> getCartLocal() {
		// Without a token nothing can match in the carts table, so an empty cart is emitted
		// straight away instead of querying.
		if (prefs.getCartToken() == null) return Observable.just(Cart.empty());
		// defer postpones the database query until subscription, so the token read inside
		// loadLocalCart is the one current at that moment.
		return Observable.defer(this::loadLocalCart);
	}

	private Observable<Cart> getCartRemote() {
		// Overload that takes a new strategy for a standalone fetch; removeCartItem uses it after
		// its own retried call has finished.
		final RetryStrategy strategy = retryStrategy.get();
		return getCartRemote(strategy);
	}

	public Observable<Cart> getCart(int flags) {
		//With flag 1 the locally stored cart is emitted before the remote one
		if (flags == 1) {
			// concat subscribes to the remote fetch only after the local cart has been emitted, so
			// subscribers see the stored cart first and then the fresh one; any other flag value
			// skips the local read.
			return Observable.concat(
					getCartLocal(),
					getCartRemote()
			);
		}
		else {
			return getCartRemote();
		}
	}

	/**
	 * Reads the count that persist last saved to Prefs; no database or network access happens
	 * here.
	 */
	public int getCartProductCount() {
		return prefs.getCartProductCount();
	}

	/**
	 * A null cart is ignored. Everything below runs inside one BriteDatabase transaction that is
	 * ended in the finally block and committed only when markSuccessful is reached.
	 */
	public void persist(final Cart cart) {
		if (cart != null) {
			Transaction transaction = getDatabase().newTransaction();
			try {
				prefs.setCartProductCount(cart.getTotalProducts());
				prefs.setCartToken(cart.getToken());
				prefs.setCartDirty(true);
				ContentValues values = new ContentValues();
				Gson gson = new Gson();
				// A cart in the "closed" state throws here, before any table is touched, so the
				// transaction ends without being marked successful.
				if ("closed".equals(cart.getState())) {
					throw new RuntimeException();
				}
				//Purge other carts
				getDatabase().delete(
						"carts",
						"carts._id" +
								String.format(" NOT IN (%s)", cart.getId())
				);
				// Records this cart as the primary one after rows belonging to every other cart id
				// have been deleted above.
				prefs.setPrimaryCartId(cart.getId());

				// One ContentValues object is reused for every row; it is cleared before each
				// table's columns are filled so keys from the previous row cannot leak in.
				values.clear();
				values.put("_id", cart.getId());
				values.put("carts_token", cart.getToken());
				values.put("carts_state", cart.getState());
				values.put("carts_can_checkout", cart.isCheckoutPossible() ? 1 : 0);
				// Errors and warnings are stored as JSON text produced by Gson rather than in
				// separate tables.
				values.put("carts_errors", gson.toJson(cart.getErrors()));
				values.put("carts_warnings", gson.toJson(cart.getWarnings()));
				values.put("carts_total_items", cart.getTotalItems());
				values.put("carts_total_products", cart.getTotalProducts());
				values.put("carts_total_price", cart.getTotalPrice());
				// API date strings are converted to timestamps with the shared date pattern before
				// storage; the same conversion is used for every created and updated column below.
				values.put("carts_created_at", TimeUtils.convertToTimestamp(cart.getCreatedAt(),
				                                                            SenukaiConstants.dateFormatPattern));
				values.put("carts_updated_at",
				           TimeUtils.convertToTimestamp(cart.getUpdatedAt(), SenukaiConstants.dateFormatPattern));
				// CONFLICT_REPLACE makes this an upsert on _id, so re-persisting the same cart
				// overwrites its row.
				getDatabase().insert("carts", values, SQLiteDatabase.CONFLICT_REPLACE);
				List<CartItem> dbCartItems = cart.getItems();
				// Collects the id of every item written below; the cart_items purge at the end
				// keeps only these ids.
				List<String> itemsIds = new ArrayList<>();
				if (dbCartItems != null) {
					for (CartItem dbCartItem : dbCartItems) {
						//-- Cart item --

						itemsIds.add(String.valueOf(dbCartItem.getId()));
						final Variant variant = dbCartItem.getVariant();
						final Product product = dbCartItem.getProduct();
						// Variant and product are optional on an item; when absent their id
						// columns are left out of the row and no variants or products rows are
						// written.
						final boolean addVariant = variant != null;
						final boolean addProduct = product != null;
						values.clear();
						values.put("_id", dbCartItem.getId());
						values.put("cart_items_cart_id", cart.getId());
						values.put("cart_items_name", dbCartItem.getName());
						values.put("cart_items_price", dbCartItem.getPrice());
						if (addVariant) {
							values.put("cart_items_variant_id", variant.getId());
						}
						if (addProduct) {
							values.put("cart_items_product_id", product.getId());
						}
						values.put("cart_items_quantity", dbCartItem.getQuantity());
						values.put("cart_items_available", dbCartItem.isAvailable() ? 1 : 0);
						values.put("cart_items_errors", gson.toJson(dbCartItem.getErrors()));
						values.put("cart_items_created_at",
						           TimeUtils.convertToTimestamp(dbCartItem.getCreatedAt(),
						                                        SenukaiConstants.dateFormatPattern));
						values.put("cart_items_updated_at",
						           TimeUtils.convertToTimestamp(dbCartItem.getUpdatedAt(),
						                                        SenukaiConstants.dateFormatPattern));
						// Item rows are upserted by _id and tied to this cart through
						// cart_items_cart_id.
						getDatabase().insert("cart_items", values,
						                                 SQLiteDatabase.CONFLICT_REPLACE);

						//-- Variant --

						if (addVariant) {
							// Photo URLs are flattened into one comma-separated string; for
							// example photos with URLs a and b are stored as "a,b", and
							// parsePhotos splits on the comma again when reading.
							String joinedPhotoUrls = "";
							if (variant.getPhotos() != null && !variant.getPhotos().isEmpty()) {
								List<Photo> photos = variant.getPhotos();
								ListStream<Photo, List> photosStream = ListStream.from(photos);
								ListStream<String, List> urlStream = photosStream.map(photo -> photo.getUrl());
								List<String> urls = urlStream.collect();
								joinedPhotoUrls = Joiner.on(",").join(urls);
							}
							final Inventory inventory = variant.getInventory();
							// Inventory columns are filled only when an inventory exists;
							// otherwise the replaced row keeps no inventory values.
							final boolean hasInventory = inventory != null;
							values.clear();
							values.put("_id", variant.getId());
							values.put("variants_name", variant.getName());
							values.put("variants_price", variant.getPrice());
							values.put("variants_price", variant.getPrice());
							values.put("variants_regular_price", variant.getRegularPrice());
							values.put("variants_savings", variant.getSavings());
							values.put("variants_sellable_online",
							           variant.getIsSellableOnline() ? 1 : 0);
							if (hasInventory) {
								values.put("variants_unit_of_measurement", inventory.getUnit());
								values.put("variants_short_unit_of_measurement",
								           inventory.getUnitAbbreviation());
								values.put("variants_minimum_quantity",
								           inventory.getMinQuantity());
								// EAN codes are joined with semicolons, for example codes A and B
								// become "A;B", which parseVariant splits back into a list.
								values.put("variants_ean",
								           Joiner.on(";").join(inventory.getEan()));
								values.put("variants_gtin", inventory.getGtin());
								values.put("variants_raw_unit", inventory.getRawUnit());
								values.put("variants_raw_value", inventory.getRawValue());
							}
							values.put("variants_photo_url", joinedPhotoUrls);
							values.put("variants_discounted_amount",
							           variant.getDiscountAmount());
							values.put("variants_created_at",
							           TimeUtils.convertToTimestamp(variant.getCreatedAt(),
							                                        SenukaiConstants.dateFormatPattern));
							values.put("variants_updated_at",
							           TimeUtils.convertToTimestamp(variant.getUpdatedAt(),
							                                        SenukaiConstants.dateFormatPattern));
							// Variant rows are upserted by _id, so a variant shared by several
							// items or products ends up as a single row.
							getDatabase().insert("variants", values,
							                                 SQLiteDatabase.CONFLICT_REPLACE);
						}

						//-- Product --
						if (addProduct) {
							// Writes the product row and, when present, its default variant, which
							// goes into the same variants table as item variants.
							final Variant defaultVariant = product.getDefaultVariant();
							final boolean hasDefault = defaultVariant != null;
							values.clear();
							values.put("_id", product.getId());
							values.put("products_name", product.getName());
							values.put("products_description", product.getDescription());
							if (hasDefault) {
								// The default variant id links the product row to a variants row;
								// parseProduct reads it back from column 4 to load that variant.
								values.put("products_default_variant_id",
								           defaultVariant.getId());
							}
							values.put("products_created_at",
							           TimeUtils.convertToTimestamp(product.getCreatedAt(),
							                                        SenukaiConstants.dateFormatPattern));
							values.put("products_updated_at",
							           TimeUtils.convertToTimestamp(product.getUpdatedAt(),
							                                        SenukaiConstants.dateFormatPattern));
							getDatabase().insert("products", values,
							                                 SQLiteDatabase.CONFLICT_REPLACE);

							//-- Variant --
							if (hasDefault) {
								// Same flattening and column set as the item variant above,
								// applied to the product's default variant.
								String joinedPhotoUrls = "";
								if (defaultVariant.getPhotos() != null && !defaultVariant.getPhotos().isEmpty()) {
									List<Photo> photos = defaultVariant.getPhotos();
									ListStream<Photo, List> photosStream = ListStream.from(photos);
									ListStream<String, List> urlStream
											= photosStream.map(photo -> photo.getUrl());
									List<String> urls = urlStream.collect();
									joinedPhotoUrls = Joiner.on(",").join(urls);
								}
								final Inventory inventory = defaultVariant.getInventory();
								final boolean hasInventory = inventory != null;
								values.clear();
								values.put("_id", defaultVariant.getId());
								values.put("variants_name", defaultVariant.getName());
								values.put("variants_price", defaultVariant.getPrice());
								values.put("variants_regular_price",
								           defaultVariant.getRegularPrice());
								values.put("variants_savings", defaultVariant.getSavings());
								values.put("variants_sellable_online",
								           defaultVariant.getIsSellableOnline() ? 1 : 0);
								if (hasInventory) {
									values.put("variants_unit_of_measurement", inventory.getUnit());
									values.put("variants_short_unit_of_measurement",
									           inventory.getUnitAbbreviation());
									values.put("variants_minimum_quantity",
									           inventory.getMinQuantity());
									values.put("variants_ean",
									           Joiner.on(";").join(inventory.getEan()));
									values.put("variants_gtin", inventory.getGtin());
									values.put("variants_raw_unit", inventory.getRawUnit());
									values.put("variants_raw_value",
									           inventory.getRawValue());
								}
								values.put("variants_photo_url", joinedPhotoUrls);
								values.put("variants_discounted_amount",
								           defaultVariant.getDiscountAmount());
								values.put("variants_created_at",
								           TimeUtils.convertToTimestamp(defaultVariant.getCreatedAt(),
								                                        SenukaiConstants.dateFormatPattern));
								values.put("variants_updated_at",
								           TimeUtils.convertToTimestamp(defaultVariant.getUpdatedAt(),
								                                        SenukaiConstants.dateFormatPattern));
								// Upserting here can overwrite a row written earlier in this loop
								// for the same variant id, leaving whichever write came last.
								getDatabase().insert("variants", values,
								                                 SQLiteDatabase.CONFLICT_REPLACE);
							}
						}
					}
				}
				//Purge old carts
				getDatabase().delete(
						"carts",
						"carts._id" +
								String.format(" NOT IN (%d)", cart.getId())
				);

				//Purge old cart items

				getDatabase().delete(
						"cart_items",
						"cart_items._id" +
								String.format(" NOT IN (%s)",
								              Joiner.on(",").join(itemsIds)
								)
				);
				// Reached only when every insert and both purges succeeded; without it, end()
				// discards every change made in this block.
				transaction
						.markSuccessful();
			}
			finally {
				// Always ends the transaction, including when an insert throws or the cart is
				// closed, so the database is never left with an open transaction.
				transaction
						.end();
			}
		}
	}

	/**
	 * Removes the item remotely with retries, deletes its local row once the call succeeds, then
	 * fetches and persists the whole cart again and emits that cart.
	 */
	public Observable<Cart> removeCartItem(final long cartItemId) {
		RetryStrategy nextStrategy = retryStrategy.get();
		return apiObservable
				.flatMap(api -> removeCartItemFromCart(nextStrategy, cartItemId, api))
				.retryWhen(nextStrategy)
				.flatMap(response -> deleteCartItemRow(cartItemId, response))
				.flatMap(response -> getCartRemote());
	}

	/**
	 * With no stored token a cart is fetched or created first and its token is used; the updated
	 * cart returned by the server is persisted.
	 */
	public Observable<Cart> updateItemQuantity(final long cartItemId, final int quantity) {
		final RetryStrategy nextStrategy = retryStrategy.get();
		return apiObservable
				.flatMap(api -> updateItemQuantityRemote(nextStrategy, cartItemId, quantity, api))
				.retryWhen(nextStrategy)
				.doOnNext(this::persist);
	}

	/**
	 * Empty cart is the fallback handed to parseCursor alongside the row parser.
	 */
	private Cart getCartFromCursor(@Nullable Cursor cursor) {
		return parseCursor(cursor, Cart.empty(), this::parseCart);
	}

	private Observable<Cart> loadLocalCart() {
		// The query runs when this method is called; getCartLocal wraps it in defer so that
		// happens at subscription.
		return Observable.just(getCartFromCursor(
				getDatabase().query("select * from carts where carts_token = ?", prefs.getCartToken())));
	}

	/**
	 * Only the id (column 0) and total price (column 8) are read from the cart row; totals are set
	 * to zero and checkout to possible, and items are loaded by cart id. Indices depend on the
	 * carts table column order used by select *.
	 */
	private Cart parseCart(@NonNull Cursor cursor) {
		return Cart.builder()
		           .id(cursor.getLong(0))
		           .totalItems(0)
		           .totalProducts(0)
		           .checkoutPossible(true)
		           .totalPrice(cursor.getDouble(8))
		           .items(getCartItems(cursor.getLong(0)))
		           .build();
	}

	private List<CartItem> getCartItems(long id) {
		Cursor cursor = getDatabase().query(
				"select * from cart_items where cart_items_cart_id = ?",
				String.valueOf(id)
		);
		return getCartItems(cursor);
	}

	/**
	 * An empty list is the fallback handed to parseCursor when no item rows are read.
	 */
	private List<CartItem> getCartItems(@Nullable Cursor cursor) {
		return parseCursor(cursor, Collections.emptyList(), this::readCartItems);
	}

	/**
	 * The do/while reads the current row before advancing, so the cursor must already sit on its
	 * first row when this is called.
	 */
	private List<CartItem> readCartItems(Cursor cursor) {
		List<CartItem> cartItems = new ArrayList<>();
		do {
			cartItems.add(parseCartItem(cursor));
		} while (cursor.moveToNext());
		return cartItems;
	}

	/**
	 * Column positions follow the cart_items table layout; the variant id at column 7 and product
	 * id at column 10 trigger further queries, so each item costs two more lookups.
	 */
	private CartItem parseCartItem(@NonNull Cursor cursor) {
		return CartItem.builder()
		               .id(cursor.getLong(0))
		               .name(cursor.getString(2))
		               .quantity(cursor.getInt(3))
		               .available(cursor.getInt(4) != 0)
		               .price(cursor.getDouble(6))
		               .variant(getVariant(cursor.getLong(7)))
		               .product(getProduct(cursor.getLong(10)))
		               .build();
	}

	private Product getProduct(long id) {
		return getProduct(getDatabase().query("select * from products where products._id = ?", String.valueOf(id)));
	}

	/**
	 * Product.empty() is the fallback handed to parseCursor.
	 */
	private Product getProduct(@Nullable Cursor cursor) {
		return parseCursor(cursor, Product.empty(), this::parseProduct);
	}

	/**
	 * hasManyVariants is always false for a locally loaded product, and the default variant is
	 * read through another variants query.
	 */
	private Product parseProduct(@NonNull Cursor cursor) {
		return Product.builder()
		              .id(cursor.getLong(0))
		              .name(cursor.getString(1))
		              .description(cursor.getString(2))
		              .defaultVariant(getVariant(cursor.getLong(4)))
		              .hasManyVariants(false)
		              .build();
	}

	private Variant getVariant(long id) {
		return getVariant(getDatabase().query("select * from variants where variants._id = ?", String.valueOf(id)));
	}

	/**
	 * Variant.empty() is the fallback handed to parseCursor.
	 */
	private Variant getVariant(@Nullable Cursor cursor) {
		return parseCursor(cursor, Variant.empty(), this::parseVariant);
	}

	/**
	 * Column positions follow the variants table layout; regular price and discounted amount are
	 * written by persist but are not read back here.
	 */
	private Variant parseVariant(@NonNull Cursor cursor) {
		// A null EAN column yields an empty list; otherwise the semicolon-joined value from
		// persist is split back into separate codes.
		String eanValue = cursor.getString(9);
		return Variant.builder()
		              .id(cursor.getLong(0))
		              .name(cursor.getString(2))
		              .price(cursor.getDouble(3))
		              .savings(cursor.getString(5))
		              .inventory(Inventory.builder()
		                                  .unit(cursor.getString(6))
		                                  .unitAbbreviation(cursor.getString(7))
		                                  .minQuantity(cursor.getDouble(8))
		                                  .ean(eanValue != null
		                                       ? ListStream.from(eanValue.split(";")).collect()
		                                       : Collections.emptyList())
		                                  .gtin(cursor.getString(10))
		                                  .rawUnit(cursor.getString(11))
		                                  .rawValue(cursor.getDouble(12))
		                                  .weight(cursor.getDouble(13))
		                                  .build())
		              .isSellableOnline(cursor.getInt(14) != 0)
		              .photos(parsePhotos(cursor.getString(15)))
		              .build();
	}

	/**
	 * Reverses the comma join done in persist, making one Photo per URL; a null column gives an
	 * empty list.
	 */
	private List<Photo> parsePhotos(String photoUrls) {
		if (photoUrls != null) {
			return ListStream.from(photoUrls.split(",")).map(Photo::create).collect();
		}
		return Collections.emptyList();
	}

	private Observable<Cart> createOrFetchCart(MobileAPI api) {
		// No stored token means no cart exists yet, so one is created; otherwise the existing cart
		// is fetched by token.
		return prefs.getCartToken() == null ? api.createCart() : api.getCart(prefs.getCartToken());
	}

	//Without a cart token the cart is fetched or created first
	private Observable<Cart> addItemToCart(RetryStrategy strategy, long variant, int quantity, MobileAPI api) {
		// The fetch path reuses the caller's strategy and persists the cart, which stores its
		// token so later calls take the direct branch.
		return prefs.getCartToken() == null
		       ? getCartRemote(strategy).flatMap(cart -> addToCartCall(api, variant, quantity, cart))
		       : api.addToCart(prefs.getCartToken(), variant, quantity);
	}

	private Observable<? extends Response> removeCartItemFromCart(RetryStrategy strategy, long cartItemId,
	                                                              MobileAPI api) {
		// Same token check as addItemToCart: without a token a cart is fetched or created and
		// persisted before the removal uses its token.
		return prefs.getCartToken() == null
		       ? getCartRemote(strategy).doOnNext(this::persist)
		                                .flatMap(cart -> removeItemCall(api, cartItemId, cart))
		       : api.removeItem(prefs.getCartToken(), cartItemId);
	}

	/**
	 * Deletes only the local item row and passes the server response through unchanged so the
	 * chain can continue.
	 */
	private Observable<Response> deleteCartItemRow(long cartItemId, Response response) {
		getDatabase().delete("cart_items", "cart_items._id = ?", String.valueOf(cartItemId));
		return Observable.just(response);
	}

	private Observable<Cart> updateItemQuantityRemote(RetryStrategy strategy, long cartItemId, int quantity,
	                                                  MobileAPI api) {
		// Same token check as addItemToCart, ending in the quantity update for the cart's token.
		return prefs.getCartToken() == null
		       ? getCartRemote(strategy).doOnNext(this::persist)
		                                .flatMap(cart -> updateCartItemQuantityCall(api, cartItemId, quantity, cart))
		       : api.updateCartItemQuantity(prefs.getCartToken(), cartItemId, quantity);
	}

	/**
	 * Static helpers use the token of the cart just obtained rather than reading Prefs again.
	 */
	private static Observable<? extends Response> removeItemCall(MobileAPI api, long cartItemId, Cart cart) {
		return api.removeItem(cart.getToken(), cartItemId);
	}

	private static Observable<Cart> updateCartItemQuantityCall(MobileAPI api, long cartItemId, int quantity,
	                                                           Cart cart) {
		return api.updateCartItemQuantity(cart.getToken(), cartItemId, quantity);
	}

	private static Observable<Cart> addToCartCall(MobileAPI api, long variant, int quantity, Cart cart) {
		return api.addToCart(cart.getToken(), variant, quantity);
	}

	/**
	 * Both helpers return only the photo's URL.
	 */
	public static String photoUrlList(Photo photo) {
		return photo.getUrl();
	}

	public static String photoUrl(Photo photo) {
		return photo.getUrl();
	}
}
