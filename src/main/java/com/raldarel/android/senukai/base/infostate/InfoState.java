/*
 * Immutable description of an informational screen state (image, optional tint, title, optional
 * description and a list of actions), built through an AutoValue builder and both Parcelable and
 * Gson-serializable. Every create overload funnels into the private builder, which presets
 * imageColor to 0. Each overload sets imageRes, title and actions itself, because the AutoValue
 * builder fails on build when a non-nullable property was never set. The from methods map an
 * integer type code to a preset whose texts are read through ResourceUtils with the given context
 * and whose actions carry the action-type strings that InfoStateView dispatches on click.
 */
package com.raldarel.android.senukai.base.infostate;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.utils.ResourceUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class InfoState implements Parcelable {

  /**
   * Zero is what the overloads without an image pass, and it makes InfoStateView hide the image.
   */
  @DrawableRes public abstract int getImageRes();

  /**
   * Zero means no tint; the builder starts from this value, so only one overload has to set it.
   */
  @ColorRes public abstract int getImageColor();

  public abstract String getTitle();

  /**
   * The only property that may stay unset; overloads without a description leave it null, which
   * InfoStateView treats like an empty string and hides.
   */
  @Nullable public abstract String getDescription();

  /**
   * Never left unset: overloads without actions pass an empty list, so the view gets no buttons
   * rather than a missing list.
   */
  public abstract List<InfoAction> getActions();

  private static Builder builder() {
    return new $$AutoValue_InfoState.Builder()
        .imageColor(0);
  }

  public static TypeAdapter<InfoState> typeAdapter(Gson gson) {
    return new $AutoValue_InfoState.GsonTypeAdapter(gson);
  }

  /**
   * Title, image and description with no actions; imageColor keeps the builder default of 0, so
   * there is no tint.
   */
  public static InfoState create(@NonNull String title, @DrawableRes int imageRes,
      String description) {
    return builder()
        .imageRes(imageRes)
        .title(title)
        .description(description)
        .actions(Collections.emptyList())
        .build();
  }

  /**
   * The only overload that sets a tint, overriding the builder default of 0.
   */
  public static InfoState create(@NonNull String title, @DrawableRes int imageRes, String description,
      @ColorRes int imageColor, @NonNull List<InfoAction> actions) {
    return builder()
        .imageRes(imageRes)
        .title(title)
        .description(description)
        .imageColor(imageColor)
        .actions(actions)
        .build();
  }

  public static InfoState create(@NonNull String title, @DrawableRes int imageRes, String description,
      @NonNull List<InfoAction> actions) {
    return builder()
        .imageRes(imageRes)
        .title(title)
        .description(description)
        .actions(actions)
        .build();
  }

  /**
   * Passes imageRes 0, so the resulting state shows no image.
   */
  public static InfoState create(@NonNull String title, String description,
      @NonNull List<InfoAction> actions) {
    return builder()
        .imageRes(0)
        .title(title)
        .description(description)
        .actions(actions)
        .build();
  }

  /**
   * Description is never set and stays null, which the view hides.
   */
  public static InfoState create(@NonNull String title, @DrawableRes int imageRes) {
    return builder()
        .imageRes(imageRes)
        .title(title)
        .actions(Collections.emptyList())
        .build();
  }

  public static InfoState create(@NonNull String title, @DrawableRes int imageRes,
      @NonNull List<InfoAction> actions) {
    return builder()
        .imageRes(imageRes)
        .title(title)
        .actions(actions)
        .build();
  }

  /**
   * Title only: no image, no tint, no description and an empty action list.
   */
  public static InfoState create(@NonNull String title) {
    return builder()
        .imageRes(0)
        .title(title)
        .actions(Collections.emptyList())
        .build();
  }

  /**
   * The throwable is not inspected: every throwable yields the same preset as from(context, 3).
   */
  public static InfoState from(@Nullable Context context, Throwable throwable) {
    return from(context, 3);
  }

  /**
   * Chooses a preset by type; codes 2 to 10 each have their own case, and any other value, such as
   * 0 or -1, falls through to the default branch, which reuses the title text of case 6. Each text
   * is looked up through ResourceUtils with the given context, and each action button carries a
   * fixed action-type string.
   */
  public static InfoState from(@Nullable Context context, int type) {
    switch (type) {
      // Offers a refresh action, as do cases 3 and 10.
      case 2: {
        return create(
            ResourceUtils.getString(context, 2131886258),
            2131230969,
            ResourceUtils.getString(context, 2131886257),
            Arrays.asList(
                InfoAction.create(
                    ResourceUtils.getString(context, 2131886269),
                    "action.empty.refresh")
            )
        );
      }
      case 3: {
        return create(
            ResourceUtils.getString(context, 2131886271),
            2131230970,
            ResourceUtils.getString(context, 2131886270),
            Arrays.asList(
                InfoAction.create(
                    ResourceUtils.getString(context, 2131886269),
                    "action.empty.refresh")
            )
        );
      }
      // Like case 8, uses the three-argument overload, so this preset has no action buttons.
      case 4: {
        return create(
            ResourceUtils.getString(context, 2131886262),
            2131230974,
            ResourceUtils.getString(context, 2131886261)
        );
      }
      // Cases 5 and 6 share the same image but lead to different actions.
      case 5: {
        return create(
            ResourceUtils.getString(context, 2131886274),
            2131230971,
            ResourceUtils.getString(context, 2131886273),
            Arrays.asList(
                InfoAction.create(
                    ResourceUtils.getString(context, 2131886256),
                    "action.empty.create.list")
            )
        );
      }
      case 6: {
        return create(
            ResourceUtils.getString(context, 2131886259),
            2131230971,
            ResourceUtils.getString(context, 2131886272),
            Arrays.asList(
                InfoAction.create(
                    ResourceUtils.getString(context, 2131886265),
                    "action.empty.open.search")
            )
        );
      }
      case 7: {
        return create(
            ResourceUtils.getString(context, 2131886254),
            2131230929,
            ResourceUtils.getString(context, 2131886253),
            Arrays.asList(
                InfoAction.create(
                    ResourceUtils.getString(context, 2131886265),
                    "action.empty.open.search")
            )
        );
      }
      case 8: {
        return create(
            ResourceUtils.getString(context, 2131886268),
            2131230972,
            ResourceUtils.getString(context, 2131886267)
        );
      }
      case 9: {
        return create(
            ResourceUtils.getString(context, 2131886252),
            2131230972,
            ResourceUtils.getString(context, 2131886251),
            Arrays.asList(
                InfoAction.create(
                    ResourceUtils.getString(context, 2131886250),
                    "action.empty.open.create.address")
            )
        );
      }
      case 10: {
        return create(
            ResourceUtils.getString(context, 2131886264),
            2131230968,
            ResourceUtils.getString(context, 2131886263),
            Arrays.asList(
                InfoAction.create(
                    ResourceUtils.getString(context, 2131886269),
                    "action.empty.refresh")
            )
        );
      }
      default: {
        return create(
            ResourceUtils.getString(context, 2131886259),
            2131230968,
            ResourceUtils.getString(context, 2131886255),
            Arrays.asList(
                InfoAction.create(
                    ResourceUtils.getString(context, 2131886265),
                    "action.empty.open.search")
            )
        );
      }
    }
  }

  /**
   * AutoValue fills in this builder; build() rejects a state whose image, color, title or actions
   * were never set.
   */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder imageRes(@DrawableRes int imageRes);

    public abstract Builder imageColor(@ColorRes int imageColor);

    public abstract Builder title(String title);

    public abstract Builder description(String description);

    public abstract Builder actions(List<InfoAction> actions);

    public abstract InfoState build();
  }
}
