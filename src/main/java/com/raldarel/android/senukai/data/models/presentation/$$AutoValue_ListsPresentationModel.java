/*
 * Immutable value wrapping a required list of WishList objects. It is created with the Builder,
 * where both the lists setter and build reject a missing list, or derived with toBuilder, which
 * seeds a Builder from an existing model's getLists value so the list can be replaced before
 * building again.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

import java.util.List;

abstract class $$AutoValue_ListsPresentationModel extends ListsPresentationModel {

  private final List<WishList> lists;

  public $$AutoValue_ListsPresentationModel(
      List<WishList> lists) {
    // A null list fails here with NullPointerException, so equals and hashCode never need to test
    // for null.
    if (lists == null) {
      throw new NullPointerException("Null lists");
    }
    this.lists = lists;
  }

  @Override
  public List<WishList> getLists() {
    return lists;
  }

  @Override
  public String toString() {
    return "ListsPresentationModel{"
        + "lists=" + lists
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ListsPresentationModel) {
      ListsPresentationModel that = (ListsPresentationModel) o;
      return this.lists.equals(that.getLists());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= lists.hashCode();
    return h$;
  }

  @Override
  public ListsPresentationModel.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends ListsPresentationModel.Builder {
    private List<WishList> lists;
    public Builder() {
    }
    /**
     * Takes the list returned by source.getLists() as is, without copying its elements.
     */
    private Builder(ListsPresentationModel source) {
      this.lists = source.getLists();
    }
    @Override
    public ListsPresentationModel.Builder lists(List<WishList> lists) {
      if (lists == null) {
        throw new NullPointerException("Null lists");
      }
      this.lists = lists;
      return this;
    }
    @Override
    public ListsPresentationModel build() {
      // Collects the names of unset properties; an untouched Builder fails with the message
      // "Missing required properties: lists".
      String missing = "";
      if (this.lists == null) {
        missing += " lists";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ListsPresentationModel(
          this.lists);
    }
  }

}
