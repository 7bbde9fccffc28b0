/*
 * Builds two Transformer instances once, in static initialization. FULL_SCHEMA comes from
 * reflectively constructing a named class and stays null if that class cannot be loaded or
 * instantiated, so callers must allow for null. LITE_SCHEMA is always a new z0_2.
 */
package parcel;

public final class SchemaProvider {
    public static final Transformer FULL_SCHEMA;
    public static final Transformer LITE_SCHEMA;

    static {
        Transformer schema;
        try {
            schema = (Transformer) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            schema = null;
        }

        FULL_SCHEMA = schema;
        LITE_SCHEMA = new com.google.android.gms.internal.vision.z0_2();
    }
}
