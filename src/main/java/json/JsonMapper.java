/*
 * Maps annotated plain objects to and from JsonObject trees by reflection. Reading starts at
 * fromJson, which creates an instance through ObjectFactory and hands it to fillObject. fillObject
 * walks the class's declared fields, readFieldChecked makes each field writable and rejects
 * generic types, and readField picks a reader by JsonType.fromClass, recursing through fillObject
 * for nested objects and through fromJsonArray for arrays. Writing mirrors this through
 * toJsonObject, writeField and putField, then toJsonArray or toJsonObjectChecked. Enums travel as
 * the text of their constants' JsonEnumName annotations and Uris as their string form, and every
 * failure reaches the caller as a StorageException.
 */
package json;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotation.JsonEnumName;
import annotation.JsonField;
import annotation.JsonIgnore;
import util.ObjectFactory;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@AnyThread
public final class JsonMapper {

    /**
     * Reads one key from store into field. Types JsonType does not cover go to the Invalid branch:
     * arrays, enums, Uri, and otherwise nested objects built with ObjectFactory and filled
     * recursively. interfaceImplType, when given, replaces the declared type or array element type
     * as the class to instantiate, so an interface-typed field can be filled with a concrete
     * class.
     */
    public static <T> void readField(
            @NonNull JsonObject store,
            @NonNull T userObj,
            @NonNull Field field,
            @NonNull String key,
            boolean allowNull,
            /*nullable*/ Class<?> interfaceImplType) throws StorageException {

        try {
            final Class<?> type = field.getType();

            // Stays null when a reader returns its null default or no branch sets it; the
            // allowNull check below decides what that means.
            Object value = null;
            switch (JsonType.fromClass(type)) {
                case Invalid: {
                    if (type.isArray()) {
                        // fromJsonArray returns a plain Object[]; its elements are copied into a
                        // typed array further down.
                        ValueList parsed = store.getArrayOrDefault(key, null);
                        if (parsed != null) {
                            final Class<?> arrType = type.getComponentType();
                            if (arrType != null) {
                                final Class<?> qttType = interfaceImplType != null
                                        ?
                                        interfaceImplType
                                        :
                                        arrType;

                                value = JsonMapper.fromJsonArray(qttType, parsed);
                            }
                        }
                    } else if (type.isEnum()) {
                        // A string that matches no JsonEnumName value leaves value null, as does a
                        // missing string.
                        String jsonString = store.getString(key, null);
                        if (jsonString != null) {
                            value = JsonMapper.enumFromJson(type, jsonString);
                        }
                    } else if (type.equals(Uri.class)) {
                        String uriString = store.getString(key, null);
                        value = JsonUtils.toUri(uriString);
                    } else {
                        // A null store for this key leaves value null; otherwise a new instance of
                        // the declared or substituted class is filled from it.
                        JsonObject existingStore = store.getStore(key, false);
                        if (existingStore != null) {
                            final Class<?> qttType = interfaceImplType != null
                                    ?
                                    interfaceImplType
                                    :
                                    type;

                            Object impl = ObjectFactory.create(qttType);
                            JsonMapper.fillObject(existingStore, impl);
                            value = impl;
                        }
                    }
                }
                break;
                case String: {
                    value = store.getString(key, null);
                }
                break;
                case Boolean: {
                    value = store.getBoolean(key, null);
                }
                break;
                case Int: {
                    value = store.getInteger(key, null);
                }
                break;
                case Long: {
                    value = store.getLong(key, null);
                }
                break;
                case Float: {
                    value = store.getFloat(key, null);
                }
                break;
                case Double: {
                    value = store.getDouble(key, null);
                }
                break;
                case JsonObject: {
                    value = store.getStore(key, false);
                }
                break;
                case JsonArray: {
                    value = store.getArray(key, false);
                }
            }

            // A null value is written only when allowNull is set; otherwise the field keeps its
            // current value, so an absent key does not clear it.
            if (value != null || allowNull) {
                // Field.set cannot put an Object[] into a String[] or int[] field, so the elements
                // are copied one by one into a fresh array of the element type; for example, a
                // JSON list of three strings read into String[] becomes a new String[3].
                if (type.isArray() && value instanceof Object[]) {
                    Object[] objArr = (Object[]) value;

                    @SuppressWarnings("ConstantConditions")
                    Class<?> arrType = interfaceImplType == null
                            ?
                            type.getComponentType()
                            :
                            interfaceImplType;

                    // The element class comes from interfaceImplType when set, matching the class
                    // fromJsonArray used to build the elements; for int.class, Array.set unboxes
                    // each Integer.
                    Object acc = Array.newInstance(arrType, objArr.length);

                    for (int i = 0; i < objArr.length; i++) {
                        Array.set(acc, i, objArr[i]);
                    }

                    field.set(userObj, acc);
                } else {
                    field.set(userObj, value);
                }
            }
        } catch (IllegalAccessException e) {
            // Reflection failures are rewrapped so callers deal with one checked exception.
            throw new StorageException(e);
        } catch (InstantiationException e) {
            throw new StorageException(e);
        }
    }

