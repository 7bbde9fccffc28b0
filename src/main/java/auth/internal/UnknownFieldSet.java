/*
 * Stores tag and value pairs in parallel arrays, where count marks how many slots are used.
 * addEntry appends until mutable is cleared. equals and hashCode look only at the used slots, in
 * order, and ignore the mutable flag.
 */
package auth.internal;

import java.util.Arrays;

public final class UnknownFieldSet {
  /**
   * Shared frozen empty set with zero-length arrays; adding to it throws.
   */
  public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
  public int count;
  public boolean mutable;
  public int[] tags;
  public Object[] values;

  /**
   * Starts mutable with room for 8 entries.
   */
  public static UnknownFieldSet newInstance() {
    return new UnknownFieldSet(0, new int[8], new Object[8], true);
  }

  public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  private UnknownFieldSet() {
    this(0, new int[8], new Object[8], true);
  }

  /**
   * When the arrays are full they grow by 8 below 4 entries, and by half otherwise: 8 grows to 12,
   * and 12 to 18. Tags and values grow together so that the two arrays stay aligned.
   */
  public final void addEntry(int tag, Object value) {
    if (this.mutable) {
      int currentCount = this.count;
      int[] currentTags = this.tags;
      if (currentCount == currentTags.length) {
        int newLength = currentCount + (currentCount < 4 ? 8 : currentCount >> 1);
        this.tags = Arrays.copyOf(currentTags, newLength);
        this.values = Arrays.copyOf(this.values, newLength);
      }
      int[] grownTags = this.tags;
      int index = this.count;
      grownTags[index] = tag;
      this.values[index] = value;
      this.count = index + 1;
      return;
    }
    throw new UnsupportedOperationException();
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof UnknownFieldSet)) {
      return false;
    }
    UnknownFieldSet unknownFieldSet = (UnknownFieldSet) obj;
    int size = this.count;
    if (size != unknownFieldSet.count) {
      return false;
    }
    int[] ownTags = this.tags;
    int[] otherTags = unknownFieldSet.tags;
    int index = 0;
    while (true) {
      if (index >= size) {
        Object[] ownValues = this.values;
        Object[] otherValues = unknownFieldSet.values;
        int valueCount = this.count;
        for (int i = 0; i < valueCount; i++) {
          if (!ownValues[i].equals(otherValues[i])) {
            return false;
          }
        }
        return true;
      } else if (ownTags[index] != otherTags[index]) {
        return false;
      } else {
        index++;
      }
    }
  }

  @Override // java.lang.Object
  public final int hashCode() {
    int size = this.count;
    int result = (size + 527) * 31;
    int[] ownTags = this.tags;
    int valuesHash = 17;
    int tagsHash = 17;
    for (int i = 0; i < size; i++) {
      tagsHash = (tagsHash * 31) + ownTags[i];
    }
    int combined = (result + tagsHash) * 31;
    Object[] ownValues = this.values;
    int valueCount = this.count;
    for (int i = 0; i < valueCount; i++) {
      valuesHash = (valuesHash * 31) + ownValues[i].hashCode();
    }
    return combined + valuesHash;
  }
}
