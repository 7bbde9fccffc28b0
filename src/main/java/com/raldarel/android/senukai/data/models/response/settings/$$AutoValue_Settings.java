/*
 * Holds the three nullable settings values in final fields and gives them value semantics: getters
 * return the fields, and equals, hashCode and toString are computed from all three. The nested
 * builder collects values through chained setters, and its build() hands them to the concrete
 * parcelable subclass. The Gson names on the two URL getters match the keys the JSON adapter reads
 * and writes.
 */
package com.raldarel.android.senukai.data.models.response.settings;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Settings extends Settings {

  private final List<Text> texts;

  private final String termsUrl;

  private final String privacyUrl;

  /**
   * Stores each argument as given, null included; the list reference is kept without copying, so a
   * caller that later changes that list changes this object's contents too.
   */
  public $$AutoValue_Settings(
      @Nullable List<Text> texts,
      @Nullable String termsUrl,
      @Nullable String privacyUrl) {
    this.texts = texts;
    this.termsUrl = termsUrl;
    this.privacyUrl = privacyUrl;
  }

  @Nullable
  @Override
  public List<Text> getTexts() {
    return texts;
  }

  @Nullable
  @Override
  @SerializedName(value = "terms_and_conditions_url")
  public String getTermsUrl() {
    return termsUrl;
  }

  @Nullable
  @Override
  @SerializedName(value = "privacy_policy_url")
  public String getPrivacyUrl() {
    return privacyUrl;
  }

  @Override
  public String toString() {
    return "Settings{"
         + "texts=" + texts + ", "
         + "termsUrl=" + termsUrl + ", "
         + "privacyUrl=" + privacyUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Settings) {
      Settings that = (Settings) o;
      // Compares against any Settings through its getters, not only this class, and treats two
      // nulls as equal; list equality follows List.equals, so element order counts.
      return ((this.texts == null) ? (that.getTexts() == null) : this.texts.equals(that.getTexts()))
           && ((this.termsUrl == null) ? (that.getTermsUrl() == null) : this.termsUrl.equals(that.getTermsUrl()))
           && ((this.privacyUrl == null) ? (that.getPrivacyUrl() == null) : this.privacyUrl.equals(that.getPrivacyUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before folding in each field, so the same values in a different field
    // order hash differently; with all three fields null the result is 1000003 cubed, truncated to
    // an int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (texts == null) ? 0 : texts.hashCode();
    h$ *= 1000003;
    h$ ^= (termsUrl == null) ? 0 : termsUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (privacyUrl == null) ? 0 : privacyUrl.hashCode();
    return h$;
  }

  /**
   * No field is required: build() with nothing set gives an all-null Settings, and the builder can
   * be reused, each call making a new object from the current values.
   */
  public static class Builder extends Settings.Builder {
    private List<Text> texts;
    private String termsUrl;
    private String privacyUrl;
    @Override
    public Settings.Builder texts(@Nullable List<Text> texts) {
      this.texts = texts;
      return this;
    }
    @Override
    public Settings.Builder termsUrl(@Nullable String termsUrl) {
      this.termsUrl = termsUrl;
      return this;
    }
    @Override
    public Settings.Builder privacyUrl(@Nullable String privacyUrl) {
      this.privacyUrl = privacyUrl;
      return this;
    }
    @Override
    public Settings build() {
      return new AutoValue_Settings(
          this.texts,
          this.termsUrl,
          this.privacyUrl);
    }
  }

}
