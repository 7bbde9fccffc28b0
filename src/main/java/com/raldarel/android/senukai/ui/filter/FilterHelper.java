/*
 * Static helpers that convert between Filter option lists and selection state, where a selected
 * option is one with a non-null value. getOptions turns the selected options into a map from
 * parameter name to values. getRange and setSelectedRange read and write range filters through
 * their first two options, and setSelectedValues marks the chosen positions of a multiple-select
 * filter. FilterSelection and Range are immutable value types generated through AutoValue with
 * Parcelable and Gson adapters.
 */
package com.raldarel.android.senukai.ui.filter;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.filters.Filter;
import com.raldarel.android.senukai.data.models.response.filters.Filters;
import com.raldarel.android.senukai.data.models.response.filters.Option;
import com.raldarel.android.senukai.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterHelper {

    /**
     * For each selected position, the parameter name is the one at the same index when the filter
     * has several parameters and the index fits; otherwise it is the first. Values that share a
     * name are appended to one list. Example: parameters [p0, p1] with options selected at 0 and 3
     * map both values to p0, because index 3 is out of range.
     */
    public static Map<String, List<String>> getOptions(List<Filter> list) {
        Map<String, List<String>> map = new HashMap<>();
        if (list == null || list.size() <= 0) {
            return map;
        }
        for (Filter filter : list) {
            if (filter == null) {
                continue;
            }
            List<String> parameters = getParameters(filter);
            FilterSelection selection = getSelection(filter);
            for (Integer index : selection.getPositions()) {
                String parameterKey = null;
                if (parameters.size() > 1) {
                    if (parameters.size() > index) {
                        parameterKey = parameters.get(index);
                    } else {
                        parameterKey = parameters.get(0);
                    }
                } else {
                    parameterKey = parameters.get(0);
                }
                if (map.containsKey(parameterKey)) {
                    map.get(parameterKey).add(filter.getOptions().get(index).getValue());
                } else {
                    map.put(parameterKey,
                            new ArrayList<>(
                                    Collections.singletonList(
                                            filter.getOptions().get(index).getValue()
                                    )
                            )
                    );
                }
            }
        }
        return map;
    }

    /**
     * Falls back to a one-element list so getOptions can read index 0.
     */
    public static List<String> getParameters(Filter filter) {
        List<String> parameters = filter.getParameter();
        if (parameters == null || parameters.size() <= 0) {
            return Arrays.asList("f[unknown]");
        }
        return parameters;
    }

    /**
     * The first option gives the minimum (its base) and the selected low end (its value, or its
     * base when unset), floored. The second gives the maximum and the selected high end, ceiled.
     * Further options are ignored, and non-range filters get all zeros. Example: (base 0, value
     * 12.7) and (base 100, value null) give min 0, max 100, from 12, to 100.
     */
    public static Range getRange(Filter filter) {
        // defaults
        Float minRange = 0f;
        Float maxRange = 0f;
        Integer selectedMinRange = 0;
        Integer selectedMaxRange = 0;

        if (Filters.FILTER_RANGE.equals(filter.getType())) {
            for (int i = 0, N = filter.getOptions().size(); i < N; i++) {
                Pair<Float, Float> pair = getRangeEdge(filter.getOptions().get(i));
                if (i == 0) {
                    minRange = pair.first;
                    selectedMinRange = (int) Math.floor(pair.second);
                } else if (i == 1) {
                    maxRange = pair.first;
                    selectedMaxRange = (int) Math.ceil(pair.second);
                }
            }
        }
        return Range.create(minRange, maxRange, selectedMinRange, selectedMaxRange);
    }

    private static Pair<Float, Float> getRangeEdge(Option o) {
        if (o == null) {
            return new Pair<>(null, null);
        }
        float start = parseRangeValue(o.getBase());
        float end = parseRangeValue(o.getValue() != null ? o.getValue() : o.getBase());
        return new Pair<>(start, end);
    }

    /**
     * Null or empty text reads as 0. Non-numeric text throws NumberFormatException from
     * Float.valueOf.
     */
    private static float parseRangeValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            return Float.valueOf(value);
        }
        return 0f;
    }

    /**
     * Keys are collected for every option, but positions only for options that have a value.
     */
    public static FilterSelection getSelection(Filter filter) {
        List<String> values = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        if (filter != null) {
            List<Option> options = filter.getOptions();
            if (options != null && options.size() > 0) {
                for (Option option : options) {
                    values.add(option.getKey());
                    if (option.getValue() != null) {
                        positions.add(options.indexOf(option));
                    }
                }
            }
        }
        return FilterSelection.create(filter.getType(), values, positions);
    }

    /**
     * Writes the range back into the first two options. An end at or beyond its bound is stored as
     * null, meaning that side is not selected. Example: min 0, max 100, from 0, to 80 sets option
     * 0 to null and option 1 to "80.0".
     */
    public static void setSelectedRange(List<Option> options, Range range) {
        String max;
        String min;
        for (int i = 0; i < options.size(); i++) {
            Option option = options.get(i);
            if (i == 0) {
                min = range.getFrom() <= range.getMin()
                        ? null
                        : String.valueOf(range.getFrom());
                option.setValue(min);
            } else if (i == 1) {
                max = range.getTo() >= range.getMax()
                        ? null
                        : String.valueOf(range.getTo());
                option.setValue(max);
            }
        }
    }

    /**
     * Selected positions get their base copied into value, and all other options are cleared. A
     * null positions list leaves the options untouched.
     */
    public static void setSelectedValues(List<Option> options, List<Integer> positions) {
        if (positions != null) {
            for (int i = 0, N = options.size(); i < N; i++) {
                Option option = options.get(i);
                if (positions.contains(i)) {
                    option.setValue(option.getBase());
                } else {
                    option.setValue(null);
                }
            }
        }
    }

    /**
     * Snapshot of a filter's type, its option keys and its selected positions.
     */
    @AutoValue
    public abstract static class FilterSelection implements Parcelable {

        public static FilterSelection create(String type, List<String> values,
                List<Integer> positions) {
            return new AutoValue_FilterHelper_FilterSelection(type, values, positions);
        }

        public static TypeAdapter<FilterSelection> typeAdapter(Gson gson) {
            return new AutoValue_FilterHelper_FilterSelection.GsonTypeAdapter(gson);
        }

        public abstract List<String> getKeys();

        public abstract String getType();

        public abstract List<Integer> getPositions();

        /**
         * The result type depends on the filter type: the position list for multiple-select (empty
         * when null), the first position or -1 for sort, and null for any other type. The caller's
         * target type has to match.
         */
        public <T> T getSelectedPositions() {
            switch (getType()) {
                case Filters.FILTER_MULTIPLE_SELECT:
                    return (T) (getPositions() != null ? getPositions() : new ArrayList<>());
                case Filters.FILTER_SORT:
                    return (T) (getPositions() != null && getPositions().size() > 0 ?
                            getPositions().get(0) : Integer.valueOf(-1));
                default:
                    return null;
            }
        }

        /**
         * Returns the keys as an array, converted by Utils.toArray, for multiple-select and sort,
         * and null otherwise.
         */
        public <T> T getValues() {
            switch (getType()) {
                case Filters.FILTER_MULTIPLE_SELECT:
                case Filters.FILTER_SORT:
                    return (T) Utils.toArray(getKeys());
                default:
                    return null;
            }
        }
    }

    /**
     * min and max are the filter's bounds; from and to are the chosen ends.
     */
    @AutoValue
    public abstract static class Range implements Parcelable {

        public static Range create(float min, float max, float from, float to) {
            return new AutoValue_FilterHelper_Range(min, max, from, to);
        }

        public static TypeAdapter<Range> typeAdapter(Gson gson) {
            return new AutoValue_FilterHelper_Range.GsonTypeAdapter(gson);
        }

        public abstract float getMin();

        public abstract float getMax();

        public abstract float getFrom();

        public abstract float getTo();

        /**
         * Falls back to min unless from lies in (min, max]; for example, min 0, max 100 and from
         * 120 give 0.
         */
        public float getAdjustedFrom() {
            return getMin() < getFrom() && getMax() >= getFrom() ? getFrom() : getMin();
        }

        /**
         * Falls back to max unless to lies in [min, max); for example, min 0, max 100 and to 100
         * give 100.
         */
        public float getAdjustedTo() {
            return getMax() > getTo() && getTo() >= getMin() ? getTo() : getMax();
        }

        /**
         * Picks the step from the fixed list that is nearest to a thirtieth of the span. On a tie
         * the smaller step is kept, because only a strictly smaller difference replaces it.
         * Example: a span of 0 to 600 gives a goal of 20 and a step of 20; a span of 0 to 45 gives
         * 1.5 and a step of 1.
         */
        public float getInterval() {
            float[] tickList = new float[]{1, 5, 10, 20, 50, 100, 200};
            float goal = (getMax() - getMin()) / 30;
            int idx = 0;
            float diff = Math.abs(tickList[0] - goal);
            for (int i = 1, N = tickList.length; i < N; i++) {
                float newDiff = Math.abs(tickList[i] - goal);
                if (newDiff < diff) {
                    diff = newDiff;
                    idx = i;
                }
            }
            return tickList[idx];
        }

        /**
         * Active when either end differs from its bound.
         */
        public boolean isActive() {
            return getMin() != getFrom() || getMax() != getTo();
        }
    }
}
