package com.raldarel.android.senukai.services;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns an object into query parameters through its Gson form: each top-level key becomes one
 * parameter; a plain value is sent as its text and a list or object as its JSON (["a","b"]).
 */
public class QueryObjectConverter {

  private final Gson gson;

  public QueryObjectConverter(Gson gson) {
    this.gson = gson;
  }

  public Map<String, String> convert(Object source) {
    Map<String, String> query = new LinkedHashMap<>();
    JsonElement tree = gson.toJsonTree(source);
    if (tree == null || !tree.isJsonObject()) {
      return query;
    }
    JsonObject object = tree.getAsJsonObject();
    for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
      JsonElement value = entry.getValue();
      if (value == null || value.isJsonNull()) {
        continue;
      }
      query.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
    }
    return query;
  }
}
