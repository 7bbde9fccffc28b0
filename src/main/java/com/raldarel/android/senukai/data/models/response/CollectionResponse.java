/*
 * Wraps a list of items together with a count that create takes from the list's size.
 */
package com.raldarel.android.senukai.data.models.response;

import java.util.List;

public class CollectionResponse<Type> {

  private List<Type> items;
  private int total;

  public static <Type> CollectionResponse<Type> create(List<Type> items) {
    CollectionResponse<Type> response = new CollectionResponse<>();
    response.items = items;
    // A null list is stored as is and leaves total at its default 0.
    if (items != null) {
      response.total = items.size();
    }
    return response;
  }

  public List<Type> getItems() {
    return items;
  }

  public int getTotal() {
    return total;
  }
}
