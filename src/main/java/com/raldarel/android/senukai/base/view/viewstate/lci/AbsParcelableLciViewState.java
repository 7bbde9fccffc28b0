/*
 * Holds the last screen state of a loading/content/info view and replays it. The four setters are
 * called as the view changes, and each clears what the new state makes stale. apply reads the same
 * fields back and drives the view's show methods, and saveInstanceState puts this object into a
 * Bundle. writeToParcel and readFromParcel must keep the same field order, and subclasses extend
 * both.
 */
package com.raldarel.android.senukai.base.view.viewstate.lci;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;

/**
 * Keeps the shown state, the pull-to-refresh flag, the info or error state and the loaded data,
 * and puts them back on the view in apply(). Saved in a Bundle under KEY_BUNDLE_VIEW_STATE.
 */
public abstract class AbsParcelableLciViewState<D, V extends BaseMvpLciView<D>>
        implements LciViewState<D, V>, RestorableParcelableViewState<V> {

    public static final String KEY_BUNDLE_VIEW_STATE = "com.raldarel.android.senukai.lci.viewstate";

    /**
     * Holds one of the LciViewState STATE_ constants; its default 0 equals STATE_SHOW_LOADING, so
     * a state that was never set replays as loading.
     */
    protected int currentViewState;
    protected boolean pullToRefresh;
    protected InfoState infoState;
    protected D loadedData;

    public AbsParcelableLciViewState() {
    }

    @Override
    public void setStateShowContent(D loadedData) {
        currentViewState = STATE_SHOW_CONTENT;
        this.loadedData = loadedData;
        // Content replaces any info or error, so the old InfoState is dropped.
        infoState = null;
    }

    @Override
    public void setStateShowError(InfoState state, boolean pullToRefresh) {
        currentViewState = STATE_SHOW_ERROR;
        infoState = state;
        this.pullToRefresh = pullToRefresh;
        // A failed refresh keeps the data that is already shown.
        if (!pullToRefresh) {
            loadedData = null;
        }
    }

    @Override
    public void setStateShowInfo(InfoState state, boolean pullToRefresh) {
        currentViewState = STATE_SHOW_INFO;
        infoState = state;
        this.pullToRefresh = pullToRefresh;
        // An info screen replaces the content, so the data is dropped whatever pullToRefresh is.
        loadedData = null;
    }

    @Override
    public void setStateShowLoading(boolean pullToRefresh) {
        currentViewState = STATE_SHOW_LOADING;
        this.pullToRefresh = pullToRefresh;
        infoState = null;
        // A full load drops the data, while a refresh keeps it so apply can show it under the
        // loading indicator.
        if (!pullToRefresh) {
            loadedData = null;
        }
    }

    @Override
    public void apply(V view, boolean retained) {
        if (currentViewState == STATE_SHOW_CONTENT) {
            view.setData(loadedData);
            view.showContent();
        } else if (currentViewState == STATE_SHOW_LOADING) {
            // It is replayed as a refresh only if data survived. For example, pullToRefresh true
            // with null data replays as a full load with refreshing false.
            boolean refreshing = pullToRefresh && loadedData != null;
            if (refreshing) {
                view.setData(loadedData);
                view.showContent();
            }
            // retained true means the load is still running, so only the loading state is shown
            // again; false makes loadData start it anew with the same refresh flag.
            if (retained) {
                view.showLoading(refreshing);
            } else {
                // The load did not survive a process death: start it again.
                view.loadData(refreshing);
            }
        } else if (currentViewState == STATE_SHOW_ERROR) {
            boolean refreshing = pullToRefresh && loadedData != null;
            if (refreshing) {
                view.setData(loadedData);
                view.showContent();
            }
            view.showError(infoState, refreshing);
        } else if (currentViewState == STATE_SHOW_INFO) {
            // Info uses the stored flag as it is; setStateShowInfo has already dropped the data,
            // so there is no content to show under it.
            view.showInfo(infoState, pullToRefresh);
        }
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Stores this object itself under the key; restoreInstanceState reads it back under the
        // same key.
        out.putParcelable(KEY_BUNDLE_VIEW_STATE, this);
    }

    @Override
    public AbsParcelableLciViewState<D, V> restoreInstanceState(Bundle in) {
        // A missing Bundle means nothing was saved, and a Bundle without the key also yields null.
        if (in == null) {
            return null;
        }
        return in.getParcelable(KEY_BUNDLE_VIEW_STATE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is state, then the flag as 1 or 0, then InfoState, matching
        // readFromParcel; loadedData is left to subclasses.
        dest.writeInt(currentViewState);
        dest.writeInt(pullToRefresh ? 1 : 0);
        dest.writeParcelable(infoState, flags);
    }

    protected void readFromParcel(Parcel in) {
        currentViewState = in.readInt();
        pullToRefresh = in.readInt() == 1;
        // InfoState's class loader is passed so its class can be found when the Parcel is read.
        infoState = in.readParcelable(InfoState.class.getClassLoader());
    }
}
