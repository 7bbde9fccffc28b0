/*
 * Generic marker with source and target type parameters and no methods.
 */
package parcel;

public interface TypeConverter<F, T> {
}
