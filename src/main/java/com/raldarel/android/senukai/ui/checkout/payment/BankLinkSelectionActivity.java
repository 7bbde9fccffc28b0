/*
 * Hosts the bank selection screen. A static helper packs the payment methods and the preselected
 * id into an Intent, and onCreate forwards those extras unchanged to a BankLinkSelectionFragment
 * placed in the container. The checkout component is built on the first getComponent call and
 * reused afterwards; injectComponent casts it to inject this activity.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.ui.checkout.DaggerCheckoutInjection_Component;

import java.util.ArrayList;

public class BankLinkSelectionActivity extends BaseToolbarActivity {

	public CheckoutInjection.Component checkoutComponent;

	/**
	 * The extra keys must match the ones BankLinkSelectionFragment reads from its arguments. item
	 * is the id of the payment method to preselect.
	 */
	public static Intent getIntent(Context context, ArrayList<PaymentMethod> items,
			long item) {
		return new Intent(context, BankLinkSelectionActivity.class).putExtra("extra.bank.links", items)
				.putExtra("extra.selected.id", item);
	}

	@Override
	public BaseActivityComponent getComponent() {
		if (checkoutComponent == null) {
			checkoutComponent = DaggerCheckoutInjection_Component.builder()
					.applicationComponent(getSenukaiApplication().component())
					.activityModule(new ActivityModule(this))
					.build();
		}
		return checkoutComponent;
	}

	@Override
	public void injectComponent(BaseActivityComponent component) {
		((CheckoutInjection.Component) component).inject(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_selection);
		setTitle(getString(R.string.str_select_bank));
		setToolbarNavigationIcon(R.drawable.ic_close_black24dp);

		// Runs only on a fresh start. After recreation the fragment manager restores the existing
		// fragment, and replacing it again would drop that fragment's state.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container,
							BankLinkSelectionFragment.newInstance(getIntent().getExtras()))
					.commit();
		}
	}
}
