/*
 * Holds the encoder tables that JsonEncoder passes to JsonObjectWriter. serializers holds classes
 * that are written as JSON objects. adapters holds classes that are written as single values. The
 * config also carries the shared fallback serializer and the null-writing flag. The constructor
 * preloads adapters for String, Boolean and Date, and registerSerializer moves a class into the
 * serializer table, so a class set up through these two paths sits in only one table at a time.
 */
package app.json;

import app.encoding.ObjectSerializer;
import app.encoding.ValueSerializer;
import app.encoding.ValueWriteContext;
import app.encoding.config.EncoderRegistry;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonConfig implements EncoderRegistry<JsonConfig> {
    public static final FallbackSerializer defaultNaming;
    public static final StringValueSerializer stringAdapter;
    public static final BooleanValueSerializer booleanAdapter;
    public static final DateAdapter dateAdapter;
    /**
     * Keyed by exact Class. JsonObjectWriter looks values up with getClass(), so a subclass of a
     * registered class does not match.
     */
    public final HashMap serializers = new HashMap();
    public final HashMap adapters = new HashMap();
    public final FallbackSerializer naming = defaultNaming;
    /**
     * When false, null map entries and null fields are left out entirely rather than written as
     * null.
     */
    public boolean serializeNulls = false;

    static {
        defaultNaming = new FallbackSerializer();
        stringAdapter = new StringValueSerializer();
        booleanAdapter = new BooleanValueSerializer();
        dateAdapter = new DateAdapter();
    }

    public JsonConfig() {
        StringValueSerializer stringEncoder = stringAdapter;
        this.adapters.put(String.class, stringEncoder);
        this.serializers.remove(String.class);
        BooleanValueSerializer booleanEncoder = booleanAdapter;
        this.adapters.put(Boolean.class, booleanEncoder);
        this.serializers.remove(Boolean.class);
        DateAdapter dateEncoder = dateAdapter;
        this.adapters.put(Date.class, dateEncoder);
        this.serializers.remove(Date.class);
    }

    /**
     * Removing the class from adapters keeps it in one table only. Returning this lets
     * registrations be chained.
     */
    public final EncoderRegistry registerSerializer(Class cls, ObjectSerializer serializer) {
        this.serializers.put(cls, serializer);
        this.adapters.remove(cls);
        return this;
    }

    public static final class DateAdapter implements ValueSerializer {
        public static final SimpleDateFormat isoFormat;

        static {
            // Locale.US keeps the digits ASCII whatever the device locale. With UTC set, new
            // Date(0) formats as 1970-01-01T00:00:00.000Z.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            isoFormat = simpleDateFormat;
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Object value, Object context) throws IOException {
            ((ValueWriteContext) context).writeString(isoFormat.format((Date) value));
        }
    }
}
