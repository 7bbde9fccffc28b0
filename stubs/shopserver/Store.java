/*
 * Stand-in for the shop's backend (NOT the real server): the in-memory store of the test shop
 * server. Loads the seed file (system property shopserver.seed, else stubs/shopserver/seed.json
 * under the working directory, else the class path resource /shopserver/seed.json) and holds the
 * live state and rules: catalogue and stock per store, users and OAuth tokens, carts keyed by
 * cart_token with totals, checkout state, orders, addresses and wish lists.
 */
package shopserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import shopserver.Http.ApiError;

public final class Store {

  // ---- entities -------------------------------------------------------------------------------

  static final class City { long id; String name; }

  static final class Category { long id; String title; Long parentId; int rank; String createdAt; }

  static final class Product {
    long id; String name; String description; long categoryId; String createdAt;
    final Map<String, String> attributes = new LinkedHashMap<>();
    final List<Object> extra = new ArrayList<>();
    final List<Variant> variants = new ArrayList<>();
    int views;

    Variant defaultVariant() { return variants.get(0); }
  }

  static final class Variant {
    long id; Product product; String name; double price; Double oldPrice; String unit; double weight;
    final List<String> barcodes = new ArrayList<>();
    final List<String> images = new ArrayList<>();
    final Map<Long, Integer> stock = new LinkedHashMap<>();

    int totalStock() {
      int n = 0;
      for (int s : stock.values()) n += s;
      return n;
    }
  }

  static final class Shop {
    long id; String name; long cityId; String address; double latitude; double longitude;
    String phoneNumber; String coverPhotoUrl; List<String[]> hours = new ArrayList<>();
  }

  static final class PickupPoint { long id; String name; long cityId; String address; String provider; Long storeId; String comment; }

  static final class Promotion { long id; String name; String heading; String description; String imageUrl; Long categoryId; Long parentId; }

  static final class User {
    long id; String email; String password; String firstName; String lastName; String phoneNumber;
    String gender; String birthDate; boolean consentEmail; boolean consentSms; boolean consentAnswered;
    String createdAt; String updatedAt; String userToken; Map<String, Object> smartCard;
    int passwordResets; int exportRequests; Long storeId;
    // the new version's sign-in: a guest has no e-mail; a sign-up waits for its e-mail's confirmation
    boolean guest; String confirmationToken; String resetPasswordToken; String personalCode;
  }

  static final class Token { String access; String refresh; long userId; long expiresAt; long createdAt; boolean revoked; }

  static final class CartItem { long id; Variant variant; int quantity; String createdAt; String updatedAt; }

  static final class Checkout {
    Long shippingMethodId, billingAddressId, shippingAddressId, paymentMethodId, pickupPointId, deliveryTimeId;
    String paymentIdentifier; String paymentOption; Integer leasingTerm; String comment; boolean newsletter; String couponCode;
    String guestEmail;
    final Set<Long> services = new LinkedHashSet<>();
    long orderId;
  }

  static final class Cart {
    long id; String token; Long userId; String createdAt; String updatedAt;
    final List<CartItem> items = new ArrayList<>();
    Checkout checkout;
  }

  static final class OrderLine { long id; Variant variant; String name; double price; int quantity; String createdAt; }

  static final class Order {
    long id; String number; long userId; String state; String financialState;
    final List<OrderLine> lines = new ArrayList<>();
    final List<Long> services = new ArrayList<>();
    Map<String, Object> coupon; double discount; double loyalty;
    Long shippingMethodId, billingAddressId, shippingAddressId, paymentMethodId, pickupPointId, deliveryTimeId;
    String comment; String submittedAt; String createdAt; String updatedAt;
    /** The bank or leasing term chosen of the payment method. */
    String paymentOption; Integer leasingTerm;
  }

  static final class Address {
    long id; long userId; String type; String firstName; String lastName; String phoneNumber; Long cityId;
    String street; String postalCode; String companyName; String companyCode; String companyVatCode;
    String companyAddress; String comment; String createdAt; String updatedAt;
  }

  static final class WishItem { long id; Variant variant; String createdAt; }

  static final class WishList {
    long id; long userId; String name; boolean notifications; String createdAt; String updatedAt;
    final List<WishItem> items = new ArrayList<>();
  }

  // ---- state ----------------------------------------------------------------------------------

