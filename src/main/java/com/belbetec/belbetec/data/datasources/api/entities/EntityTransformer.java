package com.belbetec.belbetec.data.datasources.api.entities;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies a data-source entity into another type field by field, matching fields by name. A value
 * whose type already fits the destination field is copied as is; enums are matched by name; lists
 * and maps are copied element by element; any other object is transformed the same way into the
 * destination field's type. Destination fields with no source field of the same name keep their
 * default value.
 *
 * @param <S> source type
 * @param <D> destination type
 */
public class EntityTransformer<S, D> {

    /**
     * Only used to allocate destination objects that have no no-argument constructor.
     */
    private static final Gson ALLOCATOR = new Gson();

    /**
     * @param sourceClass     class whose declared fields are read first
     * @param sourceBaseClass topmost class of the source hierarchy whose fields are read too
     * @param destinationClass type to build
     * @param source          object to copy; null gives null
     */
    public D transform(Class<S> sourceClass, Class<S> sourceBaseClass, Class<D> destinationClass, S source) {
        if (source == null) {
            return null;
        }
        try {
            return copyObject(source, sourceClass, sourceBaseClass, destinationClass);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot transform " + sourceClass.getName() + " into " + destinationClass.getName(), e);
        }
    }

    private static <T> T copyObject(Object source, Class<?> sourceClass, Class<?> sourceBaseClass, Class<T> destinationClass)
            throws IllegalAccessException {
        T destination = newInstance(destinationClass);
        for (Class<?> destinationLevel = destinationClass; destinationLevel != null && destinationLevel != Object.class;
             destinationLevel = destinationLevel.getSuperclass()) {
            for (Field destinationField : destinationLevel.getDeclaredFields()) {
                int modifiers = destinationField.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                    continue;
                }
                Field sourceField = findField(sourceClass, sourceBaseClass, destinationField.getName());
                if (sourceField == null) {
                    continue;
                }
                sourceField.setAccessible(true);
                Object value = convert(sourceField.get(source), destinationField.getGenericType());
                if (value == null && destinationField.getType().isPrimitive()) {
                    continue;
                }
                destinationField.setAccessible(true);
                destinationField.set(destination, value);
            }
        }
        return destination;
    }

    private static Field findField(Class<?> sourceClass, Class<?> sourceBaseClass, String name) {
        for (Class<?> level = sourceClass; level != null && level != Object.class; level = level.getSuperclass()) {
            for (Field field : level.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    return field;
                }
            }
            if (level == sourceBaseClass) {
                break;
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type destinationType) throws IllegalAccessException {
        if (value == null) {
            return null;
        }
        Class<?> destinationClass = rawClass(destinationType);
        if (destinationClass.isPrimitive() || isAssignable(destinationClass, value.getClass())
                && !(value instanceof Collection) && !(value instanceof Map)) {
            return value;
        }
        if (destinationClass.isEnum()) {
            String name = value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
            return Enum.valueOf((Class<Enum>) destinationClass, name);
        }
        if (value instanceof Collection && Collection.class.isAssignableFrom(destinationClass)) {
            Type elementType = typeArgument(destinationType, 0);
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                list.add(convert(element, elementType));
            }
            return list;
        }
        if (value instanceof Map && Map.class.isAssignableFrom(destinationClass)) {
            Type keyType = typeArgument(destinationType, 0);
            Type valueType = typeArgument(destinationType, 1);
            Map<Object, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(convert(entry.getKey(), keyType), convert(entry.getValue(), valueType));
            }
            return map;
        }
        return copyObject(value, value.getClass(), Object.class, destinationClass);
    }

    private static boolean isAssignable(Class<?> destinationClass, Class<?> valueClass) {
        return destinationClass.isAssignableFrom(valueClass);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[index];
        }
        return Object.class;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException noDefaultConstructor) {
            // Gson can allocate objects of classes without a no-argument constructor.
            return ALLOCATOR.fromJson("{}", type);
        }
    }
}
