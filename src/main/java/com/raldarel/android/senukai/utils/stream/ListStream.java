/*
 * A small sequence helper over a java.util.List. The static from methods wrap a list, an array or
 * a single item, with null becoming an empty list, and each chained step builds a new stream from
 * its result. The optional listClass picks which List implementation map, flatMap, flatten and
 * filter create, falling back to ArrayList. The streams those steps return carry no list class, so
 * later steps produce ArrayList. On empty input, every chaining step returns getEmptyInstance.
 */
package com.raldarel.android.senukai.utils.stream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.utils.stream.functions.Func1;
import com.raldarel.android.senukai.utils.stream.functions.Func2;
import com.raldarel.android.senukai.utils.stream.functions.Func3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListStream<T, L extends List> {

    /**
     * Null unless a from overload with a class argument was used; createInstance is the only
     * reader.
     */
    public Class<L> listClass;

    /**
     * Not copied: from(list) keeps the caller's list itself, so outside changes show through, and
     * collect hands the same list back.
     */
    public final List<T> items;

    private ListStream(@Nullable List<T> items) {
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    private ListStream(@Nullable T[] items) {
        if (items != null && items.length > 0) {
            // Arrays.asList gives a fixed-size list backed by the array, so adding to or removing
            // from the collected list throws UnsupportedOperationException.
            this.items = Arrays.asList(items);
        } else {
            this.items = new ArrayList<>();
        }
    }

    private ListStream(@Nullable T item) {
        if (item != null) {
            this.items = Arrays.asList(item);
        } else {
            this.items = new ArrayList<>();
        }
    }

    private ListStream(@Nullable List<T> items, Class<L> listType) {
        this.listClass = listType;
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    private ListStream(@Nullable T[] items, Class<L> listType) {
        this.listClass = listType;
        if (items != null && items.length > 0) {
            this.items = Arrays.asList(items);
        } else {
            this.items = new ArrayList<>();
        }
    }

    private ListStream(@Nullable T item, Class<L> listType) {
        this.listClass = listType;
        if (item != null) {
            this.items = Arrays.asList(item);
        } else {
            this.items = new ArrayList<>();
        }
    }

    /**
     * The class needs an accessible no-argument constructor. If the instantiation or access
     * exception is thrown, the stack trace is printed and an ArrayList is returned instead.
     */
    private List createInstance() {
        try {
            return listClass != null ? listClass.newInstance() : new ArrayList<>();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }

    @NonNull
    public static <T> ListStream<T, List> from(@Nullable List<T> items) {
        return new ListStream<>(items);
    }

    @NonNull
    public static <T> ListStream<T, List> from(@Nullable List<T> items, Class listClass) {
        return new ListStream(items, listClass);
    }

    @NonNull
    public static <T> ListStream<T, List> from(@Nullable T[] items) {
        return new ListStream<>(items);
    }

    @NonNull
    public static <T> ListStream<T, List> from(@Nullable T[] items, Class listClass) {
        return new ListStream(items, listClass);
    }

    @NonNull
    public static <T> ListStream<T, List> from(@Nullable T item) {
        return new ListStream<>(item);
    }

    @NonNull
    public static <T> ListStream<T, List> from(@Nullable T item, Class listClass) {
        // Passing through the identity map copies the single item into a new listClass instance,
        // so collect returns that type. A null item yields an empty ArrayList instead.
        return new ListStream(item, listClass).map(value -> value);
    }

    /**
     * Raw-typed and backed by a fresh ArrayList, so callers may add to the collected list.
     */
    public static ListStream getEmptyInstance() {
        return new ListStream(new ArrayList());
    }

    /**
     * collect()
     * get internal list
     */
    @NonNull
    public <R extends List<T>> R collect() {
        try {
            // Returns the internal list itself, not a copy, typed to whatever the caller assigns
            // it to.
            return (R) items;
        } catch (ClassCastException e) {
            return (R) createInstance();
        }
    }

    /**
     * collectFirst()
     * get first available item
     */
    @Nullable
    public T collectFirst() {
        if (!items.isEmpty()) {
            return items.get(0);
        }
        return null;
    }

    /**
     * asArray(T[])
     * get array copy of internal list
     */
    @NonNull
    public T[] asArray(T[] array) {
        // Follows List.toArray(T[]): if the given array is large enough, the items are copied into
        // it; otherwise a new array of the same component type is allocated.
        try {
            return items.toArray(array);
        } catch (ClassCastException e) {
            return array;
        }
    }

    /**
     * findFirst(Func1)
     * find first which will satisfy predicate
     *
     * @return null if nothing found
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public T findFirst(Func1<? super T, Boolean> predicate) {
        // Scans from index 0 and stops at the first match; a predicate that returns null throws
        // when the Boolean is unboxed.
        if (!items.isEmpty()) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                T result = items.get(i);
                if (predicate.call(result)) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * count()
     * get size of internal list
     */
    public int count() {
        return items.size();
    }

    /**
     * map(Func1)
     * map each item to another one;
     * result can be pushed again to map
     */
    @NonNull
    @SuppressWarnings("unchecked,ResultOfMethodCallIgnored")
    public <R> ListStream<R, L> map(Func1<? super T, ? extends R> map) {
        // Keeps order and passes null items to the mapper as well. For example, mapping [1, 2, 3]
        // with x -> x * 2 gives [2, 4, 6].
        if (!items.isEmpty()) {
            int size = items.size();
            List returnItems = createInstance();
            for (int i = 0; i < size; i++) {
                T item = items.get(i);
                R newItem = map.call(item);
                returnItems.add(newItem);
            }
            return new ListStream<>(returnItems);
        } else {
            return getEmptyInstance();
        }
    }

    /**
     * flatMap(Func1)
     * change sequence to another sequence
     */
    @NonNull
    @SuppressWarnings("unchecked,ResultOfMethodCallIgnored")
    public <R> ListStream<R, L> flatMap(Func1<? super T, ? extends List<R>> observable) {
        // Concatenates the lists returned for each item, in order: [1, 2] with x -> [x, x] gives
        // [1, 1, 2, 2]. With the default ArrayList, a null returned list throws from addAll.
        if (!items.isEmpty()) {
            int size = items.size();
            List returnItems = createInstance();
            for (int i = 0; i < size; i++) {
                T item = items.get(i);
                List<R> list = observable.call(item);
                returnItems.addAll(list);
            }
            return new ListStream<>(returnItems);
        } else {
            return getEmptyInstance();
        }
    }

    /**
     * alter(Func2)
     * do something with current items
     */
    @NonNull
    @SuppressWarnings("unchecked,ResultOfMethodCallIgnored")
    public ListStream<T, L> alter(Func2<? super T> each) {
        // Skips null items and runs the action on the rest. It returns a new stream over the same
        // list object, just as forEach does.
        if (!items.isEmpty()) {
            for (T item : items) {
                if (item != null) {
                    each.call(item);
                }
            }
            return new ListStream<>(items);
        } else {
            return getEmptyInstance();
        }
    }

    /**
     * flatten()
     * convert base object to first internal list item,
     * ListStream<T> -> ListStream<List<T>>
     * to be used as
     * from(item).flatten().flatMap(arg -> {})
     *
     * @return new stream whose single item is the internal list
     */
    @NonNull
    @SuppressWarnings("unchecked,ResultOfMethodCallIgnored")
    public ListStream<List<T>, L> flatten() {
        // Wraps the whole internal list as the single element, so [a, b] becomes [[a, b]], and a
        // following flatMap receives the full list at once.
        if (!items.isEmpty()) {
            List returnItems = createInstance();
            returnItems.add(items);
            return new ListStream<>(returnItems);
        } else {
            return getEmptyInstance();
        }
    }

    /**
     * filter(Func1)
     * filter internal list by given predicate
     */
    @NonNull
    @SuppressWarnings("unchecked,ResultOfMethodCallIgnored")
    public ListStream<T, L> filter(Func1<? super T, Boolean> predicate) {
        // Keeps matching items in their original order in a createInstance list; the result stream
        // is built without a list class.
        if (!items.isEmpty()) {
            List returnItems = createInstance();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                T result = items.get(i);
                if (predicate.call(result)) {
                    returnItems.add(result);
                }
            }
            return new ListStream(returnItems);
        } else {
            return getEmptyInstance();
        }
    }

    /**
     * forEach(Func2)
     * internal forEach
     */
    @NonNull
    @SuppressWarnings("unchecked,ResultOfMethodCallIgnored")
    public ListStream<T, L> forEach(Func2<? super T> each) {
        // Null items are never passed to the action, and the returned stream shares this list.
        if (!items.isEmpty()) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                T newItem = items.get(i);
                if (newItem != null) {
                    each.call(newItem);
                }
            }
            return new ListStream<>(items);
        } else {
            return getEmptyInstance();
        }
    }

    /**
     * find(Func3)
     * calls the function for each item with a null accumulator
     *
     * @return always null
     */
    @Nullable
    public T find(Func3<? super T> call) {
        // Each call gets a null accumulator and the current item, and the function's return value
        // is discarded.
        if (!items.isEmpty()) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                T newItem = items.get(i);
                call.call(null, newItem);
            }
        }
        return null;
    }

}
