/*
 * For types annotated with PolymorphicType, this Gson factory reads each JSON value as a tree,
 * finds the concrete class from the type property, and decodes the tree with the next adapter for
 * that class. Writing uses the adapter of the value's runtime class. Types without the annotation
 * get null back, so Gson moves on to its other factories.
 */
package polymorphicjson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson support for [PolymorphicType]: decodes each object as the subtype its type property
 * names, and encodes a value as its own class.
 */
class PolymorphicTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val annotation = type.rawType.getAnnotation(PolymorphicType::class.java) ?: return null
        val elements = gson.getAdapter(JsonElement::class.java)
        // If two subtypes share a name, associate keeps the last one.
        val subtypes = annotation.subtypes.associate { it.name to it.clazz.java }
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                @Suppress("UNCHECKED_CAST")
                val adapter = gson.getDelegateAdapter(this@PolymorphicTypeAdapterFactory, TypeToken.get(value!!::class.java)) as TypeAdapter<T>
                adapter.write(out, value)
            }

            override fun read(reader: JsonReader): T? {
                val element = elements.read(reader)
                if (element == null || element.isJsonNull) return null
                // asJsonObject throws for a value that is not an object. A missing, null or
                // non-primitive type property gives a null name, so decoding falls back to
                // defaultType.
                val name = element.asJsonObject.get(annotation.property)?.takeIf { it.isJsonPrimitive }?.asString
                val target = subtypes[name] ?: annotation.defaultType.java
                @Suppress("UNCHECKED_CAST")
                return gson.getDelegateAdapter(this@PolymorphicTypeAdapterFactory, TypeToken.get(target)).fromJsonTree(element) as T
            }
        }
    }
}
