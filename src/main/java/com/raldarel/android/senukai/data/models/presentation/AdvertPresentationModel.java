/*
 * Packs the home advert data for display: slider items with their image URLs, categories, product
 * lists with their names, the selected list index and optional AR promos. The from factories
 * derive the URL and name lists from the advert, so those lists line up one-to-one with the items
 * and lists. The check methods test that this data is present and consistent. The selected list is
 * changed by building a copy through toBuilder.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.advert.AdvertBase;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;
import com.raldarel.android.senukai.data.models.response.advert.AdvertItemList;
import com.raldarel.android.senukai.data.models.response.advert.ResourceItem;
import com.raldarel.android.senukai.data.models.response.ar.ARPromo;
import com.raldarel.android.senukai.data.models.response.ar.ARPromoList;
import com.raldarel.android.senukai.utils.stream.ListStream;

import java.util.List;

/**
 * Container class for advert data.
 */
public abstract class AdvertPresentationModel implements Parcelable {

  /**
   * Defaults the selected list to 0, so empty() and a null advert both start on the first list.
   */
  public static Builder builder() {
    return new $$AutoValue_AdvertPresentationModel.Builder()
        .currentList(0);
  }

  public static AdvertPresentationModel empty() {
    return builder().build();
  }

  public static AdvertPresentationModel from(AdvertBase advert) {
    // Convenience for adverts without AR promos, which then stay null.
    return from(advert, null);
  }

  /**
   * Returns empty() for a null advert. Otherwise the URL list is mapped from the slider items and
   * the name list from the lists, so index i of each derived list describes index i of its source.
   * currentList is reset to 0.
   */
  public static AdvertPresentationModel from(AdvertBase advert, ARPromoList arPromos) {
    if (advert != null) {
      return builder()
          .sliderItems(advert.getSliderItems())
          .sliderUrls(ListStream.from(advert.getSliderItems()).map(item -> item.getImageUrl()).collect())
          .categories(advert.getCategories())
          .currentList(0)
          .listNames(ListStream.from(advert.getLists()).map(list -> list.getName()).collect())
          .lists(advert.getLists())
          .arPromos(arPromos != null ? arPromos.getPromos() : null)
          .build();
    }
    return empty();
  }

  public static TypeAdapter<AdvertPresentationModel> typeAdapter(Gson gson) {
    return new $AutoValue_AdvertPresentationModel.GsonTypeAdapter(gson);
  }

  /**
   * Contains all required data for the slider to work.
   */
  public abstract @Nullable
  List<ResourceItem> getSliderItems();

  /**
   * Image URLs of the slider items.
   */
  public abstract @Nullable
  List<String> getSliderUrls();

  /**
   * Category data of the advert.
   */
  public abstract @Nullable
  List<AdvertCategory> getCategories();

  /**
   * Product lists of the advert.
   */
  public abstract @Nullable
  List<AdvertItemList> getLists();

  /**
   * Titles of the lists from {@link #getLists()}.
   */
  public abstract @Nullable
  List<String> getListNames();

  /**
   * Current list index.
   */
  public abstract int getCurrentList();

  /**
   * Current AR promos.
   */
  public abstract @Nullable
  List<ARPromo> getArPromos();

  /**
   * Get a specific resource item directly via the index.
   */
  public @Nullable
  ResourceItem getSliderItem(int index) {
    List<ResourceItem> items = getSliderItems();
    // Returns null rather than throwing when the items are null or the index is at or past the
    // end.
    if (items != null && items.size() > index) return items.get(index);
    return null;
  }

  /**
   * True when there are slider URLs or categories; product lists and AR promos are not considered.
   */
  public boolean hasData() {
    return (getSliderUrls() != null && getSliderUrls().size() > 0)
            || (getCategories() != null  && getCategories().size() > 0);
  }

  /**
   * Requires at least one URL and exactly as many slider items as URLs. For example, 3 items with
   * 3 URLs passes; a model whose URLs were replaced through toBuilder with 2 entries fails.
   */
  public boolean hasValidSliderData() {
    return (getSliderUrls() != null && getSliderUrls().size() > 0)
            && (getSliderItems() != null && (getSliderItems().size() == getSliderUrls().size()));
  }

  public abstract Builder toBuilder();

  /**
   * Copies every other property through toBuilder and changes only the list index. The index is
   * not checked against the size of the lists.
   */
  public AdvertPresentationModel withCurrentList(int currentList) {
    return toBuilder()
        .currentList(currentList)
        .build();
  }

  public abstract static class Builder {

    public abstract Builder sliderItems(List<ResourceItem> sliderItems);

    public abstract Builder sliderUrls(List<String> sliderUrls);

    public abstract Builder categories(List<AdvertCategory> categories);

    public abstract Builder lists(List<AdvertItemList> lists);

    public abstract Builder listNames(List<String> listNames);

    public abstract Builder arPromos(List<ARPromo> arPromos);

    public abstract Builder currentList(int currentList);

    public abstract AdvertPresentationModel build();
  }
}
