/*
 * Makes MoreAction Parcelable. The title is written as a string and then the action as a
 * Parcelable, and CREATOR reads them back in the same order through the constructor, which rejects
 * null for either.
 */
package com.raldarel.android.senukai.ui.more;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.utils.dispatcher.Action;

final class AutoValue_MoreAction extends $AutoValue_MoreAction {
    public static final Parcelable.Creator<AutoValue_MoreAction> CREATOR = new Parcelable.Creator<AutoValue_MoreAction>() {
        @Override
        public AutoValue_MoreAction createFromParcel(Parcel parcel) {
            // The read order must match writeToParcel: title first, then action, loaded with the
            // class loader of MoreAction.
            return new AutoValue_MoreAction(parcel.readString(), (Action) parcel.readParcelable(MoreAction.class.getClassLoader()));
        }

        @Override
        public AutoValue_MoreAction[] newArray(int size) {
            return new AutoValue_MoreAction[size];
        }
    };

    public AutoValue_MoreAction(final String title, final Action action) {
        super(title, action);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getTitle());
        parcel.writeParcelable(getAction(), flags);
    }
}
