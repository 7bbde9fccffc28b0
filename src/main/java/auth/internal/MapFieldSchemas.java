/*
 * Holds two MapMerger instances: LITE_SCHEMA is always constructed, while FULL_SCHEMA is loaded by
 * reflection and stays null if loading, construction or the cast fails.
 */
package auth.internal;

public final class MapFieldSchemas {
  public static final MapMerger FULL_SCHEMA;
  public static final MapMerger LITE_SCHEMA = new MapMerger();

  static {
    MapMerger mapMerger = null;
    try {
      Class<?> cls = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      mapMerger = (MapMerger) cls.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
    }
    FULL_SCHEMA = mapMerger;
  }
}
