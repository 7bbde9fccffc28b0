/*
 * Holds one product record as an immutable value: every property is fixed in the constructor and
 * read back through getters. Several getters carry a JSON key name that differs from the property
 * name. Equality and hashing cover all seventeen properties, so two products match only when every
 * field matches. New instances come from the nested Builder, which starts either empty or
 * pre-filled by toBuilder from an existing product. Its build step insists on id and
 * hasManyVariants, the only two primitive properties, and then hands every value to
 * AutoValue_Product.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.ar.ARProduct;

import java.util.List;

/**
 * Every field is final and set once, so an instance never changes after construction; only the
 * objects it points to, such as the lists, can change.
 */
abstract class $$AutoValue_Product extends Product {

  /**
   * Primitive, so it always holds a value; a product built from an empty builder can never reach
   * here without an id, because build rejects that case.
   */
  private final long id;

  @Nullable
  private final String name;

  @Nullable
  private final String description;

  /**
   * Holds the very list reference the caller passed in, so changing that list later also changes
   * what this product's equals and hashCode return.
   */
  @Nullable
  private final List<Variant> variants;

  @Nullable
  private final List<Attribute> attributes;

  /**
   * Primitive like id, so it has no absent state; the builder therefore treats it as required
   * rather than defaulting it to false.
   */
  private final boolean hasManyVariants;

  @Nullable
  private final Variant defaultVariant;

  @Nullable
  private final String shareUrl;

  @Nullable
  private final List<InfoTag> infoTags;

  @Nullable
  private final List<StoreSupply> storeSupply;

  @Nullable
  private final List<DeliveryOption> deliveryOptions;

  @Nullable
  private final List<Category> categories;

  @Nullable
  private final ARProduct ARProduct;

  @Nullable
  private final EnergyLabel energyLabel;

  @Nullable
  private final DiscountCoupon discountCoupon;

  @Nullable
  private final String createdAt;

  @Nullable
  private final String updatedAt;

