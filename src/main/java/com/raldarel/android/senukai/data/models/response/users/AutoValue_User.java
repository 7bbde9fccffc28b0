/*
 * Writes every User field into a Parcel in constructor order and rebuilds the User from it through
 * CREATOR, so the two sequences must stay in lockstep. The id is a long, each string carries a 0/1
 * presence marker, the booleans are ints and the profile is a nested parcelable.
 */
package com.raldarel.android.senukai.data.models.response.users;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_User extends $AutoValue_User {
    public static final Parcelable.Creator<AutoValue_User> CREATOR = new Parcelable.Creator<AutoValue_User>() {
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override
      public AutoValue_User createFromParcel(Parcel in) {
        // Arguments are evaluated left to right, so each read consumes the next value written by
        // writeToParcel, and reordering one shifts every later read. Booleans are true only for 1.
        // The profile is read with User's class loader so that Profile's CREATOR can be found.
        return new AutoValue_User(
          in.readLong(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1,
          (Profile) in.readParcelable(User.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
      }

      @Override
      public AutoValue_User[] newArray(int size) {
        return new AutoValue_User[size];
      }
    };
  public AutoValue_User(
      long id,
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String phoneNumber,
      @Nullable String email,
      @Nullable String token,
      boolean guest,
      @Nullable Profile profile,
      boolean consentDesirable,
      boolean consentRequired,
      boolean registrationConsent,
      boolean marketingConsent,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    super(id, firstName, lastName, phoneNumber, email, token, guest, profile, consentDesirable, consentRequired, registrationConsent, marketingConsent, createdAt, updatedAt);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The id goes first and has no marker, because a long cannot be null.
    dest.writeLong(getId());
    if (getFirstName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getFirstName());
    }
    if (getLastName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getLastName());
    }
    if (getPhoneNumber() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getPhoneNumber());
    }
    if (getEmail() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getEmail());
    }
    if (getToken() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getToken());
    }
    // Booleans become 1 or 0, matching the readInt() == 1 checks in createFromParcel.
    dest.writeInt(isGuest() ? 1 : 0);
    // A null profile is written as a null parcelable and comes back as null.
    dest.writeParcelable(getProfile(), flags);
    dest.writeInt(isConsentDesirable() ? 1 : 0);
    dest.writeInt(isConsentRequired() ? 1 : 0);
    dest.writeInt(getRegistrationConsent() ? 1 : 0);
    dest.writeInt(getMarketingConsent() ? 1 : 0);
    // This uses the same 0-present, 1-null marker as the earlier strings; for example, a null
    // createdAt and an updatedAt of "t" end the parcel with 1, 0, "t".
    if (getCreatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCreatedAt());
    }
    if (getUpdatedAt() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getUpdatedAt());
    }
  }

  @Override
  public int describeContents() {
    // 0 means no file descriptors are written.
    return 0;
  }

}
