/*
 * Gives the advert fragment typed access to its attribute list, image slider, info panel and
 * content layout. Each inflate and bind overload passes one fixed layout id to ViewDataBinding and
 * uses the default binding component when none is given. The class declares no binding variables,
 * so it holds only view references.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.utils.infopanel.InfoPanel;
import com.raldarel.android.senukai.utils.views.imageslider.ImageSlider;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentAdvertBinding extends ViewDataBinding {

  @NonNull public final RecyclerView itemAdvertAttributes;

  @NonNull public final ImageSlider itemAdvertImage;

  @NonNull public final InfoPanel itemAdvertInfoPanel;

  @NonNull public final ConstraintLayout advertContentLayout;

  /**
   * Receives nine views, including the refresh layout, status view, progress bar, favourite toggle
   * and title, but stores four; the other five cannot be reached through this class.
   */
  public FragmentAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemAdvertAttributes, SwipeRefreshLayout itemAdvertRefreshLayout,
      ImageSlider itemAdvertImage, InfoPanel itemAdvertInfoPanel, InfoStateView statusInfo,
      MaterialProgressBar itemAdvertProgressbar, ConstraintLayout advertContentLayout,
      ImageView itemAdvertToggleFavourite, TextView itemAdvertTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAdvertAttributes = itemAdvertAttributes;
    this.itemAdvertImage = itemAdvertImage;
    this.itemAdvertInfoPanel = itemAdvertInfoPanel;
    this.advertContentLayout = advertContentLayout;
  }

  @NonNull
  public static FragmentAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot alone decides whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the hierarchy is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path passes this same layout id to ViewDataBinding, which creates the
    // concrete binding.
    return ViewDataBinding.<FragmentAdvertBinding>inflateInternal(inflater, 2131558498, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvertBinding>inflateInternal(inflater, 2131558498, null, false, component);
  }

  public static FragmentAdvertBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of this layout, since the lookup uses the same
    // layout id.
    return (FragmentAdvertBinding)bind(component, view, 2131558498);
  }
}
