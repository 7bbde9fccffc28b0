/*
 * Holds the promotion screen's presentation model so it can be written to and restored from a
 * Parcel; all behaviour comes from the parcelable base class.
 */
package com.raldarel.android.senukai.ui.promotion;

import android.os.Parcel;

import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.data.models.presentation.PromotionPresentationModel;

public class PromotionViewState
        extends ParcelableDataLciViewState<PromotionPresentationModel, PromotionView> {

    public PromotionViewState() { }

    /**
     * Restores saved state from a Parcel through the base class.
     */
    public PromotionViewState(Parcel parcel) {
        super(parcel);
    }
}
