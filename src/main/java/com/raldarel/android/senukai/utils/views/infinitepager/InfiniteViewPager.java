/*
 * Keeps an InfinitePagerAdapter's three slots centred on the middle one. setAdapter and state
 * restore jump to slot 1. When a drag settles on slot 0 or 2, recenter makes that page's indicator
 * current, rebuilds every page and jumps back to slot 1 without animation. The listener hears
 * indicators rather than slot numbers, with one onPageSelected per completed move. Saved state is
 * a Bundle that wraps ViewPager's own state along with the current indicator and the adapter data
 * as strings.
 */
package com.raldarel.android.senukai.utils.views.infinitepager;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager that moves through an {@link InfinitePagerAdapter}'s pages without end. It rests on the
 * middle slot; after a move to a side slot settles, that page becomes the current one and the
 * pager returns to the middle without animation.
 */
public class InfiniteViewPager extends ViewPager {
    private static final String STATE_SUPER = "super";
    private static final String STATE_INDICATOR = "indicator";
    private static final String STATE_DATA = "data";

    private OnInfinitePageChangeListener listener;

    public InfiniteViewPager(Context context) {
        super(context);
        init();
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                InfinitePagerAdapter<?> adapter = getInfiniteAdapter();
                if (listener != null && adapter != null) {
                    // ViewPager reports the left slot of the pair on screen. A drag from slot 1
                    // toward slot 2 gives position 1, the current indicator, with an offset rising
                    // from 0 to 1. A drag toward slot 0 gives position 0, the previous indicator.
                    listener.onPageScrolled(adapter.getIndicatorAt(position), positionOffset,
                            positionOffsetPixels);
                }
            }

            // Slot numbers are ignored here; the selection is reported from recenter once the
            // scroll settles.
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Recentring runs before the listener hears the idle state, so its onPageSelected
                // arrives first.
                if (state == SCROLL_STATE_IDLE) {
                    recenter();
                }
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> InfinitePagerAdapter<T> getInfiniteAdapter() {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof InfinitePagerAdapter ? (InfinitePagerAdapter<T>) adapter : null;
    }

    private <T> void recenter() {
        InfinitePagerAdapter<T> adapter = getInfiniteAdapter();
        int position = getCurrentItem();
        // Slot 1 means the drag snapped back or there was no move, so nothing changes.
        if (adapter == null || position == 1) {
            return;
        }
        // The indicator has to change before notifyDataSetChanged, because the adapter answers
        // POSITION_NONE for every page and rebuilds all three around the new current one. For
        // example, settling on slot 2 makes the old next indicator current.
        adapter.setCurrentIndicator(position == 0
                ? adapter.getPreviousIndicator()
                : adapter.getNextIndicator());
        adapter.notifyDataSetChanged();
        setCurrentItem(1, false);
        if (listener != null) {
            listener.onPageSelected(adapter.getCurrentIndicator());
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // The pager starts on the middle slot, so there is a page on each side.
        setCurrentItem(1, false);
    }

    public void setOnInfinitePageChangeListener(OnInfinitePageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        InfinitePagerAdapter<Object> adapter = getInfiniteAdapter();
        if (adapter != null) {
            state.putString(STATE_INDICATOR, adapter.getStringRepresentation(adapter.getCurrentIndicator()));
            state.putString(STATE_DATA, adapter.getSerializedData());
        }
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));
        InfinitePagerAdapter<Object> adapter = getInfiniteAdapter();
        String indicator = bundle.getString(STATE_INDICATOR);
        // The data is replaced before the indicator string is converted, so the conversion runs
        // against the restored data. If no adapter is set at restore time, only ViewPager's own
        // state comes back.
        if (adapter != null && indicator != null) {
            adapter.replaceFromSerialized(bundle.getString(STATE_DATA));
            adapter.setCurrentIndicator(adapter.convertToIndicator(indicator));
            adapter.notifyDataSetChanged();
            setCurrentItem(1, false);
        }
    }

    public interface OnInfinitePageChangeListener {
        void onPageScrolled(Object indicator, float positionOffset, int positionOffsetPixels);

        void onPageSelected(Object indicator);

        void onPageScrollStateChanged(int state);
    }
}
