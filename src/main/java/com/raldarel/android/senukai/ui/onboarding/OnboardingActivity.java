/*
 * Hosts the onboarding flow: a ViewPager of animated screens over a coloured background, with a
 * bottom bar for skip and next. The ordered list of screen identifiers is built once, including
 * the voice search screen only when that feature is on. Every per-position lookup (colour, text,
 * animation, layout, title) maps position to identifier through that list. While the user swipes,
 * onPageScrolled blends the values of the current and next page by positionOffset. The injected
 * container presenter drives moving, closing, and finishing with a circular reveal that opens the
 * lobby.
 */
package com.raldarel.android.senukai.ui.onboarding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseViewStateActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.lobby.LobbyActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyTab;
import com.raldarel.android.senukai.ui.onboarding.content.OnboardingGenericLayout;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Utils;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.codetail.animation.RevealViewGroup;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public class OnboardingActivity
    extends BaseViewStateActivity<OnboardingContainerView, OnboardingContainerPresenter>
    implements OnboardingContainerView {

  public final int redColor = Color.parseColor("#ee1415");
  public final int blueColor = Color.parseColor("#00bdee");
  public final int tealColor = Color.parseColor("#41ccb4");
  public final int purpleColor = Color.parseColor("#a186be");
  public final int yellowColor = Color.parseColor("#ffd400");
  /**
   * The transparent variants parse with a zero alpha byte, so the bottom bar can blend between
   * fully clear and the opaque yellow.
   */
  public final int transparentRedColor = Color.parseColor("#00ee1415");
  public final int transparentPurpleColor = Color.parseColor("#00a186be");
  public FrameLayout backgroundLayout;
  public OnboardingBottomBar bottomBar;
  public ViewPager viewPager;
  public OnboardingPagerAdapter pagerAdapter;
  /**
   * Built lazily by getScreenList and never rebuilt, so the adapter count and every identifier
   * lookup stay consistent for the activity's life.
   */
  public List<Integer> screenList;
  public Lazy<OnboardingContainerPresenter> presenterLazy;
  public Lazy<OnboardingContainerViewState> viewStateLazy;
  public OnboardingInjection.Component component;

  public static Intent createIntent(Context context) {
    return new Intent(context, OnboardingActivity.class);
  }

  /**
   * This mixes two background colors with proportion based on positionOffset for example If
   * scrolling from position red to blue, if positionOffset returns 0.0f, the displayed color would
   * be red, if positionOffset = 0.5f, the displayed color would be {@link Utils#mixTwoColors(int,
   * int, float)} of both red and blue. If positionOffset = 1.0f, the displayed color would be blue.
   */
  private int getBackgroundColor(int position) {
    // Identifiers, not positions, choose the colour, because positions shift when voice search is
    // absent. The 99 returned past the last page falls to default, so the last page blends toward
    // redColor when scrolled.
    switch (getScreenIdentifier(position)) {
      case 1:
        return redColor;
      case 2:
        return blueColor;
      case 3:
        return tealColor;
      case 4:
        return purpleColor;
      default:
        return redColor;
    }
  }

  /**
   * Same thing as {@link #getBackgroundColor(int)} only with bottomColor
   */
  private int getBottomBarColor(int position) {
    switch (getScreenIdentifier(position)) {
      case 1:
        return transparentRedColor;
      case 2:
      case 3:
        return yellowColor;
      case 4:
        return transparentPurpleColor;
      default:
        return transparentRedColor;
    }
  }

  private double getDistance(Point from, Point to) {
    int xDiff = Math.abs(from.x - to.x);
    int yDiff = Math.abs(from.y - to.y);
    // Plain Euclidean distance. The abs calls do not change the result, because both differences
    // are squared.
    return Math.sqrt(Math.pow(xDiff, 2) + Math.pow(yDiff, 2));
  }

  /**
   * @return Furthest corner from startingPoint based on screen width and height.
   */
  private Point getFurthestCorner(Point startingPoint, int width, int height) {
    // Picks the opposite corner on each axis. Example: width 1080, height 1920 and start (900,
    // 1800); 900 >= 540 gives x 0, 1800 >= 960 gives y 0, so the corner is (0, 0).
    int x = width / 2;
    int y = height / 2;
    return new Point(startingPoint.x >= x ? 0 : width, startingPoint.y >= y ? 0 : height);
  }

  /**
   * Page indicator alpha for the given position: hidden on the hello screen and past the last
   * screen, visible on the others. onPageScrolled() interpolates between the current and the next
   * value with positionOffset.
   */
  private float getIndicatorAlpha(int position) {
    switch (getScreenIdentifier(position)) {
      case 2:
      case 3:
      case 4:
        return 1f;
      case 1:
      default:
        return 0f;
    }
  }

  /**
   * Text of the next button for the given position.
   */
  private String getNextText(int position) {
    switch (getScreenIdentifier(position)) {
      case 1:
        return getString(R.string.onboarding_hello_start);
      case 2:
      case 3:
        return getString(R.string.onboarding_feature_next);
      case 4:
        return getString(R.string.onboarding_senukai_begin);
      default:
        return getString(R.string.onboarding_feature_next);
    }
  }

  private int getNextTextColor(int position) {
    switch (getScreenIdentifier(position)) {
      case 2:
      case 3:
        return Color.BLACK;
      case 1:
      case 4:
      default:
        return Color.WHITE;
    }
  }

  /**
   * This formula calculates circular reveal animation radius needed for the animation to cover the
   * whole background from the starting point.
   */
  private double getRevealRadius(Point startingPoint) {
    Point furthestCorner =
        getFurthestCorner(startingPoint, backgroundLayout.getWidth(), backgroundLayout.getHeight());
    // The opposite corner is the farthest point of the background, so a circle of this radius
    // covers it all. For the (900, 1800) example the radius is sqrt(900² + 1800²), about 2012.5.
    return getDistance(startingPoint, furthestCorner);
  }

  // Positions past the end of the list map to 99
  private int getScreenIdentifier(int position) {
    // No switch in this class names 99, so every lookup falls to its default branch.
    // onPageScrolled relies on this when it asks for position + 1 on the last page.
    return position < getScreenList().size() ? getScreenList().get(position)
        : 99;
  }

  /**
   * Onboarding screen list is reconstructed based on different feature flags
   */
  private List<Integer> getScreenList() {
    // Features are read only on the first call. For example, without voice search the list is 1,
    // 3, 4, so position 1 is the barcode screen.
    if (screenList == null) {
      // Screen identifiers: 1 hello, 2 voice search, 3 barcode, 4 brand
      screenList = new ArrayList<>();
      screenList.add(1);
      // Voice search onboarding disappears from onboarding screen list if user doesn't have voice search feature
      if (Features.get(getContext()).hasFeature("voice_search")) {
        screenList.add(2);
      }
      screenList.add(3);
      screenList.add(4);
    }

    return screenList;
  }

  /**
   * Text of the skip button for the given position.
   */
  private String getSkipText(int position) {
    switch (getScreenIdentifier(position)) {
      case 4:
        return getString(R.string.onboarding_senukai_skip);
      case 1:
      case 2:
      case 3:
      default:
        return getString(R.string.onboarding_feature_skip);
    }
  }

  private int getSkipTextColor(int position) {
    switch (getScreenIdentifier(position)) {
      case 2:
      case 3:
        return Color.BLACK;
      case 1:
      case 4:
      default:
        return Color.WHITE;
    }
  }

  @Override
  public void close() {
    // Reports success to the calling activity before finishing.
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  public ViewState<OnboardingContainerView> createViewState() {
    // Relies on injection having set viewStateLazy. The Lazy caches its value, so repeated calls
    // return the same view state.
    return viewStateLazy.get();
  }

  /**
   * Finish activity with a circular reveal animation starting at the given point.
   * After animation finishes, {@link OnboardingActivity} is finished and the lobby is opened.
   */
  @Override
  public void finishAnimated(Point revealPoint) {

    View revealView = findViewById(R.id.revealView);
    int x = revealPoint.x;
    int y = revealPoint.y;
    float finalRadius = (float) getRevealRadius(revealPoint);

    Animator revealAnim;
    // Only a RevealViewGroup parent is accepted; anything else throws before any animation is
    // created.
    if (revealView.getParent() instanceof RevealViewGroup) {
      RevealViewGroup group = (RevealViewGroup) revealView.getParent();
      Objects.requireNonNull(group.getViewRevealManager());
      revealAnim = ViewAnimationUtils.createCircularReveal(revealView, x, y, 0, finalRadius);
    } else {
      throw new IllegalArgumentException("Parent must be instance of RevealViewGroup");
    }
    revealAnim.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Finishes first, then starts the lobby with FLAG_ACTIVITY_CLEAR_TOP, so an existing lobby
        // in the task has the activities above it cleared. The 0 enter animation and fade_out exit
        // replace the default transition.
        finish();
        startActivity(
            LobbyActivity.getIntent(getContext(), LobbyTab.HOME).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        overridePendingTransition(0, R.anim.fade_out);
      }

      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The reveal view stays hidden until the animation starts, so it is not shown before the
        // circle begins growing from radius 0.
        revealView.setVisibility(View.VISIBLE);
      }
    });
    // 500 ms with an accelerating curve, so the circle starts slowly and speeds up toward
    // finalRadius.
    revealAnim.setDuration(500);
    revealAnim.setInterpolator(new AccelerateInterpolator());
    revealAnim.start();
  }

  @Override
  public BaseActivityComponent getComponent() {
    // Built once and cached. No onboarding module is set, so the builder supplies a default one.
    // The application component and an ActivityModule for this activity are both required, or
    // build throws.
    if (component == null) {
      component =  DaggerOnboardingInjection_Component.builder()
          .applicationComponent(getSenukaiApplication().component())
          .activityModule(new ActivityModule(this))
          .build();
    }
    return component;
  }

  @Override
  public int getPosition() {
    return viewPager.getCurrentItem();
  }

  @Override
  public int getScreenCount() {
    return getScreenList().size();
  }

  @Override
  public void injectComponent(BaseActivityComponent component) {
    ((OnboardingInjection.Component) component).inject(this);
  }

  @Override
  public void moveTo(int position) {
    viewPager.setCurrentItem(position);
  }

  @Override
  public void moveToNext() {
    // Advances relative to the pager's current item, the same value getPosition reports to the
    // presenter.
    viewPager.setCurrentItem(getPosition() + 1);
  }

  @Override
  public void onBackPressed() {
    // Back is routed to the presenter instead of super, so the default back handling does not run
    // here and the presenter decides what back does.
    presenter.onBackPress();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onboarding);
    backgroundLayout = findViewById(R.id.background_layout);
    bottomBar = findViewById(R.id.bottom_bar);
    viewPager = findViewById(R.id.pager);
    pagerAdapter = new OnboardingPagerAdapter();
    // Keeps one page on each side alive, so neighbouring layouts are already inflated when a swipe
    // begins.
    viewPager.setOffscreenPageLimit(1);
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The weight passed is 1 - positionOffset. At offset 0 it is 1 and the current page's
        // colour shows; at 0.5 both colours mix evenly; at 1 it is 0 and the next page's colour
        // shows, as the getBackgroundColor comment describes.
        backgroundLayout.setBackgroundColor(Utils.mixTwoColors(getBackgroundColor(position), getBackgroundColor(position + 1), 1 - positionOffset));
        bottomBar.setBackgroundColor(Utils.mixTwoColors(getBottomBarColor(position), getBottomBarColor(position + 1), 1 - positionOffset));

        float indicatorAlpha = getIndicatorAlpha(position);
        float nextIndicatorAlpha = getIndicatorAlpha(position + 1);
        // Moves alpha from the current value toward the next. Example: hello (0) to voice (1) at
        // offset 0.25 gives |0 - 1 × 0.25| = 0.25. Between two feature screens (1 and 1) it stays
        // 1. From the last page (1) toward the 99 slot (0) at 0.5 it gives 0.5.
        bottomBar.setIndicatorAlpha(Math.abs(indicatorAlpha - (Math.abs(indicatorAlpha - nextIndicatorAlpha) * positionOffset)));
        bottomBar.setSkipTextColor(Utils.mixTwoColors(getSkipTextColor(position), getSkipTextColor(position + 1), 1 - positionOffset));
        bottomBar.setNextTextColor(Utils.mixTwoColors(getNextTextColor(position), getNextTextColor(position + 1), 1 - positionOffset));
        // Texts cannot be blended, so they switch once the scroll passes halfway; at exactly 0.5
        // the current page's text remains.
        bottomBar.setNextText(positionOffset > 0.5f ? getNextText(position + 1) : getNextText(position));
        bottomBar.setSkipText(positionOffset > 0.5f ? getSkipText(position + 1) : getSkipText(position));
      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    bottomBar.setViewPager(viewPager);
  }

  @Override
  @NonNull
  public OnboardingContainerPresenter createPresenter() {
    // Reads the injected Lazy, so injection must have run before this is called. The memoized
    // provider behind it makes this the component's single container presenter.
    return presenterLazy.get();
  }

  @Override
  public void onNewViewStateInstance() {
    // Nothing to do
  }

  /**
   * Creates a fresh OnboardingGenericLayout for each instantiated page and uses that view itself
   * as the page key. That makes isViewFromObject a plain identity check and lets destroyItem
   * simply remove it from the pager.
   */
  public class OnboardingPagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      return getScreenCount();
    }

    @RawRes
    private int getAnimation(int position) {
      // Identifier 1, the 99 past-end value and any other identifier all share the hello
      // animation.
      switch (getScreenIdentifier(position)) {
        case 2:
          return R.raw.voice_animation;
        case 3:
          return R.raw.barcode_animation;
        case 4:
          return R.raw.brand_animation;
        case 1:
        default:
          return R.raw.hello_senukai_animation;
      }
    }

    private int getLayout(int position) {
      switch (getScreenIdentifier(position)) {
        case 2:
          return R.layout.view_onboarding_voice_search;
        case 3:
          return R.layout.view_onboarding_barcode;
        case 4:
          return R.layout.view_onboarding_brand;
        case 1:
        default:
          return R.layout.view_onboarding_hello_senukai;
      }
    }

    @Nullable
    private String getTitle(int position) {
      // Only the hello and brand screens get a title; both fill a format string with the same
      // string resource, upper-cased for hello. The other screens pass null on to the layout.
      switch (getScreenIdentifier(position)) {
        case 2:
          return null;
        case 3:
          return null;
        case 4:
          return getString(R.string.onboarding_senukai_title, getString(R.string.lobby_senukai));
        case 1:
          return getString(R.string.onboarding_hello_title,
              getString(R.string.lobby_senukai).toUpperCase());
        default:
          return null;
      }
    }

    private View getView(ViewGroup container, int position) {
      return OnboardingGenericLayout.create(
          getContext(),
          getLayout(position),
          getAnimation(position),
          getTitle(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      ViewGroup view = (ViewGroup) getView(container, position);
      container.addView(view);
      return view;
    }
  }
}
