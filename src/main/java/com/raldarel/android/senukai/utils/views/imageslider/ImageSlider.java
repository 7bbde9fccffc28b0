/*
 * A frame view that shows URL images in a carousel that wraps around endlessly, with a dot
 * indicator and an optional timed auto-advance. setImageUrls passes the list to the inner adapter
 * and the indicator. The pager asks the adapter for pages keyed by an Integer indicator, and
 * getIndex wraps that key into a list position. The page-change listener sends the wrapped index
 * to the indicator. Auto-scroll runs only while the view is attached and enabled. Detaching saves
 * the pager state and stops the timer; attaching restores the state and restarts the timer if it
 * is enabled. Image loading and clicks go to callbacks set by the caller.
 */
package com.raldarel.android.senukai.utils.views.imageslider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.views.infinitepager.InfiniteViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageSlider extends FrameLayout {
  public InfiniteImagePagerAdapter adapter;
  public Bundle savedState;
  public Handler handler;
  public ImageLoadDelegate imageLoadDelegate;
  public SwipeLockPager pager;
  public SimpleCirclePageIndicator indicator;
  public OnImageSliderClickListener clickListener;
  public long slideIntervalMillis = 5000;
  public boolean attachedToWindow = false;
  public boolean autoScrollEnabled = false;
  public boolean autoScrolling = false;
  /**
   * Each run moves the pager to position 2, which getIndicator maps to the next indicator, then
   * reposts itself. Slides therefore advance every slideIntervalMillis until stopAutoScroll
   * removes the runnable or clears the handler.
   */
  public Runnable autoScrollRunnable = new Runnable() {
    @Override
    public void run() {
      if (pager != null) {
        pager.setCurrentItem(2, true);
      }
      if (handler != null) {
        handler.postDelayed(autoScrollRunnable, slideIntervalMillis);
      }
    }
  };

  public ImageSlider(Context context) {
    super(context);
    initialize(context);
  }

  public ImageSlider(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  public ImageSlider(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(context);
  }

  public ImageSlider(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initialize(context);
  }

  private void initialize(@NonNull Context context) {
    // layout holding the pager and the page indicator
    inflate(context, 2131558540, this);
    pager = findViewById(R.id.pager);
    indicator = findViewById(R.id.indicator);
    // Starts at indicator 0, so the first image shown is list index 0; the list stays empty until
    // setImageUrls.
    adapter = new InfiniteImagePagerAdapter(context, 0);
    pager.setAdapter(adapter);
    pager.setPageMargin(20);
    pager.setOnInfinitePageChangeListener(new InfiniteViewPager.OnInfinitePageChangeListener() {
      @Override
      public void onPageScrolled(Object pageIndicator, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(Object pageIndicator) {
        // Indicator values grow or shrink without bound as the user swipes, so they are wrapped
        // first: with 4 images, -1 becomes 3.
        indicator.setCurrentPage(adapter.getIndex((Integer) pageIndicator));
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Returns without doing anything if the view is detached, already scrolling, or has fewer than
   * two images. removeCallbacks before postDelayed keeps at most one pending runnable.
   */
  private void startAutoScroll() {
    if (!attachedToWindow) return;
    if (autoScrolling) return;
    if (adapter.getItemCount() > 1) {
      if (handler == null) {
        handler = new Handler();
      }
      handler.removeCallbacks(autoScrollRunnable);
      handler.postDelayed(autoScrollRunnable, slideIntervalMillis);
      autoScrolling = true;
    }
  }

  private void stopAutoScroll() {
    if (handler != null) {
      handler.removeCallbacks(autoScrollRunnable);
    }
    // Clearing the handler makes a run that is already executing skip its repost, and
    // startAutoScroll creates a fresh Handler next time.
    handler = null;
    autoScrolling = false;
  }

  /**
   * The flag is stored so onAttachedToWindow can restart scrolling. Enabling while detached posts
   * nothing until attach, and startAutoScroll checks the item count only when it is called from
   * here or from attach.
   */
  public void autoScroll(boolean enabled) {
    autoScrollEnabled = enabled;
    if (enabled) {
      startAutoScroll();
    } else {
      stopAutoScroll();
    }
  }

  /**
   * Reports the flag kept by the two callbacks below, not the framework's own attachment state.
   */
  @Override
  public boolean isAttachedToWindow() {
    return attachedToWindow;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    attachedToWindow = true;
    if (savedState != null) {
      pager.onRestoreInstanceState(savedState);
    }
    pager.requestLayout();
    if (autoScrollEnabled) {
      startAutoScroll();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    // The pager state is saved before detaching so the next onAttachedToWindow can restore the
    // page position.
    savedState = (Bundle) pager.onSaveInstanceState();
    super.onDetachedFromWindow();
    attachedToWindow = false;
    stopAutoScroll();
  }

  public void setImageLoadDelegate(@NonNull ImageLoadDelegate delegate) {
    this.imageLoadDelegate = delegate;
  }

  /**
   * A null list leaves the slider unchanged, and an empty list clears it. Swiping and the dots are
   * turned on only for two or more images, which keeps a single image static.
   */
  public void setImageUrls(@Nullable List<String> urls) {
    if (urls == null) {
      return;
    }
    if (adapter != null) {
      indicator.setPageCount(urls.size());
      adapter.replace(urls);
      adapter.notifyDataSetChanged();
    }
    pager.setPagingEnabled(urls.size() > 1);
    indicator.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
  }

  public void setOnImageSliderClickListener(@Nullable OnImageSliderClickListener listener) {
    clickListener = listener;
  }

  public interface OnImageSliderClickListener {
    void onImageSliderItemClick(int position);
  }

  public interface ImageLoadDelegate {
    void loadImage(@NonNull ImageView view, @NonNull String url);
  }

  /**
   * An inner, non-static class, so pages read the slider's imageLoadDelegate and clickListener
   * directly. Keys are Integer counters and data items are URL strings.
   */
  public class InfiniteImagePagerAdapter
      extends InfiniteArrayPagerAdapter<Integer, String> {
    public Context context;

    public InfiniteImagePagerAdapter(Context context, Integer currentIndicator) {
      super(currentIndicator);
      this.context = context;
    }

    public InfiniteImagePagerAdapter(Context context, List<String> data, Integer currentIndicator) {
      super(currentIndicator);
      this.context = context;
    }

    /**
     * Joins the URLs with commas and replaceFromSerialized splits on commas, so the round trip
     * holds only for URLs that contain no comma.
     */
    @Override
    public String getSerializedData() {
      return Joiner.on(",").join(getData());
    }

    @Override
    public void replaceFromSerialized(String serializedData) {
      if (serializedData == null) {
        replace(null);
        return;
      }
      String[] stringIndexes = serializedData.split(",");
      ArrayList<String> indexes = new ArrayList<>(Arrays.asList(stringIndexes));
      replace(indexes);
    }

    @Override
    public Integer convertToIndicator(String serializedIndicator) {
      return Integer.valueOf(serializedIndicator);
    }

    /**
     * The pager shows a three-page window: position 0 is the previous indicator, 1 the current and
     * 2 the next; any other position falls back to current.
     */
    @Override
    public Integer getIndicator(int position) {
      switch (position) {
        case 0:
          return getPreviousIndicator();
        case 1:
          return getCurrentIndicator();
        case 2:
          return getNextIndicator();
        default:
          return getCurrentIndicator();
      }
    }

    @Override
    public Integer getNextIndicator() {
      return getCurrentIndicator() + 1;
    }

    @Override
    public Integer getPreviousIndicator() {
      return getCurrentIndicator() - 1;
    }

    @Override
    public String getStringRepresentation(Integer indicator) {
      return String.valueOf(indicator);
    }

    /**
     * With no images this returns an empty tagged frame that has no loader and no click handler.
     * Otherwise it loads the URL at the wrapped index; for example, indicator 5 with 3 URLs loads
     * index 2. A click reports the index of the pager's current indicator, using the size captured
     * when the page was built.
     */
    @Override
    public ViewGroup instantiateItem(final Integer indicator) {
      final FrameLayout layout = new FrameLayout(context);
      final ImageView view = new ImageView(context);
      layout.addView(view);
      final int size = getItemCount();
      if (size > 0) {
        if (imageLoadDelegate != null) {
          imageLoadDelegate.loadImage(view, getData().get(getIndex(size, indicator)));
        }
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.setOnClickListener(clickedView -> {
          if (clickListener != null) {
            clickListener.onImageSliderItemClick(getIndex(size, getCurrentIndicator()));
          }
        });
      }
      layout.setTag(indicator);
      return layout;
    }

    public static void handleImageClick(InfiniteImagePagerAdapter adapter, int size,
        android.view.View view) {
      adapter.onImageClick(size);
    }

    private void onImageClick(int size) {
      if (clickListener != null) {
        clickListener.onImageSliderItemClick(getIndex(size, getCurrentIndicator()));
      }
    }

    /**
     * Wraps any integer into [0, size). For size 4 and full -5: abs gives 5, 5 % 4 = 1, and
     * because full is negative the result is 4 - 1 = 3. For full -8 the remainder is 0, so it
     * returns 0. A size of 0 or less returns 0.
     */
    public int getIndex(int size, int full) {
      if (size <= 0) {
        return 0;
      }
      int res = Math.abs(full) % size;
      if (full < 0) {
        return res != 0 ? size - res : 0;
      }
      return res;
    }
  }
}
