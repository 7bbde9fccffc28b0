/*
 * Immutable service line with name, quantity, image, price and timestamps. It is built with a
 * builder, read from JSON by a Gson adapter and passed as a Parcelable.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ServiceItem implements Parcelable {

	public static ServiceItem empty() {
		return builder().build();
	}

	public static Builder builder() {
		// The primitive properties are preset to 0 because an AutoValue builder needs every
		// non-nullable property set before build. As a result, empty() gives an item with zero id,
		// quantity and price and null text fields.
		return new AutoValue_ServiceItem.Builder()
			.id(0)
			.quantity(0)
			.price(0);
	}

	public static TypeAdapter<ServiceItem> typeAdapter(Gson gson) {
		return new AutoValue_ServiceItem.GsonTypeAdapter(gson);
	}

	public abstract long getId();

	@Nullable
	public abstract String getName();

	public abstract int getQuantity();

	/**
	 * Read from the JSON key mobile_image_url.
	 */
	@SerializedName("mobile_image_url")
	@Nullable
	public abstract String getImageUrl();

	public abstract double getPrice();

	/**
	 * Timestamps stay as the raw strings from JSON; nothing here parses them.
	 */
	@SerializedName("created_at")
	@Nullable
	public abstract String getCreatedAt();

	@SerializedName("updated_at")
	@Nullable
	public abstract String getUpdatedAt();

	@AutoValue.Builder
	public abstract static class Builder {

		public abstract ServiceItem build();

		public abstract Builder id(long id);

		public abstract Builder name(String name);

		public abstract Builder quantity(int quantity);

		public abstract Builder imageUrl(String imageUrl);

		public abstract Builder price(double price);

		public abstract Builder createdAt(String createdAt);

		public abstract Builder updatedAt(String updatedAt);
	}
}
