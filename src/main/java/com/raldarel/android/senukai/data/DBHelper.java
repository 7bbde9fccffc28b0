/*
 * Defines the app's local SQLite schema and brings older database files up to date through
 * Android's SQLiteOpenHelper. The helper compares the version stored in the file with the version
 * given to its constructor. A file with no stored version gets every table from onCreate. An older
 * file goes to onUpgrade, which enters a fall-through switch at its stored version and runs each
 * step from there to the end. Each step either adds a column with ALTER TABLE or drops a table and
 * recreates it from the same CREATE text that onCreate uses, so rebuilt tables end with the
 * current columns.
 */
package com.raldarel.android.senukai.data;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opening is lazy: SQLiteOpenHelper reads the file only on the first getReadableDatabase or
 * getWritableDatabase call. At that point it runs onCreate or onUpgrade inside one transaction,
 * stores the new version, and only then hands the database back.
 */
public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        // 131 is the schema version; a file whose stored version is lower is handed to onUpgrade
        // with that value as oldVersion. Raising this number needs a case label for 131 in
        // onUpgrade, because without one a file at 131 would land on default and run every step. A
        // file stored at a higher version goes to onDowngrade instead. The null factory keeps the
        // platform's default cursor type.
        super(context, "senukaidb", null, 131);
    }

    /**
     * Runs only for a file with no stored version and builds all fifteen tables directly at the
     * current schema, so a fresh install never passes through any onUpgrade step and never has the
     * loyalty_cards table that onUpgrade drops.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // All statements share one try, so an SQLException stops the creates that follow it. The
        // exception is printed and not rethrown, and onCreate still returns normally to the
        // helper.
        try {
            // Every table except lists declares _id as INTEGER PRIMARY KEY, which makes it the
            // SQLite rowid. An insert that omits _id gets the current largest id plus one. For
            // example, with rows 1, 2 and 7 stored, the next such row gets 8. An insert that
            // repeats an existing _id fails on the key unless a conflict rule is given.
            sqLiteDatabase.execSQL("CREATE TABLE products (_id INTEGER PRIMARY KEY, products_name TEXT, products_description TEXT, products_attribute_abbreviation TEXT, products_default_variant_id INTEGER, products_has_many_variants INTEGER, products_share_url TEXT, products_info_tags TEXT, products_city_supply TEXT, products_delivery_options TEXT, products_categories TEXT, products_energy_label TEXT, products_discount_coupon TEXT, products_created_at DATE, products_updated_at DATE);");
            sqLiteDatabase.execSQL("CREATE TABLE categories (_id INTEGER PRIMARY KEY, categories_parent_id INTEGER, categories_name TEXT, categories_item_count INTEGER, categories_has_children INTEGER, categories_rank INTEGER, categories_created_at DATE, categories_updated_at DATE);");
            sqLiteDatabase.execSQL("CREATE TABLE users (_id INTEGER PRIMARY KEY, users_first_name TEXT, users_last_name TEXT, users_email TEXT, users_phone TEXT, users_guest INTEGER, users_created_at DATE, users_updated_at DATE, users_gender TEXT, users_birth_date TEXT, users_token TEXT);");
            sqLiteDatabase.execSQL("CREATE TABLE addresses (_id INTEGER PRIMARY KEY, addresses_first_name TEXT, addresses_last_name TEXT, addresses_phone_number TEXT, addresses_street TEXT, addresses_postal_code TEXT, addresses_company_name TEXT, addresses_company_code TEXT, addresses_company_vat_code TEXT, addresses_company_address TEXT, addresses_city_id INTEGER, addresses_city_name TEXT, addresses_type TEXT, addresses_comment TEXT, addresses_created_at DATE, addresses_updated_at DATE);");
            sqLiteDatabase.execSQL("CREATE TABLE stores (_id INTEGER PRIMARY KEY, stores_name TEXT, stores_city_id INTEGER, stores_city_name TEXT, stores_address TEXT, stores_phone_number TEXT, stores_cover_photo_url TEXT, stores_latitude REAL, stores_longitude REAL, stores_working_hours TEXT);");
            sqLiteDatabase.execSQL("CREATE TABLE carts (_id INTEGER PRIMARY KEY, carts_token TEXT, carts_state TEXT, carts_can_checkout INTEGER, carts_errors TEXT, carts_warnings TEXT, carts_total_items INTEGER, carts_total_products INTEGER, carts_total_price REAL, carts_created_at DATE, carts_updated_at DATE);");
            sqLiteDatabase.execSQL("CREATE TABLE cart_items (_id INTEGER PRIMARY KEY, cart_items_cart_id INTEGER, cart_items_name TEXT, cart_items_quantity INTEGER, cart_items_available INTEGER, cart_items_errors TEXT, cart_items_price REAL, cart_items_variant_id INTEGER, cart_items_variant_name TEXT, cart_items_variant_price REAL, cart_items_product_id INTEGER, cart_items_product_lim_id INTEGER, cart_items_product_name TEXT, cart_items_created_at DATE, cart_items_updated_at DATE);");
            // AUTOINCREMENT makes SQLite record the highest id it has handed out, so deleted ids
            // are never given out again. For example, with rows 1 to 5 stored, deleting row 5 and
            // inserting gives id 6, where a plain rowid table would reuse 5.
            sqLiteDatabase.execSQL("CREATE TABLE lists (_id INTEGER PRIMARY KEY AUTOINCREMENT, lists_name TEXT, lists_size INTEGER, lists_notifiable INTEGER, lists_image_url TEXT, lists_share_url TEXT, lists_created_at DATE, lists_updated_at DATE);");
            sqLiteDatabase.execSQL("CREATE TABLE list_items (_id INTEGER PRIMARY KEY, list_items_list_id INTEGER, list_items_variant_id INTEGER, list_items_product_id INTEGER, list_items_created_at DATE, list_items_updated_at DATE);");
            sqLiteDatabase.execSQL("CREATE TABLE cities (_id INTEGER PRIMARY KEY, cities_name TEXT);");
            // STRING and DATE, used here and in other tables, are not SQLite storage classes, and
            // SQLite's affinity rules give both NUMERIC affinity. A text value such as "12.5"
            // written to variants_active_price is therefore stored as the number 12.5. Text that
            // does not read as a number stays text.
            sqLiteDatabase.execSQL("CREATE TABLE variants (_id INTEGER PRIMARY KEY, variants_product_id INTEGER, variants_name TEXT, variants_price REAL, variants_regular_price REAL, variants_savings TEXT, variants_unit_of_measurement TEXT, variants_short_unit_of_measurement TEXT, variants_minimum_quantity REAL, variants_ean TEXT, variants_gtin TEXT, variants_raw_unit TEXT, variants_raw_value REAL, variants_weight REAL, variants_sellable_online INTEGER, variants_photo_url TEXT, variants_regular REAL, variants_reduced REAL, variants_active_price STRING, variants_discount STRING, variants_discounted_amount REAL, variants_created_at DATE, variants_updated_at DATE);");
            sqLiteDatabase.execSQL("CREATE TABLE attributes (_id INTEGER PRIMARY KEY, attributes_product_id INTEGER, attributes_name TEXT, attributes_value TEXT);");
            sqLiteDatabase.execSQL("CREATE TABLE photos (_id INTEGER PRIMARY KEY, photos_variant_id INTEGER, photos_url TEXT);");
            sqLiteDatabase.execSQL("CREATE TABLE search_history (_id INTEGER PRIMARY KEY, search_history_type INTEGER, search_history_query TEXT, search_history_query_info TEXT, search_history_query_id INTEGER, search_history_category_key TEXT, search_history_category_value TEXT, search_history_time DATE);");
            // The tables are independent: no statement in this file declares a foreign key, so
            // deleting or rebuilding one table never touches rows in another.
            sqLiteDatabase.execSQL("CREATE TABLE ar_products (_id INTEGER PRIMARY KEY, ar_products_product_id INTEGER, ar_products_name TEXT, ar_products_photo TEXT, ar_products_renderable_url TEXT, ar_products_updated_at DATE);");
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The helper calls this only when oldVersion is lower than 131. newVersion is never read, so
     * oldVersion alone decides where the switch is entered. Nothing here catches SQLException. A
     * failing statement throws out of the helper's transaction, which rolls back every step
     * already run and leaves the stored version unchanged, so the next open retries the whole
     * upgrade. cities, attributes, photos and list_items are never rebuilt here, so upgraded files
     * keep those tables and their rows as they were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Each step falls through to the next, so every later migration runs too
        switch (oldVersion) {
            // Any old version without its own label lands here, including anything below 101. It
            // then runs every step below, so it gets the fullest rebuild.
            default:
                // The same drop and create runs again under 115, and each CREATE matches
                // onCreate's text. The later pass therefore only drops an already empty table and
                // recreates it the same way.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS search_history");
                sqLiteDatabase.execSQL("CREATE TABLE search_history (_id INTEGER PRIMARY KEY, search_history_type INTEGER, search_history_query TEXT, search_history_query_info TEXT, search_history_query_id INTEGER, search_history_category_key TEXT, search_history_category_value TEXT, search_history_time DATE);");
            case 101:

                // Drop and recreate discards every stored row in lists rather than moving it.
                // Because lists uses AUTOINCREMENT, its recorded highest id is cleared along with
                // the table, so numbering starts again from 1.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS lists");
                sqLiteDatabase.execSQL("CREATE TABLE lists (_id INTEGER PRIMARY KEY AUTOINCREMENT, lists_name TEXT, lists_size INTEGER, lists_notifiable INTEGER, lists_image_url TEXT, lists_share_url TEXT, lists_created_at DATE, lists_updated_at DATE);");

            case 102:
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS variants");
                sqLiteDatabase.execSQL("CREATE TABLE variants (_id INTEGER PRIMARY KEY, variants_product_id INTEGER, variants_name TEXT, variants_price REAL, variants_regular_price REAL, variants_savings TEXT, variants_unit_of_measurement TEXT, variants_short_unit_of_measurement TEXT, variants_minimum_quantity REAL, variants_ean TEXT, variants_gtin TEXT, variants_raw_unit TEXT, variants_raw_value REAL, variants_weight REAL, variants_sellable_online INTEGER, variants_photo_url TEXT, variants_regular REAL, variants_reduced REAL, variants_active_price STRING, variants_discount STRING, variants_discounted_amount REAL, variants_created_at DATE, variants_updated_at DATE);");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS stores");
                sqLiteDatabase.execSQL("CREATE TABLE stores (_id INTEGER PRIMARY KEY, stores_name TEXT, stores_city_id INTEGER, stores_city_name TEXT, stores_address TEXT, stores_phone_number TEXT, stores_cover_photo_url TEXT, stores_latitude REAL, stores_longitude REAL, stores_working_hours TEXT);");
            // Trace for oldVersion 103: both users ALTERs run, addresses is rebuilt twice, and
            // variants is rebuilt six times and products seven times. lists, search_history,
            // ar_products, carts, cart_items and categories are each rebuilt once. users_token is
            // added, then users and loyalty_cards are dropped and users is recreated. The last
            // step rebuilds variants and products.
            case 103:

                //  Lentelės naudotojo duomenų papildymui papildomais laukais
                sqLiteDatabase.execSQL("ALTER TABLE users ADD COLUMN users_gender TEXT");
                // ALTER TABLE ADD COLUMN keeps the existing users rows and leaves the new column
                // NULL in each of them. SQLite rejects the statement if the column already exists,
                // and that exception leaves this method.
                sqLiteDatabase.execSQL("ALTER TABLE users ADD COLUMN users_birth_date TEXT");

            // A file at version 104 already has the users columns added above, so it enters
            // here.
            case 104:
            case 105:
                // A file entering at 105 or earlier loses all address rows here. It then reaches
                // the identical rebuild under 111, which finds the table already empty.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS addresses");
                sqLiteDatabase.execSQL("CREATE TABLE addresses (_id INTEGER PRIMARY KEY, addresses_first_name TEXT, addresses_last_name TEXT, addresses_phone_number TEXT, addresses_street TEXT, addresses_postal_code TEXT, addresses_company_name TEXT, addresses_company_code TEXT, addresses_company_vat_code TEXT, addresses_company_address TEXT, addresses_city_id INTEGER, addresses_city_name TEXT, addresses_type TEXT, addresses_comment TEXT, addresses_created_at DATE, addresses_updated_at DATE);");

            case 106:
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS variants");
                sqLiteDatabase.execSQL("CREATE TABLE variants (_id INTEGER PRIMARY KEY, variants_product_id INTEGER, variants_name TEXT, variants_price REAL, variants_regular_price REAL, variants_savings TEXT, variants_unit_of_measurement TEXT, variants_short_unit_of_measurement TEXT, variants_minimum_quantity REAL, variants_ean TEXT, variants_gtin TEXT, variants_raw_unit TEXT, variants_raw_value REAL, variants_weight REAL, variants_sellable_online INTEGER, variants_photo_url TEXT, variants_regular REAL, variants_reduced REAL, variants_active_price STRING, variants_discount STRING, variants_discounted_amount REAL, variants_created_at DATE, variants_updated_at DATE);");

            case 107:
                // Every variants CREATE in this method uses the same text as onCreate's, so a file
                // that runs several of these rebuilds still ends with one empty variants table
                // with the current columns. The repeats only cost time.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS variants");
                sqLiteDatabase.execSQL("CREATE TABLE variants (_id INTEGER PRIMARY KEY, variants_product_id INTEGER, variants_name TEXT, variants_price REAL, variants_regular_price REAL, variants_savings TEXT, variants_unit_of_measurement TEXT, variants_short_unit_of_measurement TEXT, variants_minimum_quantity REAL, variants_ean TEXT, variants_gtin TEXT, variants_raw_unit TEXT, variants_raw_value REAL, variants_weight REAL, variants_sellable_online INTEGER, variants_photo_url TEXT, variants_regular REAL, variants_reduced REAL, variants_active_price STRING, variants_discount STRING, variants_discounted_amount REAL, variants_created_at DATE, variants_updated_at DATE);");

                // Files entering at 107 or earlier rebuild products here and again under 110, 113,
                // 116, 120, 121 and 130. The table's final shape is decided by the CREATE under
                // 130, which matches onCreate.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS products");
                sqLiteDatabase.execSQL("CREATE TABLE products (_id INTEGER PRIMARY KEY, products_name TEXT, products_description TEXT, products_attribute_abbreviation TEXT, products_default_variant_id INTEGER, products_has_many_variants INTEGER, products_share_url TEXT, products_info_tags TEXT, products_city_supply TEXT, products_delivery_options TEXT, products_categories TEXT, products_energy_label TEXT, products_discount_coupon TEXT, products_created_at DATE, products_updated_at DATE);");

            case 108:
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS lists");
                sqLiteDatabase.execSQL("CREATE TABLE lists (_id INTEGER PRIMARY KEY AUTOINCREMENT, lists_name TEXT, lists_size INTEGER, lists_notifiable INTEGER, lists_image_url TEXT, lists_share_url TEXT, lists_created_at DATE, lists_updated_at DATE);");
            case 109:
            // Files stored at 109 or 110 share this entry: they skip the lists rebuild and start
            // with products.
            case 110:

                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS products");
                sqLiteDatabase.execSQL("CREATE TABLE products (_id INTEGER PRIMARY KEY, products_name TEXT, products_description TEXT, products_attribute_abbreviation TEXT, products_default_variant_id INTEGER, products_has_many_variants INTEGER, products_share_url TEXT, products_info_tags TEXT, products_city_supply TEXT, products_delivery_options TEXT, products_categories TEXT, products_energy_label TEXT, products_discount_coupon TEXT, products_created_at DATE, products_updated_at DATE);");


            case 111:
                // For a file entering at 111 this is the only addresses rebuild, since the earlier
                // one sits above its label.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS addresses");
                sqLiteDatabase.execSQL("CREATE TABLE addresses (_id INTEGER PRIMARY KEY, addresses_first_name TEXT, addresses_last_name TEXT, addresses_phone_number TEXT, addresses_street TEXT, addresses_postal_code TEXT, addresses_company_name TEXT, addresses_company_code TEXT, addresses_company_vat_code TEXT, addresses_company_address TEXT, addresses_city_id INTEGER, addresses_city_name TEXT, addresses_type TEXT, addresses_comment TEXT, addresses_created_at DATE, addresses_updated_at DATE);");

            case 112:
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS variants");
                sqLiteDatabase.execSQL("CREATE TABLE variants (_id INTEGER PRIMARY KEY, variants_product_id INTEGER, variants_name TEXT, variants_price REAL, variants_regular_price REAL, variants_savings TEXT, variants_unit_of_measurement TEXT, variants_short_unit_of_measurement TEXT, variants_minimum_quantity REAL, variants_ean TEXT, variants_gtin TEXT, variants_raw_unit TEXT, variants_raw_value REAL, variants_weight REAL, variants_sellable_online INTEGER, variants_photo_url TEXT, variants_regular REAL, variants_reduced REAL, variants_active_price STRING, variants_discount STRING, variants_discounted_amount REAL, variants_created_at DATE, variants_updated_at DATE);");
            // A file at 112 rebuilds variants just above and again here. The second drop finds an
            // empty table, so its effect is only the products rebuild placed between them.
            case 113:
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS products");
                sqLiteDatabase.execSQL("CREATE TABLE products (_id INTEGER PRIMARY KEY, products_name TEXT, products_description TEXT, products_attribute_abbreviation TEXT, products_default_variant_id INTEGER, products_has_many_variants INTEGER, products_share_url TEXT, products_info_tags TEXT, products_city_supply TEXT, products_delivery_options TEXT, products_categories TEXT, products_energy_label TEXT, products_discount_coupon TEXT, products_created_at DATE, products_updated_at DATE);");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS variants");
                sqLiteDatabase.execSQL("CREATE TABLE variants (_id INTEGER PRIMARY KEY, variants_product_id INTEGER, variants_name TEXT, variants_price REAL, variants_regular_price REAL, variants_savings TEXT, variants_unit_of_measurement TEXT, variants_short_unit_of_measurement TEXT, variants_minimum_quantity REAL, variants_ean TEXT, variants_gtin TEXT, variants_raw_unit TEXT, variants_raw_value REAL, variants_weight REAL, variants_sellable_online INTEGER, variants_photo_url TEXT, variants_regular REAL, variants_reduced REAL, variants_active_price STRING, variants_discount STRING, variants_discounted_amount REAL, variants_created_at DATE, variants_updated_at DATE);");
            case 114:

                //  Lentelės naudotojo duomenų papildymui papildomais laukais
                sqLiteDatabase.execSQL("ALTER TABLE users ADD COLUMN users_token TEXT");

            case 115:
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS search_history");
                sqLiteDatabase.execSQL("CREATE TABLE search_history (_id INTEGER PRIMARY KEY, search_history_type INTEGER, search_history_query TEXT, search_history_query_info TEXT, search_history_query_id INTEGER, search_history_category_key TEXT, search_history_category_value TEXT, search_history_time DATE);");

            case 116:

                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS products");
                sqLiteDatabase.execSQL("CREATE TABLE products (_id INTEGER PRIMARY KEY, products_name TEXT, products_description TEXT, products_attribute_abbreviation TEXT, products_default_variant_id INTEGER, products_has_many_variants INTEGER, products_share_url TEXT, products_info_tags TEXT, products_city_supply TEXT, products_delivery_options TEXT, products_categories TEXT, products_energy_label TEXT, products_discount_coupon TEXT, products_created_at DATE, products_updated_at DATE);");


                // Drops and recreates ar_products with the same columns as onCreate. The IF EXISTS
                // form also works on a file that has no such table yet.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS ar_products");
                sqLiteDatabase.execSQL("CREATE TABLE ar_products (_id INTEGER PRIMARY KEY, ar_products_product_id INTEGER, ar_products_name TEXT, ar_products_photo TEXT, ar_products_renderable_url TEXT, ar_products_updated_at DATE);");
            case 117:
                //  Lentelė, į kurią buvo sudėta informacija prekių krepšeliui
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS carts");
                // carts and cart_items are rebuilt together here, and no other step touches them,
                // so a file entering at 117 or earlier loses every stored cart and cart item row.
                sqLiteDatabase.execSQL("CREATE TABLE carts (_id INTEGER PRIMARY KEY, carts_token TEXT, carts_state TEXT, carts_can_checkout INTEGER, carts_errors TEXT, carts_warnings TEXT, carts_total_items INTEGER, carts_total_products INTEGER, carts_total_price REAL, carts_created_at DATE, carts_updated_at DATE);");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS cart_items");
                sqLiteDatabase.execSQL("CREATE TABLE cart_items (_id INTEGER PRIMARY KEY, cart_items_cart_id INTEGER, cart_items_name TEXT, cart_items_quantity INTEGER, cart_items_available INTEGER, cart_items_errors TEXT, cart_items_price REAL, cart_items_variant_id INTEGER, cart_items_variant_name TEXT, cart_items_variant_price REAL, cart_items_product_id INTEGER, cart_items_product_lim_id INTEGER, cart_items_product_name TEXT, cart_items_created_at DATE, cart_items_updated_at DATE);");
            case 118:

                // Files at 118 start here. categories is rebuilt only in this step, so files
                // entering above 118 keep their category rows.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS categories");
                sqLiteDatabase.execSQL("CREATE TABLE categories (_id INTEGER PRIMARY KEY, categories_parent_id INTEGER, categories_name TEXT, categories_item_count INTEGER, categories_has_children INTEGER, categories_rank INTEGER, categories_created_at DATE, categories_updated_at DATE);");

            case 119:
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS variants");
                sqLiteDatabase.execSQL("CREATE TABLE variants (_id INTEGER PRIMARY KEY, variants_product_id INTEGER, variants_name TEXT, variants_price REAL, variants_regular_price REAL, variants_savings TEXT, variants_unit_of_measurement TEXT, variants_short_unit_of_measurement TEXT, variants_minimum_quantity REAL, variants_ean TEXT, variants_gtin TEXT, variants_raw_unit TEXT, variants_raw_value REAL, variants_weight REAL, variants_sellable_online INTEGER, variants_photo_url TEXT, variants_regular REAL, variants_reduced REAL, variants_active_price STRING, variants_discount STRING, variants_discounted_amount REAL, variants_created_at DATE, variants_updated_at DATE);");
            case 120:

                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS products");
                sqLiteDatabase.execSQL("CREATE TABLE products (_id INTEGER PRIMARY KEY, products_name TEXT, products_description TEXT, products_attribute_abbreviation TEXT, products_default_variant_id INTEGER, products_has_many_variants INTEGER, products_share_url TEXT, products_info_tags TEXT, products_city_supply TEXT, products_delivery_options TEXT, products_categories TEXT, products_energy_label TEXT, products_discount_coupon TEXT, products_created_at DATE, products_updated_at DATE);");
            case 121:
                // A file entering at 120 or earlier rebuilds products just above and again here.
                // The second CREATE produces the same empty table.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS products");
                sqLiteDatabase.execSQL("CREATE TABLE products (_id INTEGER PRIMARY KEY, products_name TEXT, products_description TEXT, products_attribute_abbreviation TEXT, products_default_variant_id INTEGER, products_has_many_variants INTEGER, products_share_url TEXT, products_info_tags TEXT, products_city_supply TEXT, products_delivery_options TEXT, products_categories TEXT, products_energy_label TEXT, products_discount_coupon TEXT, products_created_at DATE, products_updated_at DATE);");
            case 122:
            case 123:
            case 124:
            case 125:
                // IF EXISTS lets this drop succeed whether or not the file has loyalty_cards;
                // onCreate never creates it. The users drop that follows discards every user row,
                // including users_token, for any file stored at 125 or below.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS loyalty_cards");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS users");
                sqLiteDatabase.execSQL("CREATE TABLE users (_id INTEGER PRIMARY KEY, users_first_name TEXT, users_last_name TEXT, users_email TEXT, users_phone TEXT, users_guest INTEGER, users_created_at DATE, users_updated_at DATE, users_gender TEXT, users_birth_date TEXT, users_token TEXT);");
            case 126:
            case 127:
            case 128:
            case 129:
            // Files stored at 126 through 130 enter here, keep every other table and its rows, and
            // only get variants and products rebuilt.
            case 130:

                // Both drops run before both creates. With no foreign keys between the two tables,
                // this order gives the same result as rebuilding them one at a time.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS variants");
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS products");

                sqLiteDatabase.execSQL("CREATE TABLE variants (_id INTEGER PRIMARY KEY, variants_product_id INTEGER, variants_name TEXT, variants_price REAL, variants_regular_price REAL, variants_savings TEXT, variants_unit_of_measurement TEXT, variants_short_unit_of_measurement TEXT, variants_minimum_quantity REAL, variants_ean TEXT, variants_gtin TEXT, variants_raw_unit TEXT, variants_raw_value REAL, variants_weight REAL, variants_sellable_online INTEGER, variants_photo_url TEXT, variants_regular REAL, variants_reduced REAL, variants_active_price STRING, variants_discount STRING, variants_discounted_amount REAL, variants_created_at DATE, variants_updated_at DATE);");
                // After this last step the switch ends, the method returns, and the helper commits
                // the transaction and stores 131 as the file's version.
                sqLiteDatabase.execSQL("CREATE TABLE products (_id INTEGER PRIMARY KEY, products_name TEXT, products_description TEXT, products_attribute_abbreviation TEXT, products_default_variant_id INTEGER, products_has_many_variants INTEGER, products_share_url TEXT, products_info_tags TEXT, products_city_supply TEXT, products_delivery_options TEXT, products_categories TEXT, products_energy_label TEXT, products_discount_coupon TEXT, products_created_at DATE, products_updated_at DATE);");
        }
    }
}
