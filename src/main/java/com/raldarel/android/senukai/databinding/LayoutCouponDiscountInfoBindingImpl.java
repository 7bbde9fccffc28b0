/*
 * Shows a DiscountCoupon's description and validUntil text, and routes clicks on the info button
 * to a replaceable listener. Each setter sets its own dirty bit (coupon 0x1, listener 0x2) and
 * requests a rebind. executeBindings reads and clears the bits under a lock, updates the two text
 * views when the coupon or full-invalidate bit is set, and installs the click wrapper only on a
 * full invalidate. _internalCallbackOnClick reads the current listener at click time, so changing
 * the listener needs no view update.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCouponDiscountInfoBindingImpl extends LayoutCouponDiscountInfoBinding implements com.raldarel.android.senukai.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have no binding expressions get slots 4 and 5 through their ids; slots 0 to 3
        // are the root and the views bound by expressions.
        sViewsWithIds.put(2131362841, 4);
        sViewsWithIds.put(2131362156, 5);
    }
    // views
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @NonNull
    public final android.widget.TextView mboundView3;

    public LayoutCouponDiscountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are gathered: 0 is the root, 1 the description, 2 the button, 3 the validUntil
        // text view, and 4 and 5 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LayoutCouponDiscountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.description.setTag(null);
        this.openInfoUrlButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit: it triggers both the text update (mask 0x5) and
                // the listener install (mask 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 14 select the coupon and the listener; any other id returns false so the
        // caller knows it was not handled.
        if (2 == variableId) {
            setCoupon((com.raldarel.android.senukai.data.models.response.products.DiscountCoupon) variable);
        }
        else if (14 == variableId) {
            setOnOpenInfoUrlClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable com.raldarel.android.senukai.data.models.response.products.DiscountCoupon Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnOpenInfoUrlClickListener(@Nullable android.view.View.OnClickListener OnOpenInfoUrlClickListener) {
        this.mOnOpenInfoUrlClickListener = OnOpenInfoUrlClickListener;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so a new listener redraws
            // nothing; the wrapper picks it up when the button is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a setter running afterwards
            // raises a fresh bit and another pass.
            mDirtyFlags = 0;
        }
        com.raldarel.android.senukai.data.models.response.products.DiscountCoupon coupon = mCoupon;
        java.lang.String couponDescription = null;
        java.lang.String couponValidUntil = null;

        // Mask 0x5 means coupon or full invalidate. After setCoupon alone the flags are 0x1, and
        // 0x1 & 0x5 is 1, so the texts refresh; after only a listener change, 0x2 & 0x5 is 0, so
        // they are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null coupon leaves both strings null, and they are passed on to the views as
                // null.
                if (coupon != null) {
                    // read coupon.description
                    couponDescription = coupon.getDescription();
                    // read coupon.validUntil
                    couponValidUntil = coupon.getValidUntil();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The description goes through the app's HTML adapter with its last argument set to
            // true; validUntil is set as plain text.
            com.raldarel.android.senukai.utils.BindingAdapters.setHtmlTextValueWithUnderline(this.description, couponDescription, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, couponValidUntil);
        }
        // Only the invalidate bit installs the wrapper, because the wrapper itself never changes
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.openInfoUrlButton.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onOpenInfoUrlClickListener = mOnOpenInfoUrlClickListener;
        // onOpenInfoUrlClickListener != null
        boolean onOpenInfoUrlClickListenerJavaLangObjectNull = false;



        // The listener is copied into a local first, so a concurrent setter cannot null the field
        // between the check and the call; with no listener the click is ignored.
        onOpenInfoUrlClickListenerJavaLangObjectNull = (onOpenInfoUrlClickListener) != (null);
        if (onOpenInfoUrlClickListenerJavaLangObjectNull) {


            onOpenInfoUrlClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): onOpenInfoUrlClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
