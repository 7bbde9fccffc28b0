/*
 * Typed binding for layout_info_title_subtitle_arrow. It exposes the title and subtitle text views
 * and holds two bindable strings whose setters LayoutInfoTitleSubtitleArrowBindingImpl implements.
 * Callers get an instance through inflate or bind and set infoTitle and infoSubtitle. The
 * implementation copies those values into the text views on its next rebind. The getters return
 * the last value set, which may be null, and not what the views show at that moment.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.R;

public abstract class LayoutInfoTitleSubtitleArrowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Last value passed to setInfoSubtitle. The subclass setter writes it and executeBindings reads
   * it.
   */
  @Bindable
  public String mInfoSubtitle;

  /**
   * Last value passed to setInfoTitle. The mask bit for the title controls when it is copied into
   * titleText.
   */
  @Bindable
  public String mInfoTitle;

  /**
   * Receives the arrow ImageView but keeps only the two text views as fields.
   */
  public LayoutInfoTitleSubtitleArrowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, AppCompatTextView subtitleText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Implementations record the value, mark the subtitle dirty and schedule a rebind; they do not
   * touch the view directly.
   */
  public abstract void setInfoSubtitle(@Nullable String infoSubtitle);

  @Nullable
  public String getInfoSubtitle() {
    return mInfoSubtitle;
  }

  /**
   * Same contract as setInfoSubtitle, but for titleText and with its own dirty bit.
   */
  public abstract void setInfoTitle(@Nullable String infoTitle);

  @Nullable
  public String getInfoTitle() {
    return mInfoTitle;
  }

  @NonNull
  public static LayoutInfoTitleSubtitleArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutInfoTitleSubtitleArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInfoTitleSubtitleArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because of the null parent and false attach flag, the caller must place the returned root
    // view itself.
    return ViewDataBinding.<LayoutInfoTitleSubtitleArrowBinding>inflateInternal(inflater, R.layout.layout_info_title_subtitle_arrow, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutInfoTitleSubtitleArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to LayoutInflater through inflateInternal.
    return ViewDataBinding.<LayoutInfoTitleSubtitleArrowBinding>inflateInternal(inflater, R.layout.layout_info_title_subtitle_arrow, root, attachToRoot, component);
  }

  public static LayoutInfoTitleSubtitleArrowBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInfoTitleSubtitleArrowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library builds, and the cast depends on that being
    // this type.
    return (LayoutInfoTitleSubtitleArrowBinding)bind(component, view, R.layout.layout_info_title_subtitle_arrow);
  }
}
