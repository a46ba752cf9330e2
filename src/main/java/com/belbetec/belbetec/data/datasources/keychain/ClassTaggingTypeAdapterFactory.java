/*
 * Wraps each app object as {"@type": class name, "@value": the tree Gson's own adapter writes for
 * that class} and unwraps it by loading the named class. create declines types it does not handle,
 * so Gson uses its other adapters for them. Nested app objects are tagged too, because the
 * delegate writes their fields through the same Gson. After reading, readObjectFields revisits
 * fields declared Object, which Gson cannot restore to their class on its own.
 */
package com.belbetec.belbetec.data.datasources.keychain;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Writes every app object together with the name of its runtime class, and reads it back as that
 * class. Stored lists of an abstract type (contracts, stays...) therefore come back with their
 * real subclasses. Enums are left to Gson.
 */
class ClassTaggingTypeAdapterFactory implements TypeAdapterFactory {

    private static final String TYPE_FIELD = "@type";
    private static final String VALUE_FIELD = "@value";

    /**
     * Only classes whose name starts with this are tagged. KeyChainDataSourceImp passes
     * "com.belbetec.", so JDK types such as Date and List are left to other adapters.
     */
    private final String packagePrefix;

    ClassTaggingTypeAdapterFactory(String packagePrefix) {
        this.packagePrefix = packagePrefix;
    }

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Enums, primitives and arrays are declined even inside the prefix, so an enum value is
        // written exactly as Gson writes enums.
        if (rawType.isEnum() || rawType.isPrimitive() || rawType.isArray()
                || !rawType.getName().startsWith(packagePrefix)) {
            return null;
        }
        // Passing this factory to getDelegateAdapter skips it and returns the next adapter for the
        // class. Calling gson.getAdapter instead would return this tagging adapter again and
        // recurse.
        final TypeAdapterFactory self = this;
        return new TypeAdapter<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                // The delegate is chosen by the runtime class, not the declared one, so a
                // RotationStay inside a List<Stay> writes its own fields.
                TypeAdapter<Object> delegate =
                        (TypeAdapter<Object>) gson.getDelegateAdapter(self, TypeToken.get(value.getClass()));
                JsonObject tagged = new JsonObject();
                tagged.addProperty(TYPE_FIELD, value.getClass().getName());
                tagged.add(VALUE_FIELD, delegate.toJsonTree(value));
                Streams.write(tagged, out);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T read(JsonReader in) throws IOException {
                JsonElement element = Streams.parse(in);
                // A JSON null reads back as null without looking for tags.
                if (element == null || element instanceof JsonNull) {
                    return null;
                }
                JsonObject tagged = element.getAsJsonObject();
                try {
                    // The class is loaded by the stored name, so renaming or moving an app class
                    // makes entries written before the change fail with ClassNotFoundException,
                    // rethrown as JsonParseException.
                    Class<?> runtimeClass = Class.forName(tagged.get(TYPE_FIELD).getAsString());
                    TypeAdapter<?> delegate = gson.getDelegateAdapter(self, TypeToken.get(runtimeClass));
                    return (T) readObjectFields(gson, delegate.fromJsonTree(tagged.get(VALUE_FIELD)));
                } catch (ClassNotFoundException | IllegalAccessException e) {
                    throw new JsonParseException(e);
                }
            }
        };
    }

    /**
     * Gson reads a field declared Object (a wallet movement's entity) as a map, whatever it was
     * written as; an app object in it, tagged with its class, is read again as that class.
     */
    private Object readObjectFields(Gson gson, Object value) throws IllegalAccessException, ClassNotFoundException {
        // Only fields declared on the object's own class are checked, not inherited ones; static
        // fields are skipped.
        for (Field field : value.getClass().getDeclaredFields()) {
            if (field.getType() == Object.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                Object read = field.get(value);
                // A map without the @type key is left as the map Gson produced.
                if (read instanceof Map && ((Map<?, ?>) read).containsKey(TYPE_FIELD)) {
                    Class<?> runtimeClass = Class.forName(String.valueOf(((Map<?, ?>) read).get(TYPE_FIELD)));
                    // The map goes back to a JSON tree and is read with gson.getAdapter, which for
                    // an app class is this tagging adapter, so the @type and @value inside the map
                    // are honoured.
                    field.set(value, gson.getAdapter(runtimeClass).fromJsonTree(gson.toJsonTree(read)));
                }
            }
        }
        return value;
    }
}
