/*
 * Converts between JSON text and plain Java collections with org.json. parseObject reads an object
 * into a HashMap through toMap, which recurses through unwrapValue, so nested objects become
 * HashMaps, arrays become ArrayLists and JSON null becomes Java null. toJson goes the other way:
 * it writes null, strings, numbers and booleans directly and sends anything else to writeValue,
 * which recurses into Maps and Collections on one JSONStringer. Parse and serialization failures
 * surface as IOException.
 */
package json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class JsonUtil {

    public static HashMap parseObject(final String json) throws IOException {
        try {
            return toMap(new JSONObject(json));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public static String toJson(final Object item) throws IOException {
       if (item == null) return "null";

       if (item instanceof String)
           return JSONObject.quote((String) item);

       if (item instanceof Number) {
           try {
               // org.json rejects NaN and infinite values here with a JSONException, which is
               // rethrown as IOException.
               return JSONObject.numberToString((Number) item);
           } catch (JSONException e) {
               throw new IOException("Could not serialize number", e);
           }
       }

       if (item instanceof Boolean)
           return ((boolean) (Boolean) item) ? "true" : "false";

       // After primitives, do the complex ones.
       try {
           JSONStringer writer = new JSONStringer();
           writeValue(item, writer);
           return writer.toString();
       } catch (JSONException e) {
           throw new IOException("Failed to serialize JSON", e);
       }
    }

    public static void writeValue(final Object v, final JSONStringer writer)
            throws IOException, JSONException
    {
        // Keys are taken as Strings, so a non-String key fails with ClassCastException; entries
        // are written in the map's iteration order.
        if (v instanceof Map) {
            writer.object();
            Map<String, Object> map = (Map<String, Object>) v;
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                writer.key(entry.getKey());
                writeValue(entry.getValue(), writer);
            }
            writer.endObject();
            return;
        }

        if (v instanceof Collection) {
            Collection coll = (Collection) v;
            writer.array();
            for (Object item : coll)
                writeValue(item, writer);
            writer.endArray();
            return;
        }
        
        // Any other value, including one nested inside a map or collection, is left to
        // JSONStringer.value to encode.
        writer.value(v);
    }

    public static Object unwrapValue(final Object src) throws JSONException {
        if (src instanceof JSONObject)
            return toMap((JSONObject) src);

        if (src instanceof JSONArray) {
            JSONArray srcArray = (JSONArray) src;
            ArrayList dst = new ArrayList(srcArray.length());
            for (int i = 0; i < srcArray.length(); ++i)
                dst.add(unwrapValue(srcArray.get(i)));
            return dst;
        }

        // JSONObject.NULL is org.json's marker for JSON null and is mapped to Java null; strings,
        // numbers and booleans pass through unchanged.
        return src.equals(JSONObject.NULL) ? null : src;
    }

    public static HashMap toMap(final JSONObject jsonObj) // assumes non-null
            throws JSONException
    {
        // Sized to the object's key count; each key gets one entry, with its value converted by
        // unwrapValue.
        HashMap map = new HashMap(jsonObj.length());
        for (Iterator<String> it = jsonObj.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, unwrapValue(jsonObj.get(key)));
        }
        return map;
    }
}
