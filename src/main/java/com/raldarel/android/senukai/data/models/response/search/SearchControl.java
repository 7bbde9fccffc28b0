/*
 * Describes the search controls a screen can offer: barcode scan, voice search and categories.
 * Each control is a type code paired with a localized title and a drawable resource. all asks
 * Features which types are enabled, and fromTypes then maps every type through createFromType and
 * createControl to fromType, which looks up the title and image for it. Instances are immutable
 * values created through Builder; they can be parcelled and read by Gson through typeAdapter.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.content.Context;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.Arrays;
import java.util.List;

@AutoValue
public abstract class SearchControl implements Parcelable {
    /**
     * Type codes for a control. 0 marks a control with no title and no image.
     */
    public static final int CONTROL_UNKNOWN = 0;
    public static final int CONTROL_TYPE_BARCODE = 1;
    public static final int CONTROL_VOICE_SEARCH = 2;
    public static final int CONTROL_TYPE_CATEGORIES = 3;

    public static TypeAdapter<SearchControl> typeAdapter(Gson gson) {
        return new $AutoValue_SearchControl.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_SearchControl.Builder();
    }

    /**
     * Produces a placeholder control with type 0, an empty title and image resource 0, the same
     * values the lookups give for an unknown type.
     */
    public static SearchControl empty() {
        return builder()
                .type(CONTROL_UNKNOWN)
                .title("")
                .imageResource(0)
                .build();
    }

    /**
     * Any int is accepted. An unrecognised type such as 7 gets an empty title and image resource 0
     * instead of an error.
     */
    public static SearchControl fromType(Context context, int type) {
        return builder()
                .type(type)
                .title(getTypeTitle(context, type))
                .imageResource(getTypeImageResource(type))
                .build();
    }

    public abstract String getTitle();

    public abstract int getType();

    public abstract int getImageResource();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder type(int type);

        public abstract Builder title(String title);

        public abstract Builder imageResource(int imageResource);

        public abstract SearchControl build();
    }

    /**
     * With the voice_search feature on, this yields two controls, barcode then voice; with it off,
     * only the barcode control. The categories control is never part of this list.
     */
    public static List<SearchControl> all(Context context) {
        return fromTypes(context, getTypes(context));
    }

    /**
     * Keeps the order of the given types and makes one control per entry, duplicates included. A
     * null entry fails when it is unboxed to int in fromType.
     */
    public static List<SearchControl> fromTypes(Context context, List<Integer> types) {
        return ListStream.from(types)
                .map(value -> SearchControl.createFromType(context, value))
                .collect();
    }

    public static SearchControl createFromType(Context context, Integer value) {
        return createControl(context, value);
    }

    /**
     * Returns 0 for CONTROL_UNKNOWN and for any unlisted type, so 0 means no drawable was chosen.
     */
    private static int getTypeImageResource(int type) {
        switch (type) {
            case CONTROL_TYPE_BARCODE:
                return R.drawable.ic_barcode;
            case CONTROL_VOICE_SEARCH:
                return R.drawable.ic_voice_recorder_big;
            case CONTROL_TYPE_CATEGORIES:
                return R.drawable.ic_menu;
            default:
                return 0;
        }
    }

    private static List<Integer> getTypes(Context context) {
        // Barcode is always first, and voice is appended only when the feature check passes.
        return Features.get(context).hasFeature("voice_search")
                ? Arrays.asList(CONTROL_TYPE_BARCODE, CONTROL_VOICE_SEARCH)
                : Arrays.asList(CONTROL_TYPE_BARCODE);
    }

    private static SearchControl createControl(Context context, Integer value) {
        return SearchControl.fromType(context, value);
    }

    /**
     * Titles come from string resources, so they follow the context's locale. Unknown and unlisted
     * types fall back to an empty string.
     */
    private static String getTypeTitle(Context context, int type) {
        switch (type) {
            case CONTROL_TYPE_BARCODE:
                return context.getString(R.string.barcode_scan_title);
            case CONTROL_VOICE_SEARCH:
                return context.getString(R.string.search_voice);
            case CONTROL_TYPE_CATEGORIES:
                return context.getString(R.string.categories);
            case CONTROL_UNKNOWN:
                return "";
            default:
                return "";
        }
    }
}
