/*
 * One click-listener class shared by many screens. Each constructor takes one kind of target,
 * stores it as an Object and records a fixed kind number from 0 to 20. onClick switches on that
 * number, casts the target back to its type and calls a static method of that type with the
 * clicked view. For kind 0, the call reaches BaseRadioSelectionViewHolder.handleClick, which
 * selects the row.
 */
package com.raldarel.android.senukai.base.selection;

import android.view.View;

import com.raldarel.android.senukai.base.view.lci.MvpLciActivity;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindFragment;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditFragment;
import com.raldarel.android.senukai.ui.account.profile.PrivacyFragment;
import com.raldarel.android.senukai.ui.address.AddressEditFragment;
import com.raldarel.android.senukai.ui.address.AddressSelectionAdapter;
import com.raldarel.android.senukai.ui.address.AddressesListAdapter;
import com.raldarel.android.senukai.ui.address.CityFieldLayout;
import com.raldarel.android.senukai.ui.advert.AdvertCategoryActivity;
import com.raldarel.android.senukai.ui.advert.AdvertCategoryFragment;
import com.raldarel.android.senukai.ui.cart.CartAdapter;
import com.raldarel.android.senukai.ui.cart.CartFragment;
import com.raldarel.android.senukai.ui.categories.CategoriesActivity;
import com.raldarel.android.senukai.ui.developer.DeveloperOptionsActivity;
import com.raldarel.android.senukai.ui.onboarding.OnboardingBottomBar;
import com.raldarel.android.senukai.ui.orders.OrderDetailsFragment;
import com.raldarel.android.senukai.ui.orders.OrderHelpLayout;
import com.raldarel.android.senukai.ui.orders.OrderListAdapter;
import com.raldarel.android.senukai.utils.infopanel.InfoPanel;

public final class ClickRouter implements View.OnClickListener {
	/**
	 * Set only by the constructors and final, so it always matches the runtime type of target.
	 */
	public final int kind;

	/**
	 * Stored as Object so one field can serve every target type; the casts in onClick depend on
	 * kind being correct.
	 */
	public final Object target;

	/**
	 * Kind 0 is a radio selection row; its clicks select that row in its adapter.
	 */
	public ClickRouter(BaseRadioSelectionAdapter.BaseRadioSelectionViewHolder target) {
		kind = 0;
		this.target = target;
	}

	/**
	 * Each constructor below fixes its own kind. A new target type needs a new constructor with an
	 * unused number and a matching case in onClick.
	 */
	public ClickRouter(MvpLciActivity target) {
		kind = 1;
		this.target = target;
	}

	public ClickRouter(PasswordRemindFragment target) {
		kind = 2;
		this.target = target;
	}

	public ClickRouter(PersonalInfoEditFragment target) {
		kind = 3;
		this.target = target;
	}

	public ClickRouter(PrivacyFragment target) {
		kind = 4;
		this.target = target;
	}

	public ClickRouter(AddressEditFragment target) {
		kind = 5;
		this.target = target;
	}

	public ClickRouter(AddressSelectionAdapter.AddressViewHolder target) {
		kind = 6;
		this.target = target;
	}

	public ClickRouter(AddressesListAdapter.AddNewViewHolder target) {
		kind = 7;
		this.target = target;
	}

	public ClickRouter(AddressesListAdapter.AddressSelectionViewHolder target) {
		kind = 8;
		this.target = target;
	}

	public ClickRouter(CityFieldLayout target) {
		kind = 9;
		this.target = target;
	}

	public ClickRouter(AdvertCategoryActivity target) {
		kind = 10;
		this.target = target;
	}

	public ClickRouter(AdvertCategoryFragment target) {
		kind = 11;
		this.target = target;
	}

	public ClickRouter(CartAdapter.ViewHolder target) {
		kind = 12;
		this.target = target;
	}

	public ClickRouter(CartFragment target) {
		kind = 13;
		this.target = target;
	}

	public ClickRouter(CategoriesActivity target) {
		kind = 14;
		this.target = target;
	}

