/*
 * Forwards each view click to a shared Listener together with the fixed sourceId given at
 * construction, so one Listener can tell which of many views was clicked.
 */
package com.raldarel.android.senukai.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener  {
    public final Listener mListener; public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId , view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View cb);
    }
}
