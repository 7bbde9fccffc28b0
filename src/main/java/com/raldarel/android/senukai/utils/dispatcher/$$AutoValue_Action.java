/*
 * Immutable value implementation of Action. It holds a required type and an optional object and
 * requester, and compares, hashes and prints them field by field. Its Builder checks the type
 * before building an AutoValue_Action. toBuilder seeds a new Builder from the current values,
 * which is how Action.forward changes only the type or data.
 */
package com.raldarel.android.senukai.utils.dispatcher;

import androidx.annotation.Nullable;

@SuppressWarnings("all")
abstract class $$AutoValue_Action extends Action {

  public final String type;

  @Nullable
  public final Object object;

  @Nullable
  public final Long requester;

  public $$AutoValue_Action(
      String type,
      @Nullable Object object,
      @Nullable Long requester) {
    // This check ensures every instance has a type, which equals and hashCode rely on when they
    // call type directly.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.object = object;
    this.requester = requester;
  }

  @Override
  public String getType() {
    return type;
  }

  @Nullable
  @Override
  public Object getObject() {
    return object;
  }

  @Nullable
  @Override
  public Long getRequester() {
    return requester;
  }

  @Override
  public String toString() {
    return "Action{"
        + "type=" + type + ", "
        + "object=" + object + ", "
        + "requester=" + requester
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Action through its getters, so an instance of another Action subclass
    // with the same three values counts as equal.
    if (o instanceof Action) {
      Action that = (Action) o;
      return (this.type.equals(that.getType()))
           && ((this.object == null) ? (that.getObject() == null) : this.object.equals(that.getObject()))
           && ((this.requester == null) ? (that.getRequester() == null) : this.requester.equals(that.getRequester()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the three fields in a fixed order using the multiplier 1000003, so actions with equal
    // fields produce equal hashes; a null field contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (object == null) ? 0 : object.hashCode();
    h *= 1000003;
    h ^= (requester == null) ? 0 : requester.hashCode();
    return h;
  }

  @Override
  public Action.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends Action.Builder {
    public String type;
    public Object object;
    public Long requester;
    public Builder() {
    }
    private Builder(Action source) {
      this.type = source.getType();
      this.object = source.getObject();
      this.requester = source.getRequester();
    }
    @Override
    public Action.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Action.Builder object(@Nullable Object object) {
      this.object = object;
      return this;
    }
    @Override
    public Action.Builder requester(@Nullable Long requester) {
      this.requester = requester;
      return this;
    }
    @Override
    public Action build() {
      // A Builder created with builder() and never given a type fails here with "Missing required
      // properties: type".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Action(
          this.type,
          this.object,
          this.requester);
    }
  }

}
