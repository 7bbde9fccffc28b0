/*
 * Converts Promotion values to and from JSON through the nested Gson TypeAdapter. It maps
 * snake_case keys onto differently named properties: "image_url" to photoUrl, "parent_id" to
 * parentId and "children" to promotions, alongside "id", "name", "heading", "description" and
 * "category". Reading feeds recognised values to Promotion.builder() and ends with build();
 * writing emits all eight keys in a fixed order. Because "children" is a list of promotions, a
 * nested tree is read and written to any depth: Gson's list adapter calls the Promotion adapter
 * Gson supplies for each child. Long, String, CatalogTaxon and List<Promotion> adapters are
 * fetched from Gson on first use and cached in fields shared by both directions.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * Auto value wrapper for Promotion.
 *
 * @see Promotion
 * */
abstract class $AutoValue_Promotion extends $$AutoValue_Promotion
{
    /**
     * id and parentId are primitive longs and cannot be null, unlike the other six values.
     */
    public $AutoValue_Promotion(long id, long parentId, @Nullable String name, @Nullable String heading,
            @Nullable String description, @Nullable String photoUrl, @Nullable CatalogTaxon category,
            @Nullable List<Promotion> promotions)
    {
        super(id, parentId, name, heading, description, photoUrl, category, promotions);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Promotion>
    {
        /**
         * Shared by id and parent_id; both values pass through this boxed Long adapter in each
         * direction.
         */
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<CatalogTaxon> catalogTaxonAdapter;
        /**
         * Filled by the first "children" array read or written, after which this adapter instance
         * reuses it.
         */
        private volatile TypeAdapter<List<Promotion>> promotionListAdapter;
        private final Gson gson;

        public GsonTypeAdapter(Gson gson)
        {
            this.gson = gson;
        }

        @Override
        public Promotion read(JsonReader jsonReader) throws IOException
        {
            // A JSON null for the whole promotion returns null after consuming the token.
            if (jsonReader.peek() == JsonToken.NULL)
            {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Promotion.Builder builder = Promotion.builder();
            while (jsonReader.hasNext())
            {
                String name = jsonReader.nextName();
                // A null value is consumed and skipped, so "parent_id":null leaves parentId at
                // whatever the builder already holds.
                if (jsonReader.peek() == JsonToken.NULL)
                {
                    jsonReader.nextNull();
                    continue;
                }
                Objects.requireNonNull(name);
                // Four keys are matched by the switch and the rest by the if chain under default.
                // The split does not change results, since each key reaches exactly one branch and
                // unknown keys end in skipValue.
                switch (name)
                {
                    // The JSON key image_url fills photoUrl, and write uses the same key, so a
                    // value read is written back under the name it arrived with.
                    case "image_url":
                    {
                        TypeAdapter<String> typeAdapter = stringAdapter;
                        if (typeAdapter == null)
                        {
                            typeAdapter = gson.getAdapter(String.class);
                            stringAdapter = typeAdapter;
                        }
                        builder.photoUrl(typeAdapter.read(jsonReader));
                        break;
                    }
                    case "category":
                    {
                        TypeAdapter<CatalogTaxon> typeAdapter1 = catalogTaxonAdapter;
                        if (typeAdapter1 == null)
                        {
                            typeAdapter1 = gson.getAdapter(CatalogTaxon.class);
                            catalogTaxonAdapter = typeAdapter1;
                        }
                        builder.category(typeAdapter1.read(jsonReader));
                        break;
                    }
                    // children holds nested promotions. For example,
                    // {"id":1,"children":[{"id":2,"parent_id":1}]} gives a promotion whose
                    // promotions list has one element, with id 2 and parentId 1.
                    case "children":
                    {
                        TypeAdapter<List<Promotion>> typeAdapter2 = promotionListAdapter;
                        if (typeAdapter2 == null)
                        {
                            // getParameterized builds List<Promotion> at run time and returns a
                            // wildcard token, so the adapter must be cast to the list type.
                            typeAdapter2 = (TypeAdapter<List<Promotion>>) gson.getAdapter(
                                    TypeToken.getParameterized(List.class, Promotion.class));
                            promotionListAdapter = typeAdapter2;
                        }
                        builder.promotions(typeAdapter2.read(jsonReader));
                        break;
                    }
                    case "parent_id":
                    {
                        TypeAdapter<Long> typeAdapter3 = longAdapter;
                        if (typeAdapter3 == null)
                        {
                            typeAdapter3 = gson.getAdapter(Long.class);
                            longAdapter = typeAdapter3;
                        }
                        // Gson's Long adapter reads a JSON number such as 7 as 7L before it is
                        // passed to the builder.
                        builder.parentId(typeAdapter3.read(jsonReader));
                        break;
                    }
                    default:
                        // Keys without a case above are compared here in turn: "id", then "name",
                        // "heading" and "description".
                        if ("id".equals(name))
                        {
                            TypeAdapter<Long> typeAdapter4 = longAdapter;
                            if (typeAdapter4 == null)
                            {
                                typeAdapter4 = gson.getAdapter(Long.class);
                                longAdapter = typeAdapter4;
                            }
                            builder.id(typeAdapter4.read(jsonReader));
                        }
                        else if ("name".equals(name))
                        {
                            TypeAdapter<String> typeAdapter5 = stringAdapter;
                            if (typeAdapter5 == null)
                            {
                                typeAdapter5 = gson.getAdapter(String.class);
                                stringAdapter = typeAdapter5;
                            }
                            builder.name(typeAdapter5.read(jsonReader));
                        }
                        else if ("heading".equals(name))
                        {
                            TypeAdapter<String> typeAdapter6 = stringAdapter;
                            if (typeAdapter6 == null)
                            {
                                typeAdapter6 = gson.getAdapter(String.class);
                                stringAdapter = typeAdapter6;
                            }
                            builder.heading(typeAdapter6.read(jsonReader));
                        }
                        else if ("description".equals(name))
                        {
                            TypeAdapter<String> typeAdapter7 = stringAdapter;
                            if (typeAdapter7 == null)
                            {
                                typeAdapter7 = gson.getAdapter(String.class);
                                stringAdapter = typeAdapter7;
                            }
                            builder.description(typeAdapter7.read(jsonReader));
                        }
                        else
                        {
                            // Any other key is skipped together with its full value.
                            jsonReader.skipValue();
                        }
                }
            }
            jsonReader.endObject();
            // Built only once the closing brace is consumed, leaving the reader just past this
            // object.
            return builder.build();
        }

        @Override
        public void write(JsonWriter jsonWriter, Promotion object) throws IOException
        {
            // A null promotion is written as JSON null, the counterpart of the null case in read.
            if (object == null)
            {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // id and parent_id are written without a null check, matching the primitive longs the
            // constructor takes. A promotion with id 42 and parentId 0 starts as
            // {"id":42,"parent_id":0,...}.
            jsonWriter.name("id");
            TypeAdapter<Long> typeAdapter = longAdapter;
            if (typeAdapter == null)
            {
                typeAdapter = gson.getAdapter(Long.class);
                longAdapter = typeAdapter;
            }
            typeAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("parent_id");
            TypeAdapter<Long> typeAdapter1 = longAdapter;
            if (typeAdapter1 == null)
            {
                typeAdapter1 = gson.getAdapter(Long.class);
                longAdapter = typeAdapter1;
            }
            typeAdapter1.write(jsonWriter, object.getParentId());
            // From here on each property may be null and is then written as a JSON null value,
            // which JsonWriter drops together with its key unless null serialization is on.
            jsonWriter.name("name");
            if (object.getName() == null)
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
                typeAdapter2.write(jsonWriter, object.getName());
            }
            jsonWriter.name("heading");
            if (object.getHeading() == null)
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
                typeAdapter3.write(jsonWriter, object.getHeading());
            }
            jsonWriter.name("description");
            if (object.getDescription() == null)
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
                typeAdapter4.write(jsonWriter, object.getDescription());
            }
            // photoUrl goes out under image_url, the same key read maps back to photoUrl.
            jsonWriter.name("image_url");
            if (object.getPhotoUrl() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter<String> typeAdapter5 = stringAdapter;
                if (typeAdapter5 == null)
                {
                    typeAdapter5 = gson.getAdapter(String.class);
                    stringAdapter = typeAdapter5;
                }
                typeAdapter5.write(jsonWriter, object.getPhotoUrl());
            }
            // A non-null category is handed to the CatalogTaxon adapter Gson supplies, which
            // writes the nested value in place.
            jsonWriter.name("category");
            if (object.getCategory() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter<CatalogTaxon> typeAdapter6 = catalogTaxonAdapter;
                if (typeAdapter6 == null)
                {
                    typeAdapter6 = gson.getAdapter(CatalogTaxon.class);
                    catalogTaxonAdapter = typeAdapter6;
                }
                typeAdapter6.write(jsonWriter, object.getCategory());
            }
            // promotions goes out under children. A non-null list is written element by element
            // through Gson's list adapter, so each child carries its own children with it.
            jsonWriter.name("children");
            if (object.getPromotions() == null)
            {
                jsonWriter.nullValue();
            }
            else
            {
                TypeAdapter<List<Promotion>> typeAdapter7 = promotionListAdapter;
                if (typeAdapter7 == null)
                {
                    typeAdapter7 = (TypeAdapter<List<Promotion>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, Promotion.class));
                    promotionListAdapter = typeAdapter7;
                }
                typeAdapter7.write(jsonWriter, object.getPromotions());
            }
            jsonWriter.endObject();
        }

        @Override
        public String toString()
        {
            // Fixed label naming the adapted type, shown wherever the adapter itself is printed.
            return "TypeAdapter(Promotion)";
        }
    }
}
