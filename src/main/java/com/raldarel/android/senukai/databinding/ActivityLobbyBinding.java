/*
 * Abstract binding base for the lobby screen. It holds final references to the bottom navigation,
 * view pager, content view, toolbar and title text, and offers static factories that either wrap
 * an already inflated view or inflate a new one. Each factory that takes no component gets
 * DataBindingUtil's default component and forwards to a deprecated overload. Only those overloads
 * call the library's bind or inflateInternal, so every route shares one layout constant and one
 * cast.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;

public abstract class ActivityLobbyBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View contentView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Fields are filled by position, so a caller must pass the views in exactly this parameter
   * order. ActivityLobbyBindingImpl builds these arguments from its bindings array, for example
   * slot 6 becomes bottomNavigation.
   */
  public ActivityLobbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, ViewPager2 viewPager, View contentView,
      SmartNetBanner smartNetBanner, Toolbar toolbar, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
    this.contentView = contentView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public static ActivityLobbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLobbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The same constant is used here and in both inflateInternal calls below, so all three sites
    // must change together.
    return (ActivityLobbyBinding)bind(component, view, 2131558447);
  }

  @Deprecated
  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // LayoutInflater's layout params and the caller attaches the view later.
    return (ActivityLobbyBinding)inflateInternal(inflater, 2131558447, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is inflated detached: the root is null and attachToRoot is false.
    return (ActivityLobbyBinding)inflateInternal(inflater, 2131558447, null, false, component);
  }
}
