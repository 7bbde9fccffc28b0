/*
 * Registration form screen. onCreateView inflates the layout binding, then onViewCreated
 * initialises the presenter and binds it into the layout, so form fields and actions go through
 * the presenter. The presenter reports back through the RegistrationView methods. These put field
 * errors on edit texts and start an AttentionSeekers.nope animation on that field, show general
 * errors in a short snackbar, and hand the registered user back to the calling activity before it
 * closes.
 */
package com.raldarel.android.senukai.ui.account.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.raldarel.android.senukai.base.view.BaseMvpFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.databinding.FragmentRegistrationBinding;
import com.raldarel.android.senukai.ui.account.AccountInjection;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.AttentionSeekers;
import com.raldarel.android.senukai.utils.widgets.StyledSnackBar;

import dagger.Lazy;

public class RegistrationFragment extends BaseMvpFragment<RegistrationView, RegistrationPresenter>
        implements RegistrationView {

    /**
     * Injected as Lazy, so the presenter is built only when createPresenter first asks for it.
     */
    public Lazy<RegistrationPresenter> lazyPresenter;
    public AppRemoteConfig remoteConfig;

    public FragmentRegistrationBinding binding;

    private void focusOnView(View view) {
        view.getParent().requestChildFocus(view, view);
    }

    public static RegistrationFragment newInstance() {
        return new RegistrationFragment();
    }

    @Override
    public void close() {
        // Ends the hosting activity, and any result set earlier through setResult is delivered to
        // its caller.
        getActivity().finish();
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((AccountInjection.Component) component).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRegistrationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init runs before binding, so the layout's first read of canAddPlasticCard already
        // reflects the feature flag.
        presenter.init();
        binding.setPresenter(presenter);
    }

    @Override
    public void setEmailError(String error) {
        binding.emailEditText.setError(error);
        AttentionSeekers.nope(binding.emailEditText).start();
    }

    @Override
    public void setFirstNameError(String error) {
        binding.nameEditText.setError(error);
        AttentionSeekers.nope(binding.nameEditText).start();
    }

    @Override
    public void setLastNameError(String error) {
        binding.phoneEditText.setError(error);
        AttentionSeekers.nope(binding.phoneEditText).start();
    }

    @Override
    public void setPasswordError(String error) {
        binding.passwordEditText.setError(error);
        AttentionSeekers.nope(binding.passwordEditText).start();
    }

    @Override
    public void setPhysicalCardError(String error) {
        binding.confirmPasswordEditText.setError(error);
        AttentionSeekers.nope(binding.confirmPasswordEditText).start();
    }

    @Override
    public void setResult(User user) {
        // The user goes back with RESULT_OK under the extra key result.user. User must be
        // Parcelable or Serializable for this putExtra overload to accept it.
        getActivity().setResult(Activity.RESULT_OK,
                new Intent().putExtra("result.user", user));
    }

    @Override
    public void showError(String error) {
        // Anchored to the binding's coordinator layout, so the snackbar appears within this
        // screen.
        StyledSnackBar.make(binding.coordinatorLayout, error, Snackbar.LENGTH_SHORT)
                .show();
    }

    @NonNull
    @Override
    public RegistrationPresenter createPresenter() {
        // The first get() creates the presenter through its provider, and later calls on the same
        // Lazy return that same instance.
        return lazyPresenter.get();
    }
}