	public ClickRouter(DeveloperOptionsActivity target) {
		kind = 15;
		this.target = target;
	}

	public ClickRouter(OnboardingBottomBar target) {
		kind = 16;
		this.target = target;
	}

	public ClickRouter(OrderDetailsFragment target) {
		kind = 17;
		this.target = target;
	}

	public ClickRouter(OrderHelpLayout target) {
		kind = 18;
		this.target = target;
	}

	public ClickRouter(OrderListAdapter.OrderViewHolder target) {
		kind = 19;
		this.target = target;
	}

	public ClickRouter(InfoPanel target) {
		kind = 20;
		this.target = target;
	}

	/**
	 * Runs on each click of the view this router was set on and passes that view unchanged to the
	 * target's handler.
	 */
	@Override
	public final void onClick(final android.view.View view) {
		// The cases must match the constructor numbers; a mismatch would cast target to the wrong
		// type and throw ClassCastException.
		switch (kind) {
		case 0:
			// Goes through the static handleClick because the holder's onViewClick is private.
			BaseRadioSelectionAdapter.BaseRadioSelectionViewHolder.handleClick((BaseRadioSelectionAdapter.BaseRadioSelectionViewHolder) target, view);
			break;
		case 1:
			MvpLciActivity.handleClick((MvpLciActivity) target, view);
			break;
		case 2:
			// Kinds 2 to 19 each forward to the static method of the target type named in their
			// case, and that method decides the effect.
			PasswordRemindFragment.onRemindClicked((PasswordRemindFragment) target, view);
			break;
		case 3:
			PersonalInfoEditFragment.onSaveClicked((PersonalInfoEditFragment) target, view);
			break;
		case 4:
			PrivacyFragment.invokeExportClick((PrivacyFragment) target, view);
			break;
		case 5:
			AddressEditFragment.handleClick((AddressEditFragment) target, view);
			break;
		case 6:
			AddressSelectionAdapter.AddressViewHolder.handleAddressClick((AddressSelectionAdapter.AddressViewHolder) target, view);
			break;
		case 7:
			AddressesListAdapter.AddNewViewHolder.onCreateClick((AddressesListAdapter.AddNewViewHolder) target, view);
			break;
		case 8:
			AddressesListAdapter.AddressSelectionViewHolder.onSwipeToggleClick((AddressesListAdapter.AddressSelectionViewHolder) target, view);
			break;
		case 9:
			CityFieldLayout.onFieldClick((CityFieldLayout) target, view);
			break;
		case 10:
			AdvertCategoryActivity.handleClick((AdvertCategoryActivity) target, view);
			break;
		case 11:
			AdvertCategoryFragment.dispatchHeaderClick((AdvertCategoryFragment) target, view);
			break;
		case 12:
			CartAdapter.ViewHolder.dispatchSwipeToggle((CartAdapter.ViewHolder) target, view);
			break;
		case 13:
			CartFragment.dispatchCheckoutClick((CartFragment) target, view);
			break;
		case 14:
			CategoriesActivity.handleClick((CategoriesActivity) target, view);
			break;
		case 15:
			DeveloperOptionsActivity.onUpdateClicked((DeveloperOptionsActivity) target, view);
			break;
		case 16:
			OnboardingBottomBar.onSkipClick((OnboardingBottomBar) target, view);
			break;
		case 17:
			OrderDetailsFragment.onPayButtonClick((OrderDetailsFragment) target, view);
			break;
		case 18:
			OrderHelpLayout.onEmailClick((OrderHelpLayout) target, view);
			break;
		case 19:
			OrderListAdapter.OrderViewHolder.handleClick((OrderListAdapter.OrderViewHolder) target, view);
			break;
		// Only kind 20 reaches here, since the constructors set no other value above 19. A new
		// kind added without its own case would land here and fail the InfoPanel cast.
		default:
			InfoPanel.handleCloseClick((InfoPanel) target, view);
			break;
		}
	}
}
