/*
 * Converts SearchHistory to and from a JSON object with nine members: id, type, query, queryInfo,
 * queryId, categoryKey, categoryValue, time and count. Every member is optional in both
 * directions. Write emits a JSON null when a getter returns null, and read skips nulls so that
 * builder property stays as it was. One cached adapter per value type (Long, Integer, String) is
 * fetched lazily from Gson and shared by all members of that type. The keys written are the same
 * names the reader matches, so output from write can be fed back to read.
 */
package com.raldarel.android.senukai.data.models.response.search;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter for SearchHistory; the constructor only forwards its arguments.
 */
abstract class $AutoValue_SearchHistory extends $$AutoValue_SearchHistory {

  $AutoValue_SearchHistory(
      Long id,
      Integer type,
      String query,
      String queryInfo,
      Long queryId,
      String categoryKey,
      String categoryValue,
      Long time,
      Integer count) {
    // Forwards all nine arguments unchanged and in the same order. Each parameter is a boxed or
    // reference type.
    super(id, type, query, queryInfo, queryId, categoryKey, categoryValue, time, count);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SearchHistory> {
    private final Gson gson;
    /**
     * The three caches are shared across members: id, queryId and time use long_adapter, type and
     * count use integer_adapter, and the four text members use string_adapter.
     */
    private volatile TypeAdapter<Long> long_adapter;
    private volatile TypeAdapter<Integer> integer_adapter;
    private volatile TypeAdapter<String> string_adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, SearchHistory object) throws IOException {
      // A null SearchHistory is written as a JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Members go out in a fixed order and every key is always present. A missing id therefore
      // appears as "id": null instead of being left out.
      jsonWriter.name("id");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the cache into a local once and fetches only on a miss. The first member of each
        // type to be written fills the cache for the rest.
        TypeAdapter<Long> long_adapter = this.long_adapter;
        if (long_adapter == null) {
          long_adapter = this.long_adapter = gson.getAdapter(Long.class);
        }
        long_adapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          integer_adapter = this.integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("query");
      if (object.getQuery() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getQuery());
      }
      // queryInfo is written through the same String adapter as query, with its own null branch.
      jsonWriter.name("queryInfo");
      if (object.getQueryInfo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getQueryInfo());
      }
      jsonWriter.name("queryId");
      // queryId is a Long like id and gets the same null handling, so an unknown query id is
      // written as a JSON null rather than 0.
      if (object.getQueryId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> long_adapter = this.long_adapter;
        if (long_adapter == null) {
          long_adapter = this.long_adapter = gson.getAdapter(Long.class);
        }
        long_adapter.write(jsonWriter, object.getQueryId());
      }
      jsonWriter.name("categoryKey");
      if (object.getCategoryKey() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCategoryKey());
      }
      jsonWriter.name("categoryValue");
      if (object.getCategoryValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = this.string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCategoryValue());
      }
      // time is written exactly as the getter returns it, with no conversion of units or format.
      jsonWriter.name("time");
      if (object.getTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> long_adapter = this.long_adapter;
        if (long_adapter == null) {
          long_adapter = this.long_adapter = gson.getAdapter(Long.class);
        }
        long_adapter.write(jsonWriter, object.getTime());
      }
      jsonWriter.name("count");
      // count is the last member, and endObject below closes the object only after all nine keys
      // are out.
      if (object.getCount() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          integer_adapter = this.integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.getCount());
      }
      jsonWriter.endObject();
    }

    @Override
    public SearchHistory read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null reads back as a null SearchHistory.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      SearchHistory.Builder builder = SearchHistory.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member whose value is a JSON null is consumed and skipped, so "count": null leaves
        // count as the builder holds it rather than setting it to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive. A repeated key calls its setter again, so the last
        // occurrence wins.
        switch (_name) {
          case "id": {
            // The same lazy fetch as in write, so whichever of read or write runs first fills the
            // shared cache.
            TypeAdapter<Long> long_adapter = this.long_adapter;
            if (long_adapter == null) {
              long_adapter = this.long_adapter = gson.getAdapter(Long.class);
            }
            builder.id(long_adapter.read(jsonReader));
            break;
          }
          case "type": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              integer_adapter = this.integer_adapter = gson.getAdapter(Integer.class);
            }
            builder.type(integer_adapter.read(jsonReader));
            break;
          }
          case "query": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.query(string_adapter.read(jsonReader));
            break;
          }
          case "queryInfo": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.queryInfo(string_adapter.read(jsonReader));
            break;
          }
          case "queryId": {
            TypeAdapter<Long> long_adapter = this.long_adapter;
            if (long_adapter == null) {
              long_adapter = this.long_adapter = gson.getAdapter(Long.class);
            }
            builder.queryId(long_adapter.read(jsonReader));
            break;
          }
          case "categoryKey": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.categoryKey(string_adapter.read(jsonReader));
            break;
          }
          case "categoryValue": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = this.string_adapter = gson.getAdapter(String.class);
            }
            builder.categoryValue(string_adapter.read(jsonReader));
            break;
          }
          case "time": {
            TypeAdapter<Long> long_adapter = this.long_adapter;
            if (long_adapter == null) {
              long_adapter = this.long_adapter = gson.getAdapter(Long.class);
            }
            // time is read back as a Long through the cache it shares with id and queryId.
            builder.time(long_adapter.read(jsonReader));
            break;
          }
          case "count": {
            TypeAdapter<Integer> integer_adapter = this.integer_adapter;
            if (integer_adapter == null) {
              integer_adapter = this.integer_adapter = gson.getAdapter(Integer.class);
            }
            builder.count(integer_adapter.read(jsonReader));
            break;
          }
          default: {
            // Unrecognised member names are skipped together with any nested value, so extra
            // server fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      // The closing brace must be consumed before build so the caller's reader sits just past this
      // object.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(SearchHistory)";
    }
  }
}
