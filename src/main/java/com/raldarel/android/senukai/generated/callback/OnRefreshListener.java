/*
 * Turns a swipe-to-refresh gesture into a call on a shared Listener carrying the fixed sourceId,
 * because the refresh callback itself passes no argument naming its source.
 */
package com.raldarel.android.senukai.generated.callback;

public final class OnRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener  {
    public final Listener mListener; public final int mSourceId;
    public OnRefreshListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public final void onRefresh() {
        this.mListener._internalCallbackOnRefresh(this.mSourceId );
    }
    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId );
    }
}
