/*
 * Adapts the add-to-cart bar's quantity callback to a shared Listener. Each click is forwarded
 * with the sourceId stored at construction, so one Listener can serve several bars and tell them
 * apart.
 */
package com.raldarel.android.senukai.generated.callback;

public final class OnAddToCartClickListener implements com.raldarel.android.senukai.utils.widgets.AddToCartBar.OnAddToCartClickListener  {
    public final Listener mListener; public final int mSourceId;
    public OnAddToCartClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public final void onAddToCartClick(int quantity) {
        this.mListener._internalCallbackOnAddToCartClick(this.mSourceId , quantity);
    }
    public interface Listener {
        void _internalCallbackOnAddToCartClick(int sourceId , int cb);
    }
}