    /**
     * Opens a non-accessible field for the read and closes it again in finally, even when
     * readField throws. A field whose generic type differs from its raw class, such as
     * List<String>, is refused before any read.
     */
    public static <T> void readFieldChecked(
            @NonNull JsonObject store,
            @NonNull T userObj,
            @NonNull Field field,
            @NonNull String key,
            boolean allowNull,
            @Nullable Class<?> interfaceImplType) throws StorageException {

        boolean reset = !field.isAccessible();
        if (reset) {
            field.setAccessible(true);
        }

        try {
            if (field.getType() != field.getGenericType()) {
                throw new StorageException("Lists Not Supported");
            } else {
                readField(store, userObj, field, key, allowNull, interfaceImplType);
            }
        } finally {
            if (reset) {
                field.setAccessible(false);
            }
        }
    }

    /**
     * Visits only the fields declared by the object's own class, not inherited ones. Each field
     * must be marked JsonIgnore or JsonField; any other non-synthetic field, static ones included,
     * aborts with a StorageException, while synthetic fields are skipped.
     */
    public static <T> void fillObject(@NonNull JsonObject store, @NonNull T userObj) throws StorageException {
        Class<?> type = userObj.getClass();
        Field[] declaredFields = type.getDeclaredFields();
        for (Field field : declaredFields) {
            if (field.isAnnotationPresent(JsonIgnore.class)) {
                continue;
            }

            if (field.isAnnotationPresent(JsonField.class)) {
                JsonField resolved = field.getAnnotation(JsonField.class);
                if (resolved != null) {
                    // void.class is treated as no substitute type and becomes null here.
                    Class<?> interfaceImplType = resolved.interfaceImplType() != void.class
                            ?
                            resolved.interfaceImplType()
                            :
                            null;

                    JsonMapper.readFieldChecked(
                            store,
                            userObj,
                            field,
                            resolved.key(),
                            resolved.allowNull(),
                            interfaceImplType
                    );
                } else {
                    throw new StorageException("Failed to retrieve annotation");
                }
            } else {
                if (!field.isSynthetic()) {
                    throw new StorageException("Field is missing annotation");
                }
            }
        }
    }

    /**
     * Creates the instance with ObjectFactory and fills it; creation failures and fill failures
     * are rewrapped with distinct messages, keeping the cause. The unchecked cast holds because
     * the instance was made from type.
     */
    @NonNull
    public static <T> T fromJson(@NonNull JsonObject json, @NonNull Class<T> type) throws StorageException {
        try {
            Object userObj = ObjectFactory.create(type);

            JsonMapper.fillObject(json, userObj);

            return (T) userObj;
        } catch (InstantiationException e) {
            throw new StorageException("Failed to create object", e);
        } catch (StorageException e) {
            throw new StorageException("Failed to parse object", e);
        }
    }

