/*
 * Walks a value tree and writes it through android.util.JsonWriter. writeValue chooses how each
 * value is written from its type. The serializers and adapters it finds call back into the field
 * and value methods here to fill an object or emit a scalar. Those methods reach writeNamedValue
 * and writeValue again for nested values. The field methods and writeString and writeBoolean call
 * checkValid before writing, so once the valid flag is cleared they refuse further use.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import app.encoding.FieldKey;
import app.encoding.ObjectSerializer;
import app.encoding.ObjectWriteContext;
import app.encoding.SerializationException;
import app.encoding.ValueSerializer;
import app.encoding.ValueWriteContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonObjectWriter implements ObjectWriteContext, ValueWriteContext {
    public final Map<Class<?>, ObjectSerializer<?>> serializers;
    public final Map<Class<?>, ValueSerializer<?>> adapters;
    public final ObjectSerializer<Object> defaultSerializer;
    public final JsonWriter jsonWriter;
    public final boolean serializeNulls;
    /**
     * Starts true. checkValid throws once this is false.
     */
    public boolean valid = true;

    @Override
    public final ObjectWriteContext writeField(FieldKey field, Object value) throws IOException {
        return writeNamedValue(value, field.name);
    }

    @Override
    public final ObjectWriteContext writeIntField(FieldKey field, int value) throws IOException {
        String key = field.name;
        checkValid();
        JsonWriter writer = jsonWriter;
        writer.name(key);
        checkValid();
        // The int is widened to long for JsonWriter.value(long), and the written digits are the
        // same.
        writer.value((long) value);
        return this;
    }

    @Override
    public final ObjectWriteContext writeLongField(FieldKey field, long value) throws IOException {
        String key = field.name;
        checkValid();
        JsonWriter writer = jsonWriter;
        writer.name(key);
        checkValid();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectWriteContext writeBooleanField(FieldKey field, boolean value) throws IOException {
        String key = field.name;
        checkValid();
        JsonWriter writer = jsonWriter;
        writer.name(key);
        checkValid();
        writer.value(value);
        return this;
    }

    /**
     * Type checks run in a fixed order: null, Number, arrays, Collection, Map, per-class
     * serializer, per-class adapter, Enum, then the fallback. A registered class that is also a
     * Collection or Map is therefore written as an array or object and never reaches its
     * serializer.
     */
    public final JsonObjectWriter writeValue(Object value) throws IOException {
        JsonWriter writer = jsonWriter;
        if (value == null) {
            writer.nullValue();
            return this;
        }
        if (value instanceof Number) {
            writer.value((Number) value);
            return this;
        }
        if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                checkValid();
                // A byte array becomes one Base64 string, not a JSON array of numbers.
                writer.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            writer.beginArray();
            if (value instanceof int[]) {
                for (int intValue : (int[]) value) {
                    writer.value(intValue);
                }
            } else if (value instanceof long[]) {
                for (long longValue : (long[]) value) {
                    checkValid();
                    writer.value(longValue);
                }
            } else if (value instanceof double[]) {
                for (double doubleValue : (double[]) value) {
                    writer.value(doubleValue);
                }
            } else if (value instanceof float[]) {
                for (float floatValue : (float[]) value) {
                    writer.value(floatValue);
                }
            } else if (value instanceof short[]) {
                for (short shortValue : (short[]) value) {
                    writer.value(shortValue);
                }
            } else if (value instanceof char[]) {
                for (char charValue : (char[]) value) {
                    // Each char becomes a one-letter string, so char[]{'a','b'} is written as
                    // ["a","b"].
                    writer.value(String.valueOf(charValue));
                }
            } else if (value instanceof boolean[]) {
                for (boolean booleanValue : (boolean[]) value) {
                    writer.value(booleanValue);
                }
            } else if (value instanceof Number[]) {
                for (Number number : (Number[]) value) {
                    // Boxed numbers go back through writeValue, so null elements are written as
                    // null.
                    writeValue(number);
                }
            } else {
                for (Object element : (Object[]) value) {
                    // Object elements recurse, so nested arrays, collections, maps and beans are
                    // written in place.
                    writeValue(element);
                }
            }
            writer.endArray();
            return this;
        }
        if (value instanceof Collection) {
            Collection collection = (Collection) value;
            writer.beginArray();
            for (Object next : collection) {
                writeValue(next);
            }
            writer.endArray();
            return this;
        } else if (value instanceof Map) {
            Map map = (Map) value;
            writer.beginObject();
            // Entries are written in the map's own iteration order.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    // Keys must be Strings. Any other key type fails this cast and is rethrown as
                    // SerializationException, naming the key and its class.
                    String name = (String) key;
                    writeNamedValue(entry.getValue(), name);
                } catch (ClassCastException e) {
                    throw new SerializationException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                }
            }
            writer.endObject();
            return this;
        } else {
            // Lookup uses the exact runtime class. The serializer writes the fields between the
            // beginObject and endObject emitted here.
            ObjectSerializer serializer = serializers.get(value.getClass());
            if (serializer != null) {
                writer.beginObject();
                serializer.encode(value, this);
                writer.endObject();
                return this;
            }
            ValueSerializer adapter = adapters.get(value.getClass());
            if (adapter != null) {
                // An adapter writes a single value itself, with no surrounding object.
                adapter.encode(value, this);
                return this;
            } else if (value instanceof Enum) {
                // Enums are written as their declared constant name, not their ordinal.
                String name = ((Enum) value).name();
                checkValid();
                writer.value(name);
                return this;
            } else {
                // Anything left over goes to the fallback serializer, wrapped in a JSON object.
                writer.beginObject();
                defaultSerializer.encode(value, this);
                writer.endObject();
                return this;
            }
        }
    }

    /**
     * When serializeNulls is false, a null value writes neither the name nor a value, so the field
     * is absent. When it is true, the name is followed by null. A non-null value goes through
     * writeValue after its name.
     */
    public final JsonObjectWriter writeNamedValue(Object value, String key) throws IOException {
        boolean skipNulls = !this.serializeNulls;
        JsonWriter writer = jsonWriter;
        if (skipNulls) {
            if (value == null) {
                return this;
            }
            checkValid();
            writer.name(key);
            return writeValue(value);
        }
        checkValid();
        writer.name(key);
        if (value == null) {
            writer.nullValue();
            return this;
        }
        return writeValue(value);
    }

    /**
     * The maps are stored as given. When built by JsonEncoder they are the same objects the
     * JsonConfig holds.
     */
    public JsonObjectWriter(Writer writer, HashMap serializers, HashMap adapters, FallbackSerializer fallbackSerializer, boolean serializeNulls) {
        jsonWriter = new JsonWriter(writer);
        this.serializers = serializers;
        this.adapters = adapters;
        defaultSerializer = fallbackSerializer;
        this.serializeNulls = serializeNulls;
    }

    @Override
    public final ValueWriteContext writeString(String value) throws IOException {
        checkValid();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueWriteContext writeBoolean(boolean value) throws IOException {
        checkValid();
        jsonWriter.value(value);
        return this;
    }

    /**
     * Throws IllegalStateException while valid is false. It runs before every field name and
     * before the string and boolean value writes.
     */
    public final void checkValid() {
        if (!this.valid) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