  final Map<Long, City> cities = new LinkedHashMap<>();
  final Map<Long, Category> categories = new LinkedHashMap<>();
  final Map<Long, Product> products = new LinkedHashMap<>();
  final Map<Long, Variant> variants = new LinkedHashMap<>();
  final Map<Long, Shop> shops = new LinkedHashMap<>();
  final Map<Long, PickupPoint> pickupPoints = new LinkedHashMap<>();
  final Map<Long, Promotion> promotions = new LinkedHashMap<>();
  final Map<Long, User> users = new LinkedHashMap<>();
  final Map<String, Token> tokensByAccess = new LinkedHashMap<>();
  final Map<String, Token> tokensByRefresh = new LinkedHashMap<>();
  final Map<String, Cart> carts = new LinkedHashMap<>();
  final Map<Long, Order> orders = new LinkedHashMap<>();
  final Map<Long, Address> addresses = new LinkedHashMap<>();
  final Map<Long, WishList> wishLists = new LinkedHashMap<>();
  /** The e-mails the stand-in would have sent (it sends none), oldest first: to, subject, link. */
  final List<Map<String, Object>> outbox = new ArrayList<>();
  final Map<Long, Map<String, Object>> shippingMethods = new LinkedHashMap<>();
  final Map<Long, Map<String, Object>> paymentMethods = new LinkedHashMap<>();
  /** The new version's leasing providers, offered by its checkout from their least amount on. */
  final Map<Long, Map<String, Object>> leasingMethods = new LinkedHashMap<>();
  final Map<Long, Map<String, Object>> deliveryTimes = new LinkedHashMap<>();
  final Map<Long, Map<String, Object>> optionalServices = new LinkedHashMap<>();
  /** The optional services chosen for each cart line (by the line's id), one for each piece. */
  final Map<Long, Set<Long>> servicesByLine = new LinkedHashMap<>();
  final List<Map<String, Object>> coupons = new ArrayList<>();
  final List<Map<String, Object>> languages = new ArrayList<>();
  final List<Map<String, Object>> arModels = new ArrayList<>();
  /** The seed's "product_details" by product id: reviews, optional services, discount code, labels. */
  Map<String, Object> productDetails = new LinkedHashMap<>();
  Map<String, Object> settings = new LinkedHashMap<>();
  /** Access-token lifetime; system property shopserver.tokenTtlSeconds overrides it. */
  long tokenTtlSeconds = Long.getLong("shopserver.tokenTtlSeconds", 7200L);

  private long nextId = 100000;
  private final SecureRandom random = new SecureRandom();

  long newId() { return ++nextId; }

  // ---- loading --------------------------------------------------------------------------------

