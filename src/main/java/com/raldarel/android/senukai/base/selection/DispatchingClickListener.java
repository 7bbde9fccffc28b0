/*
 * Routes a view click to one of twenty-four handlers. Each constructor takes one target type and
 * records a matching kind code. onClick switches on that code, casts the stored target back to
 * that type and calls a static method with the target and the clicked view. That method belongs to
 * the target's own class, except for kind 18, whose handler lives in ProductScannerActivity. Kind
 * and target are fixed at construction. Only the language-row variant also carries an argument,
 * which onClick passes between the target and the view.
 */
package com.raldarel.android.senukai.base.selection;

import android.view.View;

import com.raldarel.android.senukai.base.view.BaseToolbarActivityDelegateImpl;
import com.raldarel.android.senukai.base.view.lci.MvpLciFragment;
import com.raldarel.android.senukai.data.models.other.Language;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindFragment;
import com.raldarel.android.senukai.ui.account.profile.DateTextView;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditFragment;
import com.raldarel.android.senukai.ui.account.profile.PrivacyFragment;
import com.raldarel.android.senukai.ui.address.AddressCreationFragment;
import com.raldarel.android.senukai.ui.address.AddressSelectionAdapter;
import com.raldarel.android.senukai.ui.advert.AdvertFragment;
import com.raldarel.android.senukai.ui.ar.ProductsArActivity;
import com.raldarel.android.senukai.ui.checkout.shipping.CourierDeliveryFragment;
import com.raldarel.android.senukai.ui.language.SelectLanguageAdapter;
import com.raldarel.android.senukai.ui.onboarding.OnboardingBottomBar;
import com.raldarel.android.senukai.ui.orders.OrderDetailsFragment;
import com.raldarel.android.senukai.ui.products.ProductActivity;
import com.raldarel.android.senukai.ui.products.SupplyAdapter;
import com.raldarel.android.senukai.ui.promotion.filter.PromotionFilterBottomSheetDialogFragment;
import com.raldarel.android.senukai.ui.scanner.ProductScannerActivity;
import com.raldarel.android.senukai.utils.PermissionHelper;
import com.raldarel.android.senukai.utils.infopanel.InfoPanel;
import com.raldarel.android.senukai.utils.widgets.AccordionTextView;
import com.raldarel.android.senukai.utils.widgets.AddToCartBar;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;

/**
 * Declared final, with final kind and target, so a listener's route cannot change after
 * construction; only argument stays writable.
 */
public final class DispatchingClickListener implements View.OnClickListener {
  /**
   * Only the constructors set this, to a value from 0 to 23. Each value must match the case in
   * onClick that casts `target` to the same type.
   */
  public final int kind;

  /**
   * Typed as Object so one field serves every kind. onClick casts it back according to kind, and
   * each constructor pairs its parameter type with the code whose case performs that same cast.
   * The target is not null-checked here; the handler receives whatever the constructor got.
   */
  public final Object target;

  /** The second value some targets' handlers take; null for the others. */
  public Object argument;

  /**
   * Kind 0: a row holder of the base selection adapter, later passed to its static handleClick.
   */
  public DispatchingClickListener(BaseSelectionAdapter.BaseSelectionViewHolder target) {
    this.kind = 0;
    this.target = target;
  }

  /**
   * Kind 1 routes to the toolbar delegate's navigation handler rather than a general click
   * handler.
   */
  public DispatchingClickListener(BaseToolbarActivityDelegateImpl target) {
    this.kind = 1;
    this.target = target;
  }

  public DispatchingClickListener(MvpLciFragment target) {
    this.kind = 2;
    this.target = target;
  }

  public DispatchingClickListener(PasswordRemindFragment target) {
    this.kind = 3;
    this.target = target;
  }

  public DispatchingClickListener(DateTextView target) {
    this.kind = 4;
    this.target = target;
  }

  public DispatchingClickListener(PersonalInfoEditFragment target) {
    this.kind = 5;
    this.target = target;
  }

  public DispatchingClickListener(PrivacyFragment target) {
    this.kind = 6;
    this.target = target;
  }

  public DispatchingClickListener(AddressCreationFragment target) {
    this.kind = 7;
    this.target = target;
  }

