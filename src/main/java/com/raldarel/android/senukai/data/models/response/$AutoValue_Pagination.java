/*
 * Converts Pagination to and from a JSON object with the keys total_count, total_pages,
 * previous_page, current_page, next_page and per_page. The outer class only passes its six ints up
 * to the $$AutoValue_Pagination constructor. The nested GsonTypeAdapter does the work: it writes
 * every field through Gson's Integer adapter and reads by filling a Pagination.builder(). That
 * Integer adapter is fetched from the Gson instance on first use and cached in one volatile field
 * shared by write and read.
 */
package com.raldarel.android.senukai.data.models.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Pagination extends $$AutoValue_Pagination {

  public $AutoValue_Pagination(
      final int totalCount,
      final int totalPages,
      final int previousPage,
      final int currentPage,
      final int nextPage,
      final int itemsPerPage) {
    super(
        totalCount,
        totalPages,
        previousPage,
        currentPage,
        nextPage,
        itemsPerPage);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Pagination> {

    private final Gson gson;
    /**
     * Cache for gson.getAdapter(Integer.class). Each use copies it into a local first and checks
     * that, so the field is read once per check. Two threads racing on first use may both look it
     * up, and whichever stores last is kept.
     */
    private volatile TypeAdapter<Integer> int__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(
        final JsonWriter jsonWriter, final Pagination object) throws IOException {
      // A null Pagination becomes JSON null rather than an empty object, and read turns that back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
      } else {
        // All six keys are written every time in this fixed order, so a zero field still appears,
        // as in "previous_page":0.
        jsonWriter.beginObject();
        jsonWriter.name("total_count");
        TypeAdapter<Integer> int__adapter = this.int__adapter;
        if (int__adapter == null) {
          int__adapter = this.int__adapter = gson.getAdapter(Integer.class);
        }
        // The int from the getter is boxed to Integer to suit the cached adapter.
        int__adapter.write(jsonWriter, object.getTotalCount());
        jsonWriter.name("total_pages");
        int__adapter = this.int__adapter;
        if (int__adapter == null) {
          int__adapter = this.int__adapter = gson.getAdapter(Integer.class);
        }
        int__adapter.write(jsonWriter, object.getTotalPages());
        jsonWriter.name("previous_page");
        int__adapter = this.int__adapter;
        if (int__adapter == null) {
          int__adapter = this.int__adapter = gson.getAdapter(Integer.class);
        }
        int__adapter.write(jsonWriter, object.getPreviousPage());
        jsonWriter.name("current_page");
        int__adapter = this.int__adapter;
        if (int__adapter == null) {
          int__adapter = this.int__adapter = gson.getAdapter(Integer.class);
        }
        int__adapter.write(jsonWriter, object.getCurrentPage());
        jsonWriter.name("next_page");
        int__adapter = this.int__adapter;
        if (int__adapter == null) {
          int__adapter = this.int__adapter = gson.getAdapter(Integer.class);
        }
        int__adapter.write(jsonWriter, object.getNextPage());
        jsonWriter.name("per_page");
        int__adapter = this.int__adapter;
        if (int__adapter == null) {
          int__adapter = this.int__adapter = gson.getAdapter(Integer.class);
        }
        int__adapter.write(jsonWriter, object.getItemsPerPage());
        jsonWriter.endObject();
      }
    }

    @Override
    public Pagination read(final JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields null, not an all-zero Pagination.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts from the all-zero builder, so any key that is absent, or present with a JSON null,
      // leaves that property at 0, and build never finds a value missing.
      final Pagination.Builder builder = Pagination.builder();
      while (jsonReader.hasNext()) {
        final String __key = jsonReader.nextName();
        // A null value is consumed here before the switch, which also keeps the unboxing into int
        // below from ever receiving null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Duplicate keys are not rejected: each occurrence calls the setter again, so the last
        // value wins. Trace: {"current_page":2,"per_page":null,"extra":[1]} gives currentPage 2,
        // leaves per_page at 0, skips the unknown array whole, and leaves the other four at 0.
        switch (__key) {
          case "total_count": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = this.int__adapter
                  = gson.getAdapter(Integer.class);
            }
            final int totalCountReadValue = int__adapter.read(jsonReader);
            builder.totalCount(totalCountReadValue);
            continue;
          }
          case "total_pages": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = this.int__adapter
                  = gson.getAdapter(Integer.class);
            }
            final int totalPagesReadValue = int__adapter.read(jsonReader);
            builder.totalPages(totalPagesReadValue);
            continue;
          }
          case "previous_page": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = this.int__adapter
                  = gson.getAdapter(Integer.class);
            }
            final int previousPageReadValue = int__adapter.read(jsonReader);
            builder.previousPage(previousPageReadValue);
            continue;
          }
          case "current_page": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = this.int__adapter
                  = gson.getAdapter(Integer.class);
            }
            final int currentPageReadValue = int__adapter.read(jsonReader);
            builder.currentPage(currentPageReadValue);
            continue;
          }
          case "next_page": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = this.int__adapter
                  = gson.getAdapter(Integer.class);
            }
            final int nextPageReadValue = int__adapter.read(jsonReader);
            builder.nextPage(nextPageReadValue);
            continue;
          }
          case "per_page": {
            TypeAdapter<Integer> int__adapter = this.int__adapter;
            if (int__adapter == null) {
              int__adapter = this.int__adapter
                  = gson.getAdapter(Integer.class);
            }
            final int itemsPerPageReadValue = int__adapter.read(jsonReader);
            builder.itemsPerPage(itemsPerPageReadValue);
            continue;
          }
          default: {
            // An unknown key has its whole value skipped, nested objects and arrays included, so
            // extra fields do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      // Closing the object after the loop leaves the reader positioned past this object for
      // whatever encloses it.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Pagination" + ")";
    }
  }

}