  static String readSeedText() throws IOException {
    String prop = System.getProperty("shopserver.seed");
    if (prop != null && !prop.isBlank()) return Files.readString(Path.of(prop), StandardCharsets.UTF_8);
    Path local = Path.of("stubs", "shopserver", "seed.json");
    if (Files.isRegularFile(local)) return Files.readString(local, StandardCharsets.UTF_8);
    try (InputStream in = Store.class.getResourceAsStream("/shopserver/seed.json")) {
      if (in == null) throw new IOException("shopserver seed.json not found (set -Dshopserver.seed=PATH)");
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  static Store load() {
    try {
      Store s = new Store();
      s.seed(J.map(Http.plain(JsonParser.parseString(readSeedText()))));
      return s;
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private void seed(Map<String, Object> root) {
    settings = J.map(root.get("settings"));
    for (Object o : J.list(root.get("languages"))) languages.add(J.map(o));
    for (City c : seedList(root, "cities", City.class)) cities.put(c.id, c);
    for (Category c : seedList(root, "categories", Category.class)) {
      if (c.createdAt == null) c.createdAt = "2024-01-01T00:00:00+0200";
      categories.put(c.id, c);
    }
    for (Shop sh : seedList(root, "stores", Shop.class)) shops.put(sh.id, sh);
    for (PickupPoint p : seedList(root, "pickup_points", PickupPoint.class)) {
      if (p.comment == null) p.comment = "";
      pickupPoints.put(p.id, p);
    }
    for (Object o : J.list(root.get("products"))) {
      Map<String, Object> m = J.map(o);
      Product p = new Product();
      p.id = J.lng(m, "id", 0);
      p.name = J.str(m, "name");
      p.description = J.str(m, "description", "");
      p.categoryId = J.lng(m, "category_id", 0);
      p.createdAt = J.str(m, "created_at", "2024-01-01T00:00:00+0200");
      for (Map.Entry<String, Object> a : J.map(m.get("attributes")).entrySet()) {
        p.attributes.put(a.getKey(), String.valueOf(a.getValue()));
      }
      p.extra.addAll(J.list(m.get("extra")));
      for (Object vo : J.list(m.get("variants"))) {
        Map<String, Object> vm = J.map(vo);
        Variant v = new Variant();
        v.id = J.lng(vm, "id", 0);
        v.product = p;
        v.name = J.str(vm, "name", p.name);
        v.price = J.dbl(vm, "price", 0);
        v.oldPrice = vm.get("old_price") instanceof Number ? J.dbl(vm, "old_price", 0) : null;
        v.unit = J.str(vm, "unit", "vnt.");
        v.weight = J.dbl(vm, "weight", 0);
        for (Object b : J.list(vm.get("barcodes"))) v.barcodes.add(String.valueOf(b));
        for (Object i : J.list(vm.get("images"))) v.images.add(String.valueOf(i));
        for (Map.Entry<String, Object> st : J.map(vm.get("stock")).entrySet()) {
          v.stock.put(Long.parseLong(st.getKey()), ((Number) st.getValue()).intValue());
        }
        p.variants.add(v);
        variants.put(v.id, v);
      }
      products.put(p.id, p);
    }
    for (Promotion p : seedList(root, "promotions", Promotion.class)) promotions.put(p.id, p);
    for (Object o : J.list(root.get("shipping_methods"))) putById(shippingMethods, o);
    for (Object o : J.list(root.get("payment_methods"))) putById(paymentMethods, o);
    for (Object o : J.list(root.get("leasing_methods"))) putById(leasingMethods, o);
    for (Object o : J.list(root.get("delivery_times"))) putById(deliveryTimes, o);
    for (Object o : J.list(root.get("optional_services"))) putById(optionalServices, o);
    for (Object o : J.list(root.get("coupons"))) coupons.add(J.map(o));
    for (Object o : J.list(root.get("ar_models"))) arModels.add(J.map(o));
    productDetails = J.map(root.get("product_details"));
    for (Object o : J.list(root.get("users"))) {
      Map<String, Object> m = J.map(o);
      User u = new User();
      u.id = J.lng(m, "id", 0);
      u.email = J.str(m, "email");
      u.password = J.str(m, "password");
      u.firstName = J.str(m, "first_name");
      u.lastName = J.str(m, "last_name");
      u.phoneNumber = J.str(m, "phone_number");
      u.gender = J.str(m, "gender");
      u.birthDate = J.str(m, "birth_date");
      u.consentEmail = J.bool(m, "marketing_consent_1", false);
      u.consentSms = J.bool(m, "marketing_consent_2", false);
      u.consentAnswered = true;
      u.createdAt = J.str(m, "created_at", now());
      u.updatedAt = u.createdAt;
      u.userToken = randomToken(16);
      u.smartCard = m.get("smart_card") == null ? null : J.map(m.get("smart_card"));
      users.put(u.id, u);
    }
    for (Address a : seedList(root, "addresses", Address.class)) {
      if (a.type == null) a.type = "courier";
      a.createdAt = a.updatedAt = now();
      addresses.put(a.id, a);
    }
    for (Object o : J.list(root.get("wishlists"))) {
      Map<String, Object> m = J.map(o);
      WishList w = new WishList();
      w.id = J.lng(m, "id", 0);
      w.userId = J.lng(m, "user_id", 0);
      w.name = J.str(m, "name");
      w.notifications = J.bool(m, "notifications_enabled", false);
      w.createdAt = w.updatedAt = now();
      for (Object vid : J.list(m.get("variant_ids"))) {
        Variant v = variants.get(((Number) vid).longValue());
        if (v != null) w.items.add(newWishItem(v));
      }
      wishLists.put(w.id, w);
    }
    // The seeded users' past orders (submitted ones, as checkout leaves them)
    for (Object o : J.list(root.get("orders"))) {
      Map<String, Object> m = J.map(o);
      Order order = new Order();
      order.id = J.lng(m, "id", 0);
      order.number = "SN" + order.id;
      order.userId = J.lng(m, "user_id", 0);
      order.state = J.str(m, "state");
      order.financialState = J.str(m, "financial_state");
      order.shippingMethodId = J.lngOrNull(m, "shipping_method_id");
      order.paymentMethodId = J.lngOrNull(m, "payment_method_id");
      order.shippingAddressId = J.lngOrNull(m, "shipping_address_id");
      order.createdAt = order.submittedAt = order.updatedAt = J.str(m, "created_at");
      for (Object lo : J.list(m.get("lines"))) {
        Map<String, Object> lm = J.map(lo);
        OrderLine l = new OrderLine();
        l.id = newId();
        l.variant = variants.get(J.lng(lm, "variant_id", 0));
        l.name = l.variant.product.name;
        l.price = l.variant.price;
        l.quantity = (int) J.lng(lm, "quantity", 1);
        l.createdAt = order.createdAt;
        order.lines.add(l);
      }
      orders.put(order.id, order);
    }
  }

  /** Reads a seed array straight into entity objects (snake_case keys to camelCase fields). */
  private static <T> List<T> seedList(Map<String, Object> root, String key, Class<T> type) {
    List<T> out = new ArrayList<>();
    for (Object o : J.list(root.get(key))) out.add(SEED_GSON.fromJson(Http.GSON.toJson(o), type));
    return out;
  }

  private static final Gson SEED_GSON = new GsonBuilder()
      .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

  private static void putById(Map<Long, Map<String, Object>> into, Object o) {
    Map<String, Object> m = J.map(o);
    into.put(J.lng(m, "id", 0), m);
  }

  // ---- common helpers -------------------------------------------------------------------------

  /** The loyalty card whose [number] a member gives at sign-up, with no money on it yet; null for none. */
  static Map<String, Object> card(String number) {
    return number == null ? null : J.o("card_number", number, "physical_card_number", number, "balance", "0,00 €");
  }

  static String now() {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    f.setTimeZone(TimeZone.getTimeZone("Europe/Vilnius"));
    return f.format(new Date());
  }

  String randomToken(int bytes) {
    byte[] b = new byte[bytes];
    random.nextBytes(b);
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x));
    return sb.toString();
  }

  /** Lower case without diacritics, so "zoliapjoves" finds "Žoliapjovės". */
  static String fold(String s) {
    if (s == null) return "";
    return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
  }

  /** The category and all its descendants. */
  Set<Long> categoryTree(long id) {
    Set<Long> out = new LinkedHashSet<>();
    out.add(id);
    boolean grew = true;
    while (grew) {
      grew = false;
      for (Category c : categories.values()) {
        if (c.parentId != null && out.contains(c.parentId) && out.add(c.id)) grew = true;
      }
    }
    return out;
  }

  List<Category> categoryPath(long id) {
    List<Category> path = new ArrayList<>();
    Category c = categories.get(id);
    while (c != null) {
      path.add(0, c);
      c = c.parentId == null ? null : categories.get(c.parentId);
    }
    return path;
  }

  List<Category> children(Long parentId) {
    List<Category> out = new ArrayList<>();
    for (Category c : categories.values()) {
      if (parentId == null ? c.parentId == null : parentId.equals(c.parentId)) out.add(c);
    }
    out.sort((a, b) -> Integer.compare(a.rank, b.rank));
    return out;
  }

  int productCount(long categoryId) {
    Set<Long> tree = categoryTree(categoryId);
    int n = 0;
    for (Product p : products.values()) if (tree.contains(p.categoryId)) n++;
    return n;
  }

  boolean sellable(Product p) {
    for (Variant v : p.variants) if (v.totalStock() > 0) return true;
    return false;
  }

  /** Every search word must occur in the name, description, category or an attribute value. */
  boolean matchesText(Product p, String text) {
    if (text == null || text.isBlank()) return true;
    StringBuilder hay = new StringBuilder(p.name).append(' ').append(p.description);
    Category c = categories.get(p.categoryId);
    if (c != null) hay.append(' ').append(c.title);
    for (Map.Entry<String, String> a : p.attributes.entrySet()) hay.append(' ').append(a.getValue());
    for (Variant v : p.variants) hay.append(' ').append(v.name).append(' ').append(String.join(" ", v.barcodes));
    String h = fold(hay.toString());
    for (String w : fold(text).split("\\s+")) {
      if (!w.isEmpty() && !h.contains(w)) return false;
    }
    return true;
  }

  Variant variantByCode(String code) {
    if (code == null) return null;
    String c = code.trim();
    for (Variant v : variants.values()) if (v.barcodes.contains(c)) return v;
    for (Variant v : variants.values()) {
      for (String b : v.barcodes) {
        if (b.replaceFirst("^0+", "").equals(c.replaceFirst("^0+", ""))) return v;
      }
    }
    try {
      long id = Long.parseLong(c);
      if (variants.containsKey(id)) return variants.get(id);
      if (products.containsKey(id)) return products.get(id).defaultVariant();
    } catch (NumberFormatException ignore) {
      // not an id
    }
    return null;
  }

  Product product(long id) throws ApiError {
    Product p = products.get(id);
    if (p == null) throw ApiError.notFound("Product");
    return p;
  }

  Variant variant(long id) throws ApiError {
    Variant v = variants.get(id);
    if (v == null) throw ApiError.notFound("Variant");
    return v;
  }

  Map<String, Object> details(Product p) { return J.map(productDetails.get(String.valueOf(p.id))); }

  // ---- users and tokens -----------------------------------------------------------------------

  User userByEmail(String email) {
    if (email == null) return null;
    for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email.trim())) return u;
    return null;
  }

