/*
 * Hosts the login screen: it shows the login layout, places a LoginFragment in its container, and
 * closes with a result code once its presenter reports success. Dagger fills the lazy presenter
 * through the activity component built here. Activity results are passed on to the container
 * fragment, so the social and registration flows started there can finish. Other screens can start
 * this one with getIntent and read RESULT_OK when login completes.
 */
package com.raldarel.android.senukai.ui.account.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarMvpActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.account.AccountInjection;
import com.raldarel.android.senukai.ui.account.DaggerAccountInjection_Component;

import dagger.Lazy;

public class LoginActivity
        extends BaseToolbarMvpActivity<LoginContainerView, LoginContainerPresenter>
        implements LoginContainerView {

    /**
     * Set by the members injector. The presenter is created on the first get() call made in
     * createPresenter.
     */
    public Lazy<LoginContainerPresenter> presenterProvider;

    public AccountInjection.Component component;

    /**
     * Builds an explicit intent for this screen; callers decide whether to start it for a result.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public void close(int resultCode) {
        // Sets the result before finish(), so the caller sees the code, for example RESULT_OK
        // after a successful login.
        setResult(resultCode);
        finish();
    }

    @Override
    public void injectComponent(BaseActivityComponent baseComponent) {
        ((AccountInjection.Component) baseComponent).inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are delivered to the activity, so they are forwarded to the fragment in
        // R.id.container. The login fragment passes them to its presenter and the authenticators.
        getSupportFragmentManager().findFragmentById(R.id.container)
                                   .onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle(getString(R.string.login));
        // Only a fresh start adds the fragment. After recreation, the fragment manager restores
        // the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    LoginFragment.newInstance()).commit();
        }
    }

    @NonNull @Override public LoginContainerPresenter createPresenter() {
        return presenterProvider.get();
    }

    @Override
    public AccountInjection.Component getComponent() {
        // The component is built once and cached, so later injections in this activity share the
        // same graph.
        if (component == null) {
            component = DaggerAccountInjection_Component.builder()
                                                        .applicationComponent(
                                                                getSenukaiApplication().component())
                                                        .activityModule(new ActivityModule(this))
                                                        .build();
        }
        return component;
    }
}
