/*
 * An immutable value holding a non-null Operation and a non-null name, with equality, hashing and
 * a text form built from both. It also provides a builder that refuses nulls and reports unset
 * properties. The constructor and the builder setters throw a NullPointerException naming the
 * field, so neither field can hold null.
 */
package com.raldarel.android.senukai.ui.categories;

import com.raldarel.android.senukai.data.models.response.filters.Operation;

abstract class $$AutoValue_CategoryModel extends CategoryModel {

  private final Operation operation;

  private final String name;

  $$AutoValue_CategoryModel(
      Operation operation,
      String name) {
    if (operation == null) {
      throw new NullPointerException("Null operation");
    }
    this.operation = operation;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public Operation getOperation() {
    return operation;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "CategoryModel{"
        + "operation=" + operation + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any CategoryModel, of whatever class, whose getters return equal values.
    if (o instanceof CategoryModel) {
      CategoryModel that = (CategoryModel) o;
      return this.operation.equals(that.getOperation())
          && this.name.equals(that.getName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two hashes with the multiplier 1000003: ((1 × 1000003) ^ operation hash) × 1000003
    // ^ name hash, wrapping on int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= operation.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  static final class Builder extends CategoryModel.Builder {
    private Operation operation;
    private String name;

    Builder() {
    }

    @Override
    public CategoryModel.Builder operation(Operation operation) {
      if (operation == null) {
        throw new NullPointerException("Null operation");
      }
      this.operation = operation;
      return this;
    }

    @Override
    public CategoryModel.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public CategoryModel build() {
      // Collects the name of every unset property, so one exception lists them all. With neither
      // property set, the message reads "Missing required properties: operation name".
      String missing = "";
      if (this.operation == null) {
        missing += " operation";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CategoryModel(
          this.operation,
          this.name);
    }
  }
}
