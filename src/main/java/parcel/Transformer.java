/*
 * Single-method conversion from one Object to another. SchemaProvider holds its instances.
 */
package parcel;

public interface Transformer {
    Object transform(Object input);
}
