/*
 * Wraps the list of filters for a result and sorts them by type string. "sort" marks the sort
 * filter. "multiple_select" filters are both clearable and mutable. "range" filters are clearable
 * only when Filter.isValidRangeFilter passes. isFiltered and clear work only on the clearable
 * subset. update writes replacements into the list returned by getFilters, so that list must
 * support set.
 */
package com.raldarel.android.senukai.data.models.response.filters;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.ui.filter.FilterHelper;
import com.raldarel.android.senukai.utils.stream.ListStream;


import java.util.Collections;
import java.util.List;
import java.util.Map;

@AutoValue
public abstract class Filters implements Parcelable {
    public static final String FILTER_SORT = "sort";
    public static final String FILTER_RANGE = "range";
    public static final String FILTER_MULTIPLE_SELECT = "multiple_select";

    public static Filters empty() {
        return Filters.create(Collections.emptyList());
    }

    public abstract List<Filter> getFilters();

    /**
     * Returns true no matter what the filters hold.
     */
    public boolean isSorted() {
        return true;
    }

    public static Filters create(@NonNull List<Filter> data) {
        return new AutoValue_Filters(data);
    }

    public boolean isSortable() {
        return getSortFilter() != null;
    }

    /**
     * True when at least one filter passes isClearableFilter.
     */
    public boolean isFilterable() {
        return getClearableFilters().size() > 0;
    }

    /**
     * Counts elements with a non-null value through hasValue, which casts each one to
     * Option, so the stream reaching it must hold options.
     */
    public boolean isFiltered() {
        return ListStream.from(getClearableFilters())
                         .flatMap(Filters::collectOptionsOf)
                         .filter(Filters::hasValue)
                         .count() > 0;
    }

    public void clear() {
        ListStream.from(getClearableFilters())
                  .forEach(Filter::clear);
    }

    @Nullable
    public Filter getSortFilter() {
        // Finds the first filter whose type is "sort". The result is annotated nullable, and
        // isSortable reads null as "no sort filter".
        return ListStream.from(getFilters())
                         .findFirst(Filters::isSortFilterType);
    }

    @NonNull
    public List<Filter> getClearableFilters() {
        return ListStream.from(getFilters())
                         .filter(Filters::isClearableFilter)
                         .collect();
    }

    @NonNull
    public List<Filter> getMutateFilters() {
        return ListStream.from(getFilters())
                         .filter(Filters::isMutableFilter)
                         .collect();
    }

    public Map<String, List<String>> getOptions() {
        return FilterHelper.getOptions(getFilters());
    }

    public void update(Filter filter) {
        // A null filter or a null name makes the call a no-op.
        if (filter == null || filter.getName() == null) {
            return;
        }
        List<Filter> filters = getFilters();
        // Every saved filter with the same name is replaced, not only the first one, and null
        // entries are skipped. An empty list loops zero times.
        for (int i = 0, len = filters.size(); i < len; i++) {
            Filter savedFilter = filters.get(i);
            if (savedFilter != null && filter.getName().equals(savedFilter.getName())) {
                filters.set(i, filter);
            }
        }
    }

    public static TypeAdapter<Filters> typeAdapter(Gson gson) {
        return new $AutoValue_Filters.GsonTypeAdapter(gson);
    }

    public static Boolean isClearableFilter(Filter filter) {
        // A string switch on a null type throws NullPointerException. Types other than
        // "multiple_select" and "range", including "sort", are never clearable.
        switch (filter.getType()) {
            case FILTER_MULTIPLE_SELECT:
                return true;

            case FILTER_RANGE:
                return filter.isValidRangeFilter();

            default:
                return false;
        }
    }

    /**
     * Turns a filter's options into a list so isFiltered can flatMap across all clearable filters.
     */
    public static List<Option> collectOptionsOf(Filter filter) {
        return ListStream.from(filter.getOptions()).collect();
    }

    public static Boolean isMutableFilter(Filter filter) {
        switch (filter.getType()) {
            case FILTER_MULTIPLE_SELECT:
                return true;

            default:
                return false;
        }
    }

    public static Boolean isSortFilterType(Filter filter) {
        return FILTER_SORT.equals(filter.getType());
    }

    /**
     * Expects a non-null option, unlike Filter.isOptionValuePresent, which also accepts null.
     */
    public static Boolean hasValue(Option option) {
        return option.getValue() != null;
    }
}
