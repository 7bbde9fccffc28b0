/*
 * Hosts the lobby tabs in a ViewPager2 that only the bottom navigation can move, and forwards
 * toolbar and tab actions to LobbyPresenter. The presenter calls back through the LobbyView
 * methods to open other screens. The tab to show goes into pendingTab from the intent extra or
 * from saved state, and it is applied only once the pager has been measured. Selecting a tab moves
 * the pager by ordinal and notifies the presenter. The Dagger component is built lazily and
 * cached.
 */
package com.raldarel.android.senukai.ui.lobby;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.badge.BadgeDrawable;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarMvpActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.settings.Text;
import com.raldarel.android.senukai.databinding.ActivityLobbyBinding;
import com.raldarel.android.senukai.ui.categories.CategoriesActivity;
import com.raldarel.android.senukai.ui.categories.CategoryModel;
import com.raldarel.android.senukai.ui.developer.DeveloperOptionsActivity;
import com.raldarel.android.senukai.ui.language.SelectLanguageActivity;
import com.raldarel.android.senukai.ui.onboarding.OnboardingActivity;
import com.raldarel.android.senukai.ui.products.ProductActivity;
import com.raldarel.android.senukai.ui.scanner.ProductScannerActivity;
import com.raldarel.android.senukai.ui.search.SearchActivity;
import com.raldarel.android.senukai.ui.stores.StoreActivity;
import com.raldarel.android.senukai.ui.web.WebContentActivity;
import com.raldarel.android.senukai.utils.PermissionHelper;
import com.raldarel.android.senukai.utils.ViewUtils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import javax.inject.Inject;

import dagger.Lazy;

/**
 * The old version's entry screen: a pager of the lobby tabs (home, categories, profile, cart,
 * more) driven by the bottom navigation, with a search bar and a scanner button in the toolbar.
 * Other screens come back to a given tab through getIntent(context, tab).
 */
