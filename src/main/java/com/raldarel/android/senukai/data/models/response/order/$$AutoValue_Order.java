/*
 * An immutable order record holds twenty-nine properties, each set once in the constructor and
 * read back through a getter. Getters carry @SerializedName annotations with the snake_case JSON
 * key for each property, and equals, hashCode and toString cover every property in the same
 * declaration order. The nested Builder gathers values through chained setters. Its build method
 * refuses to continue unless all seven primitive-backed properties were set, then passes every
 * value to the AutoValue_Order constructor. Reference-typed properties may be null at every stage,
 * and nothing is validated beyond that presence check.
 */
package com.raldarel.android.senukai.data.models.response.order;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.checkout.Coupon;
import com.raldarel.android.senukai.data.models.response.checkout.DeliveryTime;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.data.models.response.checkout.ServiceItem;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethod;

import java.util.List;
import java.util.Map;

/**
 * The class is abstract, so values exist only as a subclass instance, such as the AutoValue_Order
 * that Builder.build creates.
 */
abstract class $$AutoValue_Order extends Order {

  /**
   * Primitive fields (id, the four amounts and the two address ids) can never be null, which is
   * why the builder must insist that they were set explicitly.
   */
  private final long id;
  private final String number;
  private final String comment;
  /**
   * Lists and the map are stored by reference as received. Mutating the caller's collection later
   * changes what this value returns and how it compares and hashes.
   */
  private final List<CartItem> items;
  private final List<ServiceItem> services;
  private final String state;
  private final Coupon coupon;
  private final String stateDescription;
  private final String readableState;
  private final List<String> states;
  private final String financialState;
  private final String initiatePaymentUrl;
  /**
   * Amounts are plain doubles. equals and hashCode work on their bit patterns rather than on
   * rounded or tolerance-based values.
   */
  private final double totalPrice;
  private final double valueAddedTax;
  private final double subtotalItems;
  private final double subtotalServices;
  private final long shippingAddressId;
  private final long billingAddressId;
  private final Address shippingAddress;
  private final Address billingAddress;
  private final ShippingMethod shippingMethod;
  private final PaymentMethod paymentMethod;
  private final PickUpPoint pickupPoint;
  private final DeliveryTime deliveryTime;
  private final Map<String, String> paymentFormFields;
  private final List<Invoice> invoices;
  /**
   * Timestamps are kept as raw strings. They are never parsed, so their format is whatever the
   * caller supplied.
   */
  private final String submittedAt;
  private final String createdAt;
  private final String updatedAt;

