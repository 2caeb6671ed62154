// Stands for Firebase's com.google.firebase.database.DataSnapshot (firebase-database, not served):
// the value at a location when it was read.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference reference;
    private final Object value;

    DataSnapshot(DatabaseReference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    public String getKey() {
        return reference.getKey();
    }

    public DatabaseReference getRef() {
        return reference;
    }

    public boolean exists() {
        return value != null;
    }

    /** A String, Long, Double, Boolean, a Map of children, or null. */
    public Object getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        Class<?> boxed = box(valueType);
        if (boxed.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (boxed == Long.class) {
                return (T) Long.valueOf(number.longValue());
            }
            if (boxed == Integer.class) {
                // Out-of-range longs are narrowed silently here, whereas Firebase's mapper fails
                // on a value outside the 32-bit range.
                return (T) Integer.valueOf(number.intValue());
            }
            if (boxed == Double.class) {
                return (T) Double.valueOf(number.doubleValue());
            }
            if (boxed == Float.class) {
                return (T) Float.valueOf(number.floatValue());
            }
        }
        // Maps are not turned into bean classes here; Firebase maps them onto a class's fields and
        // setters.
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                + " to " + valueType.getName());
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        return type;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String segment : FirebaseDatabase.segments(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return new DataSnapshot(reference.child(path), node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return value instanceof Map && !((Map<?, ?>) value).isEmpty();
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /**
     * Children come in the stored Map's own order, whereas Firebase gives them sorted by key.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(reference.child(String.valueOf(e.getKey())), e.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }
}
