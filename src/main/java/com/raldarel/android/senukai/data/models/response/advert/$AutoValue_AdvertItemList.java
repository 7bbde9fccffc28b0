/*
 * Converts AdvertItemList values to and from JSON objects with Gson's streaming API, through the
 * nested GsonTypeAdapter. Reading walks the object key by key, hands the "name", "resource" and
 * "items" values to a builder from AdvertItemList.builder() and finishes with build(). Writing
 * emits the same three keys in that fixed order. The adapter keeps its Gson instance and caches
 * the String, Resource and List<AdvertItem> adapters it fetches from it, so nested values are
 * converted by whatever Gson supplies for those types.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * Auto value wrapper for AdvertItemList.
 *
 * @see AdvertItemList
 * */
abstract class $AutoValue_AdvertItemList extends $$AutoValue_AdvertItemList
{
    /**
     * All three values may be null, and they are handed to the superclass in the order name,
     * resource, items.
     */
    public $AutoValue_AdvertItemList(
            @Nullable String name, @Nullable Resource resource, @Nullable List<AdvertItem> items)
    {
        super(name, resource, items);
    }

    /**
     * One instance serves both directions. The cached adapter fields start null and are filled on
     * first use by either read or write, and both methods then reuse the same instances.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<AdvertItemList>
    {
        /**
         * Volatile so that an adapter stored by one thread is visible to others; two threads
         * racing on the first lookup may each call gson.getAdapter, and the last store remains.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Resource> resourceAdapter;
        private volatile TypeAdapter<List<AdvertItem>> advertItemListAdapter;
        private final Gson gson;

        public GsonTypeAdapter(Gson gson)
        {
            this.gson = gson;
        }

        @Override
        public AdvertItemList read(JsonReader jsonReader) throws IOException
        {
            // A JSON null in place of the whole object yields null instead of a built instance.
            // nextNull consumes that token so the reader stays in step with its caller.
            if (jsonReader.peek() == JsonToken.NULL)
            {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            AdvertItemList.Builder builder = AdvertItemList.builder();
            while (jsonReader.hasNext())
            {
                String name = jsonReader.nextName();
                // A key whose value is JSON null is consumed and skipped, so its builder setter is
                // never called; for example {"name":null,"items":[]} sets only items.
                if (jsonReader.peek() == JsonToken.NULL)
                {
                    jsonReader.nextNull();
                    continue;
                }
                Objects.requireNonNull(name);
                if ("name".equals(name))
                {
                    // Fetches the String adapter from Gson only when it is first needed and stores
                    // it in the field that write also uses.
                    TypeAdapter<String> typeAdapter = stringAdapter;
                    if (typeAdapter == null)
                    {
                        typeAdapter = gson.getAdapter(String.class);
                        stringAdapter = typeAdapter;
                    }
                    builder.name(typeAdapter.read(jsonReader));
                }
                else if ("resource".equals(name))
                {
                    TypeAdapter<Resource> typeAdapter1 = resourceAdapter;
                    if (typeAdapter1 == null)
                    {
                        typeAdapter1 = gson.getAdapter(Resource.class);
                        resourceAdapter = typeAdapter1;
                    }
                    builder.resource(typeAdapter1.read(jsonReader));
                }
                else if ("items".equals(name))
                {
                    TypeAdapter<List<AdvertItem>> typeAdapter2 = advertItemListAdapter;
                    if (typeAdapter2 == null)
                    {
                        // The list type is built at run time with TypeToken.getParameterized,
                        // which loses the static element type, hence the unchecked cast; Gson's
                        // list adapter then converts each element with the AdvertItem adapter Gson
                        // supplies.
                        typeAdapter2 = (TypeAdapter<List<AdvertItem>>) gson.getAdapter(
                                TypeToken.getParameterized(List.class, AdvertItem.class));
                        advertItemListAdapter = typeAdapter2;
                    }
                    builder.items(typeAdapter2.read(jsonReader));
                }
                else
                {
                    // Any key other than the three above is skipped along with its whole value,
                    // nested objects included, so extra fields do not stop parsing.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The builder is built only after endObject has consumed the closing brace, which
            // leaves the reader just past this object.
            return builder.build();
        }

        @Override
        public void write(JsonWriter jsonWriter, AdvertItemList object) throws IOException
        {
            // A null object is written as JSON null, mirroring the null case in read.
            if (object == null)
            {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("name");
            // Every key is always named. A null property becomes a JSON null value, which Gson's
            // JsonWriter drops together with its name unless null serialization is enabled.
            if (object.getName() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter<String> typeAdapter = stringAdapter;
                if (typeAdapter == null)
                {
                    typeAdapter = gson.getAdapter(String.class);
                    stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getName());
            }
            jsonWriter.name("resource");
            if (object.getResource() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter<Resource> typeAdapter1 = resourceAdapter;
                if (typeAdapter1 == null)
                {
                    typeAdapter1 = gson.getAdapter(Resource.class);
                    resourceAdapter = typeAdapter1;
                }
                typeAdapter1.write(jsonWriter, object.getResource());
            }
            jsonWriter.name("items");
            if (object.getItems() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter<List<AdvertItem>> typeAdapter2 = advertItemListAdapter;
                if (typeAdapter2 == null)
                {
                    typeAdapter2 = (TypeAdapter<List<AdvertItem>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, AdvertItem.class));
                    advertItemListAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, object.getItems());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString()
        {
            // Returns a fixed label naming the adapted type, shown wherever the adapter itself is
            // printed.
            return "TypeAdapter(AdvertItemList)";
        }
    }
}
