/*
 * Walks the bytes of an i0_2 value by stepping position from 0 up to a limit read once from
 * input.g() at construction. Each byte is fetched with input.q(position), and position only moves
 * forward, so an instance is good for one pass.
 */
package parcel;

import java.util.NoSuchElementException;

public final class ByteIterator extends ByteIteratorBase {
    public final com.google.android.gms.internal.vision.i0_2 input;
    public int position;
    public final int limit;

    public ByteIterator(com.google.android.gms.internal.vision.i0_2 input) {
        position = 0;
        this.input = input;
        // The limit is captured once. Later changes to what g() returns are not seen by this
        // iterator.
        this.limit = input.g();
    }

    @Override
    public final boolean hasNext() {
        return position < limit;
    }

    /**
     * Returns the next byte in the iteration.
     */
    public final byte nextByte() {
        int i = this.position;
        // Past the limit it throws NoSuchElementException, as the Iterator contract requires.
        if (i >= this.limit) {
            throw new NoSuchElementException();
        } else {
            this.position = i + 1;
            return this.input.q(i);
        }
    }
}
