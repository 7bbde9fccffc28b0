/*
 * Represents a tag with three required text properties, type, color and text, as an immutable
 * value. Null is refused at every entry point: the Builder setters throw NullPointerException at
 * once, build throws IllegalStateException naming each property never set, and the constructor
 * checks again in field order. Because all three fields are then non-null, equals and hashCode use
 * them directly without null guards.
 */
package com.raldarel.android.senukai.data.models.response.products;

abstract class $$AutoValue_InfoTag extends InfoTag {

  private final String type;

  private final String color;

  private final String text;

  /**
   * Throws on the first null in the order type, color, text, so a call with all three null reports
   * only "Null type".
   */
  public $$AutoValue_InfoTag(
      String type,
      String color,
      String text) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (color == null) {
      throw new NullPointerException("Null color");
    }
    this.color = color;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getColor() {
    return color;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public String toString() {
    return "InfoTag{"
        + "type=" + type + ", "
        + "color=" + color + ", "
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InfoTag) {
      InfoTag that = (InfoTag) o;
      return this.type.equals(that.getType())
           && this.color.equals(that.getColor())
           && this.text.equals(that.getText());
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR mixing as the other value classes here, but with no
   * null case, since the constructor guarantees every field is set.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= color.hashCode();
    h$ *= 1000003;
    h$ ^= text.hashCode();
    return h$;
  }

  public static class Builder extends InfoTag.Builder {
    private String type;
    private String color;
    private String text;
    @Override
    public InfoTag.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public InfoTag.Builder color(String color) {
      if (color == null) {
        throw new NullPointerException("Null color");
      }
      this.color = color;
      return this;
    }
    @Override
    public InfoTag.Builder text(String text) {
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }
    /**
     * Collects every unset property rather than stopping at the first. With only type set, the
     * message reads "Missing required properties: color text", because each appended name carries
     * its own leading space.
     */
    @Override
    public InfoTag build() {
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.color == null) {
        missing += " color";
      }
      if (this.text == null) {
        missing += " text";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_InfoTag(
          this.type,
          this.color,
          this.text);
    }
  }

}
