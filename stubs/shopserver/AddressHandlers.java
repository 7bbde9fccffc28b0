/*
 * Stand-in for the shop's backend (NOT the real server): the signed-in user's addresses.
 *   GET    /v2/addresses.json         CollectionResponse<Address>
 *   GET    /v2/addresses/{id}.json    Address
 *   POST   /v2/addresses.json         create (fields as MobileAPI.createAddress sends them)
 *   PATCH  /v2/addresses/{id}.json    change the fields sent
 *   DELETE /v1/addresses/{id}.json    delete (204); checkouts using it forget it
 * type is courier (default), pickup or company; invalid fields answer 422 {"error": {field: [msg]}}.
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.Http.ApiError;
import shopserver.Http.Req;
import shopserver.Http.Res;
import shopserver.Store.Address;
import shopserver.Store.Cart;
import shopserver.Store.User;

final class AddressHandlers {
  private AddressHandlers() {}

  /**
   * Every route resolves the caller through requireUser before touching the store, so each handler
   * works only on the signed-in user's addresses.
   */
  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v2/addresses.json", req -> {
      User u = req.requireUser();
      List<Object> items = new ArrayList<>();
      // The store keeps all users' addresses in one map, so listing is a full scan filtered by
      // owner, in the map's iteration order.
      for (Address a : s.addresses.values()) if (a.userId == u.id) items.add(v.address(a));
      return J.collection(items);
    });

    r.get("/v2/addresses/{id}.json", req -> v.address(s.address(req.requireUser(), req.pathLong("id"))));

    r.post("/v2/addresses.json", req -> {
      User u = req.requireUser();
      Address a = new Address();
      a.userId = u.id;
      // The type defaults to courier before the request is applied, so a request without a usable
      // type is validated as courier and needs city, street and postal code.
      a.type = "courier";
      apply(req, a);
      // Validation runs before an id is taken and the address stored, so a rejected request leaves
      // the store unchanged.
      validate(s, a);
      a.id = s.newId();
      a.createdAt = a.updatedAt = Store.now();
      s.addresses.put(a.id, a);
      return Res.json(201, v.address(a));
    });

    r.patch("/v2/addresses/{id}.json", req -> {
      Address a = s.address(req.requireUser(), req.pathLong("id"));
      // The request is first applied to a copy and validated there; only if that passes is it
      // applied again to the stored address. For example, PATCH phone_number=abc on a valid
      // address fails the phone check on the copy, and the stored phone stays as it was.
      Address copy = copy(a);
      apply(req, copy);
      validate(s, copy);
      apply(req, a);
      a.updatedAt = Store.now();
      return v.address(a);
    });

    r.delete("/v1/addresses/{id}.json", req -> {
      Address a = s.address(req.requireUser(), req.pathLong("id"));
      s.addresses.remove(a.id);
      // Checkouts that pointed at the deleted address lose that reference;
      // Long.valueOf(...).equals is false for a null checkout id, so unset ids stay unset.
      for (Cart c : s.carts.values()) {
        if (c.checkout == null) continue;
        if (Long.valueOf(a.id).equals(c.checkout.shippingAddressId)) c.checkout.shippingAddressId = null;
        if (Long.valueOf(a.id).equals(c.checkout.billingAddressId)) c.checkout.billingAddressId = null;
      }
      return null;
    });
  }

  /** Copies the fields present in the request onto the address. */
  static void apply(Req req, Address a) throws ApiError {
    // Only the fields the request sends are overwritten, and absent fields keep their values,
    // which is what lets PATCH change just the fields sent.
    if (req.has("first_name")) a.firstName = UserHandlers.trim(req.param("first_name"));
    if (req.has("last_name")) a.lastName = UserHandlers.trim(req.param("last_name"));
    if (req.has("phone_number")) a.phoneNumber = UserHandlers.trim(req.param("phone_number"));
    if (req.has("city_id")) a.cityId = req.paramLong("city_id");
    if (req.has("street")) a.street = UserHandlers.trim(req.param("street"));
    if (req.has("postal_code")) a.postalCode = UserHandlers.trim(req.param("postal_code"));
    if (req.has("company_name")) a.companyName = UserHandlers.trim(req.param("company_name"));
    if (req.has("company_code")) a.companyCode = UserHandlers.trim(req.param("company_code"));
    if (req.has("company_vat_code")) a.companyVatCode = UserHandlers.trim(req.param("company_vat_code"));
    if (req.has("company_address")) a.companyAddress = UserHandlers.trim(req.param("company_address"));
    // The comment is stored as sent, without the trim the other text fields get.
    if (req.has("comment")) a.comment = req.param("comment");
    // The type is replaced only when UserHandlers.trim gives a non-null value; otherwise the
    // previous type stays.
    if (req.has("type") && UserHandlers.trim(req.param("type")) != null) a.type = req.param("type").trim();
  }

  static void validate(Store s, Address a) throws ApiError {
    // Every problem is collected before throwing, and the LinkedHashMap keeps the fields in check
    // order in the 422 body.
    Map<String, List<String>> e = new LinkedHashMap<>();
    if (!a.type.matches("courier|pickup|company")) UserHandlers.add(e, "type", "neteisinga reikšmė");
    if (a.firstName == null) UserHandlers.add(e, "first_name", "negali būti tuščias");
    if (a.lastName == null) UserHandlers.add(e, "last_name", "negali būti tuščias");
    if (a.phoneNumber == null) UserHandlers.add(e, "phone_number", "negali būti tuščias");
    else if (!a.phoneNumber.matches("\\+?[0-9 ]{6,16}")) UserHandlers.add(e, "phone_number", "neteisingas formatas");
    // Pickup addresses skip the city, street and postal code checks.
    if (!"pickup".equals(a.type)) {
      if (a.cityId == null) UserHandlers.add(e, "city_id", "negali būti tuščias");
      else if (!s.cities.containsKey(a.cityId)) UserHandlers.add(e, "city_id", "neteisingas miestas");
      if (a.street == null) UserHandlers.add(e, "street", "negali būti tuščias");
      if (a.postalCode == null) UserHandlers.add(e, "postal_code", "negali būti tuščias");
      else if (!a.postalCode.matches("(LT-?)?\\d{5}")) UserHandlers.add(e, "postal_code", "neteisingas formatas");
    }
    if ("company".equals(a.type)) {
      if (a.companyName == null) UserHandlers.add(e, "company_name", "negali būti tuščias");
      if (a.companyCode == null) UserHandlers.add(e, "company_code", "negali būti tuščias");
    }
    if (!e.isEmpty()) throw ApiError.invalid(e);
  }

  /**
   * createdAt and updatedAt are not copied.
   */
  static Address copy(Address a) {
    Address c = new Address();
    c.id = a.id; c.userId = a.userId; c.type = a.type; c.firstName = a.firstName; c.lastName = a.lastName;
    c.phoneNumber = a.phoneNumber; c.cityId = a.cityId; c.street = a.street; c.postalCode = a.postalCode;
    c.companyName = a.companyName; c.companyCode = a.companyCode; c.companyVatCode = a.companyVatCode;
    c.companyAddress = a.companyAddress; c.comment = a.comment;
    return c;
  }
}
