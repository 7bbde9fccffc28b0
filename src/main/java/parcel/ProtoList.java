package parcel;

import java.util.List;
import java.util.RandomAccess;

/**
 * List whose mutability can be queried and switched off, and which can be copied with a larger capacity.
 */
 public interface ProtoList<E> extends List<E>, RandomAccess {

    /**
     * Returns a new list holding the same elements; BooleanArrayList rejects a capacity below its
     * size.
     */
    ProtoList<E> mutableCopyWithCapacity(int capacity);

   boolean isMutable();

  void makeImmutable();
}