  /**
   * Kind 8: the "more" row holder of the address-list adapter imported above, handled by
   * handleMoreClick.
   */
  public DispatchingClickListener(AddressSelectionAdapter.MoreViewHolder target) {
    this.kind = 8;
    this.target = target;
  }

  public DispatchingClickListener(AdvertFragment target) {
    this.kind = 9;
    this.target = target;
  }

  public DispatchingClickListener(ProductsArActivity target) {
    this.kind = 10;
    this.target = target;
  }

  /**
   * Fully qualified because this AddressSelectionAdapter, from the checkout package, shares its
   * simple name with the imported one from the address package; the two get separate kinds, 8 and
   * 11.
   */
  public DispatchingClickListener(com.raldarel.android.senukai.ui.checkout.address.AddressSelectionAdapter.AddressSelectionViewHolder target) {
    this.kind = 11;
    this.target = target;
  }

  public DispatchingClickListener(CourierDeliveryFragment target) {
    this.kind = 12;
    this.target = target;
  }

  public DispatchingClickListener(OnboardingBottomBar target) {
    this.kind = 13;
    this.target = target;
  }

  public DispatchingClickListener(OrderDetailsFragment target) {
    this.kind = 14;
    this.target = target;
  }

  public DispatchingClickListener(ProductActivity target) {
    this.kind = 15;
    this.target = target;
  }

  public DispatchingClickListener(SupplyAdapter.SupplyViewHolder target) {
    this.kind = 16;
    this.target = target;
  }

  public DispatchingClickListener(PromotionFilterBottomSheetDialogFragment target) {
    this.kind = 17;
    this.target = target;
  }

  /**
   * Kind 18 stores a permission rationale callback, not an activity; onClick hands it to a handler
   * defined in ProductScannerActivity.
   */
  public DispatchingClickListener(PermissionHelper.RationaleCallbackListener target) {
    this.kind = 18;
    this.target = target;
  }

  public DispatchingClickListener(InfoPanel target) {
    this.kind = 19;
    this.target = target;
  }

  public DispatchingClickListener(AccordionTextView target) {
    this.kind = 20;
    this.target = target;
  }

  public DispatchingClickListener(AddToCartBar target) {
    this.kind = 21;
    this.target = target;
  }

  /**
   * Kind 22 has no case of its own in onClick and reaches SmartNetBanner through the default
   * branch.
   */
  public DispatchingClickListener(SmartNetBanner target) {
    this.kind = 22;
    this.target = target;
  }

  /**
   * Kind 23 carries the language of the row along with its adapter.
   */
  public DispatchingClickListener(SelectLanguageAdapter target, Language language) {
    this.kind = 23;
    this.target = target;
    // onClick reads this only for kind 23, casting it to Language.
    this.argument = language;
  }

