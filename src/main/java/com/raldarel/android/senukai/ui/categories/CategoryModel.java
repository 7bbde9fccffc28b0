/*
 * Immutable, Parcelable pair of an Operation and a display name, used as an entry in the category
 * stack. It is built through AutoValue, and the builder starts with Operation.empty(), so only the
 * name must be set. typeAdapter lets Gson read and write it.
 */
package com.raldarel.android.senukai.ui.categories;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.filters.Operation;

@AutoValue
public abstract class CategoryModel implements Parcelable {

  public abstract Operation getOperation();

  public abstract String getName();

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder operation(Operation operation);

    public abstract Builder name(String name);

    public abstract CategoryModel build();
  }

  public static Builder builder() {
    return new $$AutoValue_CategoryModel.Builder().operation(Operation.empty());
  }

  public static CategoryModel create(Operation operation, String name) {
    return CategoryModel.builder()
        .operation(operation)
        .name(name)
        .build();
  }

  public static TypeAdapter<CategoryModel> typeAdapter(Gson gson) {
    return new $AutoValue_CategoryModel.GsonTypeAdapter(gson);
  }
}