  Token issueToken(User u) {
    Token t = new Token();
    t.access = randomToken(24);
    t.refresh = randomToken(24);
    t.userId = u.id;
    t.createdAt = System.currentTimeMillis() / 1000;
    t.expiresAt = t.createdAt + tokenTtlSeconds;
    tokensByAccess.put(t.access, t);
    tokensByRefresh.put(t.refresh, t);
    return t;
  }

  User userForAccessToken(String access) {
    Token t = tokensByAccess.get(access);
    if (t == null || t.revoked || System.currentTimeMillis() / 1000 >= t.expiresAt) return null;
    return users.get(t.userId);
  }

  void revokeAll(long userId) {
    for (Token t : tokensByAccess.values()) if (t.userId == userId) t.revoked = true;
  }

  // ---- carts ----------------------------------------------------------------------------------

  Cart newCart(User owner) {
    Cart c = new Cart();
    c.id = newId();
    c.token = randomToken(16);
    c.userId = owner == null ? null : owner.id;
    c.createdAt = c.updatedAt = now();
    carts.put(c.token, c);
    return c;
  }

  Cart cart(String token) throws ApiError {
    Cart c = token == null ? null : carts.get(token);
    if (c == null) throw ApiError.notFound("Cart");
    return c;
  }

  /** The user's newest cart, created when the user has none (wish list "move to cart"). */
  Cart currentCart(User u) {
    Cart found = null;
    for (Cart c : carts.values()) if (c.userId != null && c.userId == u.id) found = c;
    return found != null ? found : newCart(u);
  }

