/*
 * Adapts ByteIterator to java.util.Iterator: next() boxes the result of nextByte(), and remove()
 * is not supported.
 */
package parcel;

import java.util.Iterator;

public abstract class ByteIteratorBase implements Iterator {
    @Override
    public Object next() {
        return ((ByteIterator)(this)).nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
