/*
 * Converts a checkout, meaning its user, order, five option lists and two flags, to and from a
 * JSON object. The abstract class only forwards its constructor arguments to $$AutoValue_Checkout.
 * The nested GsonTypeAdapter does all the JSON work: write emits nine keys in a fixed order, and
 * read walks the object's keys in any order and feeds each value into a Checkout.Builder before
 * building. Each nested type is converted by an adapter that is fetched from the shared Gson
 * instance on first use and then kept in a volatile field, so write and read reuse the same
 * adapters.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.data.models.response.users.User;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Checkout extends $$AutoValue_Checkout {
  /**
   * Passes all nine values unchanged, in declaration order, to the superclass constructor; the
   * seven reference values may be null, the two flags are primitives and cannot be.
   */
  public $AutoValue_Checkout(
      @Nullable User user,
      @Nullable Order order,
      @Nullable List<OptionalService> optionalServices,
      @Nullable List<PaymentMethod> paymentMethods,
      @Nullable List<ShippingMethod> shippingMethods,
      @Nullable List<PickUpPoint> pickUpPoints,
      @Nullable List<DeliveryTime> deliveryTimes,
      boolean isSubmittable,
      boolean subscribedToNewsletter) {
    super(user, order, optionalServices, paymentMethods, shippingMethods, pickUpPoints, deliveryTimes, isSubmittable, subscribedToNewsletter);
  }

  /**
   * Turns a Checkout into a JSON object and back; the Gson passed in supplies the adapters for
   * User, Order, the element lists and Boolean.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Checkout> {
    private final Gson gson;
    /**
     * Each adapter field starts null and is filled the first time its key is written or read.
     * Methods copy the field into a local, so the volatile field is read once per use. Two threads
     * racing here only both call gson.getAdapter for the same type and store equivalent adapters.
     */
    private volatile TypeAdapter<User> userAdapter;
    private volatile TypeAdapter<Order> orderAdapter;
    private volatile TypeAdapter<List<OptionalService>> optionalServicesAdapter;
    private volatile TypeAdapter<List<PaymentMethod>> paymentMethodsAdapter;
    private volatile TypeAdapter<List<ShippingMethod>> shippingMethodsAdapter;
    private volatile TypeAdapter<List<PickUpPoint>> pickUpPointsAdapter;
    private volatile TypeAdapter<List<DeliveryTime>> deliveryTimesAdapter;
    /**
     * Shared by both the "can_be_submitted?" and "newsletter" keys, because both values are
     * booleans.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, Checkout object) throws IOException {
      // A null Checkout becomes a JSON null instead of an empty object, and read turns that null
      // back into a null Checkout.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      // A null user is handed to the writer as a null value instead of being passed to the User
      // adapter; whether the name and null then appear in the output depends on the writer's
      // serializeNulls setting.
      if (object.getUser() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User> userAdapter = this.userAdapter;
        if (userAdapter == null) {
          userAdapter = gson.getAdapter(User.class);
          this.userAdapter = userAdapter;
        }
        userAdapter.write(jsonWriter, object.getUser());
      }
      jsonWriter.name("order");
      if (object.getOrder() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Order> orderAdapter = this.orderAdapter;
        if (orderAdapter == null) {
          orderAdapter = gson.getAdapter(Order.class);
          this.orderAdapter = orderAdapter;
        }
        orderAdapter.write(jsonWriter, object.getOrder());
      }
      jsonWriter.name("optional_services");
      if (object.getOptionalServices() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<OptionalService>> optionalServicesAdapter = this.optionalServicesAdapter;
        if (optionalServicesAdapter == null) {
          // A List<OptionalService> class literal cannot exist because of erasure, so the type is
          // built with TypeToken.getParameterized and the result is cast. That unchecked cast is
          // why the method suppresses warnings, and the same pattern repeats for the other four
          // lists.
          optionalServicesAdapter = (TypeAdapter<List<OptionalService>>) gson.getAdapter(TypeToken.getParameterized(List.class, OptionalService.class));
          this.optionalServicesAdapter = optionalServicesAdapter;
        }
        optionalServicesAdapter.write(jsonWriter, object.getOptionalServices());
      }
      jsonWriter.name("payment_methods");
      if (object.getPaymentMethods() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<PaymentMethod>> paymentMethodsAdapter = this.paymentMethodsAdapter;
        if (paymentMethodsAdapter == null) {
          paymentMethodsAdapter = (TypeAdapter<List<PaymentMethod>>) gson.getAdapter(TypeToken.getParameterized(List.class, PaymentMethod.class));
          this.paymentMethodsAdapter = paymentMethodsAdapter;
        }
        paymentMethodsAdapter.write(jsonWriter, object.getPaymentMethods());
      }
      jsonWriter.name("shipping_methods");
      if (object.getShippingMethods() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ShippingMethod>> shippingMethodsAdapter = this.shippingMethodsAdapter;
        if (shippingMethodsAdapter == null) {
          shippingMethodsAdapter = (TypeAdapter<List<ShippingMethod>>) gson.getAdapter(TypeToken.getParameterized(List.class, ShippingMethod.class));
          this.shippingMethodsAdapter = shippingMethodsAdapter;
        }
        shippingMethodsAdapter.write(jsonWriter, object.getShippingMethods());
      }
      jsonWriter.name("pickup_points");
      if (object.getPickUpPoints() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<PickUpPoint>> pickUpPointsAdapter = this.pickUpPointsAdapter;
        if (pickUpPointsAdapter == null) {
          pickUpPointsAdapter = (TypeAdapter<List<PickUpPoint>>) gson.getAdapter(TypeToken.getParameterized(List.class, PickUpPoint.class));
          this.pickUpPointsAdapter = pickUpPointsAdapter;
        }
        pickUpPointsAdapter.write(jsonWriter, object.getPickUpPoints());
      }
      jsonWriter.name("delivery_times");
      if (object.getDeliveryTimes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<DeliveryTime>> deliveryTimesAdapter = this.deliveryTimesAdapter;
        if (deliveryTimesAdapter == null) {
          deliveryTimesAdapter = (TypeAdapter<List<DeliveryTime>>) gson.getAdapter(TypeToken.getParameterized(List.class, DeliveryTime.class));
          this.deliveryTimesAdapter = deliveryTimesAdapter;
        }
        deliveryTimesAdapter.write(jsonWriter, object.getDeliveryTimes());
      }
      // The JSON key includes the question mark and differs from the Java accessor isSubmittable.
      // The flag is a primitive boxed to Boolean, so unlike the fields above it needs no null
      // branch.
      jsonWriter.name("can_be_submitted?");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.isSubmittable());
      jsonWriter.name("newsletter");
      // The field was already set two steps earlier, so this check always finds it non-null here;
      // it only keeps every key's block self-contained.
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.isSubscribedToNewsletter());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Checkout read(JsonReader jsonReader) throws IOException {
      // A JSON null where a checkout is expected is consumed and yields null, mirroring what write
      // does for a null object.
      JsonToken peek = jsonReader.peek();
      if (peek == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Values are collected in the builder as keys arrive, so the JSON keys may come in any
      // order.
      Checkout.Builder builder = Checkout.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // Any key whose value is JSON null is consumed and ignored, so that property keeps
        // whatever the builder holds by default. For example {"user": null, "newsletter": true}
        // only calls subscribedToNewsletter(true).
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively. A key that appears twice calls its
        // builder setter again with the later value.
        switch (name) {
          case "user":
            TypeAdapter<User> userAdapter = this.userAdapter;
            if (userAdapter == null) {
              userAdapter = gson.getAdapter(User.class);
              this.userAdapter = userAdapter;
            }
            builder.user(userAdapter.read(jsonReader));
            break;
          case "order":
            TypeAdapter<Order> orderAdapter = this.orderAdapter;
            if (orderAdapter == null) {
              orderAdapter = gson.getAdapter(Order.class);
              this.orderAdapter = orderAdapter;
            }
            builder.order(orderAdapter.read(jsonReader));
            break;
          case "optional_services":
            TypeAdapter<List<OptionalService>> optionalServicesAdapter = this.optionalServicesAdapter;
            if (optionalServicesAdapter == null) {
              optionalServicesAdapter = (TypeAdapter<List<OptionalService>>) gson.getAdapter(TypeToken.getParameterized(List.class, OptionalService.class));
              this.optionalServicesAdapter = optionalServicesAdapter;
            }
            builder.optionalServices(optionalServicesAdapter.read(jsonReader));
            break;
          case "payment_methods":
            TypeAdapter<List<PaymentMethod>> paymentMethodsAdapter = this.paymentMethodsAdapter;
            if (paymentMethodsAdapter == null) {
              paymentMethodsAdapter = (TypeAdapter<List<PaymentMethod>>) gson.getAdapter(TypeToken.getParameterized(List.class, PaymentMethod.class));
              this.paymentMethodsAdapter = paymentMethodsAdapter;
            }
            builder.paymentMethods(paymentMethodsAdapter.read(jsonReader));
            break;
          case "shipping_methods":
            TypeAdapter<List<ShippingMethod>> shippingMethodsAdapter = this.shippingMethodsAdapter;
            if (shippingMethodsAdapter == null) {
              shippingMethodsAdapter = (TypeAdapter<List<ShippingMethod>>) gson.getAdapter(TypeToken.getParameterized(List.class, ShippingMethod.class));
              this.shippingMethodsAdapter = shippingMethodsAdapter;
            }
            builder.shippingMethods(shippingMethodsAdapter.read(jsonReader));
            break;
          case "pickup_points":
            TypeAdapter<List<PickUpPoint>> pickUpPointsAdapter = this.pickUpPointsAdapter;
            if (pickUpPointsAdapter == null) {
              pickUpPointsAdapter = (TypeAdapter<List<PickUpPoint>>) gson.getAdapter(TypeToken.getParameterized(List.class, PickUpPoint.class));
              this.pickUpPointsAdapter = pickUpPointsAdapter;
            }
            builder.pickUpPoints(pickUpPointsAdapter.read(jsonReader));
            break;
          case "delivery_times":
            TypeAdapter<List<DeliveryTime>> deliveryTimesAdapter = this.deliveryTimesAdapter;
            if (deliveryTimesAdapter == null) {
              deliveryTimesAdapter = (TypeAdapter<List<DeliveryTime>>) gson.getAdapter(TypeToken.getParameterized(List.class, DeliveryTime.class));
              this.deliveryTimesAdapter = deliveryTimesAdapter;
            }
            builder.deliveryTimes(deliveryTimesAdapter.read(jsonReader));
            break;
          case "can_be_submitted?":
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            // The Boolean read here is passed straight to the builder; a null never reaches this
            // point because nulls were skipped above. For example "can_be_submitted?": false leads
            // to submittable(false).
            builder.submittable(booleanAdapter.read(jsonReader));
            break;
          case "newsletter":
            booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            builder.subscribedToNewsletter(booleanAdapter.read(jsonReader));
            break;
          // Unrecognised keys, including whole nested objects or arrays, are skipped, so extra
          // fields in the response do not break parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Keys that never appeared were never set on the builder; what build() does with them is up
      // to Checkout.Builder.
      return builder.build();
    }

    @Override
    public String toString() {
      // A fixed label that only identifies this adapter in logs or debugger output.
      return "TypeAdapter(Checkout)";
    }
  }
}