    /**
     * Starts from an empty store and adds one key per JsonField-annotated declared field, under
     * the same field rules as fillObject; a null field value with allowNull set adds no key at
     * all.
     */
    @NonNull
    public static <T> JsonObject toJsonObject(@NonNull T userObj) throws StorageException {
        JsonObject json = JsonPreferenceStore.empty();

        Class<?> type = userObj.getClass();
        Field[] declaredFields = type.getDeclaredFields();
        for (Field field : declaredFields) {
            if (field.isAnnotationPresent(JsonIgnore.class)) {
                continue;
            }

            if (field.isAnnotationPresent(JsonField.class)) {
                JsonField resolved = field.getAnnotation(JsonField.class);
                if (resolved != null) {
                    JsonMapper.writeField(
                            json,
                            userObj,
                            field,
                            resolved.key(),
                            resolved.allowNull()
                    );
                } else {
                    throw new StorageException("Failed to retrieve annotation");
                }
            } else {
                if (!field.isSynthetic()) {
                    throw new StorageException("Field is missing annotation");
                }
            }
        }

        return json;
    }

    /**
     * Swallows every StorageException and returns a new empty object, never the partly built one.
     */
    @NonNull
    public static <T> JsonObject toJsonObjectOrEmpty(@NonNull T userObj) {
        try {
            return JsonMapper.toJsonObject(userObj);
        } catch (StorageException ex) {
            return JsonPreferenceStore.empty();
        }
    }

    /**
     * Adds a context message around the failure; putField and toJsonArray use it for nested
     * objects.
     */
    @NonNull
    public static <T> JsonObject toJsonObjectChecked(@NonNull T userObj) throws StorageException {
        try {
            return JsonMapper.toJsonObject(userObj);
        } catch (StorageException ex) {
            throw new StorageException("Failed to serialize object", ex);
        }
    }

    /**
     * Reads each element as type and keeps only non-null results, so the output can be shorter
     * than work; for example, enum texts ["A", "X", "B"] where X matches no JsonEnumName give two
     * elements. Nested arrays are refused.
     */
    @NonNull
    public static Object[] fromJsonArray(@NonNull Class<?> type, @NonNull ValueList work) throws StorageException {
        List<Object> targetList = new ArrayList<>();
        for (int i = 0; i < work.length(); i++) {
            try {
                Object value = null;
                switch (JsonType.fromClass(type)) {
                    case Invalid: {
                        if (type.isArray()) {
                            throw new StorageException("Array of array not permitted.");
                        } else if (type.isEnum()) {
                            // An enum element whose text matches no constant reads as null and is
                            // dropped by the check below.
                            String jsonString = work.getString(i, null);
                            if (jsonString != null) {
                                value = JsonMapper.enumFromJson(type, jsonString);
                            }
                        } else if (type.equals(Uri.class)) {
                            String uriString = work.getString(i, null);
                            value = JsonUtils.toUri(uriString);
                        } else {
                            // Each JSON object element becomes a new instance of type, filled
                            // recursively through fillObject.
                            JsonObject jsonObj = work.getStore(i, false);
                            if (jsonObj != null) {
                                Object obj = ObjectFactory.create(type);
                                JsonMapper.fillObject(jsonObj, obj);
                                value = obj;
                            }
                        }
                    }
                    break;
                    case String: {
                        value = work.getString(i, null);
                    }
                    break;
                    case Boolean: {
                        value = work.getBoolean(i, null);
                    }
                    break;
                    case Int: {
                        value = work.getInteger(i, null);
                    }
                    break;
                    case Long: {
                        value = work.getLong(i, null);
                    }
                    break;
                    case Float: {
                        value = work.getFloat(i, null);
                    }
                    break;
                    case Double: {
                        value = work.getDouble(i, null);
                    }
                    break;
                    case JsonObject: {
                        value = work.getStore(i, false);
                    }
                    break;
                    case JsonArray: {
                        value = work.getList(i, false);
                    }
                    break;
                }
                // Null results are skipped rather than stored, so later elements move to lower
                // positions.
                if (value != null) {
                    targetList.add(value);
                }
            } catch (InstantiationException e) {
                throw new StorageException(e);
            }
        }

        return targetList.toArray();
    }

