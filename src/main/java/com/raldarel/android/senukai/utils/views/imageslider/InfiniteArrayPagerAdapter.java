/*
 * Holds a list of items behind an infinite pager whose pages are keyed by an indicator value
 * instead of a position. Any integer key maps onto the list by wrapping. Subclasses supply
 * getIndicator; add and replace change the list while holding its lock and then call
 * notifyDataSetChanged.
 */
package com.raldarel.android.senukai.utils.views.imageslider;

import com.raldarel.android.senukai.utils.views.infinitepager.InfinitePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class InfiniteArrayPagerAdapter<IndicatorT, DataT>
    extends InfinitePagerAdapter<IndicatorT> {
  public final ArrayList<DataT> items = new ArrayList<DataT>();

  public InfiniteArrayPagerAdapter(IndicatorT initialIndicator) {
    super(initialIndicator);
  }

  /**
   * A null or empty list adds nothing but still triggers notifyDataSetChanged.
   */
  public void add(List<DataT> data) {
    synchronized (items) {
      if (data != null && !data.isEmpty()) {
        items.addAll(data);
      }
      notifyDataSetChanged();
    }
  }

  public abstract IndicatorT getIndicator(int position);

  /**
   * Returns the live list, so changes made through it bypass the lock and send no notification.
   */
  public List<DataT> getData() {
    return items;
  }

  /**
   * Same wrap as the two-argument version in ImageSlider, but the size comes from the list: with 3
   * items, 7 gives 1 and -1 gives 2.
   */
  public int getIndex(int full) {
    int size = getItemCount();
    if (size == 0) {
      return 0;
    }
    int res = Math.abs(full) % size;
    if (full < 0) {
      return res != 0 ? size - res : 0;
    }
    return res;
  }

  public int getItemCount() {
    return this.items.size();
  }

  public void replace(List<DataT> data) {
    synchronized (items) {
      this.items.clear();
      if (data != null && !data.isEmpty()) {
        this.items.addAll(data);
      }

      notifyDataSetChanged();
    }
  }
}
