package com.raldarel.android.senukai.ui.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.data.models.response.checkout.Checkout;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The checkout's page stack (step tags), current step and edit mode, kept with the loaded
 * checkout so a recreated activity shows the same step of the same checkout.
 */
public class CheckoutViewState extends ParcelableDataLciViewState<Checkout, CheckoutView> {

    public static final Parcelable.Creator<CheckoutViewState> CREATOR =
            new Parcelable.Creator<CheckoutViewState>() {
                @Override
                public CheckoutViewState createFromParcel(Parcel source) {
                    return new CheckoutViewState(source);
                }

                @Override
                public CheckoutViewState[] newArray(int size) {
                    return new CheckoutViewState[size];
                }
            };

    // Set in the constructors only: an initializer here would run after the Parcel constructor
    // has read the stack and empty it again.
    public ArrayList<String> pages;
    public int step;
    public boolean editMode;

    @Inject
    public CheckoutViewState() {
        pages = new ArrayList<>();
    }

    public CheckoutViewState(Parcel in) {
        super(in);
    }

    public void setCheckout(Checkout checkout) {
        loadedData = checkout;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void pushPage(String page) {
        pages.add(page);
    }

    @Nullable
    public String peakPage() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    @Nullable
    public String popPage() {
        if (!pages.isEmpty()) {
            pages.remove(pages.size() - 1);
        }
        return peakPage();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(pages);
        dest.writeInt(step);
        dest.writeInt(editMode ? 1 : 0);
    }

    @Override
    protected void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        pages = new ArrayList<>();
        in.readStringList(pages);
        step = in.readInt();
        editMode = in.readInt() == 1;
    }
}