  @Override
  public final void onClick(android.view.View view) {
    // Every case casts target to the type its constructor accepted and calls that type's static
    // handler with it and the clicked view, then breaks so exactly one handler runs per click.
    switch (kind) {
      case 0: {
        com.raldarel.android.senukai.base.selection.BaseSelectionAdapter.BaseSelectionViewHolder.handleClick((com.raldarel.android.senukai.base.selection.BaseSelectionAdapter.BaseSelectionViewHolder) target, view);
        break;
      }
      case 1: {
        com.raldarel.android.senukai.base.view.BaseToolbarActivityDelegateImpl.onNavigationClick((com.raldarel.android.senukai.base.view.BaseToolbarActivityDelegateImpl) target, view);
        break;
      }
      case 2: {
        com.raldarel.android.senukai.base.view.lci.MvpLciFragment.handleClick((com.raldarel.android.senukai.base.view.lci.MvpLciFragment) target, view);
        break;
      }
      case 3: {
        com.raldarel.android.senukai.ui.account.password.PasswordRemindFragment.handleClick((com.raldarel.android.senukai.ui.account.password.PasswordRemindFragment) target, view);
        break;
      }
      case 4: {
        com.raldarel.android.senukai.ui.account.profile.DateTextView.onDateClicked((com.raldarel.android.senukai.ui.account.profile.DateTextView) target, view);
        break;
      }
      case 5: {
        com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditFragment.onCancelClicked((com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditFragment) target, view);
        break;
      }
      case 6: {
        com.raldarel.android.senukai.ui.account.profile.PrivacyFragment.invokeDeleteClick((com.raldarel.android.senukai.ui.account.profile.PrivacyFragment) target, view);
        break;
      }
      case 7: {
        com.raldarel.android.senukai.ui.address.AddressCreationFragment.handleClick((com.raldarel.android.senukai.ui.address.AddressCreationFragment) target, view);
        break;
      }
      case 8: {
        com.raldarel.android.senukai.ui.address.AddressSelectionAdapter.MoreViewHolder.handleMoreClick((com.raldarel.android.senukai.ui.address.AddressSelectionAdapter.MoreViewHolder) target, view);
        break;
      }
      case 9: {
        com.raldarel.android.senukai.ui.advert.AdvertFragment.handleClick((com.raldarel.android.senukai.ui.advert.AdvertFragment) target, view);
        break;
      }
      case 10: {
        com.raldarel.android.senukai.ui.ar.ProductsArActivity.onInfoToggleClick((com.raldarel.android.senukai.ui.ar.ProductsArActivity) target, view);
        break;
      }
      case 11: {
        com.raldarel.android.senukai.ui.checkout.address.AddressSelectionAdapter.AddressSelectionViewHolder.handleClick((com.raldarel.android.senukai.ui.checkout.address.AddressSelectionAdapter.AddressSelectionViewHolder) target, view);
        break;
      }
      case 12: {
        com.raldarel.android.senukai.ui.checkout.shipping.CourierDeliveryFragment.handleClick((com.raldarel.android.senukai.ui.checkout.shipping.CourierDeliveryFragment) target, view);
        break;
      }
      case 13: {
        com.raldarel.android.senukai.ui.onboarding.OnboardingBottomBar.onNextClick((com.raldarel.android.senukai.ui.onboarding.OnboardingBottomBar) target, view);
        break;
      }
      case 14: {
        com.raldarel.android.senukai.ui.orders.OrderDetailsFragment.onItemsButtonClick((com.raldarel.android.senukai.ui.orders.OrderDetailsFragment) target, view);
        break;
      }
      case 15: {
        com.raldarel.android.senukai.ui.products.ProductActivity.handleClick((com.raldarel.android.senukai.ui.products.ProductActivity) target, view);
        break;
      }
      case 16: {
        com.raldarel.android.senukai.ui.products.SupplyAdapter.SupplyViewHolder.onItemClick((com.raldarel.android.senukai.ui.products.SupplyAdapter.SupplyViewHolder) target, view);
        break;
      }
      case 17: {
        com.raldarel.android.senukai.ui.promotion.filter.PromotionFilterBottomSheetDialogFragment.onClearClick((com.raldarel.android.senukai.ui.promotion.filter.PromotionFilterBottomSheetDialogFragment) target, view);
        break;
      }
      case 18: {
        // The cast is to PermissionHelper.RationaleCallbackListener, matching the kind-18
        // constructor, while the handler method comes from ProductScannerActivity.
        com.raldarel.android.senukai.ui.scanner.ProductScannerActivity.onRationaleActionClicked((com.raldarel.android.senukai.utils.PermissionHelper.RationaleCallbackListener) target, view);
        break;
      }
      case 19: {
        com.raldarel.android.senukai.utils.infopanel.InfoPanel.handleOpenClick((com.raldarel.android.senukai.utils.infopanel.InfoPanel) target, view);
        break;
      }
      case 20: {
        com.raldarel.android.senukai.utils.widgets.AccordionTextView.onIndicatorClicked((com.raldarel.android.senukai.utils.widgets.AccordionTextView) target, view);
        break;
      }
      case 21: {
        com.raldarel.android.senukai.utils.widgets.AddToCartBar.handleMinusClick((com.raldarel.android.senukai.utils.widgets.AddToCartBar) target, view);
        break;
      }
      case 23: {
        // The only handler that takes three arguments: the adapter, the language saved at
        // construction, then the view.
        SelectLanguageAdapter.handleItemClick((SelectLanguageAdapter) target, (Language) argument, view);
        break;
      }
      // Kind 22 lands here because no case 22 is listed. Since default also catches any other
      // value, a new kind added later needs its own case, or it too would be cast to
      // SmartNetBanner.
      default: {
        com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner.dispatchBannerClick((com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner) target, view);
        break;
      }
    }
  }
}
