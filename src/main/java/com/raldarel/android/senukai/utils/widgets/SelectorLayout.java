/*
 * Segmented selector that shows one TextView per item and highlights one selected entry. setItems
 * rebuilds the child views from the list, and setSelectedPosition stores an index and restyles
 * every child. A tap on a child selects it and then notifies the listeners. The selected index
 * addresses both items and children, which line up because refreshItems adds one view per item in
 * list order. setItems alone keeps the old index and applies no styling; the two-argument overload
 * follows it with setSelectedPosition.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectorLayout extends LinearLayout {
    public interface OnSelectorItemChangeListener {
        void onSelectorItemChange(SelectorItem selectorItem);
    }

    /**
     * Listeners are called in registration order; duplicates are kept, and null entries are
     * skipped at notification time.
     */
    public final List<OnSelectorItemChangeListener> changeListeners = new ArrayList<>();
    public List<SelectorItem> items = Collections.emptyList();
    /**
     * -1 means nothing selected, and getSelected returns null for it.
     */
    public int selectedPosition = -1;

    public SelectorLayout(Context context) {
        super(context);
        init();
    }

    public SelectorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private View createView(final SelectorItem item) {
        TextView view = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.view_selector_item, this, false);
        view.setText(item.getText());
        // The position is read from the view's index at click time, while the item is captured
        // when the view is created.
        view.setOnClickListener(clicked -> {
            setSelectedPosition(getViewPosition(clicked));
            // Selection is restyled before listeners run, so a listener calling getSelected sees
            // the new item.
            onSelectorItemChange(item);
        });
        return view;
    }

    private int getPositionById(long id) {
        // Linear scan that takes the first matching id. -1 means not found, and then no child is
        // highlighted.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    // First, last and middle items get differently rounded backgrounds
    private Drawable getSelectedBackground(int position, int count) {
        // With three items, position 0 gets the first shape, 2 the last and 1 the center. A single
        // item gets the single shape.
        if (count > 1) {
            if (position == 0) {
                return ResourceUtils.getDrawable(getContext(), R.drawable.bg_item_selector_first);
            }
            if (position == count - 1) {
                return ResourceUtils.getDrawable(getContext(), R.drawable.bg_item_selector_last);
            }
            return ResourceUtils.getDrawable(getContext(), R.drawable.bg_item_selector_center);
        }
        return ResourceUtils.getDrawable(getContext(), R.drawable.bg_item_selector_single);
    }

    private int getViewPosition(View view) {
        return indexOfChild(view);
    }

    private void init() {
        ResourceUtils.setBackground(this, R.drawable.bg_item_selector);
        setDividerDrawable(ResourceUtils.getDrawable(getContext(), R.drawable.line_divider_selector));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public static void notifyListener(SelectorItem selectorItem,
            OnSelectorItemChangeListener listener) {
        listener.onSelectorItemChange(selectorItem);
    }

    private void onSelectorItemChange(final SelectorItem selectorItem) {
        // Only non-null listeners receive the item.
        ListStream.from(this.changeListeners).filter(listener -> listener != null)
                .forEach(listener -> listener.onSelectorItemChange(selectorItem));
    }

    private synchronized void refreshItems() {
        // The old views and their click listeners are discarded and recreated from items.
        removeAllViews();
        for (SelectorItem item : items) {
            addView(createView(item));
        }
    }

    private synchronized void refreshSelection() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The cast holds as long as children come only from createView.
            toggleViewSelection((TextView) getChildAt(i), i == selectedPosition, i, childCount);
        }
    }

    /**
     * Selected gives the position-dependent background and white text; unselected gives no
     * background and primary-color text.
     */
    private void toggleViewSelection(TextView textView, boolean selected, int position, int count) {
        if (selected) {
            ResourceUtils.setBackground(textView, getSelectedBackground(position, count));
            textView.setTextColor(ColorUtils.getColor(getContext(), R.color.white));
            return;
        }
        // The cast selects the ResourceUtils overload that takes a Drawable rather than a resource
        // id.
        ResourceUtils.setBackground(textView, (Drawable) null);
        textView.setTextColor(ColorUtils.getColor(getContext(), R.color.colorPrimary));
    }

    public void addChangeListener(OnSelectorItemChangeListener onSelectorItemChangeListener) {
        this.changeListeners.add(onSelectorItemChangeListener);
    }

    @Nullable
    public SelectorItem getSelected() {
        int i = this.selectedPosition;
        // Covers -1 and an index left over from a longer previous list.
        if (i < 0 || i >= this.items.size()) {
            return null;
        }
        return this.items.get(this.selectedPosition);
    }

    public void removeAllChangeListeners() {
        this.changeListeners.clear();
    }

    public void removeChangeListener(OnSelectorItemChangeListener onSelectorItemChangeListener) {
        this.changeListeners.remove(onSelectorItemChangeListener);
    }

    public void setItems(List<SelectorItem> list, int position) {
        // Items go first so the freshly created views receive the selection styling.
        setItems(list);
        setSelectedPosition(position);
    }

    public void setSelected(long id) {
        setSelectedPosition(getPositionById(id));
    }

    public void setSelectedPosition(int position) {
        // No range check: an out-of-range position leaves every child unselected.
        this.selectedPosition = position;
        refreshSelection();
    }

    public void setItems(List<SelectorItem> list) {
        // Null is treated as an empty list, which removes all children.
        if (list == null) {
            list = Collections.emptyList();
        }
        this.items = list;
        refreshItems();
    }
}
