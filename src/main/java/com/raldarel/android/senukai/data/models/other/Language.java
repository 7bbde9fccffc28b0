package com.raldarel.android.senukai.data.models.other;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * A language the shop serves: its code ("lt", "lv", "et", "ru") and its name.
 */
public class Language implements Parcelable {

  public static final Creator<Language> CREATOR = new Creator<Language>() {
    @Override
    public Language createFromParcel(Parcel in) {
      return new Language(in.readString(), in.readString());
    }

    @Override
    public Language[] newArray(int size) {
      return new Language[size];
    }
  };

  private String code;
  private String name;

  public Language(String code, String name) {
    this.code = code;
    this.name = name;
  }

  /** The language of a code, named in its own language. */
  public static Language fromCode(Context context, String code) {
    Locale locale = new Locale(code);
    return new Language(code, locale.getDisplayLanguage(locale));
  }

  /** The country a language code is spoken in here: Estonian in EE, the others in their own. */
  public static String getCountry(String code) {
    if (code == null) {
      return "";
    }
    return "et".equals(code) ? "EE" : code.toUpperCase(Locale.ROOT);
  }

  /** A BCP 47 tag such as "lt-LT". */
  public static String getLanguageTag(String code) {
    return code + "-" + getCountry(code);
  }

  public String getCode() {
    return code;
  }

  public String getName() {
    return name;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(code);
    dest.writeString(name);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
