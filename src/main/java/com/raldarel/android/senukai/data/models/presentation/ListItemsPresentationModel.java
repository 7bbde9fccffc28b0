/*
 * Holds the title, share URL and items of a single wish list in a mutable, hand-written
 * Parcelable. The static of methods and both update methods copy the same three fields, either
 * from a WishList or from another model, so one instance can be refreshed in place. Fields start
 * as null, which hasData treats as having no items.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.data.models.response.wishlists.WishListItem;

import java.util.List;

public class ListItemsPresentationModel implements Parcelable {

    public static ListItemsPresentationModel empty() {
        return new ListItemsPresentationModel();
    }

    /**
     * Writes into the given model and returns that same instance rather than a copy, which is how
     * update(WishList) refreshes this object through of(this, list).
     */
    public static ListItemsPresentationModel of(ListItemsPresentationModel model, WishList list) {
        model.setTitle(list.getName());
        model.setItems(list.getItems());
        model.setShareUrl(list.getShareUrl());
        return model;
    }

    private String title;

    private String shareUrl;

    private List<WishListItem> items;

    /**
     * Class loader handed to readValue so the items list can be rebuilt from a parcel.
     */
    private static final ClassLoader CL = ListItemsPresentationModel.class.getClassLoader();


    public ListItemsPresentationModel() {
    }


    public List<WishListItem> getItems() {
        return items;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasData() {
        return getItems() != null && getItems().size() > 0;
    }

    public void setItems(List<WishListItem> items) {
        this.items = items;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A null model is ignored and leaves the current values untouched.
     */
    public void update(ListItemsPresentationModel model) {
        if (model != null) {
            setTitle(model.getTitle());
            setItems(model.getItems());
            setShareUrl(model.getShareUrl());
        }
    }

    public void update(WishList wishList) {
        ListItemsPresentationModel.of(this, wishList);
    }

    public static ListItemsPresentationModel of(WishList wishList) {
        return ListItemsPresentationModel.of(ListItemsPresentationModel.empty(), wishList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of title, items, then share URL must match the read order in the Parcel
        // constructor, or values would land in the wrong fields.
        dest.writeString(this.title);
        dest.writeValue(this.items);
        dest.writeString(this.shareUrl);
    }

    public ListItemsPresentationModel(Parcel in) {
        this.title = in.readString();
        this.items = (List<WishListItem>) in.readValue(CL);
        this.shareUrl = in.readString();
    }

    public static final Parcelable.Creator<ListItemsPresentationModel> CREATOR = new Parcelable.Creator<ListItemsPresentationModel>() {
        @Override
        public ListItemsPresentationModel createFromParcel(Parcel source) {
            return new ListItemsPresentationModel(source);
        }

        @Override
        public ListItemsPresentationModel[] newArray(int size) {
            return new ListItemsPresentationModel[size];
        }
    };
}
