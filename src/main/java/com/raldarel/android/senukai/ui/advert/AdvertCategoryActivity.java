/*
 * Shows advert categories as swipeable fragment pages under a toolbar. The toolbar title follows
 * the current page, and the search item and cart badge forward taps to the presenter. The
 * categories and start index arrive in the intent built by getIntent and are kept in the view
 * state so they survive recreation. onCreate must build the pager before setData is reached,
 * because setData writes to the adapter, the pager and the view state and then asks the presenter
 * to update the title.
 */
package com.raldarel.android.senukai.ui.advert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarViewStateActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;
import com.raldarel.android.senukai.ui.lobby.LobbyActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyTab;
import com.raldarel.android.senukai.ui.search.SearchActivity;
import com.raldarel.android.senukai.utils.widgets.ImageWithCount;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AdvertCategoryActivity extends
    BaseToolbarViewStateActivity<
        AdvertCategoryActivityView,
        AdvertCategoryActivityPresenter>
    implements AdvertCategoryActivityView {

  /**
   * These intent keys are shared with the pager adapter, which reuses EXTRA_CATEGORIES as the
   * fragment argument key for a single category.
   */
  public static final String EXTRA_CATEGORIES = "extra.advert.ic_category";
  public static final String EXTRA_POSITION = "extra.current.advert.ic_category";

  /**
   * Cache for getComponent, filled on the first request.
   */
  public AdvertInjection.Component component;
  @NonNull
  @Override
  public AdvertCategoryActivityPresenter createPresenter() {
    // The presenter and view state both come from injected Lazy wrappers, so injection must have
    // run before these factory methods are called.
    return lazyPresenter.get();
  }

  @NonNull
  @Override
  public AdvertCategoryActivityViewState createViewState() {
    return lazyViewState.get();
  }

  @Override
  public void injectComponent(
      BaseActivityComponent baseActivityComponent) {
    // The base component is cast to this screen's component, so a component of any other type
    // throws ClassCastException.
    AdvertInjection.Component component = (AdvertInjection.Component) baseActivityComponent;
    component.inject(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_advert_category);

    viewPager = findViewById(R.id.viewPager);
    pagerAdapter = new AdvertCategoryActivityPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    // Keeps two pages alive on each side of the current one, so nearby category fragments are not
    // rebuilt on short swipes.
    viewPager.setOffscreenPageLimit(2);
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // The page is recorded in the view state first, so saved state reopens on this page. The
        // presenter then reads the title from that state's list.
        getViewState().setPosition(position);
        presenter.onPageChange(position);
      }
    });
  }

  @Override
  public void onNewViewStateInstance() {
    // Runs only when no saved state exists. It reads the list and start index from the intent and
    // falls back to an empty list and page 0. For example, the single-category getIntent sets no
    // position, so page 0 is shown.
    List<AdvertCategory> categories = Collections.emptyList();
    int position = 0;
    Intent intent = getIntent();
    if (intent != null) {
      categories = intent.getParcelableArrayListExtra(EXTRA_CATEGORIES);
      position = intent.getIntExtra(EXTRA_POSITION, 0);
    }
    if (categories == null) {
      // a missing extra yields no list
      categories = Collections.emptyList();
    }
    setData(categories, position);
  }

  @Override
  public void setData(List<AdvertCategory> data, int currentPosition) {
    // The adapter needs the list before the pager can move to currentPosition. The view state must
    // also hold the list before onPageChange reads titles back through getCategories.
    pagerAdapter.setData(data);
    // Passing false skips the scroll animation, so restoring lands straight on the page.
    viewPager.setCurrentItem(currentPosition, false);
    getViewState().setData(data, currentPosition);
    presenter.onPageChange(currentPosition);
  }

  /**
   * Stays null until the options menu is created, which is why setCartItemCount checks it.
   */
  public ImageWithCount cartIcon;

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_generic, menu);
    getMenuInflater().inflate(R.menu.menu_cart, menu);
    MenuItem cart = menu.findItem(R.id.menu_cart);
    if (cart != null) {
      // The cart menu item's action view is cast without a check, so it must be an ImageWithCount.
      cartIcon = (ImageWithCount) cart.getActionView();
      cartIcon.setIconResource(R.drawable.ic_cart);
      cartIcon.setBadgeBackgroundResource(R.drawable.bg_ellipse_red_small);
      cartIcon.setOnClickListener(this::onCartIconClick);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menuSearch:
        // Search is routed through the presenter, which calls back openSearch only while the view
        // is attached.
        presenter.onSearchClick();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void openSearch() {
    startActivity(SearchActivity.getIntent(AdvertCategoryActivity.this));
  }

  @Override
  public AdvertCategoryActivityViewState getViewState() {
    return (AdvertCategoryActivityViewState) super.getViewState();
  }

  @Override
  public List<AdvertCategory> getCategories() {
    // Categories come from the view state rather than the adapter, so they match what setData last
    // stored.
    return getViewState().getCategories();
  }


  public AdvertCategoryActivityPagerAdapter pagerAdapter;

  public ViewPager viewPager;

  public static Intent getIntent(@NonNull Context context,
                                 AdvertCategory category) {
    // Wraps one category in a one-element list and sets no position, so the screen opens on page
    // 0.
    return new Intent(context, AdvertCategoryActivity.class)
        .putParcelableArrayListExtra(EXTRA_CATEGORIES,
            new ArrayList<>(Collections.singletonList(category)));
  }

  public static Intent getIntent(@NonNull Context context,
                                 ArrayList<AdvertCategory> category,
                                 int position) {
    return new Intent(context, AdvertCategoryActivity.class)
        .putParcelableArrayListExtra(EXTRA_CATEGORIES, category)
        .putExtra(EXTRA_POSITION, position);
  }

  private void onCartIconClick(View view) {
    presenter.onCartClick();
  }

  @Override
  public void openCart() {
    // The cart opens as a tab of the lobby screen.
    startActivity(LobbyActivity.getIntent(AdvertCategoryActivity.this, LobbyTab.CART));
  }

  @Override
  public void setCartItemCount(int count) {
    // A count that arrives before the menu exists is dropped, not stored.
    if (cartIcon != null) {
      cartIcon.setCount(count);
    }
  }

  @Override
  public AdvertInjection.Component getComponent() {
    // Built once per activity instance from the application component and an ActivityModule bound
    // to this activity.
    if (component == null) {
      component = DaggerAdvertInjection_Component.builder()
          .applicationComponent(getSenukaiApplication().component())
          .activityModule(new ActivityModule(this))
          .build();
    }
    return component;
  }

  @Inject
  public Lazy<AdvertCategoryActivityPresenter> lazyPresenter;
  @Inject
  public Lazy<AdvertCategoryActivityViewState> lazyViewState;

  /**
   * Entry point for ClickRouter: the cart icon was tapped.
   */
  public static void handleClick(AdvertCategoryActivity activity, View view) {
    // Delegates to the same handler as the menu icon, so both routes end in presenter.onCartClick.
    activity.onCartIconClick(view);
  }
}
