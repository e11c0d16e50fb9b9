// Stand-in for the rental company's API server (used by tests and the start command): JSON helpers.
package com.sollera.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.util.LinkedHashMap;
import java.util.Map;

/** One Gson for the whole server: nulls written out, no HTML escaping, whole-number doubles written as integers. */
public final class Json {
    public static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .disableHtmlEscaping()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (d, t, c) ->
                    d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15 ? new JsonPrimitive(d.longValue()) : new JsonPrimitive(d))
            .create();

    private Json() {
    }

    /** obj("a", 1, "b", "x") builds an ordered map; values may be maps, lists, JsonElements, strings, numbers, booleans or null. */
    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** null → "", for fields the app's Kotlin classes declare non-null. */
    public static String nz(String s) {
        return s == null ? "" : s;
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
