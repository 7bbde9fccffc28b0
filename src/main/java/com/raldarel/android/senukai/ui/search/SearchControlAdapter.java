/*
 * Shows a two-part list: control entries first, then search history rows, each part optionally
 * capped by its own limit. History rows use a category or a suggestion layout depending on their
 * SearchHistory type. getItemCount stores the number of visible controls in controlCount, and
 * every later position lookup subtracts it to find a history index. Row taps go from each holder
 * through onItemClick to the listener, while a suggestion row's fill button sends its query
 * straight to onSearchQueryCommit.
 */
package com.raldarel.android.senukai.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.data.models.response.search.SearchControl;
import com.raldarel.android.senukai.data.models.response.search.SearchHistory;
import com.raldarel.android.senukai.utils.widgets.recycler.ClickableViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These ids are both view types and the type keys of setItems, setLimit and getLimit, where 1
     * selects the controls and 2 the whole history list; 3 is only a view type.
     */
    private static final int CONTROL_ENTRY_VIEW = 1;
    private static final int HISTORY_CATEGORY_VIEW = 2;
    private static final int HISTORY_SUGGESTION_VIEW = 3;

    public final SearchControlItemClickListener clickListener;
    /**
     * Start empty so the adapter shows no rows before setItems is called.
     */
    public List<SearchControl> controls = new ArrayList<>();
    public List<SearchHistory> histories = new ArrayList<>();

    /**
     * Number of control rows on screen, written only by getItemCount and read to turn an adapter
     * position into a history index.
     */
    public int controlCount;
    /**
     * A negative limit means no cap.
     */
    public int controlLimit = -1;
    public int historyLimit = -1;

    public SearchControlAdapter(SearchControlItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Any other type, including HISTORY_SUGGESTION_VIEW, gives 0.
     */
    public int getLimit(int type) {
        switch (type) {
            case CONTROL_ENTRY_VIEW:
                return getControlLimit();
            case HISTORY_CATEGORY_VIEW:
                return getHistoryLimit();
            default:
                return 0;
        }
    }

    /**
     * The list is stored as given, with an unchecked cast, and no change is notified, so the
     * caller must refresh the RecyclerView; unknown types are ignored.
     */
    public void setItems(List items, int type) {
        switch (type) {
            case CONTROL_ENTRY_VIEW:
                setControl((List<SearchControl>) items);
                break;
            case HISTORY_CATEGORY_VIEW:
                setHistory((List<SearchHistory>) items);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case CONTROL_ENTRY_VIEW:
                return onCreateControlViewHolder(parent);
            case HISTORY_CATEGORY_VIEW:
                return onCreateHistoryCategoryViewHolder(parent);
            case HISTORY_SUGGESTION_VIEW:
                return onCreateHistorySuggestionViewHolder(parent);
            default:
                // Reached only for a view type that getItemViewType never returns.
                throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case CONTROL_ENTRY_VIEW:
                onBindControlHolder((ControlViewHolder) holder, position);
                break;
            case HISTORY_CATEGORY_VIEW:
                // History rows start after the controls; with 3 control rows, position 5 binds
                // histories.get(2).
                onBindHistoryCategoryHolder((HistoryCategoryViewHolder) holder, position - controlCount);
                break;
            case HISTORY_SUGGESTION_VIEW:
                onBindHistorySuggestionHolder((HistorySuggestionViewHolder) holder, position - controlCount);
                break;
            default:
                break;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // history field goes after the control field if there are items
        if (controlCount > 0 && position < controlCount) {
            return CONTROL_ENTRY_VIEW;
        }

        // Past the control part, the row's SearchHistory type picks the layout; any type other
        // than category or suggestion throws.
        switch (getHistoryType(position)) {
            case SearchHistory.TYPE_CATEGORY:
                return HISTORY_CATEGORY_VIEW;
            case SearchHistory.TYPE_SUGGESTION:
                return HISTORY_SUGGESTION_VIEW;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public int getItemCount() {
        // Side effect: refreshes controlCount, so position mapping follows the latest list and
        // limit.
        controlCount = getControlItemCount();
        return controlCount + getHistoryItemCount();
    }

    private int getControlItemCount() {
        final int limit = getControlLimit();
        final int itemCount = controls.size();
        // With 5 controls, limit -1 gives 5 rows, limit 2 gives 2, limit 10 gives 5 and limit 0
        // gives none.
        final int itemsToShow = limit < 0 ? itemCount : limit;
        return limit >= itemCount || limit < 0 ? itemCount : itemsToShow;
    }

    private Integer getHistoryType(int position) {
        return histories.get(position - controlCount).getType();
    }

    private int getHistoryItemCount() {
        final int limit = getHistoryLimit();
        final int itemCount = histories.size();
        // Same rule for history: the smaller of limit and list size, or the full size for a
        // negative limit.
        return limit >= itemCount || limit < 0 ? itemCount : limit;
    }

    private ControlViewHolder onCreateControlViewHolder(ViewGroup parent) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(2131558606, parent, false);
        return new ControlViewHolder(rootView);
    }

    private HistoryCategoryViewHolder onCreateHistoryCategoryViewHolder(ViewGroup parent) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(2131558645, parent, false);
        return new HistoryCategoryViewHolder(rootView);
    }

    private HistorySuggestionViewHolder onCreateHistorySuggestionViewHolder(ViewGroup parent) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(2131558646, parent, false);
        return new HistorySuggestionViewHolder(rootView);
    }

    private void onBindControlHolder(ControlViewHolder holder, int position) {
        holder.bind(controls.get(position));
    }

    private void onBindHistoryCategoryHolder(HistoryCategoryViewHolder holder, int position) {
        holder.bind(histories.get(position));
    }

    private void onBindHistorySuggestionHolder(HistorySuggestionViewHolder holder, int position) {
        holder.bind(histories.get(position));
    }

    /**
     * Controls come first, so an adapter position is already a control index.
     */
    private SearchControl getControl(int position) {
        return controls.get(position);
    }

    private SearchHistory getHistory(int position) {
        return histories.get(position - controlCount);
    }

    private int getControlLimit() {
        return controlLimit;
    }

    private void setControlLimit(int limit) {
        this.controlLimit = limit;
    }

    private int getHistoryLimit() {
        return historyLimit;
    }

    private void setHistoryLimit(int limit) {
        this.historyLimit = limit;
    }

    /**
     * Only stores the limit, so the caller must notify the adapter; types other than the two keys
     * are ignored.
     */
    public void setLimit(int limit, int type) {
        switch (type) {
            case CONTROL_ENTRY_VIEW:
                setControlLimit(limit);
                break;
            case HISTORY_CATEGORY_VIEW:
                setHistoryLimit(limit);
                break;
            default:
                break;
        }
    }

    private void setControl(List<SearchControl> control) {
        this.controls = control;
    }

    private void setHistory(List<SearchHistory> category) {
        this.histories = category;
    }

    public void onItemClick(ClickableViewHolder holder, int position) {
        // A null listener or NO_POSITION, as for a row removed or not yet laid out, is ignored.
        // The listener gets the adapter position itself, not the history index.
        if (clickListener != null && position != RecyclerView.NO_POSITION) {
            if (holder instanceof ControlViewHolder) {
                clickListener.onControlClick((ControlViewHolder) holder, getControl(position), position);
            } else if (holder instanceof HistorySuggestionViewHolder) {
                clickListener.onHistorySuggestionClick((HistorySuggestionViewHolder) holder, getHistory(position), position);
            } else if (holder instanceof HistoryCategoryViewHolder) {
                clickListener.onHistoryCategoryClick((HistoryCategoryViewHolder) holder, getHistory(position), position);
            }
        }
    }

    public interface SearchControlItemClickListener {
        void onControlClick(ControlViewHolder holder, SearchControl target, int position);

        void onHistorySuggestionClick(HistorySuggestionViewHolder holder, SearchHistory target, int position);

        void onHistoryCategoryClick(HistoryCategoryViewHolder holder, SearchHistory target, int position);

        /**
         * Called by a suggestion row's fill button with the stored query, apart from the row
         * click.
         */
        void onSearchQueryCommit(String query);

    }

    public class ControlViewHolder extends ClickableViewHolder {
        public TextView titleView;
        public ImageView iconView;

        public ControlViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131362324);
            iconView = itemView.findViewById(2131362323);
            itemView.setOnClickListener(this::handleRowClick);
        }

        void handleRowClick(View v) {
            SearchControlAdapter.this.onItemClick(this, getAdapterPosition());

        }

        /**
         * A null control leaves whatever the recycled view showed before.
         */
        public void bind(@Nullable SearchControl control) {
            if (control != null) {
                titleView.setText(control.getTitle());
                iconView.setImageResource(control.getImageResource());
            }
        }
    }

    public class HistorySuggestionViewHolder extends ClickableViewHolder {
        public TextView titleView;
        public ImageView fillButton;

        public HistorySuggestionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131362328);
            ImageView iconView = itemView.findViewById(2131362326);
            fillButton = itemView.findViewById(2131362325);
            itemView.setOnClickListener(this::handleRowClick);
        }

        void handleRowClick(View v) {
            SearchControlAdapter.this.onItemClick(this, getAdapterPosition());
        }

        public void bind(@Nullable SearchHistory history) {
            if (null != history) {
                titleView.setText(history.getQuery());
                // Set on every bind so the button commits the history now bound to this recycled
                // holder.
                fillButton.setOnClickListener(v -> fillQuery(history, v));
            }
        }

        void fillQuery(SearchHistory h, View v) {
            if (clickListener != null) {
                clickListener.onSearchQueryCommit(h.getQuery());
            }
        }

    }

    public class HistoryCategoryViewHolder extends ClickableViewHolder {

        public TextView titleView;
        public TextView subtitleView;

        public HistoryCategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131362328);
            subtitleView = itemView.findViewById(2131362327);
            ImageView iconView = itemView.findViewById(2131362326);
            itemView.setOnClickListener(this::handleRowClick);
        }

        void handleRowClick(View v) {
            SearchControlAdapter.this.onItemClick(this, getAdapterPosition());
        }

        public void bind(@Nullable SearchHistory category) {
            if (null != category) {
                titleView.setText(category.getQuery());
                // The subtitle comes from getQueryInfo, the title from getQuery.
                subtitleView.setText(category.getQueryInfo());
            }
        }

    }
}
