/*
 * Decodes ZigZag-encoded integers back to signed values: 1 becomes -1, 3 becomes -2 and 4 becomes
 * 2.
 */
package auth.internal;

public final class ZigZag {
  public static int decodeInt(int i) {
    return -(i & 1) ^ (i >>> 1);
  }

  public static long decodeLong(long n) {
    return -(n & 1) ^ (n >>> 1);
  }
}
