/*
 * Immutable value holding an optional name, heading and description for a promotion, built through
 * an AutoValue builder and readable by Gson through the adapter that typeAdapter returns.
 * Factories fill it from raw strings or from a Promotion, and shouldDisplay and
 * getFormattedDescription work out from the heading and description what a view should show.
 */
package com.raldarel.android.senukai.data.models.other;

import android.os.Parcelable;
import android.text.Spanned;
import android.text.SpannedString;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.utils.Utils;

@AutoValue
public abstract class PromotionHeader implements Parcelable {

  @Nullable
  public abstract String getName();

  @Nullable
  public abstract String getHeading();

  @Nullable
  public abstract String getDescription();

  public static Builder builder() {
    return new $$AutoValue_PromotionHeader.Builder();
  }

  public static TypeAdapter<PromotionHeader> typeAdapter(Gson gson) {
    return new $AutoValue_PromotionHeader.GsonTypeAdapter(gson);
  }

  /**
   * All three fields stay null, so shouldDisplay returns false and getFormattedDescription yields
   * an empty SpannedString.
   */
  public static PromotionHeader empty() {
    return builder().build();
  }

  public static PromotionHeader create(String name, String heading, String description) {
    return builder()
        .name(name)
        .heading(heading)
        .description(description)
        .build();
  }

  /**
   * The promotion must be non-null; each of its three values is passed through unchanged,
   * including nulls.
   */
  public static PromotionHeader from(@NonNull Promotion promotion) {
    return create(
        promotion.getName(),
        promotion.getHeading(),
        promotion.getDescription()
    );
  }

  /**
   * The name is ignored here, so a header made by create("x", null, null) is not displayed.
   */
  public boolean shouldDisplay() {
    return getHeading() != null
        || getDescription() != null;
  }

  public Spanned getFormattedDescription() {
    // A null description maps to an empty span, so callers never receive null.
    if (getDescription() == null) {
      return new SpannedString("");
    }

    return Utils.fromHtml(getDescription());
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder name(String name);

    public abstract Builder heading(String heading);

    public abstract Builder description(String description);

    public abstract PromotionHeader build();
  }
}
