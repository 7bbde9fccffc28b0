/*
 * Lists advert categories in a RecyclerView, binding each row's name, icon and colour. Taps are
 * reported by adapter position to a single listener. With the mono_color_advert feature on, every
 * row is grey and turns blue while pressed. Otherwise each row takes the category's own colour and
 * has no press colouring.
 */
package com.raldarel.android.senukai.ui.advert;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;
import com.raldarel.android.senukai.databinding.LiAdvertCategoryBinding;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.Features;

import java.util.ArrayList;
import java.util.List;

public class AdvertCategoryAdapter
    extends
    RecyclerView.Adapter<AdvertCategoryAdapter.ViewHolder> {

  public final ArrayList<AdvertCategory> items = new ArrayList<>();

  /**
   * Optional; taps are ignored while it is null.
   */
  public OnAdvertCategoryPositionClicked listener;

  public void setOnAdvertCategorySelectedListener(
      OnAdvertCategoryPositionClicked listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                       int viewType) {
    LiAdvertCategoryBinding binding = LiAdvertCategoryBinding
        .inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false);
    return new ViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.bind(items.get(position));
    // The click handler keeps the position given at bind time and forwards that number, not the
    // category.
    holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
  }

  public interface OnAdvertCategoryPositionClicked {
    void onPositionClicked(int position);
  }


  public void setItems(List<AdvertCategory> data) {
    // The whole replacement runs under the lock on items, so code that also locks items never sees
    // the list half-filled.
    synchronized (items) {
      items.clear();
      items.addAll(data);
      notifyDataSetChanged();
    }
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    public final LiAdvertCategoryBinding binding;

    public ViewHolder(@NonNull LiAdvertCategoryBinding itemView) {
      super(itemView.getRoot());
      this.binding = itemView;
      // The touch colouring is wired once, when the holder is created, so the feature flag is
      // checked at creation rather than at each bind.
      setChangingColorOnTouch();
    }

    /**
     * Down turns the icon and title blue, while up, cancel and outside turn them back to grey.
     * Other actions, such as move, leave the colour as it is. Returning false lets the click
     * listener still receive the tap.
     */
    boolean onTouch(View v, MotionEvent event) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          setFrontColor(ContextCompat.getColor(itemView.getContext(), R.color.main_blue));
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
          setFrontColor(
              ContextCompat.getColor(itemView.getContext(), R.color.gray_8));
          break;
      }
      return false;
    }

    private void setFrontColor(int color) {
      // Applies the same colour to the icon tint and the title text.
      binding.imageView.setColorFilter(color);
      binding.titleView.setTextColor(color);
    }

    private void setItemColor(AdvertCategory category) {
      int defColor =
          ContextCompat.getColor(itemView.getContext(),
              R.color.gray_8);
      // In mono mode the category colour is ignored. Otherwise the category's colour value is
      // parsed by ColorUtils.
      int color = Features.get(itemView.getContext()).hasFeature(
          "mono_color_advert") ? defColor
          : ColorUtils.parseColor(category.getColor());
      setFrontColor(color);
    }

    public void bind(AdvertCategory category) {
      binding.setTitle(category.getName());
      binding.setImageUrl(category.getIconUrl());
      setItemColor(category);
    }

    private void setChangingColorOnTouch() {
      if (Features.get(itemView.getContext()).hasFeature(
          "mono_color_advert")) {
        itemView.setOnTouchListener(this::onTouch);
      }
    }

  }

  void onItemClicked(int position, View view) {
    if (listener != null) {
      listener.onPositionClicked(position);
    }
  }
}
