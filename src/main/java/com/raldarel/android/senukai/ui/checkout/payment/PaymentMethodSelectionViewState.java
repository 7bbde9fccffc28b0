/*
 * Keeps the payment method list of a PaymentMethodSelectionView so it survives recreation. The
 * list is saved to and restored from a Bundle under one key, travels as a Parcel through CREATOR
 * and the Parcel constructor, and is pushed back to the view by apply.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class PaymentMethodSelectionViewState implements RestorableParcelableViewState<PaymentMethodSelectionView> {

    /**
     * saveInstanceState and restoreInstanceState must both use this key.
     */
    private static final String KEY_METHODS = "key.payment.methods";

    public List<PaymentMethod> paymentMethods;

    public PaymentMethodSelectionViewState() {
        paymentMethods = new ArrayList<>();
    }

    @Override
    public RestorableViewState<PaymentMethodSelectionView> restoreInstanceState(Bundle in) {
        if (in == null) {
            return null;
        }
        // Replaces the list object rather than refilling it, so references taken earlier still
        // point to the old list.
        paymentMethods = in.getParcelableArrayList(KEY_METHODS);
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // The cast requires an ArrayList, which both constructors and getParcelableArrayList
        // produce.
        out.putParcelableArrayList(KEY_METHODS, (ArrayList<PaymentMethod>) paymentMethods);
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        // Clears and then copies, so adding to or removing from the caller's list later does not
        // change the saved state.
        this.paymentMethods.clear();
        this.paymentMethods.addAll(paymentMethods);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(paymentMethods);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void apply(PaymentMethodSelectionView view, boolean restore) {
        // Passes a copy so the view cannot change the saved list, and the restore flag makes no
        // difference.
        view.setPaymentMethods(new ArrayList<>(paymentMethods));
    }

    public static final Creator<PaymentMethodSelectionViewState> CREATOR =
        new Creator<PaymentMethodSelectionViewState>() {
            @Override
            public PaymentMethodSelectionViewState createFromParcel(Parcel parcel) {
                return new PaymentMethodSelectionViewState(parcel);
            }

            @Override
            public PaymentMethodSelectionViewState[] newArray(int size) {
                return new PaymentMethodSelectionViewState[size];
            }
        };

    public PaymentMethodSelectionViewState(Parcel parcel) {
        paymentMethods = new ArrayList<>();
        paymentMethods.clear();
        // Mirrors writeToParcel: the typed list is the only value written, so it is the only value
        // read.
        parcel.readTypedList(paymentMethods, PaymentMethod.PARCELABLE_CREATOR);
    }
}
