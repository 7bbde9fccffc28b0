/*
 * Converts Order values to and from JSON objects for Gson. The abstract class only forwards its
 * twenty-nine property values to its parent constructor. The nested adapter does the real work.
 * Its write method emits every property under a fixed snake_case key in a fixed order. Its read
 * method walks the incoming object key by key, feeds matching values into an Order builder, and
 * calls build once the object closes. Both directions share one set of adapter fields, each looked
 * up from the supplied Gson the first time a value of that type is met and reused afterwards;
 * write emits explicit nulls for absent references, while read ignores null values entirely.
 */
package com.raldarel.android.senukai.data.models.response.order;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.checkout.Coupon;
import com.raldarel.android.senukai.data.models.response.checkout.DeliveryTime;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.data.models.response.checkout.ServiceItem;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethod;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Adds no behaviour beyond its constructor and the nested adapter; every property value is handed
 * to the parent class, and the adapter is the only logic defined here.
 */
abstract class $AutoValue_Order extends $$AutoValue_Order {
  /**
   * Parameters must keep the same order as the parent constructor's because they are forwarded by
   * position. The three long and four double values are primitives and cannot be null; every
   * reference value is marked nullable.
   */
  public $AutoValue_Order(
      long id,
      @Nullable String number,
      @Nullable String comment,
      @Nullable List<CartItem> items,
      @Nullable List<ServiceItem> services,
      @Nullable String state,
      @Nullable Coupon coupon,
      @Nullable String stateDescription,
      @Nullable String readableState,
      @Nullable List<String> states,
      @Nullable String financialState,
      @Nullable String initiatePaymentUrl,
      double totalPrice,
      double valueAddedTax,
      double subtotalItems,
      double subtotalServices,
      long shippingAddressId,
      long billingAddressId,
      @Nullable Address shippingAddress,
      @Nullable Address billingAddress,
      @Nullable ShippingMethod shippingMethod,
      @Nullable PaymentMethod paymentMethod,
      @Nullable PickUpPoint pickupPoint,
      @Nullable DeliveryTime deliveryTime,
      @Nullable Map<String, String> paymentFormFields,
      @Nullable List<Invoice> invoices,
      @Nullable String submittedAt,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    // Values pass straight through in declaration order; this class keeps no fields of its own.
    super(id, number, comment, items, services, state, coupon, stateDescription, readableState, states, financialState, initiatePaymentUrl, totalPrice, valueAddedTax, subtotalItems, subtotalServices, shippingAddressId, billingAddressId, shippingAddress, billingAddress, shippingMethod, paymentMethod, pickupPoint, deliveryTime, paymentFormFields, invoices, submittedAt, createdAt, updatedAt);
  }

  /**
   * Serializes and deserializes Order. Every nested value, from strings to address objects, is
   * handled by an adapter obtained from the Gson given to the constructor.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Order> {
    /**
     * Source of every nested adapter; the same instance supplies adapters for both write and read.
     */
    private final Gson gson;
    /**
     * Each adapter field starts null and is filled on first use by write or read. Volatile makes a
     * filled value visible to other threads. Two threads arriving at once may each fetch from
     * Gson, and the later store simply replaces the earlier one.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * List adapters are cached per element type, because a List<CartItem> adapter cannot serve a
     * List<ServiceItem> value.
     */
    private volatile TypeAdapter<List<CartItem>> listCartItemAdapter;
    private volatile TypeAdapter<List<ServiceItem>> listServiceItemAdapter;
    private volatile TypeAdapter<Coupon> couponAdapter;
    private volatile TypeAdapter<List<String>> listStringAdapter;
    /**
     * One Double adapter serves all four money properties, and one Long adapter serves the id and
     * both address ids.
     */
    private volatile TypeAdapter<Double> doubleAdapter;
    private volatile TypeAdapter<Address> addressAdapter;
    private volatile TypeAdapter<ShippingMethod> shippingMethodAdapter;
    private volatile TypeAdapter<PaymentMethod> paymentMethodAdapter;
    private volatile TypeAdapter<PickUpPoint> pickUpPointAdapter;
    private volatile TypeAdapter<DeliveryTime> deliveryTimeAdapter;
    private volatile TypeAdapter<Map<String, String>> mapStringStringAdapter;
    private volatile TypeAdapter<List<Invoice>> listInvoiceAdapter;

