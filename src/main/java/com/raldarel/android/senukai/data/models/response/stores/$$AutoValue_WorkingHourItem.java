/*
 * Implements one line of working hours: a week-days label, a time label and a red-marking flag,
 * with field-by-field equals and hashCode. Its Builder gathers the values, and build() requires
 * only markedRed to have been set, so both labels may be null.
 */
package com.raldarel.android.senukai.data.models.response.stores;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_WorkingHourItem extends WorkingHourItem {

    private final String weekDays;
    private final String time;
    private final boolean markedRed;

    public $$AutoValue_WorkingHourItem(
            @Nullable String weekDays,
            @Nullable String time,
            boolean markedRed) {
        this.weekDays = weekDays;
        this.time = time;
        this.markedRed = markedRed;
    }

    /**
     * The JSON keys left, right and marked_red map onto the week days, the time and the red flag
     * respectively.
     */
    @SerializedName(value = "left")
    @Override
    @Nullable
    public String getWeekDays() {
        return weekDays;
    }

    @SerializedName(value = "right")
    @Override
    @Nullable
    public String getTime() {
        return time;
    }

    @SerializedName(value = "marked_red")
    @Override
    public boolean isMarkedRed() {
        return markedRed;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any WorkingHourItem is accepted and compared through its getters. The string fields
        // match when both are null or equal, and the flags must be identical.
        if (o instanceof WorkingHourItem) {
            WorkingHourItem that = (WorkingHourItem) o;
            return (this.weekDays == null ? that.getWeekDays() == null : this.weekDays.equals(that.getWeekDays()))
                    && (this.time == null ? that.getTime() == null : this.time.equals(that.getTime()))
                    && this.markedRed == that.isMarkedRed();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (weekDays == null) ? 0 : weekDays.hashCode();
        h$ *= 1000003;
        h$ ^= (time == null) ? 0 : time.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the two flag
        // states feed different values into the hash.
        h$ ^= markedRed ? 1231 : 1237;
        return h$;
    }

    public static class Builder extends WorkingHourItem.Builder {
        private String weekDays;
        private String time;
        /**
         * Boxed so that null shows markedRed was never set. In that case build() throws
         * IllegalStateException with "Missing required properties: markedRed".
         */
        private Boolean markedRed;

        public Builder() {
        }

        @Override
        public WorkingHourItem.Builder weekDays(String weekDays) {
            this.weekDays = weekDays;
            return this;
        }

        @Override
        public WorkingHourItem.Builder time(String time) {
            this.time = time;
            return this;
        }

        @Override
        public WorkingHourItem.Builder markedRed(boolean markedRed) {
            this.markedRed = markedRed;
            return this;
        }

        @Override
        public WorkingHourItem build() {
            String missing = "";
            if (this.markedRed == null) {
                missing += " markedRed";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_WorkingHourItem(
                    this.weekDays,
                    this.time,
                    this.markedRed);
        }
    }

}
