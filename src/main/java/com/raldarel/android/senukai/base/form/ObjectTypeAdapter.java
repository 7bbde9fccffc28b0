/*
 * Parcels a value of any type that Parcel.writeValue supports. fromParcel reads it back with this
 * class's class loader, in the order toParcel wrote it.
 */
package com.raldarel.android.senukai.base.form;

import android.os.Parcel;

import com.ryanharter.auto.value.parcel.TypeAdapter;

public class ObjectTypeAdapter implements TypeAdapter<Object> {
  @Override
  public Object fromParcel(Parcel in) {
    return in.readValue(getClass().getClassLoader());
  }

  @Override
  public void toParcel(Object object, Parcel dest) {
    dest.writeValue(object);
  }
}
