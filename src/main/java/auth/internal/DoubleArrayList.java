/*
 * Growable list of primitive doubles kept in a backing array, where only the first size slots hold
 * data. Values are boxed on the way out through get, set and remove, and unboxed on the way in
 * through add. Most changing methods call ensureMutable before touching the array and bump
 * modCount afterwards. addAll copies another DoubleArrayList array to array, and hands any other
 * collection to the superclass.
 */
package auth.internal;

import util.StringFormatter;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class DoubleArrayList extends RepositoryHandler implements RandomAccess, IndexedList {
    static {
        new DoubleArrayList(new double[0], 0).mutable = false;
    }

    /**
     * Capacity can be larger than size; slots at or beyond size are leftovers and are never read.
     */
    public double[] array;
    public int size;

    /**
     * Starts with room for 10 values and no elements.
     */
    public DoubleArrayList() {
        double[] newArray = new double[10];
        this.array = newArray;
        this.size = 0;
    }

    /**
     * Uses the given array as the backing store directly; n must not exceed value.length, or later
     * appends would write past the end.
     */
    public DoubleArrayList(double[] value, int n) {
        this.array = value;
        this.size = n;
    }

    @Override
    public final boolean add(Object value) {
        addDouble(((Double) value).doubleValue());
        return true;
    }

    @Override // java.util.List, java.util.AbstractList
    public final void add(int n, Object value) {
        int size;
        double d2 = (Double) value;
        ensureMutable();
        if (n >= 0 && n <= (size = this.size)) {
            double[] array = this.array;
            if (size < array.length) {
                System.arraycopy(array, n, array, n + 1, size - n);
            } else {
                double[] d = new double[ArrayGrowth.grow(size, 3, 2, 1)];
                System.arraycopy(array, 0, d, 0, n);
                System.arraycopy(this.array, n, d, n + 1, this.size - n);
                this.array = d;
            }
            this.array[n] = d2;
            this.size++;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(n));
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = Internal.UTF_8;
        Objects.requireNonNull(collection);
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) collection;
        int otherSize = doubleArrayList.size;
        if (otherSize == 0) {
            return false;
        }
        int ownSize = this.size;
        // Written as a subtraction so that the check itself cannot overflow int; a combined size
        // above Integer.MAX_VALUE is reported as OutOfMemoryError.
        if (Integer.MAX_VALUE - ownSize >= otherSize) {
            int newSize = ownSize + otherSize;
            double[] elements = this.array;
            if (newSize > elements.length) {
                this.array = Arrays.copyOf(elements, newSize);
            }
            System.arraycopy(doubleArrayList.array, 0, this.array, this.size, doubleArrayList.size);
            this.size = newSize;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override // java.util.AbstractCollection, java.util.List, java.util.AbstractList
    public final boolean contains(Object value) {
        return indexOf(value) != -1;
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (!(value instanceof DoubleArrayList)) {
            return super.equals(value);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) value;
        if (this.size != doubleArrayList.size) {
            return false;
        }
        double[] otherElements = doubleArrayList.array;
        for (int i = 0; i < this.size; i++) {
            if (Double.doubleToLongBits(this.array[i]) != Double.doubleToLongBits(otherElements[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        if (i >= this.size) {
            return new DoubleArrayList(Arrays.copyOf(this.array, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    /**
     * Appends in amortised constant time by growing the array only when it is completely full.
     */
    public final void addDouble(double d) {
        ensureMutable();
        int size = this.size;
        double[] elements = this.array;
        if (size == elements.length) {
            double[] grown = new double[ArrayGrowth.grow(size, 3, 2, 1)];
            System.arraycopy(elements, 0, grown, 0, size);
            this.array = grown;
        }
        double[] current = this.array;
        int index = this.size;
        this.size = index + 1;
        current[index] = d;
    }

    @Override // java.util.List, java.util.AbstractList
    public final Object get(int i) {
        checkIndex(i);
        return Double.valueOf(this.array[i]);
    }

    /**
     * Folds each value like List.hashCode (hash * 31 + element), but hashes the value's bit
     * pattern through Internal.hashLong rather than using Double.hashCode.
     */
    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            double d = this.array[i];
            int elementHash = Internal.hashLong(Double.doubleToLongBits(d));
            hash = (hash * 31) + elementHash;
        }
        return hash;
    }

    @Override // java.util.AbstractCollection, java.util.List, java.util.AbstractList
    public final int indexOf(Object value) {
        if (!(value instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) value).doubleValue();
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (this.array[i] == doubleValue) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Valid indices are 0 to size - 1; an empty list rejects every index.
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        double[] elements = this.array;
        double d = elements[i];
        int size = this.size;
        if (i < size - 1) {
            System.arraycopy(elements, i + 1, elements, i, (size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override // java.util.AbstractList
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex >= fromIndex) {
            double[] elements = this.array;
            System.arraycopy(elements, toIndex, elements, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override // java.util.List, java.util.AbstractList
    public final Object set(int i, Object value) {
        double d = (Double) value;
        ensureMutable();
        checkIndex(i);
        double[] elements = this.array;
        double previous = elements[i];
        elements[i] = d;
        return Double.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Builds the "Index:…, Size:…" text shared by the index checks and add.
     */
    public final String outOfBoundsMessage(int i) {
        int currentSize = this.size;
        return StringFormatter.format(35, "Index:", i, ", Size:", currentSize);
    }
}
