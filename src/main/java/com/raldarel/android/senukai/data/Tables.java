/*
 * Holds the table and column name strings used to query the schema DBHelper creates, with one
 * static nested class per table and a few classes that hold only a name. Each column constant's
 * value equals the matching column in DBHelper's CREATE statements. Every column except _id starts
 * with its table's prefix, so column names stay distinct across tables. FULL_PROJECTION arrays fix
 * the column order of query cursors. The three Full classes build INNER JOIN strings that a query
 * can use in the table position.
 */
package com.raldarel.android.senukai.data;

public class Tables {

    /**
     * Mirrors DBHelper's products table. ID is the bare "_id" that every table shares, so a query
     * over a join must qualify it with the table name, as FullProducts does.
     */
    public static class Products {
        public static final String TYPE = "products";
        public static final String ID = "_id";
        public static final String NAME = "products_name";
        public static final String DESCRIPTION = "products_description";
        public static final String ATTRIBUTE_ABBREVIATION = "products_attribute_abbreviation";
        public static final String DEFAULT_VARIANT_ID = "products_default_variant_id";
        public static final String HAS_MANY_VARIANTS = "products_has_many_variants";
        public static final String SHARE_URL = "products_share_url";
        public static final String INFO_TAGS = "products_info_tags";
        public static final String CITY_SUPPLY = "products_city_supply";
        public static final String DELIVERY_OPTIONS = "products_delivery_options";
        public static final String ENERGY_LABEL = "products_energy_label";
        public static final String DISCOUNT_COUPON = "products_discount_coupon";
        public static final String CATEGORIES = "products_categories";
        public static final String CREATED_AT = "products_created_at";
        public static final String UPDATED_AT = "products_updated_at";

        /**
         * Lists 13 of the table's 15 columns and leaves out CATEGORIES and DISCOUNT_COUPON. A
         * cursor queried with this array lacks those two columns, and getColumnIndex returns -1
         * for them.
         */
        public static final String[] FULL_PROJECTION = new String[]{ID, NAME, DESCRIPTION, ATTRIBUTE_ABBREVIATION, DEFAULT_VARIANT_ID, HAS_MANY_VARIANTS, SHARE_URL, INFO_TAGS, CITY_SUPPLY, DELIVERY_OPTIONS, ENERGY_LABEL, CREATED_AT, UPDATED_AT};
    }

    /**
     * Holds only a name string containing a space. DBHelper creates no table by this name, and
     * this class declares no columns.
     */
    public static class DefaultVariant {
        public static final String TYPE = "default variant";
    }

    /**
     * Mirrors DBHelper's variants table. PRODUCT_ID is the column FullProducts matches to
     * products._id, and since that _id is a primary key, each variant row matches at most one
     * product.
     */
    public static class Variants {
        public static final String TYPE = "variants";
        public static final String ID = "_id";
        public static final String PRODUCT_ID = "variants_product_id";
        public static final String NAME = "variants_name";
        public static final String PRICE = "variants_price";
        public static final String REGULAR_PRICE = "variants_regular_price";
        public static final String PRICE_SAVINGS = "variants_savings";
        public static final String UNIT_OF_MEASUREMENT = "variants_unit_of_measurement";
        public static final String SHORT_UNIT_OF_MEASUREMENT = "variants_short_unit_of_measurement";
        public static final String MINIMUM_QUANTITY = "variants_minimum_quantity";
        public static final String EAN = "variants_ean";
        public static final String GTIN = "variants_gtin";
        public static final String RAW_UNIT = "variants_raw_unit";
        public static final String RAW_VALUE = "variants_raw_value";
        public static final String WEIGHT = "variants_weight";
        public static final String SELLABLE_ONLINE = "variants_sellable_online";
        public static final String PHOTO_URL = "variants_photo_url";
        public static final String REGULAR = "variants_regular";
        public static final String REDUCED = "variants_reduced";
        /**
         * DBHelper declares ACTIVE_PRICE and DISCOUNT as STRING, which gives NUMERIC affinity, so
         * text that reads as a number comes back from the cursor as a number.
         */
        public static final String ACTIVE_PRICE = "variants_active_price";
        public static final String DISCOUNT = "variants_discount";
        public static final String DISCOUNTED_AMOUNT = "variants_discounted_amount";
        public static final String CREATED_AT = "variants_created_at";
        public static final String UPDATED_AT = "variants_updated_at";