  /**
   * Assigns each argument as given with no null checks, so any nullable property may be absent
   * while id and hasManyVariants always hold a value.
   */
  public $$AutoValue_Product(
      long id,
      @Nullable String name,
      @Nullable String description,
      @Nullable List<Variant> variants,
      @Nullable List<Attribute> attributes,
      boolean hasManyVariants,
      @Nullable Variant defaultVariant,
      @Nullable String shareUrl,
      @Nullable List<InfoTag> infoTags,
      @Nullable List<StoreSupply> storeSupply,
      @Nullable List<DeliveryOption> deliveryOptions,
      @Nullable List<Category> categories,
      @Nullable ARProduct ARProduct,
      @Nullable EnergyLabel energyLabel,
      @Nullable DiscountCoupon discountCoupon,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    this.id = id;
    this.name = name;
    this.description = description;
    this.variants = variants;
    this.attributes = attributes;
    this.hasManyVariants = hasManyVariants;
    this.defaultVariant = defaultVariant;
    this.shareUrl = shareUrl;
    this.infoTags = infoTags;
    this.storeSupply = storeSupply;
    this.deliveryOptions = deliveryOptions;
    this.categories = categories;
    this.ARProduct = ARProduct;
    this.energyLabel = energyLabel;
    this.discountCoupon = discountCoupon;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public long getId() {
    return id;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public String getDescription() {
    return description;
  }

  @Nullable
  @Override
  public List<Variant> getVariants() {
    return variants;
  }

  @Nullable
  @Override
  public List<Attribute> getAttributes() {
    return attributes;
  }

  /**
   * The annotation, not the getter name, carries the JSON key: for example extra feeds infoTags
   * and available_in_shops feeds storeSupply, so renaming a getter leaves its key unchanged.
   */
  @SerializedName("has_many_variants")
  @Override
  public boolean getHasManyVariants() {
    return hasManyVariants;
  }

  @SerializedName("default_variant")
  @Nullable
  @Override
  public Variant getDefaultVariant() {
    return defaultVariant;
  }

  @SerializedName("share_url")
  @Nullable
  @Override
  public String getShareUrl() {
    return shareUrl;
  }

  @SerializedName("extra")
  @Nullable
  @Override
  public List<InfoTag> getInfoTags() {
    return infoTags;
  }

  @SerializedName("available_in_shops")
  @Nullable
  @Override
  public List<StoreSupply> getStoreSupply() {
    return storeSupply;
  }

  @SerializedName("delivery_options")
  @Nullable
  @Override
  public List<DeliveryOption> getDeliveryOptions() {
    return deliveryOptions;
  }

  @SerializedName("categories")
  @Nullable
  @Override
  public List<Category> getCategories() {
    return categories;
  }

  @Nullable
  @Override
  public ARProduct getARProduct() {
    return ARProduct;
  }

  @SerializedName("energy_label")
  @Nullable
  @Override
  public EnergyLabel getEnergyLabel() {
    return energyLabel;
  }

  @SerializedName("coupon")
  @Nullable
  @Override
  public DiscountCoupon getDiscountCoupon() {
    return discountCoupon;
  }

  @SerializedName("created_at")
  @Nullable
  @Override
  public String getCreatedAt() {
    return createdAt;
  }

  @SerializedName("updated_at")
  @Nullable
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  /**
   * Lists every property in declaration order; null properties print as the text null and lists
   * print through their own toString.
   */
  @Override
  public String toString() {
    return "Product{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "variants=" + variants + ", "
        + "attributes=" + attributes + ", "
        + "hasManyVariants=" + hasManyVariants + ", "
        + "defaultVariant=" + defaultVariant + ", "
        + "shareUrl=" + shareUrl + ", "
        + "infoTags=" + infoTags + ", "
        + "storeSupply=" + storeSupply + ", "
        + "deliveryOptions=" + deliveryOptions + ", "
        + "categories=" + categories + ", "
        + "ARProduct=" + ARProduct + ", "
        + "energyLabel=" + energyLabel + ", "
        + "discountCoupon=" + discountCoupon + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  /**
   * Accepts any Product, not only this class, and reads the other side only through its getters,
   * so it also agrees with other Product implementations that expose the same values.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Product) {
      Product that = (Product) o;
      // Each nullable property counts as equal when both sides are null or when equals holds; list
      // properties thus need the same elements in the same order.
      return this.id == that.getId()
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
          && (this.variants == null ? that.getVariants() == null : this.variants.equals(that.getVariants()))
          && (this.attributes == null ? that.getAttributes() == null : this.attributes.equals(that.getAttributes()))
          && this.hasManyVariants == that.getHasManyVariants()
          && (this.defaultVariant == null ? that.getDefaultVariant() == null : this.defaultVariant.equals(that.getDefaultVariant()))
          && (this.shareUrl == null ? that.getShareUrl() == null : this.shareUrl.equals(that.getShareUrl()))
          && (this.infoTags == null ? that.getInfoTags() == null : this.infoTags.equals(that.getInfoTags()))
          && (this.storeSupply == null ? that.getStoreSupply() == null : this.storeSupply.equals(that.getStoreSupply()))
          && (this.deliveryOptions == null ? that.getDeliveryOptions() == null : this.deliveryOptions.equals(that.getDeliveryOptions()))
          && (this.categories == null ? that.getCategories() == null : this.categories.equals(that.getCategories()))
          && (this.ARProduct == null ? that.getARProduct() == null : this.ARProduct.equals(that.getARProduct()))
          && (this.energyLabel == null ? that.getEnergyLabel() == null : this.energyLabel.equals(that.getEnergyLabel()))
          && (this.discountCoupon == null ? that.getDiscountCoupon() == null : this.discountCoupon.equals(that.getDiscountCoupon()))
          && (this.createdAt == null ? that.getCreatedAt() == null : this.createdAt.equals(that.getCreatedAt()))
          && (this.updatedAt == null ? that.getUpdatedAt() == null : this.updatedAt.equals(that.getUpdatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in the same order as equals, multiplies by 1000003 and
    // then XORs in that property's hash; int overflow simply wraps. With id 5 the first steps give
    // 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves: for id -1 the shifted
    // value is 0xFFFFFFFF, XOR with -1 leaves only the high 32 bits set, and the int cast keeps
    // the low 32 bits, which are 0.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (variants == null) ? 0 : variants.hashCode();
    h$ *= 1000003;
    h$ ^= (attributes == null) ? 0 : attributes.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this boolean
    // hashes the same way a boxed Boolean would.
    h$ ^= hasManyVariants ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (defaultVariant == null) ? 0 : defaultVariant.hashCode();
    h$ *= 1000003;
    h$ ^= (shareUrl == null) ? 0 : shareUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (infoTags == null) ? 0 : infoTags.hashCode();
    h$ *= 1000003;
    h$ ^= (storeSupply == null) ? 0 : storeSupply.hashCode();
    h$ *= 1000003;
    h$ ^= (deliveryOptions == null) ? 0 : deliveryOptions.hashCode();
    h$ *= 1000003;
    h$ ^= (categories == null) ? 0 : categories.hashCode();
    h$ *= 1000003;
    h$ ^= (ARProduct == null) ? 0 : ARProduct.hashCode();
    h$ *= 1000003;
    h$ ^= (energyLabel == null) ? 0 : energyLabel.hashCode();
    h$ *= 1000003;
    h$ ^= (discountCoupon == null) ? 0 : discountCoupon.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h$;
  }

  /**
   * Returns a builder pre-filled with this product's values, so a caller can change a few
   * properties and build a new product while this one stays as it was.
   */
  @Override
  public Product.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Keeps id and hasManyVariants in boxed types so that null means "not yet set"; the other fields
   * simply stay null when never set, which build accepts.
   */
  public static class Builder extends Product.Builder {
    private Long id;
    private String name;
    private String description;
    private List<Variant> variants;
    private List<Attribute> attributes;
    private Boolean hasManyVariants;
    private Variant defaultVariant;
    private String shareUrl;
    private List<InfoTag> infoTags;
    private List<StoreSupply> storeSupply;
    private List<DeliveryOption> deliveryOptions;
    private List<Category> categories;
    private ARProduct ARProduct;
    private EnergyLabel energyLabel;
    private DiscountCoupon discountCoupon;
    private String createdAt;
    private String updatedAt;
    public Builder() {
    }
    /**
     * Reads the source only through its getters; both required properties come out set, so a
     * copied builder passes build without any further calls.
     */
    private Builder(Product source) {
      this.id = source.getId();
      this.name = source.getName();
      this.description = source.getDescription();
      this.variants = source.getVariants();
      this.attributes = source.getAttributes();
      this.hasManyVariants = source.getHasManyVariants();
      this.defaultVariant = source.getDefaultVariant();
      this.shareUrl = source.getShareUrl();
      this.infoTags = source.getInfoTags();
      this.storeSupply = source.getStoreSupply();
      this.deliveryOptions = source.getDeliveryOptions();
      this.categories = source.getCategories();
      this.ARProduct = source.getARProduct();
      this.energyLabel = source.getEnergyLabel();
      this.discountCoupon = source.getDiscountCoupon();
      this.createdAt = source.getCreatedAt();
      this.updatedAt = source.getUpdatedAt();
    }
    /**
     * Each setter overwrites the stored value and returns this builder for chaining; a later call
     * to the same setter replaces the earlier value.
     */
    @Override
    public Product.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Product.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public Product.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public Product.Builder variants(@Nullable List<Variant> variants) {
      this.variants = variants;
      return this;
    }
    @Override
    public Product.Builder attributes(@Nullable List<Attribute> attributes) {
      this.attributes = attributes;
      return this;
    }
    @Override
    public Product.Builder hasManyVariants(boolean hasManyVariants) {
      this.hasManyVariants = hasManyVariants;
      return this;
    }
    @Override
    public Product.Builder defaultVariant(@Nullable Variant defaultVariant) {
      this.defaultVariant = defaultVariant;
      return this;
    }
    @Override
    public Product.Builder shareUrl(@Nullable String shareUrl) {
      this.shareUrl = shareUrl;
      return this;
    }
    @Override
    public Product.Builder infoTags(@Nullable List<InfoTag> infoTags) {
      this.infoTags = infoTags;
      return this;
    }
    @Override
    public Product.Builder storeSupply(@Nullable List<StoreSupply> storeSupply) {
      this.storeSupply = storeSupply;
      return this;
    }
    @Override
    public Product.Builder deliveryOptions(@Nullable List<DeliveryOption> deliveryOptions) {
      this.deliveryOptions = deliveryOptions;
      return this;
    }
    @Override
    public Product.Builder categories(@Nullable List<Category> categories) {
      this.categories = categories;
      return this;
    }
    @Override
    public Product.Builder ARProduct(@Nullable ARProduct ARProduct) {
      this.ARProduct = ARProduct;
      return this;
    }
    @Override
    public Product.Builder energyLabel(@Nullable EnergyLabel energyLabel) {
      this.energyLabel = energyLabel;
      return this;
    }
    @Override
    public Product.Builder discountCoupon(@Nullable DiscountCoupon discountCoupon) {
      this.discountCoupon = discountCoupon;
      return this;
    }
    @Override
    public Product.Builder createdAt(@Nullable String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Product.Builder updatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public Product build() {
      // Collects the names of all unset required properties so that one exception reports every
      // gap: a fresh Builder with nothing set fails with the message Missing required properties:
      // id hasManyVariants.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.hasManyVariants == null) {
        missing += " hasManyVariants";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing id and hasManyVariants here cannot fail, because both were checked for null just
      // above.
      return new AutoValue_Product(
          this.id,
          this.name,
          this.description,
          this.variants,
          this.attributes,
          this.hasManyVariants,
          this.defaultVariant,
          this.shareUrl,
          this.infoTags,
          this.storeSupply,
          this.deliveryOptions,
          this.categories,
          this.ARProduct,
          this.energyLabel,
          this.discountCoupon,
          this.createdAt,
          this.updatedAt);
    }
  }

}
