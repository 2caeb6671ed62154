// Stands for Firebase's com.google.firebase.database.FirebaseDatabase (firebase-database, not
// served): the Realtime Database, kept here as one in-memory tree for the life of the process. It
// begins as the JSON file named by the system property "firebase.database.file" holds it, when set.
package com.google.firebase.database;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";
    private static FirebaseDatabase instance;
    /** The tree: each node is a TreeMap of children or a leaf value (String, Long, Double, Boolean). */
    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Object[]> listeners = new ArrayList<>();
    private long lastPushTime;
    private int pushCounter;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String file = System.getProperty(FILE_PROPERTY);
            if (file != null) {
                try {
                    instance.write("", fromJson(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))));
                } catch (IOException | JSONException e) {
                    throw new DatabaseException("Cannot read " + file + ": " + e);
                }
            }
        }
        return instance;
    }

    /** A JSON object as a tree of maps; its leaves stay as they are. */
    private static Object fromJson(Object json) {
        if (!(json instanceof JSONObject)) {
            return json;
        }
        JSONObject object = (JSONObject) json;
        Map<String, Object> map = new TreeMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJson(object.opt(key)));
        }
        return map;
    }

    /** The in-memory tree has no connection: it is always online. */
    public void goOnline() {
    }

    /**
     * Does nothing in this stub. In the library, going offline closes the connection to the server
     * until goOnline is called, and local writes wait for it.
     */
    public void goOffline() {
    }

    /** Writes are applied to the tree at once, so none is ever left queued to drop. */
    public void purgeOutstandingWrites() {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * Segments are not checked here. The library rejects keys that contain '.', '#', '$', '[' or
     * ']'.
     */
    static String[] segments(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String segment : segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        List<Object[]> toNotify;
        synchronized (this) {
            String[] parts = segments(path);
            Object normalized = normalize(value);
            if (parts.length == 0) {
                root.clear();
                if (normalized instanceof Map) {
                    root.putAll((Map<String, Object>) normalized);
                }
            } else {
                TreeMap<String, Object> node = root;
                for (int i = 0; i < parts.length - 1; i++) {
                    Object child = node.get(parts[i]);
                    if (!(child instanceof TreeMap)) {
                        if (normalized == null) {
                            node = null;
                            break;
                        }
                        child = new TreeMap<String, Object>();
                        node.put(parts[i], child);
                    }
                    node = (TreeMap<String, Object>) child;
                }
                if (node != null) {
                    if (normalized == null) {
                        node.remove(parts[parts.length - 1]);
                    } else {
                        node.put(parts[parts.length - 1], normalized);
                    }
                }
                prune(root);
            }
            toNotify = new ArrayList<>();
            for (Object[] entry : listeners) {
                String listenerPath = (String) entry[0];
                if (related(listenerPath, path)) {
                    toNotify.add(entry);
                }
            }
        }
        // Listeners run on the writing thread before write returns, while the library delivers
        // events on the Android main thread.
        for (Object[] entry : toNotify) {
            ((ValueEventListener) entry[1]).onDataChange(snapshot((String) entry[0]));
        }
    }

    DataSnapshot snapshot(String path) {
        return new DataSnapshot(new DatabaseReference(this, path), read(path));
    }

    synchronized void addListener(String path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
    }

    synchronized void removeListener(String path, ValueEventListener listener) {
        listeners.removeIf(entry -> entry[0].equals(path) && entry[1] == listener);
    }

    /** A chronological, unique child key, as push() makes. */
    synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            pushCounter++;
        } else {
            lastPushTime = now;
            pushCounter = 0;
        }
        // Keys here are a dash, 11 hex digits of the time and 8 of a per-millisecond counter, so
        // they are unique only within this process. The library's keys use a 64-character alphabet
        // with random characters.
        return String.format("-%011x%08x", now, pushCounter);
    }

    private static boolean related(String a, String b) {
        String x = "/" + String.join("/", segments(a)) + "/";
        String y = "/" + String.join("/", segments(b)) + "/";
        return x.startsWith(y) || y.startsWith(x);
    }

    private static boolean prune(Map<String, Object> node) {
        node.values().removeIf(child -> child instanceof Map && prune(castMap(child)));
        return node.isEmpty();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    /** Maps and lists become trees (list items keyed "0", "1", ...); whole numbers become Long. */
    static Object normalize(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) {
                    map.put(String.valueOf(e.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof List) {
            // Items are keyed by their index in a TreeMap, so "10" sorts before "2". The library
            // orders keys that parse as 32-bit integers numerically.
            TreeMap<String, Object> map = new TreeMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = normalize(list.get(i));
                if (child != null) {
                    map.put(String.valueOf(i), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof String || value instanceof Long || value instanceof Double || value instanceof Boolean) {
            return value;
        }
        throw new DatabaseException("Failed to parse node with class " + value.getClass());
    }

    private static Object copy(Object node) {
        if (node instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, Object> e : castMap(node).entrySet()) {
                map.put(e.getKey(), copy(e.getValue()));
            }
            return map;
        }
        return node;
    }
}
