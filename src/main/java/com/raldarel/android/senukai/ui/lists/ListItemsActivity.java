/*
 * Container for one list. It reads the id, name and notify flag from its Intent and puts a
 * ListItemsFragment for that id into the content frame. It keeps the title, notify flag and a
 * changed flag in ListItemsContainerViewState. Changes from ListSettingsDialog are applied locally
 * first and then sent to the presenter. Share is sent as an action through the component's
 * dispatcher. The presenter and view state come lazily from a component built once.
 */
package com.raldarel.android.senukai.ui.lists;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarViewStateActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.widgets.StyledSnackBar;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * One wish list: its items in a ListItemsFragment, and from the toolbar its settings (rename,
 * notifications, removal) and sharing. Returns RESULT_OK when the list was changed.
 */
public class ListItemsActivity extends BaseToolbarViewStateActivity<ListItemsContainerView, ListItemsContainerPresenter>
        implements ListItemsContainerView, ListSettingsDialog.SettingsChangeListener {

    /**
     * Keys shared by getIntent and the reads in onCreate and onNewViewStateInstance.
     */
    private static final String EXTRA_LIST_ID = "extra.list.id";
    private static final String EXTRA_NAME = "extra.name";
    private static final String EXTRA_NOTIFIABLE = "extra.notifiable";

    public ListInjection.Component injectionComponent;
    /**
     * Set when the settings item is chosen; onRemove dismisses it.
     */
    public ListSettingsDialog settingsDialog;

    @Inject
    public Lazy<ListItemsContainerPresenter> lazyPresenter;

    @Inject
    public Lazy<ListItemsContainerViewState> lazyViewState;

    /**
     * A missing id is later read as 0 and a missing notify flag as false.
     */
    public static Intent getIntent(Context context, long id, String name, boolean notifiable) {
        return new Intent(context, ListItemsActivity.class)
                .putExtra(EXTRA_LIST_ID, id)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_NOTIFIABLE, notifiable);
    }

    @Override
    public BaseActivityComponent getComponent() {
        // The component is built once, with this activity as its ActivityModule, and reused.
        if (injectionComponent == null) {
            injectionComponent = DaggerListInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return injectionComponent;
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((ListInjection.Component) component).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558446);
        // Only on first creation. After recreation the fragment manager restores the fragment, and
        // replacing it again would rebuild it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame_layout,
                            ListItemsFragment.newInstance(getIntent().getLongExtra(EXTRA_LIST_ID, 0)))
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // Sharing is not done here; an action is sent through the component's dispatcher.
            getComponent().dispatcher().send(Action.create("action.list.share"));
            return true;
        }
        if (item.getItemId() == R.id.menu_list_settings) {
            // The dialog is seeded from the view state, so it shows the current title and notify
            // flag, including edits made earlier on this screen.
            settingsDialog = ListSettingsDialog.newInstance(this, getViewState().title, getViewState().notifiable);
            // This activity receives the dialog's name, notification and remove callbacks.
            settingsDialog.setSettingsChangeListener(this);
            settingsDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNewViewStateInstance() {
        // Runs only for a fresh view state. The title and flag come from the Intent, then the
        // presenter loads the list by id.
        setTitle(getIntent().getStringExtra(EXTRA_NAME));
        setNotifiable(getIntent().getBooleanExtra(EXTRA_NOTIFIABLE, false));
        presenter.load(getIntent().getLongExtra(EXTRA_LIST_ID, 0));
    }

    @NonNull
    @Override
    public ViewState<ListItemsContainerView> createViewState() {
        return lazyViewState.get();
    }

    @Override
    public ListItemsContainerViewState getViewState() {
        return (ListItemsContainerViewState) super.getViewState();
    }

    @NonNull
    @Override
    public ListItemsContainerPresenter createPresenter() {
        return lazyPresenter.get();
    }

    @Override
    public void setTitle(String title) {
        // Stored in the view state before the toolbar title is set, so the settings dialog reads
        // the same name.
        getViewState().title = title;
        super.setTitle(title);
    }

    @Override
    public void setNotifiable(boolean notifiable) {
        // Only recorded in the view state; no view shows this flag directly.
        getViewState().notifiable = notifiable;
    }

    @Override
    public void showError(String message) {
        StyledSnackBar.make(findViewById(R.id.content_frame_layout), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setChanged() {
        // Once any change is made, the result stays RESULT_OK until the activity finishes, and the
        // flag keeps that fact in the view state.
        getViewState().changed = true;
        setResult(RESULT_OK);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onNameChange(String name) {
        // The title updates locally before the presenter call, so it changes at once regardless of
        // the request's outcome.
        setTitle(name);
        presenter.rename(name);
    }

    @Override
    public void onNotificationsChange(boolean isChecked) {
        // Mirrors onNameChange: local state first, then the presenter.
        setNotifiable(isChecked);
        presenter.setNotifiable(isChecked);
    }

    @Override
    public void onRemove() {
        // Dismisses the dialog opened in onOptionsItemSelected before the presenter removes the
        // list.
        settingsDialog.dismiss();
        presenter.remove();
    }
}
