/*
 * Holds InfoState's five values behind its getters and gives the type value semantics: two
 * instances are equal, and hash alike, when all five fields match. Title and actions are required,
 * and both the constructor and the Builder's setters reject them when null, while description may
 * be null. The Builder keeps its fields as boxed values so that build can tell an unset int from a
 * zero. It reports every missing required field in one exception and then constructs the concrete
 * AutoValue_InfoState subclass.
 */
package com.raldarel.android.senukai.base.infostate;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Value class for InfoState: fields, equals, hashCode and toString, and its Builder.
 */
abstract class $$AutoValue_InfoState extends InfoState {

  private final int imageRes;
  private final int imageColor;
  private final String title;
  private final String description;
  private final List<InfoAction> actions;

  $$AutoValue_InfoState(
      int imageRes,
      int imageColor,
      String title,
      @Nullable String description,
      List<InfoAction> actions) {
    this.imageRes = imageRes;
    this.imageColor = imageColor;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.description = description;
    if (actions == null) {
      throw new NullPointerException("Null actions");
    }
    this.actions = actions;
  }

  @Override
  public int getImageRes() {
    return imageRes;
  }

  @Override
  public int getImageColor() {
    return imageColor;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public List<InfoAction> getActions() {
    return actions;
  }

  @Override
  public String toString() {
    return "InfoState{"
        + "imageRes=" + imageRes + ", "
        + "imageColor=" + imageColor + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "actions=" + actions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InfoState) {
      InfoState that = (InfoState) o;
      // Any InfoState is accepted, not only this class, and its side is read through getters.
      // Description is the one nullable field, so it is compared null-safely; the other fields are
      // never null here.
      return this.imageRes == that.getImageRes()
          && this.imageColor == that.getImageColor()
          && this.title.equals(that.getTitle())
          && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
          && this.actions.equals(that.getActions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running hash by 1000003 and then XOR-ing in the
    // field's hash, so the field order affects the result. For example, the hash starts at 1,
    // becomes 1000003 and is then XOR-ed with imageRes. A null description adds 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= imageRes;
    h$ *= 1000003;
    h$ ^= imageColor;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= actions.hashCode();
    return h$;
  }

  static class Builder extends InfoState.Builder {
    /**
     * Boxed, so null means the setter was never called and a set 0 stays distinct from unset.
     */
    private Integer imageRes;
    private Integer imageColor;
    private String title;
    private String description;
    private List<InfoAction> actions;

    Builder() {
    }

    @Override
    public InfoState.Builder imageRes(int imageRes) {
      this.imageRes = imageRes;
      return this;
    }

    @Override
    public InfoState.Builder imageColor(int imageColor) {
      this.imageColor = imageColor;
      return this;
    }

    @Override
    public InfoState.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public InfoState.Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public InfoState.Builder actions(List<InfoAction> actions) {
      if (actions == null) {
        throw new NullPointerException("Null actions");
      }
      this.actions = actions;
      return this;
    }

    @Override
    public InfoState build() {
      // Each missing name is added with a leading space, so unset imageRes and title give "Missing
      // required properties: imageRes title". Description is optional and is not checked.
      String missing = "";
      if (this.imageRes == null) {
        missing += " imageRes";
      }
      if (this.imageColor == null) {
        missing += " imageColor";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.actions == null) {
        missing += " actions";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_InfoState(
          this.imageRes,
          this.imageColor,
          this.title,
          this.description,
          this.actions);
    }
  }
}