        /**
         * Names all 23 variants columns in the CREATE statement's order, so a cursor queried with
         * it has the same indices as the table. For example, index 3 is PRICE and index 22 is
         * UPDATED_AT.
         */
        public static final String[] FULL_PROJECTION = new String[]{ID, PRODUCT_ID, NAME, PRICE, REGULAR_PRICE, PRICE_SAVINGS, UNIT_OF_MEASUREMENT, SHORT_UNIT_OF_MEASUREMENT, MINIMUM_QUANTITY, EAN, GTIN, RAW_UNIT, RAW_VALUE, WEIGHT, SELLABLE_ONLINE, PHOTO_URL, REGULAR, REDUCED, ACTIVE_PRICE, DISCOUNT, DISCOUNTED_AMOUNT, CREATED_AT, UPDATED_AT};
    }

    /**
     * Like DefaultVariant, holds only a name and declares no columns; DBHelper creates no table
     * called "variant".
     */
    public static class Variant {
        public static final String TYPE = "variant";
    }

    /**
     * Mirrors the attributes table. Nothing in DBHelper makes attributes_product_id unique, so any
     * number of attribute rows can carry the same value.
     */
    public static class Attributes {
        public static final String TYPE = "attributes";
        public static final String ID = "_id";
        public static final String PRODUCT_ID = "attributes_product_id";
        public static final String NAME = "attributes_name";
        public static final String VALUE = "attributes_value";

        public static final String[] FULL_PROJECTION = new String[]{ID, PRODUCT_ID, NAME, VALUE};
    }

    public static class Photos {
        public static final String TYPE = "photos";
        public static final String ID = "_id";
        public static final String VARIANT_ID = "photos_variant_id";
        public static final String URL = "photos_url";

        /**
         * Covers all three photos columns in table order: index 0 is ID, 1 is VARIANT_ID, 2 is
         * URL.
         */
        public static final String[] FULL_PROJECTION = new String[]{ID, VARIANT_ID, URL};
    }

    /**
     * Holds only a name; DBHelper creates no category_promotions table, and no columns are
     * declared here.
     */
    public static class CategoryPromotions {
        public static final String TYPE = "category_promotions";
    }

    public static class Cities {
        public static final String TYPE = "cities";
        public static final String ID = "_id";
        public static final String NAME = "cities_name";
        /**
         * Named PROJECTION rather than FULL_PROJECTION, but it still covers both columns of the
         * cities table.
         */
        public static final String[] PROJECTION = new String[]{ID, NAME};
    }

    public static class Addresses {
        public static final String TYPE = "addresses";
        public static final String ID = "_id";
        public static final String FIRST_NAME = "addresses_first_name";
        public static final String LAST_NAME = "addresses_last_name";
        public static final String PHONE_NUMBER = "addresses_phone_number";
        public static final String STREET = "addresses_street";
        public static final String POSTAL_CODE = "addresses_postal_code";
        public static final String COMPANY_NAME = "addresses_company_name";
        public static final String COMPANY_CODE = "addresses_company_code";
        public static final String COMPANY_VAT_CODE = "addresses_company_vat_code";
        public static final String COMPANY_ADDRESS = "addresses_company_address";
        public static final String CITY_ID = "addresses_city_id";
        public static final String CITY_NAME = "addresses_city_name";
        /**
         * The trailing underscore keeps this column constant apart from TYPE, which holds the
         * table name.
         */
        public static final String TYPE_ = "addresses_type";
        public static final String COMMENT = "addresses_comment";
        public static final String CREATED_AT = "addresses_created_at";
        public static final String UPDATED_AT = "addresses_updated_at";

        /**
         * All 16 addresses columns in table order, so index 10 is CITY_ID and index 12 is TYPE_.
         */
        public static final String[] FULL_PROJECTION = new String[]{ID, FIRST_NAME, LAST_NAME, PHONE_NUMBER, STREET, POSTAL_CODE, COMPANY_NAME, COMPANY_CODE, COMPANY_VAT_CODE, COMPANY_ADDRESS, CITY_ID, CITY_NAME, TYPE_, COMMENT, CREATED_AT, UPDATED_AT};
    }

    public static class CartItems {
        public static final String TYPE = "cartitems";
        public static final String ID = "_id";
        public static final String CART_ID = "cart_items_cart_id";
        public static final String NAME = "cart_items_name";
        public static final String QUANTITY = "cart_items_quantity";
        public static final String AVAILABLE = "cart_items_available";
        public static final String ERRORS = "cart_items_errors";
        public static final String PRICE = "cart_items_price";
        public static final String VARIANT_ID = "cart_items_variant_id";
        public static final String VARIANT_NAME = "cart_items_variant_name";
        public static final String VARIANT_PRICE = "cart_items_variant_price";
        public static final String PRODUCT_ID = "cart_items_product_id";
        public static final String PRODUCT_LIM_ID = "cart_items_product_lim_id";
        public static final String PRODUCT_NAME = "cart_items_product_name";
        public static final String CREATED_AT = "cart_items_created_at";
        public static final String UPDATED_AT = "cart_items_updated_at";

