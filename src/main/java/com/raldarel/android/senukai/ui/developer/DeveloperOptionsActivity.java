/*
 * Shows an editable server URL and an update button that saves the URL through the presenter and
 * restarts the app. The Dagger component is built on first request and injects a lazy presenter,
 * which createPresenter unwraps, so injection must happen before the presenter is created. The
 * view methods give the presenter read and write access to the text field.
 */
package com.raldarel.android.senukai.ui.developer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.lobby.LobbyActivity;

import dagger.Lazy;

public class DeveloperOptionsActivity extends BaseMvpActivity<DeveloperOptionsView, DeveloperOptionsPresenter> implements DeveloperOptionsView {
    /**
     * Null until getComponent first runs; after that the same component is returned.
     */
    public DeveloperOptionsInjection.Component daggerComponent;
    /**
     * Set only by injectComponent; createPresenter throws NullPointerException if it is called
     * first.
     */
    public Lazy<DeveloperOptionsPresenter> presenterLazy;
    public AutoCompleteTextView serverUrlInput;

    public static Intent createIntent(Context context) {
        return new Intent(context, DeveloperOptionsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_options);
        // Must be looked up right after setContentView, since getServerUrl and setServerUrl
        // dereference it.
        this.serverUrlInput = (AutoCompleteTextView) findViewById(R.id.server_url_input);
        // The click goes through the presenter field, which the base class is expected to fill
        // from createPresenter.
        findViewById(R.id.update).setOnClickListener(view -> presenter.update());
    }

    @Override
    public BaseActivityComponent getComponent() {
        // Building lazily lets injection and later callers share one component and so one set of
        // cached instances.
        if (this.daggerComponent == null) {
            // No developer options module is passed, so the builder creates a default one.
            this.daggerComponent = DaggerDeveloperOptionsInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return this.daggerComponent;
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((DeveloperOptionsInjection.Component) component).inject(this);
    }

    @Override
    @NonNull
    public DeveloperOptionsPresenter createPresenter() {
        return this.presenterLazy.get();
    }

    @Override
    public String getServerUrl() {
        // Returns the field's current text, which is an empty string, not null, when nothing is
        // typed.
        return this.serverUrlInput.getText().toString();
    }

    @Override
    public void setServerUrl(String serverUrl) {
        this.serverUrlInput.setText(serverUrl);
    }

    // Schedules the lobby to open in a second, then kills the current process.
    @Override
    public void restart() {
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, System.currentTimeMillis() + 1000, PendingIntent.getActivity(this, 0, new Intent(this, LobbyActivity.class), 0));
        // The alarm must be set before this line, because nothing in this process runs after it is
        // killed.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * The static entry point of the shared click dispatcher: the update button.
     */
    public static void onUpdateClicked(DeveloperOptionsActivity activity, View view) {
        // Does the same as the click listener set in onCreate.
        activity.presenter.update();
    }
}
