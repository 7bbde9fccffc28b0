/*
 * A growable list of primitive booleans kept in a backing array plus a logical size, exposed
 * through the List interface as boxed Boolean values. Mutators call ensureIsMutable from the
 * superclass before they change values or size, and index reads go through ensureIndexInRange.
 * When the array is full, add and addBoolean get a larger length from ArrayGrowth.grow. addAll
 * with another BooleanArrayList copies its array directly; any other collection is handed to the
 * superclass. Only the first size slots of values hold elements, and the rest is spare capacity.
 */
package parcel;

import auth.internal.ArrayGrowth;

import support.StringFormatter;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class BooleanArrayList extends AbstractArrayList implements ListMarker, RandomAccess {
    /**
     * Only indices below size hold elements, and the array length is the current capacity. Growth
     * replaces the array, so a reference taken before a growing call no longer sees later writes.
     */
    public boolean[] values;
    public int size;

    /**
     * Starts with capacity 10 and no elements.
     */
    public BooleanArrayList() {
        this(new boolean[10], 0);
    }

    /**
     * Wraps the given array as it is, without copying it. size must not exceed values.length:
     * ensureIndexInRange checks only against size, so a larger size lets get index past the array.
     */
    public BooleanArrayList(boolean[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        // The unboxing cast runs before the mutability check, so a null or non-Boolean element
        // fails even on an immutable list.
        boolean value = (Boolean) element;
        ensureIsMutable();
        // index may equal size, which appends at the end. Any index outside 0..size falls through
        // to the exception below.
        if (index >= 0) {
            int size = this.size;
            if (index <= size) {
                boolean[] array = this.values;
                // With spare capacity the tail is shifted right by one in place. For example, size
                // 3 and index 1 move the 2 elements at 1..2 to 2..3.
                if (size < array.length) {
                    System.arraycopy(array, index, array, index + 1, size - index);
                } else {
                    // When the array is full, the elements are copied into a larger array in two
                    // parts around a gap at index, so shifting and growing happen in one pass.
                    boolean[] newArray = new boolean[ArrayGrowth.grow(size, 3, 2, 1)];
                    System.arraycopy(array, 0, newArray, 0, index);
                    // this.values and this.size still refer to the old array and old count here,
                    // because both are reassigned only afterwards.
                    System.arraycopy(this.values, index, newArray, index + 1, this.size - index);
                    this.values = newArray;
                }

                this.values[index] = value;
                this.size++;
                modCount++;
                return;
            }
        }

        throw new IndexOutOfBoundsException(indexMessage(index));
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        // Only the order of the bounds is checked before the copy.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        } else {
            // Slides the elements from toIndex onward down over the removed range. For example,
            // size 5 with range [1,3) copies 2 elements from index 3 to index 1, and size becomes
            // 3.
            System.arraycopy(values, toIndex, values, fromIndex, size - toIndex);
            size -= (toIndex - fromIndex);
            modCount++;
        }
    }

    public final String indexMessage(int index) {
        // Produces the text "Index:<index>, Size:<size>" used by every IndexOutOfBoundsException
        // in this class except the range-order check.
        return StringFormatter.concat(35, "Index:", index, ", Size:", size);
    }

    /**
     * Primitive append path, which add(Object) uses after unboxing.
     */
    public final void addBoolean(boolean element) {
        ensureIsMutable();
        boolean[] array;
        // When the array is full it is copied into a larger one first, so the write at index size
        // always has room.
        if (size == values.length) {
            int newCapacity = ArrayGrowth.grow(size, 3, 2, 1);
            array = new boolean[newCapacity];
            System.arraycopy(values, 0, array, 0, size);
            values = array;
        }

        values[size++] = element;
    }

    @Override
    public final boolean contains(Object value) {
        return indexOf(value) != -1;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = Bytes.DEFAULT_CHARSET;
        Objects.requireNonNull(collection);
        // The fast path applies only when the argument is another BooleanArrayList.
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        } else {
            BooleanArrayList arrayList = (BooleanArrayList) collection;
            int len = arrayList.size;
            // An empty source leaves this list unchanged and returns false, as the Collection
            // contract requires.
            if (len == 0) {
                return false;
            } else {
                int capacity = this.size;
                // Guards against int overflow of size + len. For example, size 2147483000 plus len
                // 1000 would wrap to a negative number, so an OutOfMemoryError is thrown instead.
                if (2147483647 - capacity < len) {
                    throw new OutOfMemoryError();
                } else {
                    int newCapacity = capacity + len;
                    boolean[] array = this.values;
                    // The array grows to exactly the combined size with Arrays.copyOf, not through
                    // ArrayGrowth. The other list's live elements are then copied after this
                    // list's own.
                    if (newCapacity > array.length) {
                        this.values = Arrays.copyOf(array, newCapacity);
                    }

                    System.arraycopy(arrayList.values, 0, this.values, this.size, arrayList.size);
                    this.size = newCapacity;
                    ++modCount;
                    return true;
                }
            }
        }
    }

    /**
     * The valid range is 0..size-1. Spare-capacity slots count as out of range.
     */
    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(this.indexMessage(index));
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BooleanArrayList)) {
            // Other lists are compared by the superclass.
            return super.equals(o);
        } else {
            BooleanArrayList arrayList = (BooleanArrayList) o;
            // Two lists are equal when they have the same size and the same elements in order.
            // Spare capacity is ignored.
            if (this.size != arrayList.size) {
                return false;
            } else {
                boolean[] array = arrayList.values;
                int len = this.size;

                for (int i = 0; i < len; ++i) {
                    if (this.values[i] != array[i]) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    @Override
    public final boolean add(Object o) {
        // A null or non-Boolean argument fails in the unboxing cast.
        this.addBoolean((Boolean) o);
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier fold as List.hashCode, with Bytes.hashBoolean giving each
        // element's hash, over the live elements only.
        int result = 1;

        for (int i = 0; i < this.size; ++i) {
            result = result * 31 + Bytes.hashBoolean(this.values[i]);
        }

        return result;
    }

    @Override
    public final int indexOf(Object o) {
        // A non-Boolean value, including null, can never be stored here, so the answer is -1
        // without scanning. contains relies on this.
        if (!(o instanceof Boolean)) {
            return -1;
        } else {
            boolean key = (Boolean) o;
            int len = this.size;

            for (int i = 0; i < len; ++i) {
                if (this.values[i] == key) {
                    return i;
                }
            }

            return -1;
        }
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        boolean[] array = this.values;
        boolean result = array[index];
        // The tail is shifted left only when the removed element is not the last one. For example,
        // size 4 and index 1 copy 2 elements from index 2 to index 1.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }

        --size;
        modCount++;
        return result;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // The copy keeps size and pads with false up to capacity. A capacity below size would drop
        // elements, so it is rejected.
        if (capacity < size) {
            throw new IllegalArgumentException();
        } else {
            return new BooleanArrayList(Arrays.copyOf(values, capacity), size);
        }
    }

    @Override
    public final Object set(int index, Object value) {
        // As in add, the cast runs before the mutability and range checks.
        boolean newValue = (Boolean) value;
        ensureIsMutable();
        ensureIndexInRange(index);
        boolean[] array = values;
        boolean oldValue = array[index];
        array[index] = newValue;
        return oldValue;
    }

    @Override
    public final Object get(int index) {
        ensureIndexInRange(index);
        return values[index];
    }

    static {
        (new BooleanArrayList(new boolean[0], 0)).mutable = false;
    }
}
