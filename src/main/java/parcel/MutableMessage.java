/*
 * Cloneable extension of v0_2 whose single method, copy, returns another MutableMessage.
 */
package parcel;

public interface MutableMessage extends com.google.android.gms.internal.vision.v0_2, Cloneable {
    MutableMessage copy();
}
