/*
 * Makes a java.util.Stack writable to a Parcel. writeToParcel flattens the elements from bottom to
 * top with writeArray. The Parcel constructor pushes them back in that same order, so the same
 * element is on top after the round trip.
 */
package com.raldarel.android.senukai.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Stack;

public class ParcelableStack<E> extends Stack<E> implements Parcelable {

    public ParcelableStack() {
    }

    public static final Parcelable.Creator<ParcelableStack> CREATOR = new Parcelable.Creator<ParcelableStack>() {
        public ParcelableStack createFromParcel(Parcel in) {
            return new ParcelableStack<>(in);
        }

        public ParcelableStack[] newArray(int size) {
            return new ParcelableStack[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element must be a type that Parcel.writeValue accepts, or writing throws.
        dest.writeArray(this.toArray());
    }

    @SuppressWarnings("unchecked")
    public ParcelableStack(Parcel in) {
        Object[] array = in.readArray(this.getClass().getClassLoader());
        if (array != null) {
            for (Object item : array) {
                this.push((E) item);
            }
        }
    }
}