  /**
   * Arguments are stored without checks or defensive copies. Every reference parameter may be
   * null, and the primitives take whatever value they are given.
   */
  public $$AutoValue_Order(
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
    // The assignment order here has no effect on behaviour. Only the parameter order matters, and
    // Builder.build must follow it exactly.
    this.id = id;
    this.number = number;
    this.comment = comment;
    // Direct assignment means the same list instance is shared with whoever built this value.
    this.items = items;
    this.services = services;
    this.state = state;
    this.coupon = coupon;
    this.stateDescription = stateDescription;
    this.readableState = readableState;
    this.states = states;
    this.financialState = financialState;
    this.initiatePaymentUrl = initiatePaymentUrl;
    this.totalPrice = totalPrice;
    this.valueAddedTax = valueAddedTax;
    this.subtotalItems = subtotalItems;
    this.subtotalServices = subtotalServices;
    this.shippingAddressId = shippingAddressId;
    this.billingAddressId = billingAddressId;
    this.shippingAddress = shippingAddress;
    this.billingAddress = billingAddress;
    this.shippingMethod = shippingMethod;
    this.paymentMethod = paymentMethod;
    this.pickupPoint = pickupPoint;
    this.deliveryTime = deliveryTime;
    this.paymentFormFields = paymentFormFields;
    this.invoices = invoices;
    this.submittedAt = submittedAt;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  /**
   * Returns the stored primitive directly. A value built through Builder always had this set
   * explicitly, because build rejects a missing id.
   */
  @Override
  public long getId() {
    return id;
  }

  /**
   * Nullable getters return null when the property was never provided. Callers must check before
   * dereferencing.
   */
  @Nullable
  @Override
  public String getNumber() {
    return number;
  }

  @Nullable
  @Override
  public String getComment() {
    return comment;
  }

  /**
   * Returns the stored list itself, so edits made through it also alter this value's equality and
   * hash code.
   */
  @Nullable
  @Override
  public List<CartItem> getItems() {
    return items;
  }

  @Nullable
  @Override
  public List<ServiceItem> getServices() {
    return services;
  }

  @Nullable
  @Override
  public String getState() {
    return state;
  }

  @Nullable
  @Override
  public Coupon getCoupon() {
    return coupon;
  }

  /**
   * Starting here, getters declare an explicit JSON key. Some keys differ from the Java property
   * name, such as state_description for stateDescription.
   */
  @Nullable
  @SerializedName("state_description")
  @Override
  public String getStateDescription() {
    return stateDescription;
  }

  /**
   * The JSON key state_human_name differs in wording from the property name readableState, so
   * renaming either side alone breaks the mapping.
   */
  @Nullable
  @SerializedName("state_human_name")
  @Override
  public String getReadableState() {
    return readableState;
  }

  @Nullable
  @SerializedName("states")
  @Override
  public List<String> getStates() {
    return states;
  }

  /**
   * The financial state is a separate string from state. Nothing here ties the two values
   * together.
   */
  @Nullable
  @SerializedName("financial_state")
  @Override
  public String getFinancialState() {
    return financialState;
  }

  @Nullable
  @SerializedName("initiate_payment_url")
  @Override
  public String getInitiatePaymentUrl() {
    return initiatePaymentUrl;
  }

  @SerializedName("total_price")
  @Override
  public double getTotalPrice() {
    return totalPrice;
  }

  /**
   * The property valueAddedTax maps to the short JSON key vat.
   */
  @SerializedName("vat")
  @Override
  public double getValueAddedTax() {
    return valueAddedTax;
  }

  /**
   * The two subtotals are stored independently of totalPrice and valueAddedTax. Nothing checks
   * that they add up.
   */
  @SerializedName("subtotal_items")
  @Override
  public double getSubtotalItems() {
    return subtotalItems;
  }

  @SerializedName("subtotal_services")
  @Override
  public double getSubtotalServices() {
    return subtotalServices;
  }

  /**
   * The address ids are stored alongside the full Address objects below. Nothing here checks that
   * an id matches its object.
   */
  @SerializedName("shipping_address_id")
  @Override
  public long getShippingAddressId() {
    return shippingAddressId;
  }

  @SerializedName("billing_address_id")
  @Override
  public long getBillingAddressId() {
    return billingAddressId;
  }

  /**
   * May be null even when shippingAddressId is set, because the two are held separately.
   */
  @Nullable
  @SerializedName("shipping_address")
  @Override
  public Address getShippingAddress() {
    return shippingAddress;
  }

  @Nullable
  @SerializedName("billing_address")
  @Override
  public Address getBillingAddress() {
    return billingAddress;
  }

  @Nullable
  @SerializedName("shipping_method")
  @Override
  public ShippingMethod getShippingMethod() {
    return shippingMethod;
  }

  @Nullable
  @SerializedName("payment_method")
  @Override
  public PaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  @Nullable
  @SerializedName("pickup_point")
  @Override
  public PickUpPoint getPickupPoint() {
    return pickupPoint;
  }

  @Nullable
  @SerializedName("delivery_time")
  @Override
  public DeliveryTime getDeliveryTime() {
    return deliveryTime;
  }

  /**
   * Returns the stored map itself, unchanged. Keys and values are both plain strings.
   */
  @Nullable
  @SerializedName("payment_form_fields")
  @Override
  public Map<String, String> getPaymentFormFields() {
    return paymentFormFields;
  }

  /**
   * Invoice comes from this same package, so it needs no import.
   */
  @Nullable
  @SerializedName("invoices")
  @Override
  public List<Invoice> getInvoices() {
    return invoices;
  }

  @Nullable
  @SerializedName("submitted_at")
  @Override
  public String getSubmittedAt() {
    return submittedAt;
  }

  @Nullable
  @SerializedName("created_at")
  @Override
  public String getCreatedAt() {
    return createdAt;
  }

  @Nullable
  @SerializedName("updated_at")
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  /**
   * Builds the text by concatenation, so null properties print as the word null. Nested objects
   * and collections print through their own toString.
   */
  @Override
  public String toString() {
    return "Order{"
             + "id=" + id + ", "
             + "number=" + number + ", "
             + "comment=" + comment + ", "
             + "items=" + items + ", "
             + "services=" + services + ", "
             + "state=" + state + ", "
             + "coupon=" + coupon + ", "
             + "stateDescription=" + stateDescription + ", "
             + "readableState=" + readableState + ", "
             + "states=" + states + ", "
             + "financialState=" + financialState + ", "
             + "initiatePaymentUrl=" + initiatePaymentUrl + ", "
             + "totalPrice=" + totalPrice + ", "
             + "valueAddedTax=" + valueAddedTax + ", "
             + "subtotalItems=" + subtotalItems + ", "
             + "subtotalServices=" + subtotalServices + ", "
             + "shippingAddressId=" + shippingAddressId + ", "
             + "billingAddressId=" + billingAddressId + ", "
             + "shippingAddress=" + shippingAddress + ", "
             + "billingAddress=" + billingAddress + ", "
             + "shippingMethod=" + shippingMethod + ", "
             + "paymentMethod=" + paymentMethod + ", "
             + "pickupPoint=" + pickupPoint + ", "
             + "deliveryTime=" + deliveryTime + ", "
             + "paymentFormFields=" + paymentFormFields + ", "
             + "invoices=" + invoices + ", "
             + "submittedAt=" + submittedAt + ", "
             + "createdAt=" + createdAt + ", "
             + "updatedAt=" + updatedAt
             + "}";
  }

  /**
   * Value equality across all twenty-nine properties, kept consistent with hashCode below.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an object is always equal to itself without comparing fields.
    if (o == this) {
      return true;
    }
    // Accepts any Order, not only this class, and reads the other side through getters. A
    // different Order implementation with the same values therefore compares equal. A null
    // argument fails instanceof and falls through to false.
    if (o instanceof Order) {
      Order that = (Order) o;
      // Each reference property compares null-safely: null equals only null, otherwise equals is
      // delegated. Doubles compare by doubleToLongBits, so two NaN totals are equal, but 0.0 and
      // -0.0 are not.
      return this.id == that.getId()
           && (this.number == null ? that.getNumber() == null : this.number.equals(that.getNumber()))
           && (this.comment == null ? that.getComment() == null : this.comment.equals(that.getComment()))
           && (this.items == null ? that.getItems() == null : this.items.equals(that.getItems()))
           && (this.services == null ? that.getServices() == null : this.services.equals(that.getServices()))
           && (this.state == null ? that.getState() == null : this.state.equals(that.getState()))
           && (this.coupon == null ? that.getCoupon() == null : this.coupon.equals(that.getCoupon()))
           && (this.stateDescription == null ? that.getStateDescription() == null : this.stateDescription.equals(that.getStateDescription()))
           && (this.readableState == null ? that.getReadableState() == null : this.readableState.equals(that.getReadableState()))
           && (this.states == null ? that.getStates() == null : this.states.equals(that.getStates()))
           && (this.financialState == null ? that.getFinancialState() == null : this.financialState.equals(that.getFinancialState()))
           && (this.initiatePaymentUrl == null ? that.getInitiatePaymentUrl() == null : this.initiatePaymentUrl.equals(that.getInitiatePaymentUrl()))
           && (Double.doubleToLongBits(this.totalPrice) == Double.doubleToLongBits(that.getTotalPrice()))
           && (Double.doubleToLongBits(this.valueAddedTax) == Double.doubleToLongBits(that.getValueAddedTax()))
           && (Double.doubleToLongBits(this.subtotalItems) == Double.doubleToLongBits(that.getSubtotalItems()))
           && (Double.doubleToLongBits(this.subtotalServices) == Double.doubleToLongBits(that.getSubtotalServices()))
           && (this.shippingAddressId == that.getShippingAddressId())
           && (this.billingAddressId == that.getBillingAddressId())
           && (this.shippingAddress == null ? that.getShippingAddress() == null : this.shippingAddress.equals(that.getShippingAddress()))
           && (this.billingAddress == null ? that.getBillingAddress() == null : this.billingAddress.equals(that.getBillingAddress()))
           && (this.shippingMethod == null ? that.getShippingMethod() == null : this.shippingMethod.equals(that.getShippingMethod()))
           && (this.paymentMethod == null ? that.getPaymentMethod() == null : this.paymentMethod.equals(that.getPaymentMethod()))
           && (this.pickupPoint == null ? that.getPickupPoint() == null : this.pickupPoint.equals(that.getPickupPoint()))
           && (this.deliveryTime == null ? that.getDeliveryTime() == null : this.deliveryTime.equals(that.getDeliveryTime()))
           && (this.paymentFormFields == null ? that.getPaymentFormFields() == null : this.paymentFormFields.equals(that.getPaymentFormFields()))
           && (this.invoices == null ? that.getInvoices() == null : this.invoices.equals(that.getInvoices()))
           && (this.submittedAt == null ? that.getSubmittedAt() == null : this.submittedAt.equals(that.getSubmittedAt()))
           && (this.createdAt == null ? that.getCreatedAt() == null : this.createdAt.equals(that.getCreatedAt()))
           && (this.updatedAt == null ? that.getUpdatedAt() == null : this.updatedAt.equals(that.getUpdatedAt()));
    }
    // Reached for null or for any object that is not an Order.
    return false;
  }

  /**
   * Hash code mixes every property in the same order as equals, so equal values always hash alike.
   */
  @Override
  public int hashCode() {
    // The seed 1 is multiplied by 1000003 before each property is XORed in. The result therefore
    // depends on property order as well as values, and int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    // A long is folded into an int by XORing its high and low halves. With id = 5 this gives 0 ^ 5
    // = 5. With id = 1L << 32 it gives 1 ^ (1L << 32), which truncates to 1.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    // A null property contributes 0, matching equals, where two nulls are equal.
    h$ ^= (number == null) ? 0 : number.hashCode();
    h$ *= 1000003;
    h$ ^= (comment == null) ? 0 : comment.hashCode();
    h$ *= 1000003;
    h$ ^= (items == null) ? 0 : items.hashCode();
    h$ *= 1000003;
    h$ ^= (services == null) ? 0 : services.hashCode();
    h$ *= 1000003;
    h$ ^= (state == null) ? 0 : state.hashCode();
    h$ *= 1000003;
    h$ ^= (coupon == null) ? 0 : coupon.hashCode();
    h$ *= 1000003;
    h$ ^= (stateDescription == null) ? 0 : stateDescription.hashCode();
    h$ *= 1000003;
    h$ ^= (readableState == null) ? 0 : readableState.hashCode();
    h$ *= 1000003;
    h$ ^= (states == null) ? 0 : states.hashCode();
    h$ *= 1000003;
    h$ ^= (financialState == null) ? 0 : financialState.hashCode();
    h$ *= 1000003;
    h$ ^= (initiatePaymentUrl == null) ? 0 : initiatePaymentUrl.hashCode();
    h$ *= 1000003;
    // Doubles hash their bit patterns the same way equals compares them. NaN values therefore
    // agree, while 0.0 and -0.0 usually differ.
    h$ ^= (int) ((Double.doubleToLongBits(totalPrice) >>> 32) ^ Double.doubleToLongBits(totalPrice));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(valueAddedTax) >>> 32) ^ Double.doubleToLongBits(valueAddedTax));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(subtotalItems) >>> 32) ^ Double.doubleToLongBits(subtotalItems));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(subtotalServices) >>> 32) ^ Double.doubleToLongBits(subtotalServices));
    h$ *= 1000003;
    // The address ids fold exactly like id. The equal halves of a value such as 7L << 32 | 7
    // cancel to 0.
    h$ ^= (int) ((shippingAddressId >>> 32) ^ shippingAddressId);
    h$ *= 1000003;
    h$ ^= (int) ((billingAddressId >>> 32) ^ billingAddressId);
    h$ *= 1000003;
    h$ ^= (shippingAddress == null) ? 0 : shippingAddress.hashCode();
    h$ *= 1000003;
    h$ ^= (billingAddress == null) ? 0 : billingAddress.hashCode();
    h$ *= 1000003;
    h$ ^= (shippingMethod == null) ? 0 : shippingMethod.hashCode();
    h$ *= 1000003;
    h$ ^= (paymentMethod == null) ? 0 : paymentMethod.hashCode();
    h$ *= 1000003;
    h$ ^= (pickupPoint == null) ? 0 : pickupPoint.hashCode();
    h$ *= 1000003;
    h$ ^= (deliveryTime == null) ? 0 : deliveryTime.hashCode();
    h$ *= 1000003;
    h$ ^= (paymentFormFields == null) ? 0 : paymentFormFields.hashCode();
    h$ *= 1000003;
    h$ ^= (invoices == null) ? 0 : invoices.hashCode();
    h$ *= 1000003;
    h$ ^= (submittedAt == null) ? 0 : submittedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    // The final mixed value is returned as is, with no further scrambling.
    return h$;
  }

  /**
   * Boxed fields let null mean "never set", which build uses to detect missing required
   * properties. Every setter returns this so calls can be chained.
   */
  public static class Builder extends Order.Builder {
    /**
     * Stays null until id(long) is called. build checks that state rather than any particular
     * number, so an explicit 0 counts as set.
     */
    private Long id;
    private String number;
    private String comment;
    private List<CartItem> items;
    private List<ServiceItem> services;
    private String state;
    private Coupon coupon;
    private String stateDescription;
    private String readableState;
    private List<String> states;
    private String financialState;
    private String initiatePaymentUrl;
    /**
     * Boxed so an unset amount is distinguishable from an explicit 0.0.
     */
    private Double totalPrice;
    private Double valueAddedTax;
    private Double subtotalItems;
    private Double subtotalServices;
    private Long shippingAddressId;
    private Long billingAddressId;
    private Address shippingAddress;
    private Address billingAddress;
    private ShippingMethod shippingMethod;
    private PaymentMethod paymentMethod;
    private PickUpPoint pickupPoint;
    private DeliveryTime deliveryTime;
    private Map<String, String> paymentFormFields;
    private List<Invoice> invoices;
    private String submittedAt;
    private String createdAt;
    private String updatedAt;
    /**
     * Autoboxes the primitive argument, which moves this property from unset to set.
     */
    @Override
    public Order.Builder id(long id) {
      this.id = id;
      return this;
    }
    /**
     * Passing null to a reference setter is indistinguishable from never calling it, and build
     * accepts either.
     */
    @Override
    public Order.Builder number(@Nullable String number) {
      this.number = number;
      return this;
    }
    @Override
    public Order.Builder comment(@Nullable String comment) {
      this.comment = comment;
      return this;
    }
    /**
     * Keeps the caller's list instance. The built value will share it.
     */
    @Override
    public Order.Builder items(@Nullable List<CartItem> items) {
      this.items = items;
      return this;
    }
    @Override
    public Order.Builder services(@Nullable List<ServiceItem> services) {
      this.services = services;
      return this;
    }
    @Override
    public Order.Builder state(@Nullable String state) {
      this.state = state;
      return this;
    }
    @Override
    public Order.Builder coupon(@Nullable Coupon coupon) {
      this.coupon = coupon;
      return this;
    }
    @Override
    public Order.Builder stateDescription(@Nullable String stateDescription) {
      this.stateDescription = stateDescription;
      return this;
    }
    @Override
    public Order.Builder readableState(@Nullable String readableState) {
      this.readableState = readableState;
      return this;
    }
    @Override
    public Order.Builder states(@Nullable List<String> states) {
      this.states = states;
      return this;
    }
    @Override
    public Order.Builder financialState(@Nullable String financialState) {
      this.financialState = financialState;
      return this;
    }
    @Override
    public Order.Builder initiatePaymentUrl(@Nullable String initiatePaymentUrl) {
      this.initiatePaymentUrl = initiatePaymentUrl;
      return this;
    }
    /**
     * A later call overwrites an earlier one. Only the last value set before build is used.
     */
    @Override
    public Order.Builder totalPrice(double totalPrice) {
      this.totalPrice = totalPrice;
      return this;
    }
    @Override
    public Order.Builder valueAddedTax(double valueAddedTax) {
      this.valueAddedTax = valueAddedTax;
      return this;
    }
    @Override
    public Order.Builder subtotalItems(double subtotalItems) {
      this.subtotalItems = subtotalItems;
      return this;
    }
    @Override
    public Order.Builder subtotalServices(double subtotalServices) {
      this.subtotalServices = subtotalServices;
      return this;
    }
    @Override
    public Order.Builder shippingAddressId(long shippingAddressId) {
      this.shippingAddressId = shippingAddressId;
      return this;
    }
    @Override
    public Order.Builder billingAddressId(long billingAddressId) {
      this.billingAddressId = billingAddressId;
      return this;
    }
    @Override
    public Order.Builder shippingAddress(@Nullable Address shippingAddress) {
      this.shippingAddress = shippingAddress;
      return this;
    }
    @Override
    public Order.Builder billingAddress(@Nullable Address billingAddress) {
      this.billingAddress = billingAddress;
      return this;
    }
    @Override
    public Order.Builder shippingMethod(@Nullable ShippingMethod shippingMethod) {
      this.shippingMethod = shippingMethod;
      return this;
    }
    @Override
    public Order.Builder paymentMethod(@Nullable PaymentMethod paymentMethod) {
      this.paymentMethod = paymentMethod;
      return this;
    }
    @Override
    public Order.Builder pickupPoint(@Nullable PickUpPoint pickupPoint) {
      this.pickupPoint = pickupPoint;
      return this;
    }
    @Override
    public Order.Builder deliveryTime(@Nullable DeliveryTime deliveryTime) {
      this.deliveryTime = deliveryTime;
      return this;
    }
    @Override
    public Order.Builder paymentFormFields(@Nullable Map<String, String> paymentFormFields) {
      this.paymentFormFields = paymentFormFields;
      return this;
    }
    @Override
    public Order.Builder invoices(@Nullable List<Invoice> invoices) {
      this.invoices = invoices;
      return this;
    }
    @Override
    public Order.Builder submittedAt(@Nullable String submittedAt) {
      this.submittedAt = submittedAt;
      return this;
    }
    @Override
    public Order.Builder createdAt(@Nullable String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Order.Builder updatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    /**
     * Can be called more than once. The builder is not reset, so repeated builds produce equal
     * values that share the same collection instances.
     */
    @Override
    public Order build() {
      // Collects every missing name before failing, so one exception reports them all. If only id
      // and valueAddedTax are unset, the message reads "Missing required properties: id
      // valueAddedTax".
      String missing = "";
      // Only the seven primitive-backed properties are checked. They must be present because the
      // constructor cannot accept null for them.
      if (id == null) {
        missing += " id";
      }
      if (totalPrice == null) {
        missing += " totalPrice";
      }
      if (valueAddedTax == null) {
        missing += " valueAddedTax";
      }
      if (subtotalItems == null) {
        missing += " subtotalItems";
      }
      if (subtotalServices == null) {
        missing += " subtotalServices";
      }
      if (shippingAddressId == null) {
        missing += " shippingAddressId";
      }
      if (billingAddressId == null) {
        missing += " billingAddressId";
      }
      // An empty string means every required property was set. Any appended name makes it
      // non-empty.
      if (!missing.isEmpty()) {
        // The message lists the missing names in check order, each preceded by a space.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Long and Double fields cannot fail here, because they were checked for null
      // above. Arguments must follow the constructor's parameter order exactly. Swapping two
      // same-typed values, such as shippingAddressId and billingAddressId, would still compile but
      // silently mix them up.
      return new AutoValue_Order(
          this.id,
          this.number,
          this.comment,
          this.items,
          this.services,
          this.state,
          this.coupon,
          this.stateDescription,
          this.readableState,
          this.states,
          this.financialState,
          this.initiatePaymentUrl,
          this.totalPrice,
          this.valueAddedTax,
          this.subtotalItems,
          this.subtotalServices,
          this.shippingAddressId,
          this.billingAddressId,
          this.shippingAddress,
          this.billingAddress,
          this.shippingMethod,
          this.paymentMethod,
          this.pickupPoint,
          this.deliveryTime,
          this.paymentFormFields,
          this.invoices,
          this.submittedAt,
          this.createdAt,
          this.updatedAt);
    }
  }

}
