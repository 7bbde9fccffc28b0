/*
 * Holds one page-metadata record of six int values and gives it value semantics. Getters expose
 * the stored fields, equals and hashCode compare and mix all six, and toString prints them. The
 * nested Builder collects the same six values in boxed Integer fields, so an unset property is
 * null. Its build refuses to construct AutoValue_Pagination until every property has been set.
 */
package com.raldarel.android.senukai.data.models.response;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Pagination extends Pagination {

  /**
   * Primitive final fields, so every record carries a concrete number for each property and has no
   * null state, unlike the Builder.
   */
  private final int totalCount;
  private final int totalPages;
  private final int previousPage;
  private final int currentPage;
  private final int nextPage;
  private final int itemsPerPage;

  public $$AutoValue_Pagination(
      int totalCount,
      int totalPages,
      int previousPage,
      int currentPage,
      int nextPage,
      int itemsPerPage) {
    this.totalCount = totalCount;
    this.totalPages = totalPages;
    this.previousPage = previousPage;
    this.currentPage = currentPage;
    this.nextPage = nextPage;
    this.itemsPerPage = itemsPerPage;
  }

  /**
   * These JSON names match the keys that the Gson adapter in $AutoValue_Pagination writes and
   * reads.
   */
  @SerializedName("total_count")
  @Override
  public int getTotalCount() {
    return totalCount;
  }

  @SerializedName("total_pages")
  @Override
  public int getTotalPages() {
    return totalPages;
  }

  @SerializedName("previous_page")
  @Override
  public int getPreviousPage() {
    return previousPage;
  }

  @SerializedName("current_page")
  @Override
  public int getCurrentPage() {
    return currentPage;
  }

  @SerializedName("next_page")
  @Override
  public int getNextPage() {
    return nextPage;
  }

  @SerializedName("per_page")
  @Override
  public int getItemsPerPage() {
    return itemsPerPage;
  }

  @Override
  public String toString() {
    return "Pagination{"
        + "totalCount=" + totalCount + ", "
        + "totalPages=" + totalPages + ", "
        + "previousPage=" + previousPage + ", "
        + "currentPage=" + currentPage + ", "
        + "nextPage=" + nextPage + ", "
        + "itemsPerPage=" + itemsPerPage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Pagination, not only this class, and reads the other side through its getters,
    // so two implementations holding the same six numbers are equal.
    if (o instanceof Pagination) {
      Pagination that = (Pagination) o;
      return this.totalCount == that.getTotalCount()
          && this.totalPages == that.getTotalPages()
          && this.previousPage == that.getPreviousPage()
          && this.currentPage == that.getCurrentPage()
          && this.nextPage == that.getNextPage()
          && this.itemsPerPage == that.getItemsPerPage();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs
    // the value in; int overflow simply wraps. For example, h$ is 1000003 after the first
    // multiply, and a totalCount of 5 turns it into 1000006. It uses exactly the fields equals
    // compares, so equal records hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= totalCount;
    h$ *= 1000003;
    h$ ^= totalPages;
    h$ *= 1000003;
    h$ ^= previousPage;
    h$ *= 1000003;
    h$ ^= currentPage;
    h$ *= 1000003;
    h$ ^= nextPage;
    h$ *= 1000003;
    h$ ^= itemsPerPage;
    return h$;
  }

  /**
   * Boxed Integer fields start as null, which is how build tells an unset property from one set to
   * 0.
   */
  public static class Builder extends Pagination.Builder {
    private Integer totalCount;
    private Integer totalPages;
    private Integer previousPage;
    private Integer currentPage;
    private Integer nextPage;
    private Integer itemsPerPage;
    @Override
    public Pagination.Builder totalCount(int totalCount) {
      this.totalCount = totalCount;
      return this;
    }
    @Override
    public Pagination.Builder totalPages(int totalPages) {
      this.totalPages = totalPages;
      return this;
    }
    @Override
    public Pagination.Builder previousPage(int previousPage) {
      this.previousPage = previousPage;
      return this;
    }
    @Override
    public Pagination.Builder currentPage(int currentPage) {
      this.currentPage = currentPage;
      return this;
    }
    @Override
    public Pagination.Builder nextPage(int nextPage) {
      this.nextPage = nextPage;
      return this;
    }
    @Override
    public Pagination.Builder itemsPerPage(int itemsPerPage) {
      this.itemsPerPage = itemsPerPage;
      return this;
    }
    @Override
    public Pagination build() {
      // Collects the name of each unset property with a leading space, so a builder missing
      // totalCount and nextPage throws "Missing required properties: totalCount nextPage".
      // Pagination.builder() presets all six to 0, so only a Builder created directly with new can
      // reach the throw.
      String missing = "";
      if (this.totalCount == null) {
        missing += " totalCount";
      }
      if (this.totalPages == null) {
        missing += " totalPages";
      }
      if (this.previousPage == null) {
        missing += " previousPage";
      }
      if (this.currentPage == null) {
        missing += " currentPage";
      }
      if (this.nextPage == null) {
        missing += " nextPage";
      }
      if (this.itemsPerPage == null) {
        missing += " itemsPerPage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing these Integers cannot meet null, because the checks above would already have
      // thrown.
      return new AutoValue_Pagination(
          this.totalCount,
          this.totalPages,
          this.previousPage,
          this.currentPage,
          this.nextPage,
          this.itemsPerPage);
    }
  }

}
