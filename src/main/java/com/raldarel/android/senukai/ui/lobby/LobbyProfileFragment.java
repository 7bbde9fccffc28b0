/*
 * Shows the lobby's profile tab by inflating its layout and wiring each row's click to a matching
 * presenter method. The presenter calls back through the LobbyProfileView methods: the open
 * methods start activities, and logout drives showLoading around its network call. The presenter
 * comes from the injected Lazy in createPresenter, and Features decides whether the smart net card
 * row is visible. The progress dialog is the only mutable UI state, and it is released in
 * onDestroyView.
 */
package com.raldarel.android.senukai.ui.lobby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.account.profile.ProfileActivity;
import com.raldarel.android.senukai.ui.lists.ListsListActivity;
import com.raldarel.android.senukai.ui.orders.OrderListActivity;
import com.raldarel.android.senukai.ui.smartnet.SmartNetActivity;
import com.raldarel.android.senukai.utils.Features;

import dagger.Lazy;

import com.afollestad.materialdialogs.MaterialDialog;

public class LobbyProfileFragment extends BaseMvpFragment<LobbyProfileView,
        LobbyProfilePresenter> implements LobbyProfileView {

    /**
     * Built on the first showLoading(true) and cleared in onDestroyView; null means no dialog
     * exists yet.
     */
    public MaterialDialog progressDialog;

    /**
     * Filled by LobbyProfileFragment_MembersInjector; get() is called only from createPresenter.
     */
    public Lazy<LobbyProfilePresenter> lazyPresenter;
    /**
     * Injected feature flags, read on each view creation to decide whether the smart net card row
     * is shown.
     */
    public Features features;

    public static LobbyProfileFragment newInstance() {
        return new LobbyProfileFragment();
    }

    @Override public void injectComponent(BaseActivityComponent baseActivityComponent) {
        ((LobbyInjection.Component) baseActivityComponent).inject(this);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(2131558514, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rows only forward to the presenter, which checks that the view is attached before
        // calling back.
        view.findViewById(R.id.profile).setOnClickListener(v -> presenter.onProfileClick());
        view.findViewById(R.id.wishlists).setOnClickListener(v -> presenter.onWishListsClick());
        view.findViewById(R.id.orders).setOnClickListener(v -> presenter.onOrdersClick());
        view.findViewById(R.id.smartNetPlasticCard)
                .setOnClickListener(v -> presenter.onSmartNetCardClick());
        view.findViewById(R.id.logout).setOnClickListener(v -> presenter.onLogoutClick());

        // The card row still gets a listener above, but when the flag is absent the row is hidden,
        // so it cannot be clicked.
        if (!features.hasFeature("smart_net_plastic_card")) {
            view.findViewById(R.id.smartNetPlasticCard).setVisibility(View.GONE);
        }
    }

    /**
     * The open methods are invoked by the presenter, and each starts an activity from this
     * fragment's context.
     */
    @Override
    public void openOrders() {
        startActivity(OrderListActivity.getIntent(getContext()));
    }

    @Override
    public void openProfile() {
        startActivity(ProfileActivity.getIntent(getContext()));
    }

    @Override
    public void openSmartNetCard() {
        startActivity(SmartNetActivity.createIntent(getContext()));
    }

    @Override
    public void openWishLists() {
        startActivity(ListsListActivity.getIntent(getContext()));
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            // The progress dialog is built once and reused afterwards
            if (progressDialog == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.content(2131886167);
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                // An indeterminate spinner; with both cancel options off, the user cannot dismiss
                // it while logout runs.
                builder.progress(true, 0);
                // show() builds and displays the dialog at once, so on the first call the
                // isShowing check below finds it already visible.
                progressDialog = builder.show();
            }
            // On later calls the kept dialog is shown again only if it is hidden.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            // Hiding before any dialog was built does nothing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Dropping the reference makes the next showLoading(true) build a fresh dialog.
        progressDialog = null;
        super.onDestroyView();
    }

    @NonNull @Override
    public LobbyProfilePresenter createPresenter() {
        // The Lazy is a DoubleCheck from the injector, so repeated calls on one fragment return
        // the same presenter.
        return lazyPresenter.get();
    }
}