public class LobbyActivity extends BaseToolbarMvpActivity<LobbyView, LobbyPresenter>
    implements LobbyView {

  private static final String EXTRA_TAB = "extra.tab";
  private static final String STATE_TAB = "state.tab";

  /**
   * Indexed by LobbyTab ordinal, so it needs one entry per tab, in enum order.
   */
  private static final int[] TAB_TITLES = {
      R.string.tab_home, R.string.tab_categories, R.string.tab_profile, R.string.tab_cart,
      R.string.more
  };

  @Inject public Lazy<LobbyPresenter> lazyPresenter;
  @Inject public AnalyticsLogger analyticsLogger;

  public LobbyInjection.Component component;
  public ActivityLobbyBinding binding;
  /** The tab asked for by the last intent, selected once the pager is laid out. */
  public LobbyTab pendingTab = LobbyTab.HOME;

  public static Intent getIntent(Context context, LobbyTab tab) {
    return new Intent(context, LobbyActivity.class).putExtra(EXTRA_TAB, tab);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_lobby);
    // Swiping is off, so pages change only through selectTab.
    binding.viewPager.setUserInputEnabled(false);
    // A limit equal to the number of tabs keeps every tab page alive once it has been created.
    binding.viewPager.setOffscreenPageLimit(LobbyTab.values().length);
    binding.viewPager.setAdapter(new LobbyPagerAdapter(getSupportFragmentManager(), getLifecycle()));
    Menu menu = binding.bottomNavigation.getMenu();
    for (LobbyTab tab : LobbyTab.values()) {
      // Both the item id and the order are the tab's ordinal, which lets the listener turn an id
      // back into a LobbyTab.
      menu.add(Menu.NONE, tab.ordinal(), tab.ordinal(), TAB_TITLES[tab.ordinal()]);
    }
    binding.bottomNavigation.setOnItemSelectedListener(item -> {
      selectTab(LobbyTab.values()[item.getItemId()]);
      return true;
    });
    binding.contentView.setOnClickListener(new LobbyActivityClickListener(this, 0));
    setToolbarNavigationIcon(R.drawable.ic_barcode);
    setToolbarNavigationClickListener(new LobbyActivityClickListener(this, 1));
    if (savedInstanceState == null) {
      // A fresh start takes the tab from the launching intent. After recreation the saved pager
      // position is used instead, since pager position and ordinal are the same.
      readTab(getIntent());
    } else {
      pendingTab = LobbyTab.values()[savedInstanceState.getInt(STATE_TAB)];
    }
    // Deferred until the pager has a width, as evaluate checks.
    ViewUtils.onPreDrawListener(binding.viewPager, new LobbyActivityTabCallback(this, 0));
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // If the new intent carries no tab, the previous pendingTab is selected again.
    readTab(intent);
    binding.bottomNavigation.setSelectedItemId(pendingTab.ordinal());
  }

  @Override public void onResume() {
    super.onResume();
    // Refreshed on every resume, so the count is current each time the screen returns to the
    // foreground.
    updateCartBadge();
  }

  @Override protected void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores the pager position, which equals the tab's ordinal and is read back in onCreate.
    outState.putInt(STATE_TAB, binding.viewPager.getCurrentItem());
  }

  private void readTab(Intent intent) {
    Object tab = intent.getSerializableExtra(EXTRA_TAB);
    // Anything other than a LobbyTab, including a missing extra, leaves pendingTab unchanged.
    if (tab instanceof LobbyTab) {
      pendingTab = (LobbyTab) tab;
    }
  }

  private void selectTab(LobbyTab tab) {
    // Moves the pager only when needed and without animation, but always tells the presenter, so
    // reselecting the current tab still reports it.
    if (binding.viewPager.getCurrentItem() != tab.ordinal()) {
      binding.viewPager.setCurrentItem(tab.ordinal(), false);
    }
    presenter.onPageChange(tab);
  }

  /**
   * Selects the pending tab once the pager has a size, so its page is created in place; until
   * then it keeps waiting for the next pass.
   */
  public static boolean evaluate(LobbyActivity activity) {
    if (activity.binding.viewPager.getWidth() == 0) {
      return false;
    }
    // Goes through the navigation's item-selected listener, so the pager and presenter are updated
    // the same way as for a user tap.
    activity.binding.bottomNavigation.setSelectedItemId(activity.pendingTab.ordinal());
    return true;
  }

  public static void handleClick(LobbyActivity activity, View view) {
    activity.presenter.onSearchClick();
  }

  public static void handleSecondaryClick(LobbyActivity activity, View view) {
    activity.presenter.onScannerClick();
  }

  @Override public boolean navigationBackRequired() {
    return false;
  }

  @Override public BaseActivityComponent getComponent() {
    // Built once and cached for this activity instance.
    if (component == null) {
      component = DaggerLobbyInjection_Component.builder()
          .applicationComponent(getSenukaiApplication().component())
          .activityModule(new ActivityModule(this))
          .build();
    }
    return component;
  }

  /**
   * The cast requires the component passed in to be the one built by getComponent.
   */
  @Override public void injectComponent(BaseActivityComponent component) {
    ((LobbyInjection.Component) component).inject(this);
  }

  @NonNull @Override public LobbyPresenter createPresenter() {
    // Needs injection to have run first; the first get() creates the presenter.
    return lazyPresenter.get();
  }

  @Override public void openCategory(@NonNull CategoryModel categoryModel, boolean allProducts) {
    startActivity(CategoriesActivity.createIntent(this, categoryModel.getOperation(), allProducts,
        categoryModel.getName()));
  }

  @Override public void openSelectLanguage() {
    startActivity(SelectLanguageActivity.createIntent(this));
  }

  @Override public void updateCartBadge() {
    int count = presenter.getItemCount();
    // A zero count removes the badge instead of showing 0.
    if (count > 0) {
      BadgeDrawable badge = binding.bottomNavigation.getOrCreateBadge(LobbyTab.CART.ordinal());
      badge.setNumber(count);
    } else {
      binding.bottomNavigation.removeBadge(LobbyTab.CART.ordinal());
    }
  }

  @Override public void showOnboarding() {
    startActivity(OnboardingActivity.createIntent(this));
  }

  @Override public void openProduct(long productId) {
    startActivity(ProductActivity.createIntent(this, productId));
  }

  @Override public void openSearch(String query) {
    startActivity(SearchActivity.getIntent(this, query));
  }

  @Override public void openStores() {
    startActivity(StoreActivity.getIntent(this));
  }

  @Override public void openDeveloperOptions() {
    startActivity(DeveloperOptionsActivity.createIntent(this));
  }

  @Override public void openWeb(Text link) {
    startActivity(WebContentActivity.createIntent(this, link.getTitle(), "extra.url",
        link.getUrl()));
  }

  @Override public void openScanner() {
    // The scanner opens only when the camera permission is granted; a refusal does nothing.
    getPermissionHelper().requestCameraPermission(
        new PermissionHelper.SinglePermissionRequestListener() {
          @Override
          public boolean onShowPermissionRationale(PermissionHelper.RationaleCallbackListener l) {
            return false;
          }

          @Override
          public void onResult(int result) {
            if (result == PackageManager.PERMISSION_GRANTED) {
              startActivity(ProductScannerActivity.getIntent(LobbyActivity.this));
            }
          }
        });
  }
}
