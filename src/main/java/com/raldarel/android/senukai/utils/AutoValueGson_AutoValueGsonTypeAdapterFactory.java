package com.raldarel.android.senukai.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * The factory that auto-value-gson generates for {@link AutoValueGsonTypeAdapterFactory}: a model
 * class that declares a static typeAdapter(Gson) method is read and written through that adapter;
 * any other type is left to Gson.
 */
public final class AutoValueGson_AutoValueGsonTypeAdapterFactory extends AutoValueGsonTypeAdapterFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // A generated AutoValue_X (the runtime class of a model being written) is an X, as
        // auto-value-gson's isAssignableFrom check has it: its adapter is X's.
        for (Class<?> rawType = type.getRawType(); rawType != null; rawType = rawType.getSuperclass()) {
            try {
                Method method = rawType.getDeclaredMethod("typeAdapter", Gson.class);
                if (!Modifier.isStatic(method.getModifiers())
                        || !TypeAdapter.class.isAssignableFrom(method.getReturnType())) {
                    return null;
                }
                method.setAccessible(true);
                return (TypeAdapter<T>) method.invoke(null, gson);
            } catch (NoSuchMethodException e) {
                // not declared here: look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the type adapter of " + rawType, e);
            }
        }
        return null;
    }
}
