/*
 * Mosby view state for the bank selection screen. It has no fields, so applying, saving and
 * restoring move no data. It is Parcelable so Mosby can write and read it, and both directions
 * carry nothing.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

public class BankLinkSelectionViewState
		implements RestorableParcelableViewState<BankLinkSelectionView> {

	@Override
	public void apply(BankLinkSelectionView view, boolean retained) {

	}

	@Override
	public RestorableViewState<BankLinkSelectionView> restoreInstanceState(Bundle in) {
		return null;
	}

	@Override
	public void saveInstanceState(@NonNull Bundle out) {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {

	}

	public BankLinkSelectionViewState() {

	}

	public BankLinkSelectionViewState(Parcel in) {

	}

	/**
	 * Required by Parcelable. createFromParcel reads nothing from the source, and newArray only
	 * allocates the array.
	 */
	public static final Parcelable.Creator<BankLinkSelectionViewState> CREATOR = new Parcelable.Creator<BankLinkSelectionViewState>() {
		@Override
		public BankLinkSelectionViewState createFromParcel(Parcel source) {
			return new BankLinkSelectionViewState(source);
		}

		@Override
		public BankLinkSelectionViewState[] newArray(int size) {
			return new BankLinkSelectionViewState[size];
		}
	};
}
