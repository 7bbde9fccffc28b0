/*
 * Converts product records to and from a JSON object with seventeen keys, using Gson's streaming
 * reader and writer. The outer abstract class only forwards its constructor arguments to its
 * superclass, and the nested adapter does the conversion. Nested values are passed to adapters
 * obtained from the same Gson instance, so those types' own adapters decide their JSON shape. The
 * nested types are variants, attributes, info tags, store supply, delivery options, categories,
 * the AR product, the energy label and the coupon. Writing emits the keys in a fixed order.
 * Reading takes them in any order, skips nulls and unknown keys, fills a Product builder and
 * builds when the object closes.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.ar.ARProduct;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Product extends $$AutoValue_Product {

  public $AutoValue_Product(
      final long id,
      @Nullable final String name,
      @Nullable final String description,
      @Nullable final List<Variant> variants,
      @Nullable final List<Attribute> attributes,
      final boolean hasManyVariants,
      @Nullable final Variant defaultVariant,
      @Nullable final String shareUrl,
      @Nullable final List<InfoTag> infoTags,
      @Nullable final List<StoreSupply> storeSupply,
      @Nullable final List<DeliveryOption> deliveryOptions,
      @Nullable final List<Category> categories,
      @Nullable final ARProduct ARProduct,
      @Nullable final EnergyLabel energyLabel,
      @Nullable final DiscountCoupon discountCoupon,
      @Nullable final String createdAt,
      @Nullable final String updatedAt) {
    // Seventeen values are forwarded in declaration order, with no checks or list copying in this
    // constructor.
    super(
        id,
        name,
        description,
        variants,
        attributes,
        hasManyVariants,
        defaultVariant,
        shareUrl,
        infoTags,
        storeSupply,
        deliveryOptions,
        categories,
        ARProduct,
        energyLabel,
        discountCoupon,
        createdAt,
        updatedAt);
  }

  /**
   * Every nested type, the generic lists included, is resolved through the Gson instance passed in
   * here, so adapters registered on it for the element classes take effect inside products.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Product> {

    private final Gson gson;

    /**
     * Each distinct field type has one cached adapter. stringAdapter serves name, description,
     * share_url, created_at and updated_at, while each list and object type has its own. The
     * fields are volatile and assigned lazily without locking, so concurrent first calls may both
     * do the lookup, which only repeats work.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<EnergyLabel> energyLabelAdapter;
    private volatile TypeAdapter<List<StoreSupply>> storeSupplyListAdapter;
    private volatile TypeAdapter<DiscountCoupon> discountCouponAdapter;
    private volatile TypeAdapter<ARProduct> ARProductAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<List<Attribute>> attributeListAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<List<InfoTag>> infoTagListAdapter;
    private volatile TypeAdapter<Variant> variantAdapter;
    private volatile TypeAdapter<List<DeliveryOption>> deliveryOptionListAdapter;
    private volatile TypeAdapter<List<Category>> categoryListAdapter;
    private volatile TypeAdapter<List<Variant>> variantListAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, @Nullable final Product object)
        throws IOException {
      // A null Product is written as a JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // id and has_many_variants are the only keys written without a null branch, matching the
      // primitive long and boolean constructor parameters.
      jsonWriter.name("id");
      if (longAdapter == null) {
        longAdapter = gson.getAdapter(Long.class);
      }
      longAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      // Missing values are written as an explicit nullValue() after the key; with serializeNulls
      // off, Gson's JsonWriter drops that name together with its null.
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getName());
      }
      jsonWriter.name("description");
      if (object.getDescription() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getDescription());
      }
      jsonWriter.name("variants");
      if (object.getVariants() == null) {
        jsonWriter.nullValue();
      } else {
        if (variantListAdapter == null) {
          // The element type of List<Variant> is erased at run time, so it is supplied through
          // TypeToken.getParameterized. The returned TypeAdapter<?> is then cast back, an
          // unchecked cast covered by the method's suppression. The other list fields below follow
          // the same pattern.
          variantListAdapter = (TypeAdapter<List<Variant>>) gson.getAdapter(TypeToken.getParameterized(List.class, Variant.class));
        }
        variantListAdapter.write(jsonWriter, object.getVariants());
      }
      jsonWriter.name("attributes");
      if (object.getAttributes() == null) {
        jsonWriter.nullValue();
      } else {
        if (attributeListAdapter == null) {
          attributeListAdapter = (TypeAdapter<List<Attribute>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, Attribute.class));
        }
        attributeListAdapter.write(jsonWriter, object.getAttributes());
      }
      jsonWriter.name("has_many_variants");
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.getHasManyVariants());
      jsonWriter.name("default_variant");
      if (object.getDefaultVariant() == null) {
        jsonWriter.nullValue();
      } else {
        if (variantAdapter == null) {
          variantAdapter = gson.getAdapter(Variant.class);
        }
        variantAdapter.write(jsonWriter, object.getDefaultVariant());
      }
      jsonWriter.name("share_url");
      if (object.getShareUrl() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getShareUrl());
      }
      // Here the JSON key and property name differ: infoTags is stored under extra. Likewise
      // storeSupply uses available_in_shops and discountCoupon uses coupon. read maps the same
      // keys back, so renaming one side alone would break round trips.
      jsonWriter.name("extra");
      if (object.getInfoTags() == null) {
        jsonWriter.nullValue();
      } else {
        if (infoTagListAdapter == null) {
          infoTagListAdapter = (TypeAdapter<List<InfoTag>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, InfoTag.class));
        }
        infoTagListAdapter.write(jsonWriter, object.getInfoTags());
      }
      jsonWriter.name("available_in_shops");
      if (object.getStoreSupply() == null) {
        jsonWriter.nullValue();
      } else {
        if (storeSupplyListAdapter == null) {
          storeSupplyListAdapter = (TypeAdapter<List<StoreSupply>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, StoreSupply.class));
        }
        storeSupplyListAdapter.write(jsonWriter, object.getStoreSupply());
      }
      jsonWriter.name("delivery_options");
      if (object.getDeliveryOptions() == null) {
        jsonWriter.nullValue();
      } else {
        if (deliveryOptionListAdapter == null) {
          deliveryOptionListAdapter = (TypeAdapter<List<DeliveryOption>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, DeliveryOption.class));
        }
        deliveryOptionListAdapter.write(jsonWriter, object.getDeliveryOptions());
      }
      jsonWriter.name("categories");
      if (object.getCategories() == null) {
        jsonWriter.nullValue();
      } else {
        if (categoryListAdapter == null) {
          categoryListAdapter = (TypeAdapter<List<Category>>) gson.getAdapter(
              TypeToken.getParameterized(List.class, Category.class));
        }
        categoryListAdapter.write(jsonWriter, object.getCategories());
      }
      // This key keeps the capitalised ARProduct spelling, unlike the snake_case keys around it.
      // read must match it exactly, because the switch compares strings case-sensitively.
      jsonWriter.name("ARProduct");
      if (object.getARProduct() == null) {
        jsonWriter.nullValue();
      } else {
        if (ARProductAdapter == null) {
          ARProductAdapter = gson.getAdapter(ARProduct.class);
        }
        ARProductAdapter.write(jsonWriter, object.getARProduct());
      }
      jsonWriter.name("energy_label");
      if (object.getEnergyLabel() == null) {
        jsonWriter.nullValue();
      } else {
        if (energyLabelAdapter == null) {
          energyLabelAdapter = gson.getAdapter(EnergyLabel.class);
        }
        energyLabelAdapter.write(jsonWriter, object.getEnergyLabel());
      }
      jsonWriter.name("coupon");
      if (object.getDiscountCoupon() == null) {
        jsonWriter.nullValue();
      } else {
        if (discountCouponAdapter == null) {
            discountCouponAdapter = gson.getAdapter(DiscountCoupon.class);
        }
        discountCouponAdapter.write(jsonWriter, object.getDiscountCoupon());
      }
      jsonWriter.name("created_at");
      if (object.getCreatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCreatedAt());
      }
      jsonWriter.name("updated_at");
      if (object.getUpdatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getUpdatedAt());
      }
      // Output always runs from id to updated_at in this order; endObject closes the object opened
      // at the top of write.
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    @Nullable
    public Product read(final JsonReader jsonReader) throws IOException {
      // peek() does not consume the token, so a JSON null can be taken with nextNull() and
      // returned as a null Product.
      JsonToken jsonToken = jsonReader.peek();
      if (jsonToken == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Product.Builder builder = Product.builder();
      // Each key is dispatched by name, so the order of keys in the input does not matter.
      while (jsonReader.hasNext()) {
        String j$name = jsonReader.nextName();
        // A null value is consumed and its key ignored, leaving that builder property as it was.
        // For example, {"variants": null, "id": 7} calls only builder.id, with 7.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each case fetches its adapter lazily, the same way write does, and hands the parsed
        // value to the matching builder setter.
        switch (j$name) {
          case "id":
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(Long.class);
            }
            // Gson's Long adapter reads through nextLong, so a JSON number with a fraction such as
            // 7.5 makes this read fail instead of truncating.
            builder.id(longAdapter.read(jsonReader));
            break;
          case "name":
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.name(stringAdapter.read(jsonReader));
            break;
          case "description":
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.description(stringAdapter.read(jsonReader));
            break;
          case "variants":
            if (variantListAdapter == null) {
              variantListAdapter = (TypeAdapter<List<Variant>>) gson.getAdapter(
                  TypeToken.getParameterized(List.class, Variant.class));
            }
            builder.variants(variantListAdapter.read(jsonReader));
            break;
          case "attributes":
            if (attributeListAdapter == null) {
              attributeListAdapter = (TypeAdapter<List<Attribute>>) gson.getAdapter(
                  TypeToken.getParameterized(List.class, Attribute.class));
            }
            builder.attributes(attributeListAdapter.read(jsonReader));
            break;
          case "has_many_variants":
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.hasManyVariants(booleanAdapter.read(jsonReader));
            break;
          case "default_variant":
            if (variantAdapter == null) {
              variantAdapter = gson.getAdapter(Variant.class);
            }
            builder.defaultVariant(variantAdapter.read(jsonReader));
            break;
          case "share_url":
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.shareUrl(stringAdapter.read(jsonReader));
            break;
          // extra fills infoTags, the reverse of the key mapping in write.
          case "extra":
            if (infoTagListAdapter == null) {
              infoTagListAdapter = (TypeAdapter<List<InfoTag>>) gson.getAdapter(
                  TypeToken.getParameterized(List.class, InfoTag.class));
            }
            builder.infoTags(infoTagListAdapter.read(jsonReader));
            break;
          // available_in_shops fills storeSupply; coupon below fills discountCoupon.
          case "available_in_shops":
            if (storeSupplyListAdapter == null) {
              storeSupplyListAdapter = (TypeAdapter<List<StoreSupply>>) gson.getAdapter(
                  TypeToken.getParameterized(List.class, StoreSupply.class));
            }
            builder.storeSupply(storeSupplyListAdapter.read(jsonReader));
            break;
          case "delivery_options":
            if (deliveryOptionListAdapter == null) {
              deliveryOptionListAdapter = (TypeAdapter<List<DeliveryOption>>) gson.getAdapter(
                  TypeToken.getParameterized(List.class, DeliveryOption.class));
            }
            builder.deliveryOptions(deliveryOptionListAdapter.read(jsonReader));
            break;
          case "categories":
            if (categoryListAdapter == null) {
              categoryListAdapter = (TypeAdapter<List<Category>>) gson.getAdapter(
                  TypeToken.getParameterized(List.class, Category.class));
            }
            builder.categories(categoryListAdapter.read(jsonReader));
            break;
          case "ARProduct":
            if (ARProductAdapter == null) {
              ARProductAdapter = gson.getAdapter(ARProduct.class);
            }
            builder.ARProduct(ARProductAdapter.read(jsonReader));
            break;
          case "energy_label":
            if (energyLabelAdapter == null) {
              energyLabelAdapter = gson.getAdapter(EnergyLabel.class);
            }
            builder.energyLabel(energyLabelAdapter.read(jsonReader));
            break;
          case "coupon":
            if (discountCouponAdapter == null) {
              discountCouponAdapter = gson.getAdapter(DiscountCoupon.class);
            }
            builder.discountCoupon(discountCouponAdapter.read(jsonReader));
            break;
          case "created_at":
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.createdAt(stringAdapter.read(jsonReader));
            break;
          case "updated_at":
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.updatedAt(stringAdapter.read(jsonReader));
            break;
          // Unrecognised keys have their entire value skipped, nested structures included, so
          // additional fields in the input do not stop parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The builder is built only after endObject() has consumed the closing brace, leaving the
      // reader positioned after this object for any enclosing adapter.
      return builder.build();
    }

    @Override
    public String toString() {
      // A fixed label used when the adapter is printed; it plays no part in conversion.
      return "TypeAdapter(Product)";
    }

  }

}
