/*
 * Converts Header values to and from JSON objects through the nested Gson TypeAdapter, with JSON
 * keys spelled exactly like the properties: "resource", "name", "color", "iconUrl" and "imageUrl".
 * Reading feeds each recognised value to a Header.Builder and returns builder.build(); writing
 * emits all five keys in that order. The four text properties share one cached String adapter. The
 * Resource value is converted by whatever adapter Gson supplies for that type, fetched once and
 * kept.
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
 * Auto value wrapper for Header.
 *
 * @see Header
 * */
abstract class $AutoValue_Header extends $$AutoValue_Header
{
    /**
     * Every argument may be null. They are passed on in the order resource, name, color, iconUrl,
     * imageUrl, which is the same order write uses for keys.
     */
    public $AutoValue_Header(@Nullable Resource resource, @Nullable String name, @Nullable String color,
            @Nullable String iconUrl, @Nullable String imageUrl)
    {
        super(resource, name, color, iconUrl, imageUrl);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Header>
    {
        /**
         * Shared by all four text properties, so the first string read or written fills it for the
         * rest. Volatile makes the stored reference visible to other threads.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Filled on the first non-null resource value, read or written; until then no Resource
         * adapter is requested from Gson.
         */
        private volatile TypeAdapter<Resource> resourceAdapter;
        private final Gson gson;

        public GsonTypeAdapter(Gson gson)
        {
            this.gson = gson;
        }

        @Override
        public Header read(JsonReader jsonReader) throws IOException
        {
            // A JSON null in place of the object returns null; nextNull consumes the token so the
            // caller's reader stays aligned.
            if (jsonReader.peek() == JsonToken.NULL)
            {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Header.Builder builder = Header.builder();
            while (jsonReader.hasNext())
            {
                String name = jsonReader.nextName();
                // A null value is consumed and its key ignored, so {"color":null} leaves color
                // unset on the builder instead of passing null to it.
                if (jsonReader.peek() == JsonToken.NULL)
                {
                    jsonReader.nextNull();
                    continue;
                }
                Objects.requireNonNull(name);
                // Key matching is exact and case-sensitive: "iconUrl" matches, while "icon_url" or
                // "IconUrl" falls through to skipValue.
                if ("resource".equals(name))
                {
                    TypeAdapter<Resource> typeAdapter = resourceAdapter;
                    if (typeAdapter == null)
                    {
                        typeAdapter = gson.getAdapter(Resource.class);
                        resourceAdapter = typeAdapter;
                    }
                    builder.resource(typeAdapter.read(jsonReader));
                }
                else if ("name".equals(name))
                {
                    TypeAdapter<String> typeAdapter1 = stringAdapter;
                    if (typeAdapter1 == null)
                    {
                        typeAdapter1 = gson.getAdapter(String.class);
                        stringAdapter = typeAdapter1;
                    }
                    builder.name(typeAdapter1.read(jsonReader));
                }
                else if ("color".equals(name))
                {
                    // Reads the same shared field as the name branch. The local copy means the
                    // volatile field is read once, so the null check and the use see the same
                    // reference.
                    TypeAdapter<String> typeAdapter2 = stringAdapter;
                    if (typeAdapter2 == null)
                    {
                        typeAdapter2 = gson.getAdapter(String.class);
                        stringAdapter = typeAdapter2;
                    }
                    builder.color(typeAdapter2.read(jsonReader));
                }
                else if ("iconUrl".equals(name))
                {
                    TypeAdapter<String> typeAdapter3 = stringAdapter;
                    if (typeAdapter3 == null)
                    {
                        typeAdapter3 = gson.getAdapter(String.class);
                        stringAdapter = typeAdapter3;
                    }
                    builder.iconUrl(typeAdapter3.read(jsonReader));
                }
                else if ("imageUrl".equals(name))
                {
                    TypeAdapter<String> typeAdapter4 = stringAdapter;
                    if (typeAdapter4 == null)
                    {
                        typeAdapter4 = gson.getAdapter(String.class);
                        stringAdapter = typeAdapter4;
                    }
                    builder.imageUrl(typeAdapter4.read(jsonReader));
                }
                else
                {
                    // Unrecognised keys are skipped with their entire value, objects and arrays
                    // included.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Built only after the closing brace is consumed, so the reader is left positioned
            // after this object.
            return builder.build();
        }

        @Override
        public void write(JsonWriter jsonWriter, Header object) throws IOException
        {
            // A null Header is written as a bare JSON null, matching the null case in read.
            if (object == null)
            {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("resource");
            // Null properties still get their key. A Header with only name "Sale" comes out as
            // {"resource":null,"name":"Sale","color":null,"iconUrl":null,"imageUrl":null}, or as
            // {"name":"Sale"} when the writer does not serialize nulls.
            if (object.getResource() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter<Resource> typeAdapter = resourceAdapter;
                if (typeAdapter == null)
                {
                    typeAdapter = gson.getAdapter(Resource.class);
                    resourceAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object.getResource());
            }
            jsonWriter.name("name");
            if (object.getName() == null)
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
                typeAdapter1.write(jsonWriter, object.getName());
            }
            jsonWriter.name("color");
            if (object.getColor() == null)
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
                typeAdapter2.write(jsonWriter, object.getColor());
            }
            jsonWriter.name("iconUrl");
            if (object.getIconUrl() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter<String> typeAdapter3 = stringAdapter;
                if (typeAdapter3 == null)
                {
                    typeAdapter3 = gson.getAdapter(String.class);
                    stringAdapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, object.getIconUrl());
            }
            jsonWriter.name("imageUrl");
            if (object.getImageUrl() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter<String> typeAdapter4 = stringAdapter;
                if (typeAdapter4 == null)
                {
                    typeAdapter4 = gson.getAdapter(String.class);
                    stringAdapter = typeAdapter4;
                }
                typeAdapter4.write(jsonWriter, object.getImageUrl());
            }
            // The object is closed after all five pairs, so keys always come out in this order
            // regardless of their order in any input.
            jsonWriter.endObject();
        }

        @Override
        public String toString()
        {
            // Fixed label naming the adapted type, shown wherever the adapter is printed.
            return "TypeAdapter(Header)";
        }
    }
}
