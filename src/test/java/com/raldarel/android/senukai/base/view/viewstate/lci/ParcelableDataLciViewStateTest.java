/*
 * Saves a ParcelableDataLciViewState to a Bundle, sends the Bundle through a Parcel as process
 * death would, restores it and checks which view calls it replays. RecordingView records each call
 * as text, so each test compares the exact order of calls. One case has content on screen followed
 * by a failed pull-to-refresh; the other has a first full load that never finished.
 */
package com.raldarel.android.senukai.base.view.viewstate.lci;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A list screen's state survives the process: the view is put back as it was, or reloads. */
@RunWith(RobolectricTestRunner.class)
public class ParcelableDataLciViewStateTest {

    @Test
    public void failedRefreshKeepsTheShownDataAfterRestore() {
        ParcelableDataLciViewState<String, RecordingView> state = new ParcelableDataLciViewState<>();
        // Content is set first, so the restored state has data to put back.
        state.setStateShowContent("products");
        // A pull-to-refresh load starts over the shown content.
        state.setStateShowLoading(true);
        InfoState error = InfoState.create("No connection");
        // The refresh fails with pullToRefresh true, so the error is laid over the content rather
        // than replacing it.
        state.setStateShowError(error, true);

        RecordingView view = new RecordingView();
        restored(state).apply(view, false);

        // Restore puts the data back, shows it, then shows the error again with its
        // pull-to-refresh flag.
        assertEquals(List.of("setData products", "showContent", "showError No connection true"),
                view.calls);
    }

    @Test
    public void fullLoadCutByProcessDeathStartsAgain() {
        ParcelableDataLciViewState<String, RecordingView> state = new ParcelableDataLciViewState<>();
        // A full load, with pullToRefresh false, with no content before it.
        state.setStateShowLoading(false);

        RecordingView view = new RecordingView();
        restored(state).apply(view, false);

        // With no data saved, nothing is put back and a fresh full load starts instead.
        assertEquals(List.of("loadData false"), view.calls);
    }

    @SuppressWarnings("unchecked")
    private static ParcelableDataLciViewState<String, RecordingView> restored(
            ParcelableDataLciViewState<String, RecordingView> state) {
        Bundle out = new Bundle();
        state.saveInstanceState(out);
        // A real Parcel makes restore depend on what was written and read back, not on objects
        // still held in memory.
        Parcel parcel = Parcel.obtain();
        out.writeToParcel(parcel, 0);
        // Rewinds to the start, because writing leaves the position at the end.
        parcel.setDataPosition(0);
        // The class's loader lets Parcelable values in the Bundle be rebuilt.
        Bundle in = parcel.readBundle(ParcelableDataLciViewState.class.getClassLoader());
        parcel.recycle();
        // restoreInstanceState returns a wider type, so the result is cast back to the state under
        // test.
        return (ParcelableDataLciViewState<String, RecordingView>) state.restoreInstanceState(in);
    }

    private static class RecordingView implements BaseMvpLciView<String> {
        final List<String> calls = new ArrayList<>();

        @Override public boolean hasData() {
            return false;
        }

        @Override public void loadData(boolean pullToRefresh) {
            calls.add("loadData " + pullToRefresh);
        }

        @Override public void setData(String data) {
            calls.add("setData " + data);
        }

        @Override public void showContent() {
            calls.add("showContent");
        }

        @Override public void showError(InfoState state, boolean pullToRefresh) {
            calls.add("showError " + state.getTitle() + " " + pullToRefresh);
        }

        @Override public void showInfo(InfoState state, boolean pullToRefresh) {
            calls.add("showInfo " + state.getTitle() + " " + pullToRefresh);
        }

        @Override public void showLoading(boolean pullToRefresh) {
            calls.add("showLoading " + pullToRefresh);
        }

        @Override public Context getContext() {
            return null;
        }

        @Override public String getString(int resId) {
            return null;
        }
    }
}