        /**
         * All 15 cart_items columns in the CREATE order; VARIANT_ID, at index 7, is the column
         * FullCartItems matches to variants._id.
         */
        public static final String[] FULL_PROJECTION = new String[]{ID, CART_ID, NAME, QUANTITY, AVAILABLE, ERRORS, PRICE, VARIANT_ID, VARIANT_NAME, VARIANT_PRICE, PRODUCT_ID, PRODUCT_LIM_ID, PRODUCT_NAME, CREATED_AT, UPDATED_AT};
    }

    public static class Carts {
        public static final String TYPE = "carts";
        public static final String ID = "_id";
        public static final String TOKEN = "carts_token";
        public static final String STATE = "carts_state";
        public static final String CAN_CHECKOUT = "carts_can_checkout";
        public static final String ERRORS = "carts_errors";
        public static final String WARNINGS = "carts_warnings";
        public static final String TOTAL_ITEMS = "carts_total_items";
        public static final String TOTAL_PRODUCTS = "carts_total_products";
        public static final String TOTAL_PRICE = "carts_total_price";
        public static final String CREATED_AT = "carts_created_at";
        public static final String UPDATED_AT = "carts_updated_at";

        /**
         * All 11 carts columns in table order. TOTAL_PRICE is declared REAL and the two item
         * totals INTEGER in DBHelper.
         */
        public static final String[] FULL_PROJECTION = new String[]{ID, TOKEN, STATE, CAN_CHECKOUT, ERRORS, WARNINGS, TOTAL_ITEMS, TOTAL_PRODUCTS, TOTAL_PRICE, CREATED_AT, UPDATED_AT};
    }

    public static class Stores {
        public static final String TYPE = "stores";
        public static final String ID = "_id";
        public static final String NAME = "stores_name";
        public static final String CITY_ID = "stores_city_id";
        public static final String CITY_NAME = "stores_city_name";
        public static final String ADDRESS = "stores_address";
        public static final String PHONE_NUMBER = "stores_phone_number";
        public static final String COVER_PHOTO_URL = "stores_cover_photo_url";
        public static final String LATITUDE = "stores_latitude";
        public static final String LONGITUDE = "stores_longitude";
        public static final String WORKING_HOURS = "stores_working_hours";

        /**
         * All 10 stores columns in table order. LATITUDE and LONGITUDE are declared REAL, so they
         * come back from the cursor as doubles.
         */
        public static final String[] FULL_PROJECTION = new String[]{ID, NAME, CITY_ID, CITY_NAME, ADDRESS, PHONE_NUMBER, COVER_PHOTO_URL, LATITUDE, LONGITUDE, WORKING_HOURS};
    }

    public static class Users {
        public static final String TYPE = "users";
        public static final String ID = "_id";
        public static final String FIRST_NAME = "users_first_name";
        public static final String LAST_NAME = "users_last_name";
        public static final String EMAIL = "users_email";
        public static final String PHONE = "users_phone";
        public static final String GUEST = "users_guest";
        public static final String CREATED_AT = "users_created_at";
        public static final String UPDATED_AT = "users_updated_at";
        public static final String GENDER = "users_gender";
        public static final String BIRTHDATE = "users_birth_date";
        public static final String TOKEN = "users_token";

        /**
         * GENDER, BIRTHDATE and TOKEN come last, matching where both onCreate and the users
         * rebuild in onUpgrade place them. Index positions therefore agree with the table on any
         * file that has reached version 131.
         */
        public static final String[] FULL_PROJECTION = new String[]{ID, FIRST_NAME, LAST_NAME, EMAIL, PHONE, GUEST, CREATED_AT, UPDATED_AT, GENDER, BIRTHDATE, TOKEN};
    }

    public static class ListItems {
        public static final String TYPE = "listitems";
        public static final String ID = "_id";
        public static final String LIST_ID = "list_items_list_id";
        public static final String VARIANT_ID = "list_items_variant_id";
        public static final String PRODUCT_ID = "list_items_product_id";
        public static final String CREATED_AT = "list_items_created_at";
        public static final String UPDATED_AT = "list_items_updated_at";

        /**
         * All six list_items columns in table order. VARIANT_ID is the column FullListItems
         * matches to variants._id.
         */
        public static final String[] FULL_PROJECTION = new String[]{ID, LIST_ID, VARIANT_ID, PRODUCT_ID, CREATED_AT, UPDATED_AT};
    }

    public static class Lists {
        public static final String TYPE = "lists";
        public static final String ID = "_id";
        public static final String NOTIFIABLE = "lists_notifiable";
        public static final String NAME = "lists_name";
        public static final String SIZE = "lists_size";
        public static final String IMAGE_URL = "lists_image_url";
        public static final String SHARE_URL = "lists_share_url";
        public static final String CREATED_AT = "lists_created_at";
        public static final String UPDATED_AT = "lists_updated_at";

