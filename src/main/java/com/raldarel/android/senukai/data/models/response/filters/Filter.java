/*
 * Models one filter, built from JSON by the Gson type adapter, with a type string, a name, an
 * optional unit, options and parameters. It counts and clears selected options through ListStream.
 * It also decides whether a range filter is usable: the type must be "range", some option's base
 * must floor to a nonzero whole number, and the floored bases must hold at least two distinct
 * values. Bases that fail to parse are logged and skipped in both checks.
 */
package com.raldarel.android.senukai.data.models.response.filters;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.ui.filter.FilterHelper;
import com.raldarel.android.senukai.utils.stream.ListStream;

import timber.log.Timber;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@AutoValue
public abstract class Filter implements Parcelable {

    /**
     * Null-safe predicate. It returns a boxed Boolean so it can serve as a ListStream filter, and
     * it is false for a null option or an option with a null value.
     */
    public static Boolean isOptionValuePresent(Option option) {
        return (option != null) && (option.getValue() != null);
    }
    
    public static TypeAdapter<Filter> typeAdapter(Gson gson) {
        return new $AutoValue_Filter.GsonTypeAdapter(gson);
    }

    /**
     * A null options list gives false, and null entries are skipped. The method returns true at
     * the first active option.
     */
    public boolean hasActiveOption() {
        if (getOptions() == null) {
            return false;
        }

        for(Option option : getOptions()) {
            if (option != null && option.isActive()) {
                return true;
            }
        }

        return false;
    }
    
    public abstract String getType();

    public abstract String getName();

    @Nullable
    public abstract String getUnit();

    public abstract List<Option> getOptions();

    public abstract List<String> getParameter();

    public boolean isMultiSelectFilter() {
        return Filters.FILTER_MULTIPLE_SELECT.equals(getType());
    }

    /**
     * Counts options whose value is non-null, skipping null options. For example, three options
     * with values "a", null and "b" give 2.
     */
    public int getSelectedOptionCount() {
        return ListStream.from(getOptions())
                         .filter(Filter::isOptionValuePresent)
                         .count();
    }

    public void clear() {
        ListStream.from(getOptions())
                  .forEach(Option::clear);
    }

    /**
     * Each base is parsed as a double and floored: "0.7" becomes 0 and does not count, while
     * "12.9" becomes 12 and makes the filter valid. A null or non-numeric base throws, is logged
     * by Timber, and is skipped. An empty list gives false.
     */
    private boolean isFilterValueValid() {
        for (Option option : getOptions()) {
            if (option != null) {
                try {
                    if (Double
                        .valueOf(Math.floor(Double.valueOf(option.getBase())))
                        .intValue() != 0) {
                        return true;
                    }
                } catch (Exception e) {
                    Timber.d(e, e.getMessage());
                }
            }
        }
        return false;
    }

    // A range needs at least two distinct whole-number bases.
    private boolean isFilterRangeValid() {
        // Floored bases go into a set, so duplicates collapse. Bases "1.2" and "1.9" both give 1,
        // a set of size 1, which is invalid, while "0" and "50" give a set of size 2, which is
        // valid. Unparseable bases are left out of the set.
        Set<Integer> basesSet = new HashSet<>();
        for (Option option : getOptions()) {
            if (option != null) {
                try {
                    basesSet.add(Double
                        .valueOf(Math.floor(Double.valueOf(option.getBase())))
                        .intValue());
                } catch (Exception e) {
                    Timber.d(e, e.getMessage());
                }
            }
        }
        return basesSet.size() > 1;
    }

    /**
     * The type check comes first, so the option scans run only for range filters.
     */
    public boolean isValidRangeFilter() {
        return Filters.FILTER_RANGE.equals(getType())
            && isFilterValueValid()
            && isFilterRangeValid();
    }

    /**
     * Filters of any other type are left untouched.
     */
    public void setSelectedRange(FilterHelper.Range range) {
        if (Filters.FILTER_RANGE.equals(getType())) {
            FilterHelper.setSelectedRange(getOptions(), range);
        }
    }
}
