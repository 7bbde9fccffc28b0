/*
 * Wraps a single image URL as an immutable, Parcelable value, with helpers that build one photo or
 * a list of them from URL strings.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class Photo implements Parcelable {

  public static Builder builder() {
    // Defaulting url to "" lets empty() build without error and gives an empty photo a non-null
    // URL.
    return new AutoValue_Photo.Builder().url("");
  }

  public static Photo create(String url) {
    return builder().url(url).build();
  }

  public static Photo empty() {
    return builder().build();
  }

  public static TypeAdapter<Photo> typeAdapter(Gson gson) {
    return new AutoValue_Photo.GsonTypeAdapter(gson);
  }

  /**
   * Keeps the input order, one photo per URL; a null list throws from the loop.
   */
  public static List<Photo> from(List<String> urls) {
    ArrayList<Photo> photos = new ArrayList<>();
    for (String url : urls) {
      photos.add(Photo.create(url));
    }
    return photos;
  }

  public abstract String getUrl();

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder url(String value);

    public abstract Photo build();
  }
}
