/*
 * Marker interface that joins ProtoBase with Cloneable and declares no methods of its own.
 */
package parcel;

public interface CloneableMessage extends ProtoBase, Cloneable {
}
