/*
 * A banner view that inflates its layout into itself, shows text supplied by its presenter, and
 * shows or hides itself on the presenter's command. Dagger injects a lazy presenter through
 * injectComponent, and createPresenter resolves it, so the presenter is built only when first
 * requested. A click anywhere on the inflated root goes to the presenter, which may ask this view
 * to start an activity from its own context.
 */
package com.raldarel.android.senukai.utils.widgets.smartnet;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpFrameLayout;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.databinding.LayoutSmartNetBannerBinding;

import dagger.Lazy;

public class SmartNetBanner
    extends BaseMvpFrameLayout<SmartNetBannerView, SmartNetBannerPresenter>
    implements SmartNetBannerView {

  public LayoutSmartNetBannerBinding binding;

  /**
   * createPresenter calls get() on this, so injection must have set it before a presenter is
   * requested.
   */
  public Lazy<SmartNetBannerPresenter> lazyPresenter;

  public SmartNetBanner(@NonNull Context context) {
    super(context);
    init(context);
  }

  public SmartNetBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public SmartNetBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public SmartNetBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }

  @Override public void injectComponent(BaseActivityComponent baseActivityComponent) {
    baseActivityComponent.inject(this);
  }

  @Override public SmartNetBannerPresenter createPresenter() {
    return lazyPresenter.get();
  }

  /**
   * All four constructors call this after super. It inflates the layout as a child of this view
   * and puts the click listener on that child root.
   */
  private void init(Context context) {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.layout_smart_net_banner, this, true);
    binding.getRoot().setOnClickListener(this::handleBannerClick);
  }

  /**
   * Forwards to the presenter, which rechecks visibility and then picks the screen to open, if
   * any.
   */
  private void handleBannerClick(View v) {
    presenter.onBannerClick();
  }

  // Entry point for the shared click listener (DispatchingClickListener)
  public static void dispatchBannerClick(SmartNetBanner banner, View view) {
    banner.handleBannerClick(view);
  }

  @Override public void setDescription(String description) {
    binding.bannerText.setText(description);
  }

  @Override public void startActivity(Intent intent) {
    getContext().startActivity(intent);
  }

  /**
   * Uses GONE rather than INVISIBLE, so a hidden banner takes no layout space.
   */
  @Override public void toggle(boolean show) {
    setVisibility(show ? View.VISIBLE : View.GONE);
  }
}
