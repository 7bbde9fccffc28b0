/*
 * Fragment that shows the login form and turns user input into presenter calls. After the layout
 * is inflated, onViewCreated looks up the fields and links, underlines the links, and attaches one
 * click listener per control. Each listener calls back through a static forward method into a
 * private click handler, which calls the presenter. The presenter drives this view back through
 * LoginView: field errors, the top error bar, a progress dialog, and opening the registration or
 * password-remind screens. Presenter and view state come from lazy injected providers, and
 * activity results are forwarded to the presenter.
 */
package com.raldarel.android.senukai.ui.account.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.account.AccountInjection;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindActivity;
import com.raldarel.android.senukai.ui.account.registration.RegistrationActivity;
import com.raldarel.android.senukai.utils.ViewUtils;
import com.raldarel.android.senukai.utils.widgets.error.TopErrorLayout;

import dagger.Lazy;

import com.afollestad.materialdialogs.MaterialDialog;

public class LoginFragment extends BaseMvpViewStateFragment<LoginView, LoginPresenter>
        implements LoginView {

    /**
     * Both lazies are set by LoginFragment_MembersInjector. They must be injected before
     * createPresenter or createViewState runs, or get() fails on null.
     */
    public Lazy<LoginPresenter> presenterLazy;
    public Lazy<LoginViewState> viewStateLazy;

    public EditText usernameField;
    public EditText passwordField;
    public TextView registerLink;
    public TextView remindLink;
    public TopErrorLayout errorLayout;
    /**
     * Created on the first showLoading(true) and reused after that. It is null until loading is
     * first shown.
     */
    public MaterialDialog progressDialog;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Supplies the injected LoginViewState. That state stores and restores nothing, so no UI state
     * is replayed after recreation.
     */
    @NonNull @Override public com.hannesdorfmann.mosby.mvp.viewstate.ViewState<LoginView> createViewState() {
        return viewStateLazy.get();
    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public void injectComponent(BaseActivityComponent baseComponent) {
        ((AccountInjection.LoginFragmentComponent) baseComponent).inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests started by this fragment, such as registration with code 109, are delivered
        // here. The presenter also relays them to the social authenticators.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        usernameField = view.findViewById(R.id.username);
        passwordField = view.findViewById(R.id.password);
        registerLink = view.findViewById(R.id.link_register);
        remindLink = view.findViewById(R.id.link_remind);
        errorLayout = view.findViewById(R.id.top_error_layout);

        // ORing in UNDERLINE_TEXT_FLAG keeps any paint flags already set and adds the underline.
        registerLink.setPaintFlags(registerLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        remindLink.setPaintFlags(remindLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Login, remind and Google use LoginActionClickListener with ids 0, 1 and 2. Register and
        // Facebook use LoginFragmentClickListener with ids 0 and 1. Each id must match the switch
        // in its listener class.
        view.findViewById(R.id.button_login).setOnClickListener(new LoginActionClickListener(this, 0));
        view.findViewById(R.id.link_register).setOnClickListener(new LoginFragmentClickListener(this, 0));
        view.findViewById(R.id.link_remind).setOnClickListener(new LoginActionClickListener(this, 1));
        view.findViewById(R.id.button_facebook_login)
                .setOnClickListener(new LoginFragmentClickListener(this, 1));
        view.findViewById(R.id.button_google_login)
                .setOnClickListener(new LoginActionClickListener(this, 2));

        // Keep the error bar hidden above the screen until an error is shown
        ViewUtils.onGlobalLayoutListener(errorLayout, () -> {
            // Moves the bar up by its full height once layout has measured it. Example: a 48px bar
            // is shifted to -48. It runs after layout because getHeight() is 0 before then.
            errorLayout.setTranslationY(-errorLayout.getHeight());
            return true;
        });
    }

    @NonNull @Override public LoginPresenter createPresenter() {
        return presenterLazy.get();
    }

    @Override
    public void openPasswordRemind() {
        startActivity(PasswordRemindActivity.getIntent(getContext()));
    }

    @Override
    public void openRegistration() {
        // Code 109 must match the check in LoginPresenter.onActivityResult. There, a RESULT_OK
        // carrying "result.user" counts as an email login.
        startActivityForResult(RegistrationActivity.getIntent(getContext()), 109);
    }

    @Override
    public void showError(String message) {
        errorLayout.showError(message);
    }

    @Override
    public void showLoading(boolean shown) {
        if (shown) {
            // The dialog cannot be cancelled by back or an outside touch, so it stays up until
            // showLoading(false). progress(true, 0) makes it an indeterminate spinner.
            if (progressDialog == null) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.content(R.string.loading_data);
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.progress(true, 0);
                progressDialog = builder.show();
            }
            // If the dialog was just built, builder.show() has already shown it and this check
            // skips it. If it is a reused dialog that was dismissed, it is shown again.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            // Hiding before any dialog exists, or when it is already hidden, does nothing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showPasswordError(String message) {
        passwordField.setError(message);
    }

    @Override
    public void showUsernameError(String message) {
        usernameField.setError(message);
    }

    private void onLoginButtonClick(View view) {
        // The fields' text is passed through unchanged. The presenter does the empty-field checks.
        presenter.onEmailLoginClick(usernameField.getText().toString(),
                passwordField.getText().toString());
    }

    private void onRegisterLinkClick(View view) {
        presenter.onRegisterClick();
    }

    private void onRemindLinkClick(View view) {
        presenter.onRemindClick();
    }

    private void onFacebookButtonClick(View view) {
        presenter.onFacebookLoginClick();
    }

    private void onGoogleButtonClick(View view) {
        presenter.onGoogleLoginClick();
    }

    /**
     * These static forwarders let the click listener classes reach the private handlers. Each one
     * only calls the matching handler on the given fragment.
     */
    public static void forwardRemindClick(LoginFragment fragment, View view) {
        fragment.onRemindLinkClick(view);
    }

    public static void forwardEmailLoginClick(LoginFragment fragment, View view) {
        fragment.onLoginButtonClick(view);
    }

    public static void forwardGoogleLoginClick(LoginFragment fragment, View view) {
        fragment.onGoogleButtonClick(view);
    }

    public static void forwardRegisterClick(LoginFragment fragment, View view) {
        fragment.onRegisterLinkClick(view);
    }

    public static void forwardFacebookLoginClick(LoginFragment fragment, View view) {
        fragment.onFacebookButtonClick(view);
    }
}
