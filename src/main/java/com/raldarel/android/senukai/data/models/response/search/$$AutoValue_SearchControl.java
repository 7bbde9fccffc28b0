/*
 * Holds a control's type, title and image resource as an immutable value, with equals, hashCode
 * and toString over all three. The title may never be null: the constructor and the builder setter
 * both throw NullPointerException. The builder keeps boxed fields so build() can tell an unset
 * property from 0 and refuse to build.
 */
package com.raldarel.android.senukai.data.models.response.search;

abstract class $$AutoValue_SearchControl extends SearchControl {


  private final int type;

  private final String title;

  private final int imageResource;

  public $$AutoValue_SearchControl(
      int type,
      String title,
      int imageResource) {
    this.type = type;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.imageResource = imageResource;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SearchControl implementation can compare equal, because the other side is read through
    // its getters rather than its fields.
    if (o instanceof SearchControl) {
      SearchControl that = (SearchControl) o;
      return (this.type == that.getType())
           && (this.title.equals(that.getTitle()))
           && (this.imageResource == that.getImageResource());
    }
    return false;
  }

  @Override
  public int getImageResource() {
    return imageResource;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public int hashCode() {
    // Seeds with 1, then for each field multiplies by 1000003 and XORs the field in, letting int
    // overflow wrap. For example, type 2 gives 1 * 1000003 = 1000003, and XOR 2 gives 1000001
    // before the title step.
    int h = 1;
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= imageResource;
    return h;
  }

  @Override
  public String toString() {
    return "SearchControl{"
         + "type=" + type + ", "
         + "title=" + title + ", "
         + "imageResource=" + imageResource
        + "}";
  }

  public static class Builder extends SearchControl.Builder {
    /**
     * Boxed so that null means the setter was never called, which build() checks. A primitive
     * default of 0 would hide a missing value.
     */
    private Integer type;
    private String title;
    private Integer imageResource;
    Builder() {
    }

    @Override
    public SearchControl build() {
      // Collects every missing name before throwing. With only title set, the message reads
      // "Missing required properties: type imageResource".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.imageResource == null) {
        missing += " imageResource";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SearchControl(
          this.type,
          this.title,
          this.imageResource);
    }

    @Override
    public SearchControl.Builder imageResource(int imageResource) {
      this.imageResource = imageResource;
      return this;
    }

    @Override
    public SearchControl.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public SearchControl.Builder type(int type) {
      this.type = type;
      return this;
    }
  }

}
