/*
 * Typed binding for li_advert_category. It exposes an image view and a title view and holds two
 * bindable strings, imageUrl and title. LiAdvertCategoryBindingImpl implements the setters, which
 * flag a change and schedule a rebind that loads the image and sets the text. The getters return
 * the last stored value, possibly null. The static factories inflate the layout or wrap an
 * existing view, and they use DataBindingUtil's default component when none is given.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.R;

public abstract class LiAdvertCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Last value passed to setImageUrl. executeBindings hands it to BindingAdapters.loadImage.
   */
  @Bindable
  public String mImageUrl;

  /**
   * Last value passed to setTitle. executeBindings writes it into titleView.
   */
  @Bindable
  public String mTitle;

  /**
   * Both views are stored, in the order the implementation casts them from slots 1 and 2.
   */
  public LiAdvertCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  /**
   * Implementations store the URL, set its dirty bit and request a rebind; they do not load the
   * image immediately.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  /**
   * Same pattern as setImageUrl, but for the title text and with its own bit.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LiAdvertCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiAdvertCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiAdvertCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root view itself.
    return ViewDataBinding.<LiAdvertCategoryBinding>inflateInternal(inflater, R.layout.li_advert_category, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LiAdvertCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to LayoutInflater.
    return ViewDataBinding.<LiAdvertCategoryBinding>inflateInternal(inflater, R.layout.li_advert_category, root, attachToRoot, component);
  }

  public static LiAdvertCategoryBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiAdvertCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the library pick the binding type, and the cast relies on that choice.
    return (LiAdvertCategoryBinding)bind(component, view, R.layout.li_advert_category);
  }
}
