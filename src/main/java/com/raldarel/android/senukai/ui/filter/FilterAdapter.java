/*
 * Flattens a list of Filter objects into one RecyclerView list of rows. Each range filter becomes
 * one slider row, and each multiple-select filter becomes a header row followed by one row per
 * option that currently has a value. set rebuilds the whole flat items list, while update patches
 * an existing header and the option rows below it in place, and swaps entries with the same name
 * in the filters list. The view holders bind their FilterItem and report user actions through
 * FilterActionListener. Removing an option row clears that option's value and edits the flat list
 * directly.
 */
package com.raldarel.android.senukai.ui.filter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.materialrangebar.RangeBar;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.filters.Filter;
import com.raldarel.android.senukai.data.models.response.filters.Filters;
import com.raldarel.android.senukai.data.models.response.filters.Option;
import com.raldarel.android.senukai.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final FilterActionListener listener;
    /**
     * Source filters in input order. updateFilter replaces entries by name with the same Filter
     * instance that updateItem stores in the matching header row.
     */
    public List<Filter> filters;
    /**
     * Flat row model where each PARENT row is followed directly by its CHILD rows. Child positions
     * are therefore counted from the header index + 1, and headers are found by scanning upwards.
     */
    public List<FilterItem> items;

    public FilterAdapter(Context c, @NonNull List<Filter> filters, FilterActionListener listener) {
        this.listener = listener;
        this.context = c;
        set(filters);
    }

    @Override
    public int getItemViewType(int position) {
        // The row type is the FilterItem constant (PARENT, CHILD or RANGE) that onCreateViewHolder
        // switches on.
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown types fall back to a parent holder, and onBindViewHolder's default branch casts
        // to ParentViewHolder, so the two defaults have to agree.
        switch (viewType) {
            case FilterItem.PARENT:
                return onCreateParentViewHolder(parent);
            case FilterItem.CHILD:
                return onCreateChildViewHolder(parent);
            case FilterItem.RANGE:
                return onCreateRangeViewHolder(parent);
            default:
                return onCreateParentViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case FilterItem.PARENT:
                onBindParentViewHolder((ParentViewHolder) holder, position);
                break;
            case FilterItem.CHILD:
                onBindChildViewHolder((ChildViewHolder) holder, position);
                break;
            case FilterItem.RANGE:
                onBindRangeViewHolder((RangeViewHolder) holder, position);
                break;
            default:
                onBindParentViewHolder((ParentViewHolder) holder, position);
                break;
        }
    }

    public List<Filter> getFilters() {
        return filters;
    }

    private RangeViewHolder onCreateRangeViewHolder(ViewGroup parent) {
        // Each row type inflates its own layout resource. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558612, parent, false);
        return new RangeViewHolder(view);
    }

    private ChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558610, parent, false);
        return new ChildViewHolder(view);
    }

    private ParentViewHolder onCreateParentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558611, parent, false);
        return new ParentViewHolder(view);
    }

    public void onBindRangeViewHolder(RangeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void onBindChildViewHolder(ChildViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void onBindParentViewHolder(ParentViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * Rebuilds the flat list from scratch. Filters whose type is neither range nor multiple-select
     * add no rows, and range filters that fail isValidRangeFilter are dropped. A null type throws
     * through requireNonNull. Example: a range filter plus a multiple-select filter with options
     * a=value, b=null, c=value gives the rows RANGE, PARENT, CHILD(a), CHILD(c).
     */
    public void set(List<Filter> filters) {
        this.filters = filters;
        int N = filters.size();
        items = new ArrayList<>();
        for (int i = 0; i < N; i++) {
            Filter filter = filters.get(i);
            switch (Objects.requireNonNull(filter.getType())) {
                case Filters.FILTER_RANGE:
                    if (filter.isValidRangeFilter()) {
                        items.addAll(parseRangeFilter(filter));
                    }
                    break;
                case Filters.FILTER_MULTIPLE_SELECT:
                    items.addAll(parseMultipleSelectFilter(filter));
                    break;
            }
        }
        // A full refresh is sent because the row count and every position may have changed.
        notifyDataSetChanged();
    }

    /**
     * Applies each filter in turn. Every call re-reads items, so positions shifted by earlier
     * inserts or removals are taken into account.
     */
    public void update(List<Filter> filters) {
        for (Filter filter : filters) {
            update(filter);
        }
    }

    /**
     * Only header rows can match, since containsFilter requires PARENT and an equal name, so range
     * filters are never patched here. A filter with no matching header is ignored. Option rows are
     * diffed first, while the header still holds the old Filter, then the filters list is updated
     * and the header redrawn. The loop stops at the first matching header.
     */
    public void update(Filter filter) {
        int N = items.size();
        for (int i = 0; i < N; i++) {
            FilterItem item = items.get(i);
            if (item != null && item.containsFilter(filter)) {
                updateItem(i, filter);
                updateFilter(filter);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Replaces every entry whose name equals the new filter's name. A null filter or null name
     * does nothing, and entries with a null name never match.
     */
    private void updateFilter(Filter filter) {
        if (filter == null || filter.getName() == null) {
            return;
        }
        int N = filters.size();
        for (int i = 0; i < N; i++) {
            Filter matchedFilter = filters.get(i);
            if (matchedFilter != null && filter.getName().equals(matchedFilter.getName())) {
                filters.set(i, filter);
            }
        }
    }

    /**
     * The old Filter is read before setData replaces it, because updateOptions needs both option
     * lists to compare.
     */
    private void updateItem(int index, Filter filter) {
        FilterItem filterItem = items.get(index);
        Filter oldFilter = filterItem.getData();

        List<Option> old = oldFilter.getOptions();
        List<Option> current = filter.getOptions();

        updateOptions(index, old, current);

        filterItem.setData(filter);
    }

    /**
     * Compares the option lists pair by pair at the same index, but only when both lists exist and
     * have equal size; otherwise the child rows stay as they are. child starts just below the
     * header and takes each pair's result, so it tracks where the next present option's row sits.
     */
    private void updateOptions(int index, @Nullable List<Option> oldOptions,
                               @Nullable List<Option> currentOptions) {
        if (oldOptions == null || currentOptions == null) {
            return;
        }
        if (oldOptions.size() != currentOptions.size()) {
            return;
        }
        int N = currentOptions.size();
        for (int i = 0, child = index + 1; i < N; i++) {
            child = updateOptions(child, oldOptions.get(i), currentOptions.get(i));
        }
    }

    /**
     * Turns a change in one option's presence into row changes at index. Null to value inserts a
     * row, value to null removes it, value to value replaces it in place, and null to null changes
     * nothing. Example with the header at 4, old [a=1, b=null] and new [a=null, b=2]: a removes
     * row 5 and returns 5, then b inserts at 5 and returns 6.
     */
    private int updateOptions(int index, @Nullable Option oldOption,
                              @Nullable Option currentOption) {
        if (oldOption == null || currentOption == null) {
            return index;
        }

        if (oldOption.getValue() == null && currentOption.getValue() != null) {
            insertChild(index++, currentOption);
            // The post-increment has already advanced index, so index - 1 is the inserted row.
            notifyItemInserted(index - 1);
        } else if (oldOption.getValue() != null && currentOption.getValue() == null) {
            removeChild(index);
            notifyItemRemoved(index);
        } else if (oldOption.getValue() != null && currentOption.getValue() != null) {
            removeChild(index);
            insertChild(index++, currentOption);
            // Reported as a change rather than a removal plus an insertion, so the row at that
            // position is rebound in place.
            notifyItemChanged(index - 1);
        }
        return index;
    }

    /**
     * A range filter takes a single row that holds the whole Filter.
     */
    private List<FilterItem> parseRangeFilter(Filter filter) {
        List<FilterItem> items = new ArrayList<>();
        items.add(new FilterItem(FilterItem.RANGE, filter));
        return items;
    }

    /**
     * Options with a null value are unselected and get no row. The header holds the Filter and
     * each child row holds its Option object.
     */
    private List<FilterItem> parseMultipleSelectFilter(Filter filter) {
        List<FilterItem> items = new ArrayList<>();
        items.add(new FilterItem(FilterItem.PARENT, filter));

        List<Option> options = filter.getOptions();
        if (options != null) {
            int size = options.size();
            for (int i = 0; i < size; i++) {
                Option option = options.get(i);
                if (option != null && option.getValue() != null) {
                    items.add(new FilterItem(FilterItem.CHILD, option));
                }
            }
        }
        return items;
    }

    /**
     * Uses the same match rule as update: returns the first header row whose Filter name equals
     * the given filter's name, or null.
     */
    private @Nullable
    FilterItem findItem(Filter changedFilter) {
        int N = items.size();
        for (int i = 0; i < N; i++) {
            FilterItem item = items.get(i);
            if (item != null && item.containsFilter(changedFilter)) {
                return item;
            }
        }
        return null;
    }

    /**
     * insertChild and removeChild change only the flat list; their callers send the matching
     * notify calls.
     */
    private void insertChild(int position, Option currentOption) {
        items.add(position, new FilterItem(FilterItem.CHILD, currentOption));
    }

    private void removeChild(int position) {
        items.remove(position);
    }

    /**
     * Scans upwards from the row above position for the nearest header, which owns the child at
     * position. Returns NO_POSITION when position is out of range or no header comes before it.
     */
    private int getParentPosition(int position) {
        if (position < items.size()) {
            for (int i = position - 1; i >= 0; --i) {
                if (items.get(i).type == FilterItem.PARENT) {
                    return i;
                }
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * One flat row. type selects the holder; data is a Filter for PARENT and RANGE rows and an
     * Option for CHILD rows.
     */
    public class FilterItem {
        static final int PARENT = 0x01;
        static final int CHILD = 0x02;
        static final int RANGE = 0x03;

        public final int type;
        public Object data;

        public FilterItem(int type, Object data) {
            this.type = type;
            this.data = data;
        }

        /**
         * Matches header rows only, so option rows and range rows are never found by name.
         */
        public boolean containsFilter(Filter changedFilter) {
            return type == PARENT
                    && changedFilter != null
                    && changedFilter.getName() != null
                    && containsFilter(changedFilter.getName());
        }

        /**
         * Unchecked cast to whatever type the caller assigns to. A mismatch fails with
         * ClassCastException at the caller.
         */
        public <T> T getData() {
            return (T) data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        /**
         * The instanceof check keeps the cast below from failing when data is an Option.
         */
        public boolean containsFilter(@NonNull String name) {
            return data instanceof Filter && name.equals(getData(Filter.class).getName());
        }

        /**
         * Checked cast that throws ClassCastException at once when data is not a tClass.
         */
        public <T> T getData(Class<T> tClass) {
            return tClass.cast(data);
        }
    }

    /**
     * Host callbacks. onFilterChange is sent with null when a range drag ends or an option row is
     * removed, and onFilterClick receives a tapped header's Filter.
     */
    public interface FilterActionListener {

        void onFilterChange(Filter filter);

        void onFilterClick(Filter filter);
    }

    public class RangeViewHolder extends RecyclerView.ViewHolder {
        public final RangeBar rangeBar;
        public final TextView rangeText;
        public final TextView minText;
        public final TextView maxText;
        public final TextView titleText;

        public RangeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            rangeText = itemView.findViewById(R.id.rangeText);
            minText = itemView.findViewById(R.id.minValue);
            maxText = itemView.findViewById(R.id.maxValue);
            rangeBar = itemView.findViewById(R.id.rangebar);
        }

        /**
         * Rebinds all slider state on each call because holders are recycled between rows. The
         * change listener writes the pin values into the Filter as its selected range. The touch
         * listener tells the host only when the finger lifts.
         */
        public void bind(FilterItem item) {
            Filter filter = item.getData(Filter.class);
            FilterHelper.Range range = FilterHelper.getRange(filter);

            rangeBar.setPinTextFormatter(value -> value);
            titleText.setText(filter.getName());

            rangeBar.setOnRangeBarChangeListener((bar, leftIndex, rightIndex, leftPinValue, rightPinValue) ->
                    applyRange(filter, range, bar, leftIndex, rightIndex, leftPinValue, rightPinValue));

            // Returning true stops the view's own touch handling, which is why the event is first
            // forwarded to the bar by hand.
            rangeBar.setOnTouchListener((view, motionEvent) -> {
                rangeBar.onTouchEvent(motionEvent);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    listener.onFilterChange(null);
                }
                return true;
            });

            // The bounds left by the previous row are reset first, then this filter's interval and
            // rounded min/max are applied, and the pins are placed last, inside those bounds.
            safeResetRange();
            rangeBar.setTickInterval(range.getInterval());
            // The minimum is rounded down and the maximum up, so whole-number edges enclose the
            // real range; for example, 12.4 to 87.2 becomes 12 to 88.
            setMinRange(round(range.getMin(), true), filter.getUnit());
            setMaxRange(round(range.getMax(), false), filter.getUnit());
            rangeBar.setRangePinsByValue(range.getAdjustedFrom(), range.getAdjustedTo());
        }

        private void safeResetRange() {
            rangeBar.setTickStart(0f);
            rangeBar.setTickEnd(2.1474837E8f);
            rangeBar.setTickInterval(2f);
        }

        private void setMinRange(Float min, String filter) {
            rangeBar.setTickStart(min);
            minText.setText(getFormattedRange(min, filter));
        }

        private void setMaxRange(Float max, String filter) {
            rangeBar.setTickEnd(max);
            maxText.setText(getFormattedRange(max, filter));
        }

        private float round(Float value, boolean floor) {
            if (floor) {
                return Double.valueOf(Math.floor(value)).floatValue();
            } else {
                return Double.valueOf(Math.ceil(value)).floatValue();
            }
        }

        /**
         * The label shows the whole-number part only, because intValue truncates. It is followed
         * by the unit, or by nothing when the unit is null, through a formatted string resource.
         */
        private String getFormattedRange(Float range, String filter) {
            String from = String.valueOf(range.intValue());
            if (filter == null) {
                filter = "";
            }
            return context.getResources().getString(2131886309, from, filter);
        }

        /**
         * Shows both pin labels with the unit, so 10 and 50 with unit cm gives "10cm - 50cm". It
         * then stores a new Range that keeps the original min and max and uses the pin values as
         * from and to. The pin strings have to parse as floats.
         */
        void applyRange(Filter filter, FilterHelper.Range range, RangeBar rangeBar, int leftIndex,
                                int rightIndex, String leftPinValue, String rightPinValue) {
            if (filter.getUnit() == null) {
                rangeText.setText(formatValueRange(leftPinValue, rightPinValue, ""));
            } else {
                rangeText.setText(formatValueRange(leftPinValue, rightPinValue, filter.getUnit()));
            }
            filter.setSelectedRange(FilterHelper.Range.create(range.getMin(), range.getMax(),
                    Float.valueOf(leftPinValue), Float.valueOf(rightPinValue)));
        }

        private String formatValueRange(String minValue, String maxValue, String unit) {
            return new StringBuilder()
                    .append(minValue)
                    .append(unit)
                    .append(" - ")
                    .append(maxValue)
                    .append(unit)
                    .toString();
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final ImageView removeIcon;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            removeIcon = itemView.findViewById(R.id.imageview_item_filter_remove);
        }

        /**
         * Shows the option key. The remove listener captures this row's FilterItem, and the row
         * position is read only at click time.
         */
        public void bind(FilterItem item) {
            Option current = item.getData();
            titleText.setText(current.getKey());
            removeIcon.setOnClickListener(view -> removeItem(item, view));
        }

        /**
         * The position is read at click time because earlier inserts or removals may have moved
         * the row; NO_POSITION means the holder is no longer bound. The Option's value is cleared
         * on the shared object, the header above is redrawn so it rebinds from its Filter, and
         * then the row is removed from items and the host is told.
         */
        void removeItem(FilterItem item, View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            Option option = item.getData(Option.class);
            option.setValue(null);

            int parentPosition = getParentPosition(position);

            notifyItemChanged(parentPosition);
            items.remove(position);
            notifyItemRemoved(position);
            listener.onFilterChange(null);
        }
    }

    public class ParentViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView countText;

        public ParentViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            countText = itemView.findViewById(R.id.count);
        }

        /**
         * When at least one option is selected, the count uses one color and a formatted string
         * containing the count; otherwise it uses another color and fixed text.
         */
        public void bind(FilterItem item) {
            Resources res = itemView.getResources();
            Filter filter = item.getData();

            titleText.setText(filter.getName());
            int selectedCount = filter.getSelectedOptionCount();
            if (selectedCount > 0) {
                countText.setTextColor(ColorUtils.getColor(countText.getContext(),
                        2131099677));
                countText.setText(res.getString(2131886309, res.getString(
                        2131886299), String.valueOf(selectedCount)));
            } else {
                countText.setTextColor(ColorUtils.getColor(countText.getContext(), 2131100406));
                countText.setText(res.getString(2131886622));
            }
            itemView.setOnClickListener(view -> notifyFilterClick(item, view));
        }

        /**
         * Sends the header's Filter to the host, and does nothing when no listener was given.
         */
        void notifyFilterClick(FilterItem item, View view) {
            if (FilterAdapter.this.listener != null) {
                FilterAdapter.this.listener.onFilterClick(item.getData());
            }
        }
    }
}
