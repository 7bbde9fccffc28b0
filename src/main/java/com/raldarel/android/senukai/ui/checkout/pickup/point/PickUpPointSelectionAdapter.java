/*
 * Turns a flat list of pick-up points into RecyclerView rows grouped by city. set stores the
 * points, and reload copies and sorts them by city name. It then puts a header LineItem before
 * each run of points whose city id changes and notifies the view. onCreateViewHolder and
 * onBindViewHolder choose a header or point holder from each LineItem's header flag and write
 * SuperSLiM section layout params. A tap on a point row goes to the ItemSelectionListener given to
 * the constructor.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.point;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.ui.checkout.MediaLeftSmallLayout;
import com.raldarel.android.senukai.utils.stream.ListStream;
import com.tonicartos.superslim.LayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickUpPointSelectionAdapter extends Adapter<ViewHolder> {

  public final List<LineItem> lineItems = new ArrayList<>();

  /**
   * One row. Header rows carry a City and point rows a PickUpPoint, and index is the adapter
   * position of the header that opens the row's section.
   */
  public static class LineItem {

    public int index;
    public boolean header;
    public Object item;

    public LineItem(final int index, final boolean header, final Object item) {
      this.index = index;
      this.header = header;
      this.item = item;
    }

    /**
     * Unchecked cast to whatever type the caller expects, so a wrong type only fails where the
     * result is used as that type.
     */
    public <T> T getItem() {
      return (T) item;
    }
  }

  public interface ItemSelectionListener {

    void onItemSelected(PickUpPoint item);
  }

  public final ItemSelectionListener listener;

  public List<PickUpPoint> pickUpPoints = new ArrayList<>();

  public PickUpPointSelectionAdapter(ItemSelectionListener listener) {
    this.listener = listener;
  }

  // 1 is a city header row, 2 a pick-up point row
  @Override public int getItemViewType(final int position) {
    final LineItem item = getItem(position);
    // Out-of-range positions give a null item and fall back to the point row type.
    return (item != null && item.header) ? 1 : 2;
  }

  @Nullable public LineItem getItem(int position) {
    return position >= 0 && position < getItemCount() ? lineItems.get(position) : null;
  }

  @Override public int getItemCount() {
    return lineItems.size();
  }

  @Override public void onBindViewHolder(
      @NonNull final ViewHolder holder,
      final int position
  ) {
    final LineItem item = getItem(position);

    final View view = holder.itemView;
    final LayoutManager.LayoutParams lp = LayoutManager.LayoutParams.from(view.getLayoutParams());

    if (item != null) {
      if (item.header) {
        ((HeaderViewHolder) holder).bind(item.getItem());
      } else {
        ((ContentViewHolder) holder).bind(item.getItem());
      }

      // Every row in a section, header included, points at the header's position, which is how
      // SuperSLiM ties the rows to one section.
      lp.setFirstPosition(item.index);
      lp.isHeader = item.header;
    }

    lp.headerDisplay = 1;
    view.setLayoutParams(lp);
  }

  @NonNull @Override public ViewHolder onCreateViewHolder(
      @NonNull final ViewGroup parent,
      final int viewType
  ) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    switch (viewType) {
      case 1:
        return new HeaderViewHolder(inflater.inflate(R.layout.view_list_header, parent, false));
      default:
        return new ContentViewHolder(
            inflater.inflate(R.layout.view_pick_point_media_left, parent, false));
    }
  }

  public void set(final List<PickUpPoint> items) {
    this.pickUpPoints = items;
    reload();
  }

  private void reload() {
    lineItems.clear();

    // Sorting a copy leaves the list passed to set in its original order.
    List<PickUpPoint> list = new ArrayList<>(pickUpPoints);

    list = sortPickUpPointsByCity(list);

    // Inserts a city header before each run of points from the same city
    lineItems.addAll(
        ListStream.from(list)
            .flatten()
            .flatMap(it -> {
              final List<LineItem> items = new ArrayList<>();

              // headerIndex is the position of the most recent header, and lastId the id of the
              // most recent city, starting at -1 before any city is seen.
              int headerIndex = 0;
              long lastId = -1;

              for (int i = 0, size = it.size(); i < size; i++) {
                final PickUpPoint point = it.get(i);

                final City category = point.getCity();
                // For points A and B in city 1 and C in city 2, this gives: header(1) index 0, A
                // 0, B 0, header(2) index 3, C 3. A point with no city opens no header and keeps
                // the last header's index, or 0 before any header.
                if (category != null && category.getId() != lastId) {
                  lastId = category.getId();
                  headerIndex = items.size();
                  items.add(new LineItem(headerIndex, true, category));
                }

                items.add(new LineItem(headerIndex, false, point));
              }

              return items;
            })
            .collect()
    );

    notifyDataSetChanged();
  }

  private List<PickUpPoint> sortPickUpPointsByCity(List<PickUpPoint> list) {
    // A null first point is placed after a non-null second one. Any pair with a non-null first
    // point is ordered by PickUpPoint.compareCityName.
    Collections.sort(list, (pp1, pp2) -> {
      if (pp1 != null) {
        return pp1.compareCityName(pp2);
      }
      //noinspection SimplifiableIfStatement
      if (pp2 != null) {
        return 1;
      }
      return 0;
    });
    return list;
  }

  public static class HeaderViewHolder extends ViewHolder {

    public final TextView titleView;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.title);
    }

    public void bind(final City category) {
      if (category != null) {
        titleView.setText(category.getName());
      }
    }
  }

  /**
   * Not static, so handleClick can reach the adapter's listener.
   */
  public class ContentViewHolder extends RecyclerView.ViewHolder {

    public final MediaLeftSmallLayout layout;

    public ContentViewHolder(final View itemView) {
      super(itemView);
      layout = itemView.findViewById(R.id.pickUpPointMediaLeftLayout);
    }

    public void bind(final PickUpPoint pickUpPoint) {
      if (pickUpPoint != null) {
        layout.setImage(pickUpPoint.getImageUrl(), "thumbnail");
        layout.setTitle(pickUpPoint.getAddress());
        layout.setDescription(pickUpPoint.getFormattedSubtitle());
      }

      // The listener is set again on every bind, so a recycled row reports the point it was bound
      // to last.
      this.itemView.setOnClickListener(v -> handleClick(pickUpPoint, v));
    }

    private void handleClick(PickUpPoint pickUpPoint, View v) {
      if (listener != null) {
        listener.onItemSelected(pickUpPoint);
      }
    }
  }
}