  /** Adds quantity of a variant, merging with an existing line of the same variant. */
  CartItem addToCart(Cart cart, Variant v, int quantity) throws ApiError {
    if (quantity <= 0) throw ApiError.invalid("quantity", "must be greater than 0");
    if (v.totalStock() <= 0) {
      throw ApiError.message(422, "Prekė „" + v.name + "“ šiuo metu neparduodama internetu");
    }
    for (CartItem i : cart.items) {
      if (i.variant.id == v.id) {
        i.quantity += quantity;
        i.updatedAt = cart.updatedAt = now();
        return i;
      }
    }
    CartItem i = new CartItem();
    i.id = newId();
    i.variant = v;
    i.quantity = quantity;
    i.createdAt = i.updatedAt = cart.updatedAt = now();
    cart.items.add(i);
    return i;
  }

  CartItem cartItem(Cart cart, long itemId) throws ApiError {
    for (CartItem i : cart.items) if (i.id == itemId) return i;
    throw ApiError.notFound("Cart item");
  }

  static List<String> itemErrors(CartItem i) {
    List<String> e = new ArrayList<>();
    int stock = i.variant.totalStock();
    if (stock <= 0) e.add("Prekė šiuo metu neparduodama internetu");
    else if (i.quantity > stock) e.add("Galima užsakyti ne daugiau kaip " + stock + " " + i.variant.unit);
    return e;
  }

  static double itemsTotal(List<CartItem> items) {
    double t = 0;
    for (CartItem i : items) t += i.variant.price * i.quantity;
    return J.money(t);
  }

