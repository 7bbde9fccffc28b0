/*
 * Carries a loyalty program's id and name through a Parcel. The fields are written and read back
 * in one order, id before name, so writeToParcel and createFromParcel must change together.
 */
package com.raldarel.android.senukai.data.models.response.loyalty;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The loyalty program a card belongs to, as the card's "loyalty_program" object names it.
 */
public class LoyaltyProgram implements Parcelable {

  public static final Creator<LoyaltyProgram> CREATOR = new Creator<LoyaltyProgram>() {
    @Override
    public LoyaltyProgram createFromParcel(Parcel in) {
      // Fills the fields directly in the order writeToParcel wrote them. Swapping the two reads
      // would put the name into id.
      LoyaltyProgram program = new LoyaltyProgram();
      program.id = in.readString();
      program.name = in.readString();
      return program;
    }

    @Override
    public LoyaltyProgram[] newArray(int size) {
      return new LoyaltyProgram[size];
    }
  };

  private String id;
  private String name;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(name);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
