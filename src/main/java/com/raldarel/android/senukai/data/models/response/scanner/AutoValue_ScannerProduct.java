/*
 * Makes ScannerProduct parcelable on Android by writing the online product and then the retail
 * product as nested parcelables, and by reading them back in the same order through CREATOR. The
 * two orders must stay in step, or the values land in the wrong fields.
 */
package com.raldarel.android.senukai.data.models.response.scanner;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.retail.RetailProduct;

final class AutoValue_ScannerProduct extends $AutoValue_ScannerProduct {

  public AutoValue_ScannerProduct(
      final @Nullable Product onlineProduct,
      final @Nullable RetailProduct retailProduct) {
    super(onlineProduct, retailProduct);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeParcelable(getOnlineProduct(), flags);
    dest.writeParcelable(getRetailProduct(), flags);
  }

  public static final Parcelable.Creator<AutoValue_ScannerProduct> CREATOR = new Parcelable.Creator<AutoValue_ScannerProduct>() {
    @Override
    public AutoValue_ScannerProduct createFromParcel(final Parcel source) {
      // Uses ScannerProduct's class loader to create the nested parcelables; a null written by
      // writeParcelable reads back as null, so either value may be absent.
      return new AutoValue_ScannerProduct(
          (Product) source.readParcelable(ScannerProduct.class.getClassLoader()),
          (RetailProduct) source.readParcelable(ScannerProduct.class.getClassLoader()));
    }

    @Override
    public AutoValue_ScannerProduct[] newArray(final int size) {
      return new AutoValue_ScannerProduct[size];
    }
  };
}
