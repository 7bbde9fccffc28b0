/*
 * Immutable model bundling advert data: slider URLs and items, categories, named item lists, AR
 * promos and the index of the current list. Every list is optional and stored as passed. Only
 * currentList, a primitive int, is required, and the builder tracks it as a boxed Integer so build
 * can detect that it was never set. toBuilder seeds a builder from any existing model, so one
 * field can change while the rest carry over. equals and hashCode cover all seven fields, and a
 * null field matches only another null.
 */
package com.raldarel.android.senukai.data.models.presentation;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;
import com.raldarel.android.senukai.data.models.response.advert.AdvertItemList;
import com.raldarel.android.senukai.data.models.response.advert.ResourceItem;
import com.raldarel.android.senukai.data.models.response.ar.ARPromo;

import java.util.List;

abstract class $$AutoValue_AdvertPresentationModel extends AdvertPresentationModel {

  private final List<String> sliderUrls;

  private final List<AdvertCategory> categories;

  /**
   * Any int is accepted, and nothing here ties its range to the sizes of lists or listNames.
   */
  private final int currentList;

  private final List<String> listNames;

  private final List<AdvertItemList> lists;

  private final List<ResourceItem> sliderItems;

  private final List<ARPromo> arPromos;

  public $$AutoValue_AdvertPresentationModel(
      @Nullable List<String> sliderUrls,
      @Nullable List<AdvertCategory> categories,
      int currentList,
      @Nullable List<String> listNames,
      @Nullable List<AdvertItemList> lists,
      @Nullable List<ResourceItem> sliderItems,
      @Nullable List<ARPromo> arPromos) {
    this.sliderUrls = sliderUrls;
    this.categories = categories;
    this.currentList = currentList;
    this.listNames = listNames;
    this.lists = lists;
    this.sliderItems = sliderItems;
    this.arPromos = arPromos;
  }

  @Nullable
  @Override
  public List<String> getSliderUrls() {
    return sliderUrls;
  }

  @Nullable
  @Override
  public List<AdvertCategory> getCategories() {
    return categories;
  }

  @Override
  public int getCurrentList() {
    return currentList;
  }

  @Nullable
  @Override
  public List<String> getListNames() {
    return listNames;
  }

  @Nullable
  @Override
  public List<AdvertItemList> getLists() {
    return lists;
  }

  @Nullable
  @Override
  public List<ResourceItem> getSliderItems() {
    return sliderItems;
  }

  @Nullable
  @Override
  public List<ARPromo> getArPromos() {
    return arPromos;
  }

  @Override
  public String toString() {
    return "AdvertPresentationModel{"
        + "sliderUrls=" + sliderUrls + ", "
        + "categories=" + categories + ", "
        + "currentList=" + currentList + ", "
        + "listNames=" + listNames + ", "
        + "lists=" + lists + ", "
        + "sliderItems=" + sliderItems + ", "
        + "arPromos=" + arPromos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdvertPresentationModel) {
      AdvertPresentationModel that = (AdvertPresentationModel) o;
      // Fields are compared in declaration order and the chain stops at the first mismatch. Each
      // list pair matches when both are null or the lists are equal, and currentList is compared
      // with ==.
      return (this.sliderUrls == null ? that.getSliderUrls() == null : this.sliderUrls.equals(that.getSliderUrls()))
           && (this.categories == null ? that.getCategories() == null : this.categories.equals(that.getCategories()))
           && this.currentList == that.getCurrentList()
           && (this.listNames == null ? that.getListNames() == null : this.listNames.equals(that.getListNames()))
           && (this.lists == null ? that.getLists() == null : this.lists.equals(that.getLists()))
           && (this.sliderItems == null ? that.getSliderItems() == null : this.sliderItems.equals(that.getSliderItems()))
           && (this.arPromos == null ? that.getArPromos() == null : this.arPromos.equals(that.getArPromos()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field, over seven fields in
    // declaration order, with null lists contributing 0. Overflow wraps as int arithmetic does, so
    // with every list null and currentList 0 the result is 1000003 to the seventh power, wrapped
    // to an int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (sliderUrls == null) ? 0 : sliderUrls.hashCode();
    h$ *= 1000003;
    h$ ^= (categories == null) ? 0 : categories.hashCode();
    h$ *= 1000003;
    h$ ^= currentList;
    h$ *= 1000003;
    h$ ^= (listNames == null) ? 0 : listNames.hashCode();
    h$ *= 1000003;
    h$ ^= (lists == null) ? 0 : lists.hashCode();
    h$ *= 1000003;
    h$ ^= (sliderItems == null) ? 0 : sliderItems.hashCode();
    h$ *= 1000003;
    h$ ^= (arPromos == null) ? 0 : arPromos.hashCode();
    return h$;
  }

  @Override
  public AdvertPresentationModel.Builder toBuilder() {
    return new $$AutoValue_AdvertPresentationModel.Builder(this);
  }

  public static class Builder extends AdvertPresentationModel.Builder {
    private List<String> sliderUrls;
    private List<AdvertCategory> categories;
    /**
     * Boxed so that null means unset; once a model is built it always has a currentList value.
     */
    private Integer currentList;
    private List<String> listNames;
    private List<AdvertItemList> lists;
    private List<ResourceItem> sliderItems;
    private List<ARPromo> arPromos;
    public Builder() {
    }
    /**
     * This copies references, not list contents, so the new builder shares the same lists as the
     * source.
     */
    private Builder(AdvertPresentationModel source) {
      this.sliderUrls = source.getSliderUrls();
      this.categories = source.getCategories();
      // Unboxed from the source's int, so a builder from toBuilder already has currentList and its
      // build cannot fail on it.
      this.currentList = source.getCurrentList();
      this.listNames = source.getListNames();
      this.lists = source.getLists();
      this.sliderItems = source.getSliderItems();
      this.arPromos = source.getArPromos();
    }
    @Override
    public AdvertPresentationModel.Builder sliderUrls(@Nullable List<String> sliderUrls) {
      // Null is allowed and stored as is, so passing null clears a value carried over from
      // toBuilder.
      this.sliderUrls = sliderUrls;
      return this;
    }
    @Override
    public AdvertPresentationModel.Builder categories(@Nullable List<AdvertCategory> categories) {
      this.categories = categories;
      return this;
    }
    @Override
    public AdvertPresentationModel.Builder currentList(int currentList) {
      this.currentList = currentList;
      return this;
    }
    @Override
    public AdvertPresentationModel.Builder listNames(@Nullable List<String> listNames) {
      this.listNames = listNames;
      return this;
    }
    @Override
    public AdvertPresentationModel.Builder lists(@Nullable List<AdvertItemList> lists) {
      this.lists = lists;
      return this;
    }
    @Override
    public AdvertPresentationModel.Builder sliderItems(@Nullable List<ResourceItem> sliderItems) {
      this.sliderItems = sliderItems;
      return this;
    }
    @Override
    public AdvertPresentationModel.Builder arPromos(@Nullable List<ARPromo> arPromos) {
      this.arPromos = arPromos;
      return this;
    }
    @Override
    public AdvertPresentationModel build() {
      String missing = "";
      // Only currentList is checked. A builder made with new Builder() and given only lists, for
      // example, throws IllegalStateException with "Missing required properties: currentList".
      if (this.currentList == null) {
        missing += " currentList";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing this.currentList cannot fail here because the check above already threw when it
      // was null.
      return new AutoValue_AdvertPresentationModel(
          this.sliderUrls,
          this.categories,
          this.currentList,
          this.listNames,
          this.lists,
          this.sliderItems,
          this.arPromos);
    }
  }

}
