/*
 * Immutable value holder for a form item's identifier, view type, title, description and an
 * optional payload object, plus a Builder that assembles one. The constructor and the builder
 * setters reject null for the three strings, while the payload may be null. equals and hashCode
 * cover all five properties and treat two null payloads as equal.
 */
package com.raldarel.android.senukai.base.form;

import androidx.annotation.Nullable;

abstract class $$AutoValue_FormItem extends FormItem {

  private final String identifier;

  private final int viewType;

  private final String title;

  private final String description;

  private final Object object;

  public $$AutoValue_FormItem(
      String identifier,
      int viewType,
      String title,
      String description,
      @Nullable Object object) {
    // Checks run field by field, so the first null among identifier, title and description is the
    // one reported.
    if (identifier == null) {
      throw new NullPointerException("Null identifier");
    }
    this.identifier = identifier;
    this.viewType = viewType;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    this.object = object;
  }

  @Override
  public String getIdentifier() {
    return identifier;
  }

  @Override
  public int getViewType() {
    return viewType;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public @Nullable Object getObject() {
    return object;
  }

  @Override
  public String toString() {
    return "FormItem{"
        + "identifier=" + identifier + ", "
        + "viewType=" + viewType + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "object=" + object
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any FormItem through its getters rather than requiring this exact class, so
    // two different FormItem implementations with equal properties are equal.
    if (o instanceof FormItem) {
      FormItem that = (FormItem) o;
      return this.identifier.equals(that.getIdentifier())
          && this.viewType == that.getViewType()
          && this.title.equals(that.getTitle())
          && this.description.equals(that.getDescription())
          && (this.object == null ? that.getObject() == null : this.object.equals(that.getObject()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1 and, for each property in declaration order, multiplies by 1000003 and then
    // XORs in that property's hash; int overflow simply wraps. A null payload contributes 0, which
    // agrees with equals treating two null payloads as equal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= identifier.hashCode();
    h$ *= 1000003;
    h$ ^= viewType;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= (object == null) ? 0 : object.hashCode();
    return h$;
  }

  public static class Builder extends FormItem.Builder {
    private String identifier;
    /**
     * Boxed so that an unset view type stays null and can be told apart from an explicit 0.
     */
    private Integer viewType;
    private String title;
    private String description;
    private Object object;
    @Override
    public FormItem.Builder identifier(String identifier) {
      if (identifier == null) {
        throw new NullPointerException("Null identifier");
      }
      this.identifier = identifier;
      return this;
    }
    @Override
    public FormItem.Builder viewType(int viewType) {
      this.viewType = viewType;
      return this;
    }
    @Override
    public FormItem.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public FormItem.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public FormItem.Builder object(Object object) {
      // The payload is optional, so null is accepted here and build() does not require it.
      this.object = object;
      return this;
    }
    @Override
    public FormItem build() {
      // Collects every missing required property before failing. For example, a builder given only
      // identifier and title throws an IllegalStateException with the message "Missing required
      // properties: viewType description".
      String missing = "";
      if (this.identifier == null) {
        missing += " identifier";
      }
      if (this.viewType == null) {
        missing += " viewType";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FormItem(
          this.identifier,
          this.viewType,
          this.title,
          this.description,
          this.object);
    }
  }

}
