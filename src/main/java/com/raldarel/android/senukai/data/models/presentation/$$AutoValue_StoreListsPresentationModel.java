/*
 * Holds one list of stores as an immutable value compared by content, and supplies a builder that
 * either starts empty or is copied from an existing model by toBuilder. The constructor and the
 * builder's setter both reject a null list at once, and build() refuses to finish until the list
 * is set, so every instance made through either path carries a list.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.raldarel.android.senukai.data.models.response.stores.Store;

import java.util.List;

abstract class $$AutoValue_StoreListsPresentationModel extends StoreListsPresentationModel {

  private final List<Store> stores;

  public $$AutoValue_StoreListsPresentationModel(
      List<Store> stores) {
    if (stores == null) {
      throw new NullPointerException("Null stores");
    }
    this.stores = stores;
  }

  @Override
  public List<Store> getStores() {
    return stores;
  }

  @Override
  public String toString() {
    return "StoreListsPresentationModel{"
        + "stores=" + stores
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StoreListsPresentationModel counts, not only this class, and the list is compared
    // through the other object's getter using List equality, so two models with equal lists in the
    // same order are equal.
    if (o instanceof StoreListsPresentationModel) {
      StoreListsPresentationModel that = (StoreListsPresentationModel) o;
      return (this.stores.equals(that.getStores()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Starting from 1, multiplying gives 1000003, which is then XORed with the list's hash, so
    // equal lists always give equal hashes.
    h$ *= 1000003;
    h$ ^= stores.hashCode();
    return h$;
  }

  @Override
  public StoreListsPresentationModel.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends StoreListsPresentationModel.Builder {
    private List<Store> stores;
    public Builder() {
    }
    private Builder(StoreListsPresentationModel source) {
      // Takes whatever the source's getStores returns, so the copy and the source refer to the
      // same list.
      this.stores = source.getStores();
    }
    @Override
    public StoreListsPresentationModel.Builder stores(List<Store> stores) {
      if (stores == null) {
        throw new NullPointerException("Null stores");
      }
      this.stores = stores;
      return this;
    }
    @Override
    public StoreListsPresentationModel build() {
      // Collects the name of each unset property with a leading space, so an unset list yields the
      // message "Missing required properties: stores".
      String missing = "";
      if (stores == null) {
        missing += " stores";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_StoreListsPresentationModel(
          this.stores);
    }
  }

}
