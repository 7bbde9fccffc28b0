/*
 * Describes one action button as an immutable Parcelable value: a title, an action-type string, an
 * optional payload of any type and two colour resource ids. Instances are made only through the
 * static create methods. The short form fills in the primary colour, white text and no payload.
 * Parceling writes the five fields in the order the creator reads them, and the payload goes
 * through Parcel's writeValue and readValue, so it must be a type Parcel can write or writing
 * throws.
 */
package com.raldarel.android.senukai.base.infostate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;

/**
 * One button of an {@link InfoState}: its title and colours, and the dispatcher action type (with
 * an optional payload) that a press sends.
 */
public final class InfoAction implements Parcelable {

  public static final Parcelable.Creator<InfoAction> CREATOR = new Parcelable.Creator<InfoAction>() {
    @Override
    public InfoAction createFromParcel(Parcel in) {
      // The read order here must match writeToParcel exactly: title, actionType, extra, color,
      // textColor. Reordering either side alone mixes up the fields, and the two colour ints would
      // swap silently.
      return new InfoAction(in.readString(), in.readString(),
          in.readValue(InfoAction.class.getClassLoader()), in.readInt(), in.readInt());
    }

    @Override
    public InfoAction[] newArray(int size) {
      return new InfoAction[size];
    }
  };

  private final String title;
  private final String actionType;
  @Nullable private final Object extra;
  /**
   * These are resource ids, not ARGB values, so they must be resolved through a Context before
   * drawing.
   */
  @ColorRes private final int color;
  @ColorRes private final int textColor;

  private InfoAction(String title, String actionType, @Nullable Object extra, @ColorRes int color,
      @ColorRes int textColor) {
    this.title = title;
    this.actionType = actionType;
    this.extra = extra;
    this.color = color;
    this.textColor = textColor;
  }

  /**
   * A button in the app's primary colour with white text and no payload.
   */
  public static InfoAction create(String title, String actionType) {
    return create(title, actionType, null, R.color.primary, android.R.color.white);
  }

  public static InfoAction create(String title, String actionType, @Nullable Object extra,
      @ColorRes int color, @ColorRes int textColor) {
    return new InfoAction(title, actionType, extra, color, textColor);
  }

  public String getTitle() {
    return title;
  }

  public String getActionType() {
    return actionType;
  }

  @Nullable
  public Object getExtra() {
    return extra;
  }

  @ColorRes
  public int getColor() {
    return color;
  }

  @ColorRes
  public int getTextColor() {
    return textColor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(actionType);
    dest.writeValue(extra);
    dest.writeInt(color);
    dest.writeInt(textColor);
  }
}
