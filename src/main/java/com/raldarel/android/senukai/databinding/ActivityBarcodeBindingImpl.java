/*
 * Keeps the barcode view in sync with the presenter's observable barcode. Dirty bits record what
 * changed: 1 for the barcode field, 2 for a new presenter and 4 for a full invalidation.
 * executeBindings takes and clears these bits under the lock, re-registers on the presenter's
 * current barcode field and pushes its value into BarcodeImageView.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.data.models.response.smartnet.Barcode;
import com.raldarel.android.senukai.ui.barcode.BarcodePresenter;
import com.raldarel.android.senukai.utils.views.BarcodeImageView;

public class ActivityBarcodeBindingImpl extends ActivityBarcodeBinding {
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 4.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final BarcodeImageView mboundView01;

    public ActivityBarcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the two views of the layout, at indices 0 and 1, into the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivityBarcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: only the presenter's barcode field is observed, under local
        // id 0.
        super(bindingComponent, root, 1);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        BarcodeImageView barcodeImageView = (BarcodeImageView) bindings[1];
        mboundView01 = barcodeImageView;
        barcodeImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 15, the same id notified in setPresenter, is accepted; any other id
        // returns false so the caller knows it was not handled.
        if (15 != variableId) {
            return false;
        }
        setPresenter((BarcodePresenter) variable);
        return true;
    }

    @Override
    public void setPresenter(@Nullable BarcodePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, and fieldId must be 0 for bit 1 to be set; any other
        // notification reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangePresenterBarcode((ObservableField<Barcode>) object, fieldId);
    }

    private boolean onChangePresenterBarcode(ObservableField<Barcode> Presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BarcodePresenter Presenter = this.mPresenter;
        Barcode barcode = null;
        // Mask 7 covers all three bits, so any change re-reads the barcode. With a null presenter
        // or a null field, the registration is dropped and the view receives null.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<Barcode> barcode2 = Presenter != null ? Presenter.barcode : null;
            updateRegistration(0, barcode2);
            if (barcode2 != null) {
                barcode = barcode2.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.mboundView01.setBarcode(barcode);
        }
    }
}