    /**
     * Writes field's current value under key. A null value is an error unless allowNull is set, in
     * which case the key is left out. The field's declared type picks the encoding, and a value
     * that fails the matching cast becomes a StorageException through the ClassCastException
     * handler.
     */
    public static <T> void putField(
            @NonNull JsonObject store,
            @NonNull T userObj,
            @NonNull Field field,
            @NonNull String key,
            boolean allowNull) throws StorageException {
        try {

            // Read before the type switch so the null rule applies to every kind of field.
            Object value = field.get(userObj);
            if (value == null) {
                if (!allowNull) {
                    throw new StorageException("Null value when not allowed");
                } else {
                    return;
                }
            }

            final Class<?> type = field.getType();
            switch (JsonType.fromClass(type)) {
                case Invalid: {
                    if (type.isArray()) {
                        final Class<?> arrType = type.getComponentType();
                        if (arrType != null) {
                            // The declared element class, not each item's runtime class, decides
                            // how every item is encoded.
                            Object[] objArr = (Object[]) value;
                            ValueList result = JsonMapper.toJsonArray(objArr, arrType);
                            store.putArray(key, result);
                        }
                    } else if (type.isEnum()) {
                        String jsonString = JsonMapper.enumToJson(value);
                        store.putString(key, jsonString);
                    } else if (type.equals(Uri.class)) {
                        // A Uri is stored as its toString text, which readField turns back with
                        // JsonUtils.toUri.
                        String uriString = value.toString();
                        store.putString(key, uriString);
                    } else {
                        // Any other class is treated as a nested annotated object and serialized
                        // recursively.
                        JsonObject object = JsonMapper.toJsonObjectChecked(value);
                        store.putObject(key, object);
                    }
                }
                break;
                case String: {
                    store.putString(key, (String) value);
                }
                break;
                case Boolean: {
                    store.putBoolean(key, (Boolean) value);
                }
                break;
                case Int: {
                    store.putInt(key, (Integer) value);
                }
                break;
                case Long: {
                    store.putLong(key, (Long) value);
                }
                break;
                case Float: {
                    store.putFloat(key, (Float) value);
                }
                break;
                case Double: {
                    store.putDouble(key, (Double) value);
                }
                break;
                case JsonObject: {
                    store.putObject(key, (JsonObject) value);
                }
                break;
                case JsonArray: {
                    store.putArray(key, (ValueList) value);
                }
                break;
            }
        } catch (IllegalAccessException e) {
            throw new StorageException(e);
        } catch (ClassCastException e) {
            throw new StorageException(e);
        }
    }

    /**
     * Write-side twin of readFieldChecked, with the same temporary accessibility and the same
     * refusal of generic field types.
     */
    public static <T> void writeField(
            @NonNull JsonObject store,
            @NonNull T userObj,
            @NonNull Field field,
            @NonNull String key,
            boolean allowNull) throws StorageException {

        boolean reset = !field.isAccessible();
        if (reset) {
            field.setAccessible(true);
        }

        try {
            if (field.getType() != field.getGenericType()) {
                throw new StorageException("Lists Not Supported");
            } else {
                JsonMapper.putField(store, userObj, field, key, allowNull);
            }
        } finally {
            if (reset) {
                field.setAccessible(false);
            }
        }
    }

