package com.raldarel.android.senukai.utils.views.infinitepager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages without end for {@link InfiniteViewPager}: the pager holds three slots (0 previous,
 * 1 current, 2 next), each built for an indicator, the value that names a page (a page number, a
 * date...). Moving to slot 0 or 2 makes its indicator the current one and the slots are built
 * again around it.
 */
public abstract class InfinitePagerAdapter<T> extends PagerAdapter {
    private T currentIndicator;

    public InfinitePagerAdapter(T initialIndicator) {
        this.currentIndicator = initialIndicator;
    }

    public T getCurrentIndicator() {
        return currentIndicator;
    }

    public void setCurrentIndicator(T indicator) {
        this.currentIndicator = indicator;
    }

    public abstract T getNextIndicator();

    public abstract T getPreviousIndicator();

    /** Builds the page of an indicator. */
    public abstract ViewGroup instantiateItem(T indicator);

    public abstract String getStringRepresentation(T indicator);

    public abstract T convertToIndicator(String representation);

    /** The adapter's data as one string, kept in the pager's saved state. */
    public abstract String getSerializedData();

    public abstract void replaceFromSerialized(String serializedData);

    /** Slot 0 shows the previous page, 1 the current one and 2 the next. */
    public T getIndicatorAt(int position) {
        switch (position) {
            case 0:
                return getPreviousIndicator();
            case 2:
                return getNextIndicator();
            default:
                return getCurrentIndicator();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewGroup page = instantiateItem(getIndicatorAt(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** Every slot is built again on a data change, since each now stands for another page. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
