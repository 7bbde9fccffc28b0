/*
 * Holds the values of one retail product record and defines value equality, hashing and a readable
 * string over all nine properties. The constructor rejects a null status, so later code can call
 * methods on it without checking. The nested Builder collects values one setter at a time, and
 * build() checks that status and storeId were both set before it creates an
 * AutoValue_RetailProduct. The @SerializedName annotations on the getters hold the snake_case JSON
 * key names of the three store properties.
 */
package com.raldarel.android.senukai.data.models.response.retail;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract base of a chain: $AutoValue_RetailProduct adds the Gson adapter on top of it, and
 * AutoValue_RetailProduct adds Parcelable support.
 */
abstract class $$AutoValue_RetailProduct extends RetailProduct {

    private final String status;
    private final Integer errorCode;
    private final String item;
    /**
     * A primitive long, so at this level a missing store id cannot be told apart from 0; only the
     * Builder's boxed field can tell them apart.
     */
    private final long storeId;
    private final String storeName;
    private final String storeAddress;
    private final String unit;
    private final Integer balance;
    private final String price;

    public $$AutoValue_RetailProduct(
            String status,
            @Nullable Integer errorCode,
            @Nullable String item,
            long storeId,
            @Nullable String storeName,
            @Nullable String storeAddress,
            @Nullable String unit,
            @Nullable Integer balance,
            @Nullable String price) {
        // Status is the one required reference property, and equals and hashCode call
        // status.equals and status.hashCode with no null check, so this guard must stay.
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.errorCode = errorCode;
        this.item = item;
        this.storeId = storeId;
        this.storeName = storeName;
        this.storeAddress = storeAddress;
        this.unit = unit;
        this.balance = balance;
        this.price = price;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Nullable
    @Override
    public Integer getErrorCode() {
        return errorCode;
    }

    @Nullable
    @Override
    public String getItem() {
        return item;
    }

    /**
     * The annotation records the JSON key, but the Gson adapter in $AutoValue_RetailProduct writes
     * and matches "store_id" as a literal, so a rename has to change both places.
     */
    @SerializedName("store_id")
    @Override
    public long getStoreId() {
        return storeId;
    }

    @SerializedName("store_name")
    @Nullable
    @Override
    public String getStoreName() {
        return storeName;
    }

    @SerializedName("store_address")
    @Nullable
    @Override
    public String getStoreAddress() {
        return storeAddress;
    }

    @Nullable
    @Override
    public String getUnit() {
        return unit;
    }

    @Nullable
    @Override
    public Integer getBalance() {
        return balance;
    }

    @Nullable
    @Override
    public String getPrice() {
        return price;
    }

    /**
     * The prefix is always "RetailProduct", whatever the runtime subclass, and null properties
     * print as "null".
     */
    @Override
    public String toString() {
        return "RetailProduct{"
                + "status=" + status + ", "
                + "errorCode=" + errorCode + ", "
                + "item=" + item + ", "
                + "storeId=" + storeId + ", "
                + "storeName=" + storeName + ", "
                + "storeAddress=" + storeAddress + ", "
                + "unit=" + unit + ", "
                + "balance=" + balance + ", "
                + "price=" + price
                + "}";
    }

    /**
     * Accepts any RetailProduct, not just this class, and reads the other side through its
     * getters; two nullable properties are equal when both are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RetailProduct) {
            RetailProduct that = (RetailProduct) o;
            // The primitive storeId is compared with ==; every other property uses equals with a
            // null guard.
            return this.status.equals(that.getStatus())
                    && (this.errorCode == null ? that.getErrorCode() == null : this.errorCode.equals(that.getErrorCode()))
                    && (this.item == null ? that.getItem() == null : this.item.equals(that.getItem()))
                    && (this.storeId == that.getStoreId())
                    && (this.storeName == null ? that.getStoreName() == null : this.storeName.equals(that.getStoreName()))
                    && (this.storeAddress == null ? that.getStoreAddress() == null : this.storeAddress.equals(that.getStoreAddress()))
                    && (this.unit == null ? that.getUnit() == null : this.unit.equals(that.getUnit()))
                    && (this.balance == null ? that.getBalance() == null : this.balance.equals(that.getBalance()))
                    && (this.price == null ? that.getPrice() == null : this.price.equals(that.getPrice()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each property in equals order multiplies by 1000003 and XORs in
        // that property's hash, with a null counting as 0. Any property added to equals must be
        // added here too, or equal objects could hash differently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= status.hashCode();
        h$ *= 1000003;
        h$ ^= (errorCode == null) ? 0 : errorCode.hashCode();
        h$ *= 1000003;
        h$ ^= (item == null) ? 0 : item.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves: storeId 1 gives 1,
        // while 0x100000001 gives 1 ^ 0x100000001 = 0x100000000, which truncates to 0.
        h$ ^= (int) ((storeId >>> 32) ^ storeId);
        h$ *= 1000003;
        h$ ^= (storeName == null) ? 0 : storeName.hashCode();
        h$ *= 1000003;
        h$ ^= (storeAddress == null) ? 0 : storeAddress.hashCode();
        h$ *= 1000003;
        h$ ^= (unit == null) ? 0 : unit.hashCode();
        h$ *= 1000003;
        h$ ^= (balance == null) ? 0 : balance.hashCode();
        h$ *= 1000003;
        h$ ^= (price == null) ? 0 : price.hashCode();
        return h$;
    }

    /**
     * Mutable and not shared; each RetailProduct.builder() call returns a new instance, and
     * setters return this so calls can be chained.
     */
    public static class Builder extends RetailProduct.Builder {
        private String status;
        private Integer errorCode;
        private String item;
        /**
         * Boxed Long so that build() can tell "never set" (null) from an explicit 0.
         */
        private Long storeId;
        private String storeName;
        private String storeAddress;
        private String unit;
        private Integer balance;
        private String price;
        @Override
        public RetailProduct.Builder status(String status) {
            // Fails at once on null, unlike the nullable setters, so a bad status is reported
            // where it was passed in rather than at build().
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }
        @Override
        public RetailProduct.Builder errorCode(@Nullable Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }
        @Override
        public RetailProduct.Builder item(@Nullable String item) {
            this.item = item;
            return this;
        }
        @Override
        public RetailProduct.Builder storeId(long storeId) {
            // Autoboxes into the Long field, which marks storeId as set even when the value is 0.
            this.storeId = storeId;
            return this;
        }
        @Override
        public RetailProduct.Builder storeName(@Nullable String storeName) {
            this.storeName = storeName;
            return this;
        }
        @Override
        public RetailProduct.Builder storeAddress(@Nullable String storeAddress) {
            this.storeAddress = storeAddress;
            return this;
        }
        @Override
        public RetailProduct.Builder unit(@Nullable String unit) {
            this.unit = unit;
            return this;
        }
        @Override
        public RetailProduct.Builder balance(@Nullable Integer balance) {
            this.balance = balance;
            return this;
        }
        @Override
        public RetailProduct.Builder price(@Nullable String price) {
            this.price = price;
            return this;
        }
        @Override
        public RetailProduct build() {
            // Gathers the names of every missing required property before it throws: with neither
            // set, the message is "Missing required properties: status storeId".
            String missing = "";
            if (this.status == null) {
                missing += " status";
            }
            if (this.storeId == null) {
                missing += " storeId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing storeId here cannot meet null, because the check above has already thrown
            // in that case.
            return new AutoValue_RetailProduct(
                    this.status,
                    this.errorCode,
                    this.item,
                    this.storeId,
                    this.storeName,
                    this.storeAddress,
                    this.unit,
                    this.balance,
                    this.price);
        }
    }

}