  static boolean checkoutPossible(Cart c) {
    if (c.items.isEmpty()) return false;
    for (CartItem i : c.items) if (!itemErrors(i).isEmpty()) return false;
    return true;
  }

  // ---- checkout -------------------------------------------------------------------------------

  Map<String, Object> coupon(String code) {
    if (code == null) return null;
    for (Map<String, Object> c : coupons) if (J.str(c, "code").equalsIgnoreCase(code.trim())) return c;
    return null;
  }

  double couponDiscount(Map<String, Object> coupon, double itemsTotal) {
    if (coupon == null) return 0;
    if (itemsTotal < J.dbl(coupon, "min_total", 0)) return 0;
    double d = coupon.get("percent") != null ? itemsTotal * J.dbl(coupon, "percent", 0) / 100.0
        : J.dbl(coupon, "amount", 0);
    return J.money(Math.min(d, itemsTotal));
  }

  /** The leasing provider whose least amount [amount] reaches, or null. */
  Map<String, Object> leasingFor(double amount) {
    for (Map<String, Object> m : leasingMethods.values()) if (amount >= J.dbl(m, "min_amount", 0)) return m;
    return null;
  }

  /** The leasing provider [m]'s monthly payment of [amount] over its [term]: its annual rate, none on a FREE term. */
  static double monthly(Map<String, Object> m, Map<String, Object> term, double amount) {
    int months = (int) J.lng(term, "term", 1);
    double rate = "FREE".equals(J.str(term, "type")) ? 0 : J.dbl(m, "annual_rate", 0);
    return amount * (1 + rate * months / 12.0) / months;
  }

  /** The leasing provider [m]'s monthly payments of [amount], one line a term. */
  static List<String> leasingLines(Map<String, Object> m, double amount) {
    List<String> lines = new ArrayList<>();
    for (Object o : J.list(m.get("terms"))) {
      Map<String, Object> t = J.map(o);
      lines.add(String.format(Locale.ROOT, "<p>%d mėn. po %.2f €</p>", J.lng(t, "term", 1), monthly(m, t, amount)));
    }
    return lines;
  }

  double servicesTotal(Iterable<Long> ids) {
    double t = 0;
    for (Long id : ids) {
      Map<String, Object> s = optionalServices.get(id);
      if (s != null) t += J.dbl(s, "price", 0);
    }
    return J.money(t);
  }

  double shippingPrice(Long methodId) {
    Map<String, Object> m = methodId == null ? null : shippingMethods.get(methodId);
    return m == null ? 0 : J.dbl(m, "price", 0);
  }

  String shippingIdentifier(Long methodId) {
    Map<String, Object> m = methodId == null ? null : shippingMethods.get(methodId);
    return m == null ? null : J.str(m, "identifier");
  }

  /** Pick-up points fitting a shipping method: stores for COLLECT_IN_STORE, terminals otherwise. */
  List<PickupPoint> pickupPointsFor(Long shippingMethodId) {
    String ident = shippingIdentifier(shippingMethodId);
    List<PickupPoint> out = new ArrayList<>();
    for (PickupPoint p : pickupPoints.values()) {
      boolean store = p.storeId != null;
      if (ident == null || ("COLLECT_IN_STORE".equals(ident) && store)
          || ("PARCEL_TERMINAL".equals(ident) && !store)) {
        out.add(p);
      }
    }
    return out;
  }

  static boolean needsPickupPoint(String identifier) {
    return "COLLECT_IN_STORE".equals(identifier) || "PARCEL_TERMINAL".equals(identifier);
  }

  /** What is still missing before submit; empty when the checkout can be submitted. */
  List<String> checkoutProblems(Cart cart) {
    List<String> p = new ArrayList<>();
    Checkout co = cart.checkout;
    if (!checkoutPossible(cart)) p.add("Krepšelyje yra neužsakomų prekių arba jis tuščias");
    if (co == null) {
      p.add("Checkout not started");
      return p;
    }
    String ident = shippingIdentifier(co.shippingMethodId);
    if (ident == null) p.add("Pasirinkite pristatymo būdą");
    else if (needsPickupPoint(ident) && co.pickupPointId == null) p.add("Pasirinkite atsiėmimo vietą");
    else if (!needsPickupPoint(ident) && co.shippingAddressId == null) p.add("Pasirinkite pristatymo adresą");
    if (co.paymentMethodId == null) p.add("Pasirinkite mokėjimo būdą");
    return p;
  }

