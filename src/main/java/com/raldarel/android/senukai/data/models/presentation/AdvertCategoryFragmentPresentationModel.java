/*
 * Derives everything a category fragment displays from one optional advert category. Each getter
 * walks from the category to its content to the wanted part. It substitutes empty placeholders or
 * empty lists wherever a step is null, so the getters marked NonNull never hand back null. The
 * visual items are one mixed list filtered by their size string. The header is assembled from the
 * cover photo plus the category's icon and color.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategoryContent;
import com.raldarel.android.senukai.data.models.response.advert.Header;
import com.raldarel.android.senukai.data.models.response.advert.ResourceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AdvertCategoryFragmentPresentationModel implements Parcelable {

  public static Builder builder() {
    // No defaults are set, so a model built without a category has a null category and every
    // getter falls back to empty values.
    return new $$AutoValue_AdvertCategoryFragmentPresentationModel.Builder();
  }

  public static AdvertCategoryFragmentPresentationModel create(AdvertCategory category) {
    return builder().category(category).build();
  }

  public static AdvertCategoryFragmentPresentationModel empty() {
    return builder().build();
  }

  public static TypeAdapter<AdvertCategoryFragmentPresentationModel> typeAdapter(Gson gson) {
    return new $AutoValue_AdvertCategoryFragmentPresentationModel.GsonTypeAdapter(gson);
  }

  public abstract @Nullable AdvertCategory getCategory();

  /**
   * Central null guard: both a missing category and a category without content give
   * AdvertCategoryContent.empty(), which the later getters rely on.
   */
  private @NonNull AdvertCategoryContent getContent() {
    AdvertCategory category = getCategory();
    if (category != null) {
      return category.getContent() != null ? category.getContent() : AdvertCategoryContent.empty();
    }
    return AdvertCategoryContent.empty();
  }

  /**
   * Unfiltered visual items of every size; the public overload that takes a size narrows this
   * list.
   */
  private @NonNull List<ResourceItem> getVisual() {
    final List<ResourceItem> visual = getContent().getVisualCategories();
    return visual == null ? Collections.emptyList() : visual;
  }

  public @NonNull ResourceItem getBase() {
    ResourceItem base = getContent().getBaseResource();
    return base == null ? ResourceItem.empty() : base;
  }

  /**
   * Needs both the category and a cover photo; if either is missing, an empty header is returned.
   * Resource, name and image come from the cover photo; icon and color come from the category.
   */
  public @NonNull Header getHeader() {
    if (getCategory() != null && getPromo() != null) {
      return Header.builder()
          .resource(getPromo().getResource())
          .name(getPromo().getName())
          .imageUrl(getPromo().getImageUrl())
          .iconUrl(getCategory().getIconUrl())
          .color(getCategory().getColor())
          .build();
    }
    return Header.empty();
  }

  public @NonNull ResourceItem getHeaderResource() {
    ResourceItem header = getHeader().getResourceItem();
    return header == null ? ResourceItem.empty() : header;
  }

  /**
   * Unlike its neighbours, returns the content's cover photo as is, which may be null, as
   * getHeader checks.
   */
  public ResourceItem getPromo() {
    return this.getContent().getCoverPhoto();
  }

  public @NonNull List<ResourceItem> getText() {
    final List<ResourceItem> text = this.getContent().getTextCategories();
    return text == null ? Collections.emptyList() : text;
  }

  public @NonNull List<ResourceItem> getVisual1X() {
    return getVisual("1x");
  }

  public @NonNull List<ResourceItem> getVisual2X() {
    return getVisual("2x");
  }

  /**
   * Rebuilds the filtered 1x list on each call, then bounds-checks it. A null entry, or an index
   * at or past the list size, both give ResourceItem.empty().
   */
  public @NonNull ResourceItem getVisual1X(int visualIndex) {
    List<ResourceItem> visual = getVisual1X();
    if (visual.size() > visualIndex) {
      final ResourceItem item = visual.get(visualIndex);
      return item == null ? ResourceItem.empty() : item;
    }
    return ResourceItem.empty();
  }

  public @NonNull ResourceItem getVisual2X(int visualIndex) {
    List<ResourceItem> visual = getVisual2X();
    if (visual.size() > visualIndex) {
      final ResourceItem item = visual.get(visualIndex);
      return item == null ? ResourceItem.empty() : item;
    }
    return ResourceItem.empty();
  }

  public @NonNull ResourceItem getText(int textIndex) {
    List<ResourceItem> text = getText();
    if (text.size() > textIndex) {
      final ResourceItem item = text.get(textIndex);
      return item == null ? ResourceItem.empty() : item;
    }
    return ResourceItem.empty();
  }

  /**
   * Keeps the non-null items whose size equals the argument, in original order, in a new list. For
   * example, items sized 1x, 2x, 1x give two items for "1x", and getVisual1X(1) is then the third
   * original item. Items with a null size never match, because equals is called on the argument.
   */
  public @NonNull List<ResourceItem> getVisual(@NonNull String size) {
    final List<ResourceItem> visual = this.getVisual();
    final int size1 = visual.size();
    // Capacity is the unfiltered count, which is the most the result can hold.
    final ArrayList<ResourceItem> resourceItems = new ArrayList<>(size1);
    for (int i = 0; i < size1; i++) {
      final ResourceItem resourceItem = visual.get(i);
      if (resourceItem != null && size.equals(resourceItem.getSize())) {
        resourceItems.add(resourceItem);
      }
    }
    return resourceItems;
  }

  public static abstract class Builder {

    public abstract Builder category(AdvertCategory data);

    public abstract AdvertCategoryFragmentPresentationModel build();
  }
}
