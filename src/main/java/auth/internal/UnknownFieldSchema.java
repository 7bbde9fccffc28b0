/*
 * Implements ProtoSchema with UnknownFieldSet as both the set type and the builder type. It reads
 * and writes the zzc field of a g_2 message, appends varint entries, and freezes a message's set.
 */
package auth.internal;

import java.util.Arrays;

public final class UnknownFieldSchema extends ProtoSchema {

    @Override
    public final Object readFrom(Object Message) {
        return ((com.google.android.gms.internal.auth.g_2) Message).zzc;
    }

    @Override
    public final Object newBuilder() {
        return UnknownFieldSet.newInstance();
    }

    @Override
    public final Object merge(Object limit, Object detector) {
        UnknownFieldSet emptyInstance = UnknownFieldSet.EMPTY;
        UnknownFieldSet detectorSet = (UnknownFieldSet) detector;
        if (detectorSet.equals(emptyInstance)){
            return limit;
        }
        UnknownFieldSet limitSet = (UnknownFieldSet) limit;
        int i = limitSet.count + detectorSet.count;
        int[] copy = Arrays.copyOf(limitSet.tags, i);
        System.arraycopy(detectorSet.tags, 0, copy, limitSet.count, detectorSet.count);
        Object[] copyObj = Arrays.copyOf(limitSet.values, i);
        System.arraycopy(detectorSet.values, 0, copyObj, limitSet.count, detectorSet.count);
        return new UnknownFieldSet(i, copy, copyObj, true);
    }

    @Override
    public final void addVarint(Object builder, int fieldNumber, long value) {
        ((UnknownFieldSet) builder).addEntry(fieldNumber << 3, (Long) value);
    }

    @Override
    public final void setToImmutable(Object Message) {
        ((com.google.android.gms.internal.auth.g_2) Message).zzc.mutable = false;
    }

    @Override
    public final void writeTo(Object motoMessage, Object value) {
        ((com.google.android.gms.internal.auth.g_2) motoMessage).zzc = (UnknownFieldSet) value;
    }
}
