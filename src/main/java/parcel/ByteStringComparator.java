/*
 * Orders two i0_2 values by walking both with ByteIterator and comparing bytes as unsigned values
 * from left to right. The first differing byte decides the result. If either side runs out first,
 * the result comes from comparing the two g() values, the same values that bound the iterators.
 */
package parcel;

import java.util.Comparator;
import java.util.Objects;

public final class ByteStringComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        com.google.android.gms.internal.vision.i0_2 left = (com.google.android.gms.internal.vision.i0_2)first;
        com.google.android.gms.internal.vision.i0_2 right = (com.google.android.gms.internal.vision.i0_2)second;
        Objects.requireNonNull(left);
        ByteIterator leftIterator = new ByteIterator(left);
        Objects.requireNonNull(right);
        ByteIterator rightIterator = new ByteIterator(right);

        int result;
        do {
            if (!leftIterator.hasNext() || !rightIterator.hasNext()) {
                // Reached only when every compared pair of bytes was equal.
                result = Integer.compare(left.g(), right.g());
                return result;
            }

            // The & 255 mask makes bytes unsigned. For example, byte -1 becomes 255 and sorts
            // after 0x7F, which is 127.
            result = Integer.compare(leftIterator.nextByte() & 255, rightIterator.nextByte() & 255);
        } while(result == 0);

        return result;
    }
}
