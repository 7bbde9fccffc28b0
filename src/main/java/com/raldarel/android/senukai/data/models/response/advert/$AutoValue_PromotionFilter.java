/*
 * Converts PromotionFilter values to and from JSON through the nested Gson TypeAdapter, using the
 * keys "id", "title", "icon_url", "active" and "selected". Reading passes each recognised value to
 * PromotionFilter.builder() and ends with build(); writing emits the five keys in that order.
 * Long, String and Boolean adapters are fetched from Gson on first use and cached in volatile
 * fields that read and write share. The constructor forwards its values, of which only iconUrl is
 * marked nullable, to the superclass.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

/**
 * Auto value wrapper for PromotionFilter.
 *
 * @see PromotionFilter
 * */
abstract class $AutoValue_PromotionFilter extends $$AutoValue_PromotionFilter
{
    /**
     * The two flags are primitive booleans, so every instance carries a definite true or false for
     * each.
     */
    public $AutoValue_PromotionFilter(long id, String title, @Nullable String iconUrl, boolean active, boolean selected)
    {
        super(id, title, iconUrl, active, selected);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PromotionFilter>
    {
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Shared by active and selected, which are read as boxed Booleans and written from the
         * primitive flags.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private final Gson gson;

        public GsonTypeAdapter(Gson gson)
        {
            this.gson = gson;
        }

        @Override
        public PromotionFilter read(JsonReader jsonReader) throws IOException
        {
            // A JSON null in place of the filter returns null once the token is consumed.
            if (jsonReader.peek() == JsonToken.NULL)
            {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            PromotionFilter.Builder builder = PromotionFilter.builder();
            while (jsonReader.hasNext())
            {
                String name = jsonReader.nextName();
                // A null value is skipped, so "active":null leaves active at the builder's
                // existing value instead of forcing false.
                if (jsonReader.peek() == JsonToken.NULL)
                {
                    jsonReader.nextNull();
                    continue;
                }
                Objects.requireNonNull(name);
                // name.equals needs a non-null name, which the check above ensures. The JSON key
                // here is icon_url, while the builder property is iconUrl.
                if (name.equals("icon_url"))
                {
                    TypeAdapter<String> typeAdapter = stringAdapter;
                    if (typeAdapter == null)
                    {
                        typeAdapter = gson.getAdapter(String.class);
                        stringAdapter = typeAdapter;
                    }
                    builder.iconUrl(typeAdapter.read(jsonReader));
                }
                else if ("id".equals(name))
                {
                    TypeAdapter<Long> typeAdapter1 = longAdapter;
                    if (typeAdapter1 == null)
                    {
                        typeAdapter1 = gson.getAdapter(Long.class);
                        longAdapter = typeAdapter1;
                    }
                    builder.id(typeAdapter1.read(jsonReader));
                }
                else if ("title".equals(name))
                {
                    TypeAdapter<String> typeAdapter2 = stringAdapter;
                    if (typeAdapter2 == null)
                    {
                        typeAdapter2 = gson.getAdapter(String.class);
                        stringAdapter = typeAdapter2;
                    }
                    builder.title(typeAdapter2.read(jsonReader));
                }
                else if ("active".equals(name))
                {
                    // Gson's Boolean adapter accepts JSON true or false and also parses a string
                    // value such as "true"; any other string gives false.
                    TypeAdapter<Boolean> typeAdapter3 = booleanAdapter;
                    if (typeAdapter3 == null)
                    {
                        typeAdapter3 = gson.getAdapter(Boolean.class);
                        booleanAdapter = typeAdapter3;
                    }
                    builder.active(typeAdapter3.read(jsonReader));
                }
                else if ("selected".equals(name))
                {
                    TypeAdapter<Boolean> typeAdapter4 = booleanAdapter;
                    if (typeAdapter4 == null)
                    {
                        typeAdapter4 = gson.getAdapter(Boolean.class);
                        booleanAdapter = typeAdapter4;
                    }
                    builder.selected(typeAdapter4.read(jsonReader));
                }
                else
                {
                    // Unknown keys are skipped with their whole value.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Built after endObject, so the reader is left positioned after the filter object.
            return builder.build();
        }

        @Override
        public void write(JsonWriter jsonWriter, PromotionFilter object) throws IOException
        {
            // A null filter is written as JSON null, mirroring read.
            if (object == null)
            {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // id, active and selected get no null check, matching the primitive values the
            // constructor takes. A filter with id 5, active true and selected false writes
            // {"id":5,...,"active":true,"selected":false}.
            jsonWriter.name("id");
            TypeAdapter<Long> typeAdapter = longAdapter;
            if (typeAdapter == null)
            {
                typeAdapter = gson.getAdapter(Long.class);
                longAdapter = typeAdapter;
            }
            typeAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("title");
            // title and iconUrl may each come out as a JSON null value, which JsonWriter drops
            // together with its key unless nulls are serialized.
            if (object.getTitle() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter<String> typeAdapter1 = stringAdapter;
                if (typeAdapter1 == null)
                {
                    typeAdapter1 = gson.getAdapter(String.class);
                    stringAdapter = typeAdapter1;
                }
                typeAdapter1.write(jsonWriter, object.getTitle());
            }
            // Written under icon_url, the same key read accepts, so a round trip keeps the icon
            // address.
            jsonWriter.name("icon_url");
            if (object.getIconUrl() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter<String> typeAdapter2 = stringAdapter;
                if (typeAdapter2 == null)
                {
                    typeAdapter2 = gson.getAdapter(String.class);
                    stringAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, object.getIconUrl());
            }
            jsonWriter.name("active");
            TypeAdapter<Boolean> typeAdapter3 = booleanAdapter;
            if (typeAdapter3 == null)
            {
                typeAdapter3 = gson.getAdapter(Boolean.class);
                booleanAdapter = typeAdapter3;
            }
            typeAdapter3.write(jsonWriter, object.isActive());
            jsonWriter.name("selected");
            TypeAdapter<Boolean> typeAdapter4 = booleanAdapter;
            if (typeAdapter4 == null)
            {
                typeAdapter4 = gson.getAdapter(Boolean.class);
                booleanAdapter = typeAdapter4;
            }
            typeAdapter4.write(jsonWriter, object.isSelected());
            // The object ends after selected, so output key order is fixed regardless of input
            // order.
            jsonWriter.endObject();
        }

        @Override
        public String toString()
        {
            // Fixed label naming the adapted type, shown wherever the adapter is printed.
            return "TypeAdapter(PromotionFilter)";
        }
    }
}