    /**
     * Encodes items in order, using type for every element. Any failure inside, whether a
     * StorageException from a nested object or enum or a ClassCastException from an item of
     * another class, is rethrown as one StorageException with this message and no cause.
     */
    @NonNull
    public static ValueList toJsonArray(@NonNull Object[] items, @NonNull Class<?> type) throws StorageException {
        try {
            ValueList json = ValueArrayList.empty();
            for (Object item : items) {
                switch (JsonType.fromClass(type)) {
                    case Invalid: {
                        if (type.isArray()) {
                            throw new StorageException("Array of array not permitted.");
                        } else if (type.isEnum()) {
                            String jsonString = JsonMapper.enumToJson(item);
                            json.addString(jsonString, true);
                        } else if (type.equals(Uri.class)) {
                            String uriString = item.toString();
                            json.addString(uriString, true);
                        } else {
                            JsonObject object = JsonMapper.toJsonObjectChecked(item);
                            json.addObject(object, true);
                        }
                    }
                    break;
                    case String: {
                        json.addString((String) item, true);
                    }
                    break;
                    case Boolean: {
                        json.addBoolean((Boolean) item, true);
                    }
                    break;
                    case Int: {
                        json.addInt((Integer) item, true);
                    }
                    break;
                    case Long: {
                        json.addLong((Long) item, true);
                    }
                    break;
                    case Float: {
                        json.addFloat((Float) item, true);
                    }
                    break;
                    case Double: {
                        json.addDouble((Double) item, true);
                    }
                    break;
                    case JsonObject: {
                        json.addObject((JsonObject) item, true);
                    }
                    break;
                    case JsonArray: {
                        json.addArray((ValueList) item, true);
                    }
                    break;
                }
            }
            return json;
        } catch (Throwable e) {
            throw new StorageException("Failed to parse array");
        }
    }

    /**
     * Scans the constants in declaration order and returns the first whose JsonEnumName value
     * equals jsonStr exactly, or null when none does. Each constant visited must carry the
     * annotation; one without it throws, even if a later constant would match.
     */
    @Nullable
    public static Object enumFromJson(@NonNull Class<?> type, @NonNull String jsonStr) throws StorageException {
        if (!type.isEnum()) {
            throw new StorageException("Invalid enum class type");
        } else {
            Object[] values = type.getEnumConstants();
            if (values == null) {
                throw new StorageException("Invalid enum constants");
            } else {
                for (Object value : values) {
                    try {
                        // Enum constants are fields of their class, so the constant's name locates
                        // the field that holds its annotation.
                        Field e = type.getDeclaredField(((Enum<?>) value).name());
                        JsonEnumName annotation = e.getAnnotation(JsonEnumName.class);
                        if (annotation == null) {
                            throw new StorageException("Missing JsonEnumSerializedName annotation");
                        } else {
                            if (jsonStr.equals(annotation.value())) {
                                return value;
                            }
                        }
                    } catch (NoSuchFieldException e) {
                        throw new StorageException("Invalid enum declaration");
                    }
                }

                return null;
            }
        }
    }

    /**
     * Returns the JsonEnumName value of the constant's field; non-enum input and an unannotated
     * constant both throw. getField finds only public fields, and enum constants always are
     * public.
     */
    @NonNull
    public static String enumToJson(@NonNull Object node) throws StorageException {
        try {
            if (node instanceof Enum<?>) {
                Enum<?> obj = (Enum<?>) node;
                Field e = obj.getClass().getField(obj.name());
                JsonEnumName annotation = e.getAnnotation(JsonEnumName.class);
                if (annotation == null) {
                    throw new StorageException("Failed to parse enum. Missing JsonEnumSerializedName annotation");
                } else {
                    return annotation.value();
                }
            } else {
                throw new StorageException("Failed to parse enum. Object not an enum");
            }
        } catch (NoSuchFieldException e) {
            throw new StorageException("Failed to parse enum. Invalid enum field");
        }
    }
}
