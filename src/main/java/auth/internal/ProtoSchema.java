/*
 * Abstract operations for reading, building, merging, freezing and writing back a message's field
 * set of type T with builder type B.
 */
package auth.internal;

public abstract class ProtoSchema<T, B> {
    public abstract B newBuilder();
    public abstract T readFrom(Object Message);
    public abstract T merge(T limit, T detector);
    public abstract void addVarint(B builder, int fieldNumber, long value);
    public abstract void setToImmutable(Object Message);
    public abstract void writeTo(Object motoMessage, T value);
}
