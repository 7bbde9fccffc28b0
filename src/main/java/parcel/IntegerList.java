/*
 * List of Integer elements with the ProtoList capabilities. It adds no methods.
 */
package parcel;

public interface IntegerList extends ProtoList<Integer> {
}
