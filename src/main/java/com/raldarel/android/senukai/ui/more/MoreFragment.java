/*
 * Shows the more screen as two vertical lists of tappable rows, one fixed and one filled from
 * server settings, and sends the Action of a tapped row to the presenter. The presenter pushes
 * each list through setStaticItems or setDynamicItems. Each of these records the list in the view
 * state before rebuilding its container, so a restored state can replay both lists without asking
 * the presenter again. A fresh screen with no saved state starts loading through
 * onNewViewStateInstance.
 */
package com.raldarel.android.senukai.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.lobby.LobbyInjection;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.dispatcher.Action;

import java.util.List;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public class MoreFragment extends BaseViewStateFragment<MoreView, MorePresenter> implements MoreView {

    public MorePresenter presenter;

    public LinearLayout staticItemsContainer;
    public LinearLayout dynamicItemsContainer;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    /**
     * Assumes the activity component is a LobbyInjection.Component; any other component fails the
     * cast with ClassCastException. Injection fills the presenter field.
     */
    @Override
    public void injectComponent(BaseActivityComponent baseActivityComponent) {
        ((LobbyInjection.Component)baseActivityComponent).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);

        staticItemsContainer = view.findViewById(R.id.more_static);
        dynamicItemsContainer = view.findViewById(R.id.more_dynamic);

        return view;
    }

    /**
     * Mosby calls this only when no view state was restored, so the presenter loads only on a
     * first start.
     */
    @Override
    public void onNewViewStateInstance() {
        presenter.load();
    }

    private void handleActionClick(Action action, View view) {
        presenter.dispatchAction(action);
    }

    @Override
    public void setStaticItems(List<MoreAction> items) {
        if (items != null) {
            getViewState().setStaticItems(items);

            // Clearing first keeps repeated calls, such as a replay after restore, from stacking
            // duplicate rows.
            staticItemsContainer.removeAllViews();

            // Developer options entry is only offered in development builds
            if (Utils.isDevelopment()) {
                // Added before the loop, so it sits at the top of the list.
                staticItemsContainer.addView(createStaticActionView(getString(R.string.more_developer_settings), Action.create("action.open.developer.options")));
            }

            for (MoreAction item : items) {
                staticItemsContainer.addView(createStaticActionView(item.getTitle(), item.getAction()));
            }
        }
    }

    @Override
    public void setDynamicItems(List<MoreAction> items) {
        if (items != null) {
            getViewState().setDynamicItems(items);

            dynamicItemsContainer.removeAllViews();

            for (MoreAction item : items) {
                dynamicItemsContainer.addView(createDynamicActionView(item.getTitle(), item.getAction()));
            }
        }
    }

    private View createStaticActionView(String title, Action action) {
        return createActionView(title, action, staticItemsContainer);
    }

    private View createDynamicActionView(String title, Action action) {
        return createActionView(title, action, dynamicItemsContainer);
    }

    private View createActionView(String title, Action action, ViewGroup parentView) {
        // Inflated with attachToRoot false so it takes layout params from the container without
        // being attached; the caller adds it.
        View actionView = LayoutInflater.from(getContext()).inflate(R.layout.layout_more_action_line, parentView, false);

        final TextView moreAction = actionView.findViewById(R.id.text);
        moreAction.setText(title);

        actionView.setOnClickListener(v -> handleActionClick(action, v));

        return actionView;
    }

    @Override
    @NonNull
    public ViewState createViewState() {
        return new MoreViewState();
    }

    /**
     * Returns the injected presenter instead of building one, so injection must have run before
     * the base class asks for it, or the result is null.
     */
    @Override
    @NonNull
    public MorePresenter createPresenter() {
        return presenter;
    }

    @Override
    public MoreViewState getViewState() {
        // The cast holds because createViewState always builds a MoreViewState.
        return (MoreViewState)super.getViewState();
    }
}