    /**
     * Only stores the Gson reference; no adapter lookups happen until a value actually needs one.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Order object) throws IOException {
      // A null Order becomes a JSON null rather than an empty object, which matches read returning
      // null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key below is written on each call, so the output always has all twenty-nine keys in
      // this order. Absent references become explicit null values instead of being left out.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Pattern repeated for every property: copy the field to a local, fetch from Gson only if it
      // is still null, store it back, then use the local. The field is therefore read once per use
      // even if another thread stores into it meanwhile.
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = gson.getAdapter(Long.class);
        this.longAdapter = longAdapter;
      }
      // getId's long is boxed for the Long adapter. A zero id is written as 0 like any other
      // number, since primitives have no null branch.
      longAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("number");
      // Reference properties are checked before an adapter is fetched, so a null value writes null
      // and never triggers a lookup.
      if (object.getNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getNumber());
      }
      jsonWriter.name("comment");
      if (object.getComment() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getComment());
      }
      jsonWriter.name("items");
      if (object.getItems() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CartItem>> listCartItemAdapter = this.listCartItemAdapter;
        if (listCartItemAdapter == null) {
          // TypeToken.getParameterized builds the List<CartItem> type at run time because a class
          // literal cannot carry the element type. The cast is unchecked, hence the suppression on
          // the method.
          listCartItemAdapter = (TypeAdapter<List<CartItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, CartItem.class));
          this.listCartItemAdapter = listCartItemAdapter;
        }
        listCartItemAdapter.write(jsonWriter, object.getItems());
      }
      jsonWriter.name("services");
      if (object.getServices() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ServiceItem>> listServiceItemAdapter = this.listServiceItemAdapter;
        if (listServiceItemAdapter == null) {
          listServiceItemAdapter = (TypeAdapter<List<ServiceItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, ServiceItem.class));
          this.listServiceItemAdapter = listServiceItemAdapter;
        }
        listServiceItemAdapter.write(jsonWriter, object.getServices());
      }
      jsonWriter.name("state");
      if (object.getState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getState());
      }
      jsonWriter.name("coupon");
      if (object.getCoupon() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Coupon> couponAdapter = this.couponAdapter;
        if (couponAdapter == null) {
          couponAdapter = gson.getAdapter(Coupon.class);
          this.couponAdapter = couponAdapter;
        }
        couponAdapter.write(jsonWriter, object.getCoupon());
      }
      jsonWriter.name("state_description");
      if (object.getStateDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getStateDescription());
      }
      // readableState is written under state_human_name, not a name derived from its getter. Read
      // maps the same key back, so the two must change together.
      jsonWriter.name("state_human_name");
      if (object.getReadableState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getReadableState());
      }
      jsonWriter.name("states");
      if (object.getStates() == null) {
        // The list of state strings is written as a JSON array; an empty list gives [] while a
        // null list gives null.
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
        if (listStringAdapter == null) {
          listStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          this.listStringAdapter = listStringAdapter;
        }
        listStringAdapter.write(jsonWriter, object.getStates());
      }
      jsonWriter.name("financial_state");
      if (object.getFinancialState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getFinancialState());
      }
      jsonWriter.name("initiate_payment_url");
      if (object.getInitiatePaymentUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getInitiatePaymentUrl());
      }
      jsonWriter.name("total_price");
      // The four money values are always written, so an order with no services still emits
      // subtotal_services as 0.0. A NaN or infinite value makes the write fail unless the Gson or
      // writer allows such values.
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleAdapter;
      }
      doubleAdapter.write(jsonWriter, object.getTotalPrice());
      // vat carries valueAddedTax; like state_human_name, the JSON key differs from the property
      // name.
      jsonWriter.name("vat");
      // Re-reads the shared field rather than reusing the local above; once the first lookup has
      // stored it, this yields the same adapter.
      TypeAdapter<Double> doubleAdapter1 = this.doubleAdapter;
      if (doubleAdapter1 == null) {
        doubleAdapter1 = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleAdapter1;
      }
      doubleAdapter1.write(jsonWriter, object.getValueAddedTax());
      jsonWriter.name("subtotal_items");
      TypeAdapter<Double> doubleAdapter2 = this.doubleAdapter;
      if (doubleAdapter2 == null) {
        doubleAdapter2 = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleAdapter2;
      }
      doubleAdapter2.write(jsonWriter, object.getSubtotalItems());
      jsonWriter.name("subtotal_services");
      TypeAdapter<Double> doubleAdapter3 = this.doubleAdapter;
      if (doubleAdapter3 == null) {
        doubleAdapter3 = gson.getAdapter(Double.class);
        this.doubleAdapter = doubleAdapter3;
      }
      doubleAdapter3.write(jsonWriter, object.getSubtotalServices());
      jsonWriter.name("shipping_address_id");
      // Address ids are primitive longs and are always written, whether the matching address
      // object is present or null.
      TypeAdapter<Long> longAdapter1 = this.longAdapter;
      if (longAdapter1 == null) {
        longAdapter1 = gson.getAdapter(Long.class);
        this.longAdapter = longAdapter1;
      }
      longAdapter1.write(jsonWriter, object.getShippingAddressId());
      jsonWriter.name("billing_address_id");
      TypeAdapter<Long> longAdapter2 = this.longAdapter;
      if (longAdapter2 == null) {
        longAdapter2 = gson.getAdapter(Long.class);
        this.longAdapter = longAdapter2;
      }
      longAdapter2.write(jsonWriter, object.getBillingAddressId());
      jsonWriter.name("shipping_address");
      if (object.getShippingAddress() == null) {
        jsonWriter.nullValue();
      } else {
        // Shipping and billing addresses share one Address adapter, so whichever is written first
        // performs the lookup.
        TypeAdapter<Address> addressAdapter = this.addressAdapter;
        if (addressAdapter == null) {
          addressAdapter = gson.getAdapter(Address.class);
          this.addressAdapter = addressAdapter;
        }
        addressAdapter.write(jsonWriter, object.getShippingAddress());
      }
      jsonWriter.name("billing_address");
      if (object.getBillingAddress() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Address> addressAdapter = this.addressAdapter;
        if (addressAdapter == null) {
          addressAdapter = gson.getAdapter(Address.class);
          this.addressAdapter = addressAdapter;
        }
        addressAdapter.write(jsonWriter, object.getBillingAddress());
      }
      jsonWriter.name("shipping_method");
      if (object.getShippingMethod() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ShippingMethod> shippingMethodAdapter = this.shippingMethodAdapter;
        if (shippingMethodAdapter == null) {
          shippingMethodAdapter = gson.getAdapter(ShippingMethod.class);
          this.shippingMethodAdapter = shippingMethodAdapter;
        }
        shippingMethodAdapter.write(jsonWriter, object.getShippingMethod());
      }
      jsonWriter.name("payment_method");
      if (object.getPaymentMethod() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PaymentMethod> paymentMethodAdapter = this.paymentMethodAdapter;
        if (paymentMethodAdapter == null) {
          paymentMethodAdapter = gson.getAdapter(PaymentMethod.class);
          this.paymentMethodAdapter = paymentMethodAdapter;
        }
        paymentMethodAdapter.write(jsonWriter, object.getPaymentMethod());
      }
      jsonWriter.name("pickup_point");
      if (object.getPickupPoint() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PickUpPoint> pickUpPointAdapter = this.pickUpPointAdapter;
        if (pickUpPointAdapter == null) {
          pickUpPointAdapter = gson.getAdapter(PickUpPoint.class);
          this.pickUpPointAdapter = pickUpPointAdapter;
        }
        pickUpPointAdapter.write(jsonWriter, object.getPickupPoint());
      }
      jsonWriter.name("delivery_time");
      if (object.getDeliveryTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<DeliveryTime> deliveryTimeAdapter = this.deliveryTimeAdapter;
        if (deliveryTimeAdapter == null) {
          deliveryTimeAdapter = gson.getAdapter(DeliveryTime.class);
          this.deliveryTimeAdapter = deliveryTimeAdapter;
        }
        deliveryTimeAdapter.write(jsonWriter, object.getDeliveryTime());
      }
      jsonWriter.name("payment_form_fields");
      if (object.getPaymentFormFields() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Map<String, String>> mapStringStringAdapter = this.mapStringStringAdapter;
        if (mapStringStringAdapter == null) {
          // Payment form fields go out as a JSON object of string to string, with each map key
          // becoming a member name.
          mapStringStringAdapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
          this.mapStringStringAdapter = mapStringStringAdapter;
        }
        mapStringStringAdapter.write(jsonWriter, object.getPaymentFormFields());
      }
      jsonWriter.name("invoices");
      if (object.getInvoices() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Invoice>> listInvoiceAdapter = this.listInvoiceAdapter;
        if (listInvoiceAdapter == null) {
          // Invoices use their own parameterized List adapter. Each Invoice is written by whatever
          // adapter Gson holds for that type.
          listInvoiceAdapter = (TypeAdapter<List<Invoice>>) gson.getAdapter(TypeToken.getParameterized(List.class, Invoice.class));
          this.listInvoiceAdapter = listInvoiceAdapter;
        }
        listInvoiceAdapter.write(jsonWriter, object.getInvoices());
      }
      jsonWriter.name("submitted_at");
      if (object.getSubmittedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getSubmittedAt());
      }
      jsonWriter.name("created_at");
      if (object.getCreatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getCreatedAt());
      }
      jsonWriter.name("updated_at");
      if (object.getUpdatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getUpdatedAt());
      }
      // Closing the object completes one Order. The writer is left after it so the caller can
      // continue an enclosing array or document.
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Order read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and yields a null Order. A null entry inside a list of orders is
      // therefore read as null and the rest of the list continues.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the next token is anything other than an object start, such as an
      // array or a string, so malformed input fails before any builder is created.
      jsonReader.beginObject();
      // Values collect in a builder so keys can arrive in any order; nothing is checked until
      // build is called at the end.
      Order.Builder builder = Order.builder();
      // Loops over members until the closing brace. An empty object {} runs no iterations and goes
      // straight to build with an untouched builder.
      while (jsonReader.hasNext()) {
        // The name must be consumed before peeking, so the null check below sees the value token
        // rather than the name.
        String _name = jsonReader.nextName();
        // A null value is consumed and its key ignored, leaving the builder with whatever it
        // already holds for that property. For example, {"coupon": null} never calls the coupon
        // setter, and {"id": null} never hands a null to the id setter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively. If a key repeats, its setter runs again
        // and the last value wins.
        switch (_name) {
          case "id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            // An id absent from the JSON leaves the builder untouched for that property; whether
            // build accepts that is decided by the builder.
            builder.id(longAdapter.read(jsonReader));
            break;
          }
          case "number": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.number(stringAdapter.read(jsonReader));
            break;
          }
          case "comment": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.comment(stringAdapter.read(jsonReader));
            break;
          }
          // Items are read as a whole array in one call; the list adapter consumes every element
          // up to the closing bracket.
          case "items": {
            TypeAdapter<List<CartItem>> listCartItemAdapter = this.listCartItemAdapter;
            if (listCartItemAdapter == null) {
              listCartItemAdapter = (TypeAdapter<List<CartItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, CartItem.class));
              this.listCartItemAdapter = listCartItemAdapter;
            }
            builder.items(listCartItemAdapter.read(jsonReader));
            break;
          }
          case "services": {
            TypeAdapter<List<ServiceItem>> listServiceItemAdapter = this.listServiceItemAdapter;
            if (listServiceItemAdapter == null) {
              listServiceItemAdapter = (TypeAdapter<List<ServiceItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, ServiceItem.class));
              this.listServiceItemAdapter = listServiceItemAdapter;
            }
            builder.services(listServiceItemAdapter.read(jsonReader));
            break;
          }
          case "state": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.state(stringAdapter.read(jsonReader));
            break;
          }
          case "coupon": {
            TypeAdapter<Coupon> couponAdapter = this.couponAdapter;
            if (couponAdapter == null) {
              couponAdapter = gson.getAdapter(Coupon.class);
              this.couponAdapter = couponAdapter;
            }
            builder.coupon(couponAdapter.read(jsonReader));
            break;
          }
          case "state_description": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.stateDescription(stringAdapter.read(jsonReader));
            break;
          }
          // state_human_name is the incoming name for readableState, mirroring write.
          case "state_human_name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.readableState(stringAdapter.read(jsonReader));
            break;
          }
          case "states": {
            TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
            if (listStringAdapter == null) {
              listStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
              this.listStringAdapter = listStringAdapter;
            }
            builder.states(listStringAdapter.read(jsonReader));
            break;
          }
          case "financial_state": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.financialState(stringAdapter.read(jsonReader));
            break;
          }
          case "initiate_payment_url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.initiatePaymentUrl(stringAdapter.read(jsonReader));
            break;
          }
          // A total such as 19.99 is read as a double. A value the Double adapter cannot parse
          // throws and aborts the whole read, so no partial Order is returned.
          case "total_price": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            builder.totalPrice(doubleAdapter.read(jsonReader));
            break;
          }
          // vat maps to valueAddedTax, mirroring write.
          case "vat": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            builder.valueAddedTax(doubleAdapter.read(jsonReader));
            break;
          }
          case "subtotal_items": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            builder.subtotalItems(doubleAdapter.read(jsonReader));
            break;
          }
          case "subtotal_services": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            builder.subtotalServices(doubleAdapter.read(jsonReader));
            break;
          }
          case "shipping_address_id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            // Address ids are read on their own and are not compared with the id fields of any
            // address object read under shipping_address or billing_address.
            builder.shippingAddressId(longAdapter.read(jsonReader));
            break;
          }
          case "billing_address_id": {
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            builder.billingAddressId(longAdapter.read(jsonReader));
            break;
          }
          // Both address keys feed the same cached Address adapter, so a single lookup serves
          // both.
          case "shipping_address": {
            TypeAdapter<Address> addressAdapter = this.addressAdapter;
            if (addressAdapter == null) {
              addressAdapter = gson.getAdapter(Address.class);
              this.addressAdapter = addressAdapter;
            }
            builder.shippingAddress(addressAdapter.read(jsonReader));
            break;
          }
          case "billing_address": {
            TypeAdapter<Address> addressAdapter = this.addressAdapter;
            if (addressAdapter == null) {
              addressAdapter = gson.getAdapter(Address.class);
              this.addressAdapter = addressAdapter;
            }
            builder.billingAddress(addressAdapter.read(jsonReader));
            break;
          }
          case "shipping_method": {
            TypeAdapter<ShippingMethod> shippingMethodAdapter = this.shippingMethodAdapter;
            if (shippingMethodAdapter == null) {
              shippingMethodAdapter = gson.getAdapter(ShippingMethod.class);
              this.shippingMethodAdapter = shippingMethodAdapter;
            }
            builder.shippingMethod(shippingMethodAdapter.read(jsonReader));
            break;
          }
          case "payment_method": {
            TypeAdapter<PaymentMethod> paymentMethodAdapter = this.paymentMethodAdapter;
            if (paymentMethodAdapter == null) {
              paymentMethodAdapter = gson.getAdapter(PaymentMethod.class);
              this.paymentMethodAdapter = paymentMethodAdapter;
            }
            builder.paymentMethod(paymentMethodAdapter.read(jsonReader));
            break;
          }
          case "pickup_point": {
            TypeAdapter<PickUpPoint> pickUpPointAdapter = this.pickUpPointAdapter;
            if (pickUpPointAdapter == null) {
              pickUpPointAdapter = gson.getAdapter(PickUpPoint.class);
              this.pickUpPointAdapter = pickUpPointAdapter;
            }
            builder.pickupPoint(pickUpPointAdapter.read(jsonReader));
            break;
          }
          case "delivery_time": {
            TypeAdapter<DeliveryTime> deliveryTimeAdapter = this.deliveryTimeAdapter;
            if (deliveryTimeAdapter == null) {
              deliveryTimeAdapter = gson.getAdapter(DeliveryTime.class);
              this.deliveryTimeAdapter = deliveryTimeAdapter;
            }
            builder.deliveryTime(deliveryTimeAdapter.read(jsonReader));
            break;
          }
          case "payment_form_fields": {
            TypeAdapter<Map<String, String>> mapStringStringAdapter = this.mapStringStringAdapter;
            if (mapStringStringAdapter == null) {
              // The map adapter reads a JSON object whose members become string keys and string
              // values of the resulting map.
              mapStringStringAdapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
              this.mapStringStringAdapter = mapStringStringAdapter;
            }
            builder.paymentFormFields(mapStringStringAdapter.read(jsonReader));
            break;
          }
          case "invoices": {
            TypeAdapter<List<Invoice>> listInvoiceAdapter = this.listInvoiceAdapter;
            if (listInvoiceAdapter == null) {
              listInvoiceAdapter = (TypeAdapter<List<Invoice>>) gson.getAdapter(TypeToken.getParameterized(List.class, Invoice.class));
              this.listInvoiceAdapter = listInvoiceAdapter;
            }
            builder.invoices(listInvoiceAdapter.read(jsonReader));
            break;
          }
          case "submitted_at": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.submittedAt(stringAdapter.read(jsonReader));
            break;
          }
          case "created_at": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.createdAt(stringAdapter.read(jsonReader));
            break;
          }
          case "updated_at": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.updatedAt(stringAdapter.read(jsonReader));
            break;
          }
          // Any key not listed here, such as an extra field, has its value skipped whole, nested
          // objects included. Unknown data therefore never reaches the builder and never fails the
          // read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace; it is reached only after hasNext reports no more members.
      jsonReader.endObject();
      // Whatever build rejects surfaces here as an exception, after the whole object has already
      // been consumed from the reader.
      return builder.build();
    }

    @Override
    public String toString() {
      // Returns the fixed label TypeAdapter(Order), so logs show which adapter this is rather than
      // an object hash.
      return "TypeAdapter(" + "Order" + ")";
    }
  }
}
