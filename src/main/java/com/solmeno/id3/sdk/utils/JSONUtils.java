package com.solmeno.id3.sdk.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.solmeno.id3.sdk.data.Cmd;

/**
 * JSON of the SDK's data classes; command values that are whole numbers come back as Integer, or as Long beyond the int range.
 * A hub's childs and a room's devices are left out: they are linked from the devices' hostMac and roomCode.
 */
public class JSONUtils {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(Cmd.class, (JsonDeserializer<Cmd>) (json, type, context) -> {
                JsonObject o = json.getAsJsonObject();
                return Cmd.createCmd(o.get("name").getAsString(), value(o.get("data")));
            })
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getName().equals("childs") || f.getName().equals("devices");
                }

                @Override
                public boolean shouldSkipClass(Class<?> c) {
                    return false;
                }
            })
            .create();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    private static Object value(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d != Math.rint(d) ? (Object) d : d == (int) d ? (Object) (int) d
                    : Math.abs(d) < 0x1p63 ? (Object) p.getAsLong() : (Object) d;
        }
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }
}