  /** Turns the cart's checkout into a submitted order, takes the stock and empties the cart. */
  Order submit(Cart cart, User user) throws ApiError {
    List<String> problems = checkoutProblems(cart);
    if (!problems.isEmpty()) throw ApiError.message(422, problems.get(0));
    Checkout co = cart.checkout;
    Order o = orders.get(co.orderId);
    if (o == null) {
      o = new Order();
      o.id = co.orderId;
      o.createdAt = now();
    }
    o.number = "SN" + o.id;
    o.userId = user.id;
    fillOrder(o, cart);
    boolean online = J.bool(paymentMethods.getOrDefault(co.paymentMethodId, leasingMethods.get(co.paymentMethodId)), "online", false);
    o.state = "new";
    o.financialState = online ? "awaiting_payment" : "pay_on_pickup";
    o.submittedAt = o.updatedAt = now();
    for (OrderLine l : o.lines) takeStock(l.variant, l.quantity, co.pickupPointId);
    orders.put(o.id, o);
    carts.remove(cart.token);
    return o;
  }

  /** Copies the cart and checkout choices, with the lines' services, into the order (also used for the unsubmitted preview). */
  void fillOrder(Order o, Cart cart) {
    Checkout co = cart.checkout;
    o.lines.clear();
    for (CartItem i : cart.items) {
      OrderLine l = new OrderLine();
      l.id = i.id;
      l.variant = i.variant;
      l.name = i.variant.product.name;
      l.price = i.variant.price;
      l.quantity = i.quantity;
      l.createdAt = i.createdAt;
      o.lines.add(l);
    }
    o.services.clear();
    o.services.addAll(co.services);
    for (CartItem i : cart.items) for (int n = 0; n < i.quantity; n++) o.services.addAll(servicesByLine.getOrDefault(i.id, Set.of()));
    o.coupon = coupon(co.couponCode);
    o.discount = couponDiscount(o.coupon, itemsTotal(cart.items));
    o.shippingMethodId = co.shippingMethodId;
    o.billingAddressId = co.billingAddressId;
    o.shippingAddressId = co.shippingAddressId;
    o.paymentMethodId = co.paymentMethodId;
    o.paymentOption = co.paymentOption;
    o.leasingTerm = co.leasingTerm;
    o.pickupPointId = co.pickupPointId;
    o.deliveryTimeId = co.deliveryTimeId;
    o.comment = co.comment;
  }

  private void takeStock(Variant v, int quantity, Long pickupPointId) {
    int left = quantity;
    PickupPoint pp = pickupPointId == null ? null : pickupPoints.get(pickupPointId);
    List<Long> order = new ArrayList<>();
    if (pp != null && pp.storeId != null) order.add(pp.storeId);
    for (Long s : v.stock.keySet()) if (!order.contains(s)) order.add(s);
    for (Long s : order) {
      int have = v.stock.getOrDefault(s, 0);
      int take = Math.min(have, left);
      v.stock.put(s, have - take);
      left -= take;
      if (left == 0) break;
    }
  }

  double orderItemsTotal(Order o) {
    double t = 0;
    for (OrderLine l : o.lines) t += l.price * l.quantity;
    return J.money(t);
  }

  double orderTotal(Order o) {
    return J.money(orderItemsTotal(o) + servicesTotal(o.services) + shippingPrice(o.shippingMethodId) - o.discount - o.loyalty);
  }

  // ---- wish lists -----------------------------------------------------------------------------

  WishItem newWishItem(Variant v) {
    WishItem i = new WishItem();
    i.id = newId();
    i.variant = v;
    i.createdAt = now();
    return i;
  }

  WishList wishList(User u, long id) throws ApiError {
    WishList w = wishLists.get(id);
    if (w == null || w.userId != u.id) throw ApiError.notFound("Wish list");
    return w;
  }

  List<WishList> wishListsOf(User u) {
    List<WishList> out = new ArrayList<>();
    for (WishList w : wishLists.values()) if (w.userId == u.id) out.add(w);
    return out;
  }

  Address address(User u, long id) throws ApiError {
    Address a = addresses.get(id);
    if (a == null || a.userId != u.id) throw ApiError.notFound("Address");
    return a;
  }
}
