/*
 * Implements a group of working hours: a holiday flag, an optional title and an optional list of
 * WorkingHourItem lines, with field-by-field toString, equals and hashCode. Its Builder stores
 * values in nullable fields, and build() requires only holiday, so a group may have no title and
 * no items.
 */
package com.raldarel.android.senukai.data.models.response.stores;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_WorkingHours extends WorkingHours {

    private final boolean holiday;
    private final String title;
    private final List<WorkingHourItem> items;

    public $$AutoValue_WorkingHours(
            boolean holiday,
            @Nullable String title,
            @Nullable List<WorkingHourItem> items) {
        this.holiday = holiday;
        this.title = title;
        this.items = items;
    }

    @SerializedName(value = "holiday")
    @Override
    public boolean isHoliday() {
        return holiday;
    }

    @Override
    @Nullable
    public String getTitle() {
        return title;
    }

    @Override
    @Nullable
    public List<WorkingHourItem> getItems() {
        return items;
    }

    /**
     * Prints items through the list's own toString, so each line appears as its WorkingHourItem
     * renders itself.
     */
    @Override
    public String toString() {
        return "WorkingHours{"
                + "holiday=" + holiday + ", "
                + "title=" + title + ", "
                + "items=" + items
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares any WorkingHours through its getters. items uses List.equals, so two groups
        // match only when their lines are equal pairwise in the same order, and a null list
        // matches only another null list.
        if (o instanceof WorkingHours) {
            WorkingHours that = (WorkingHours) o;
            return this.holiday == that.isHoliday()
                    && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.items == null ? that.getItems() == null : this.items.equals(that.getItems()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field, using 1231 or 1237 for the flag and 0
        // for a null title or item list. A list's hash depends on its elements, so changing the
        // held list changes this hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= holiday ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (items == null) ? 0 : items.hashCode();
        return h$;
    }

    public static class Builder extends WorkingHours.Builder {
        /**
         * Boxed so build() can tell an unset holiday flag apart from false and throw
         * IllegalStateException when it is unset.
         */
        private Boolean holiday;
        private String title;
        private List<WorkingHourItem> items;

        public Builder() {
        }

        @Override
        public WorkingHours.Builder holiday(boolean holiday) {
            this.holiday = holiday;
            return this;
        }

        @Override
        public WorkingHours.Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public WorkingHours.Builder items(List<WorkingHourItem> items) {
            this.items = items;
            return this;
        }

        @Override
        public WorkingHours build() {
            String missing = "";
            if (this.holiday == null) {
                missing += " holiday";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_WorkingHours(
                    this.holiday,
                    this.title,
                    this.items);
        }
    }

}