        /**
         * Its ID is the only AUTOINCREMENT key in DBHelper, so ids read through it are not reused
         * after rows are deleted. The array follows table order even though NOTIFIABLE is declared
         * first among the constants.
         */
        public static final String[] FULL_PROJECTION = new String[]{ID, NAME, SIZE, NOTIFIABLE, IMAGE_URL, SHARE_URL, CREATED_AT, UPDATED_AT};
    }

    public static class Categories {

        public static final String TYPE = "categories";
        public static final String ID = "_id";
        public static final String CATEGORY_NAME = "categories_name";
        public static final String CATEGORY_PARENT_ID = "categories_parent_id";
        public static final String CATEGORY_ITEM_COUNT = "categories_item_count";
        public static final String CATEGORY_HAS_CHILDREN = "categories_has_children";
        public static final String CATEGORY_RANK = "categories_rank";
        public static final String CREATED_AT = "categories_created_at";
        public static final String UPDATED_AT = "categories_updated_at";

        /**
         * The array puts CATEGORY_NAME before CATEGORY_PARENT_ID, the reverse of the table's own
         * order. Cursor index 1 is therefore the name and index 2 the parent id, so read columns
         * by this array or by getColumnIndex, not by CREATE order.
         */
        public static final String[] FULL_PROJECTION = new String[]{ID, CATEGORY_NAME, CATEGORY_PARENT_ID, CATEGORY_ITEM_COUNT, CATEGORY_HAS_CHILDREN, CATEGORY_RANK, CREATED_AT, UPDATED_AT};
    }

    public static class ARProducts {
        /**
         * This class uses TABLE_NAME where the other classes use TYPE; its value is the
         * ar_products table that DBHelper creates.
         */
        public static final String TABLE_NAME = "ar_products";
        public static final String ID = "_id";
        public static final String PRODUCT_ID = "ar_products_product_id";
        public static final String NAME = "ar_products_name";
        public static final String PHOTO = "ar_products_photo";
        public static final String RENDERABLE_URL = "ar_products_renderable_url";
        public static final String UPDATE_AT = "ar_products_updated_at";

        public static final String[] FULL_PROJECTION = new String[]{ID, PRODUCT_ID, NAME, PHOTO, RENDERABLE_URL, UPDATE_AT};
    }


    public static class SearchHistory {
        public static final String TYPE = "searchhistory";
        public static final String ID = "_id";
        /**
         * Named with a trailing underscore so it does not clash with TYPE, which holds the class's
         * name string.
         */
        public static final String TYPE_ = "search_history_type";
        public static final String QUERY = "search_history_query";
        public static final String QUERY_INFO = "search_history_query_info";
        public static final String QUERY_ID = "search_history_query_id";
        public static final String CATEGORY_KEY = "search_history_category_key";
        public static final String CATEGORY_VALUE = "search_history_category_value";
        public static final String TIME = "search_history_time";

        public static final String[] FULL_PROJECTION = new String[]{ID, TYPE_, QUERY, QUERY_INFO, QUERY_ID, CATEGORY_KEY, CATEGORY_VALUE, TIME};
    }

    /**
     * Expands to "products INNER JOIN variants ON variants_product_id = products._id". The right
     * side must be qualified because both tables have _id. The inner join gives one row per
     * matching variant: a product with three variants yields three rows, and one with none yields
     * no row. Projecting a bare "_id", as both FULL_PROJECTION arrays do, is ambiguous to SQLite
     * in this join.
     */
    public static class FullProducts {
        public static final String TABLE_NAME = Products.TYPE
                + " INNER JOIN " + Variants.TYPE + " ON "
                + Variants.PRODUCT_ID + " = " + Products.TYPE + "." + Products.ID;
    }

    /**
     * Builds ListItems.TYPE followed by "INNER JOIN variants ON variants._id =
     * list_items_variant_id". Each list item row is paired with its single variant row, and an
     * item whose variant id matches no variants row is dropped from the result.
     */
    public static class FullListItems {
        public static final String TABLE_NAME = ListItems.TYPE
                + " INNER JOIN " + Variants.TYPE + " ON "
                + Variants.TYPE + "." + Variants.ID + " = " + ListItems.VARIANT_ID;
    }

    /**
     * Same shape as FullListItems, joining on cart_items_variant_id. One variant row can match
     * many cart items, producing one output row for each of them.
     */
    public static class FullCartItems {
        public static final String TABLE_NAME = CartItems.TYPE
                + " INNER JOIN " + Variants.TYPE + " ON "
                + Variants.TYPE + "." + Variants.ID + " = " + CartItems.VARIANT_ID;
    }
}
