/*
 * Writes one value tree as JSON to a Writer, using the tables of a JsonConfig.
 */
package app.json;

import java.io.IOException;
import java.io.Writer;

public final class JsonEncoder {
    public final JsonConfig config;

    public final void write(Object object, Writer writer) throws IOException {
        // Each call builds a fresh writer that holds the config's own maps, so later registrations
        // affect later writes. The Writer is flushed but left open for the caller.
        JsonObjectWriter jsonObjectWriter = new JsonObjectWriter(writer, this.config.serializers, this.config.adapters, this.config.naming, this.config.serializeNulls);
        jsonObjectWriter.writeValue(object);
        jsonObjectWriter.checkValid();
        jsonObjectWriter.jsonWriter.flush();
    }

    public JsonEncoder(JsonConfig jsonConfig) {
        this.config = jsonConfig;
    }
}
