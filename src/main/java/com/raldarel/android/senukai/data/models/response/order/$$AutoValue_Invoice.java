/*
 * Holds an invoice's optional title and url as final fields with value equality. equals compares
 * both against any Invoice through its getters, and hashCode mixes them with the same multiplier.
 * The nested Builder collects both values until build hands them to AutoValue_Invoice, the
 * Parcelable subclass.
 */
package com.raldarel.android.senukai.data.models.response.order;

import androidx.annotation.Nullable;

/**
 * Value class for Invoice: fields, equals, hashCode and toString, and its Builder.
 */
abstract class $$AutoValue_Invoice extends Invoice {

  private final String title;
  private final String url;

  $$AutoValue_Invoice(
      @Nullable String title,
      @Nullable String url) {
    this.title = title;
    this.url = url;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "Invoice{"
        + "title=" + title + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Invoice can match, not only this class, because the other side is read through its
    // getters. A null field equals only a null.
    if (o instanceof Invoice) {
      Invoice that = (Invoice) o;
      return ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
          && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null: 1 × 1000003 = 1000003, XOR 0 leaves it unchanged, then × 1000003
    // overflows int and wraps to −721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    return h$;
  }

  static class Builder extends Invoice.Builder {
    private String title;
    private String url;

    Builder() {
    }

    @Override
    public Invoice.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public Invoice.Builder url(String url) {
      this.url = url;
      return this;
    }

    @Override
    public Invoice build() {
      return new AutoValue_Invoice(
          this.title,
          this.url);
    }
  }
}
