package dd;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

/**
 * Gson under its short name: b and c read JSON, f opens a writer and g writes a value to it.
 */
public final class i_2 {
    public final Gson a = new Gson();

    public final <T> T b(Class<T> type, String json) {
        return a.fromJson(json, type);
    }

    public final Object c(String json, Type type) {
        return a.fromJson(json, type);
    }

    public final JsonWriter f(Writer writer) throws IOException {
        return a.newJsonWriter(writer);
    }

    public final void g(Object value, Type type, JsonWriter writer) {
        a.toJson(value, type, writer);
    }
}
