// Stands for ObjectBox's io.objectbox.Box (objectbox-java): puts, gets, removes and queries the
// objects of one entity. Writes go through the entity's generated Cursor; reads build the object
// again from the stored values, through the property converters, as the native library does.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final Class<T> entityClass;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
        this.entityClass = entityInfo.getEntityClass();
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return entityClass;
    }

    private Cursor<T> cursor() {
        // Each call makes a new Transaction and a new cursor handle, while ObjectBox reuses the
        // calling thread's cursor of its current transaction.
        return entityInfo.getCursorFactory().createCursor(new Transaction(store), store.newCursorHandle(), store);
    }

    public long put(T entity) {
        return store.callInTx(() -> cursor().put(entity));
    }

    public void put(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        store.runInTx(() -> {
            Cursor<T> cursor = cursor();
            for (T entity : entities) {
                cursor.put(entity);
            }
        });
    }

    @SafeVarargs
    public final void put(T... entities) {
        if (entities != null) {
            put(java.util.Arrays.asList(entities));
        }
    }

    public T get(long id) {
        synchronized (store) {
            Map<Integer, Object> row = store.table(entityClass).get(id);
            return row != null ? read(id, row) : null;
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            List<T> result = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> e : store.table(entityClass).entrySet()) {
                result.add(read(e.getKey(), e.getValue()));
            }
            return result;
        }
    }

    public long count() {
        synchronized (store) {
            return store.table(entityClass).size();
        }
    }

    public boolean isEmpty() {
        return count() == 0;
    }

    public boolean remove(long id) {
        synchronized (store) {
            return store.table(entityClass).remove(id) != null;
        }
    }

    public void remove(T entity) {
        remove(cursor().getId(entity));
    }

    public void remove(Collection<T> entities) {
        // A null collection throws NullPointerException here, unlike ObjectBox, whose remove of a
        // collection returns at once on null or empty.
        store.runInTx(() -> {
            for (T entity : entities) {
                remove(entity);
            }
        });
    }

    public void removeAll() {
        synchronized (store) {
            store.table(entityClass).clear();
        }
    }

    // Releases the calling thread's cached read resources, so its next read sees the latest data.
    // This in-memory store reads the current rows on every call and holds none.
    public void closeThreadResources() {
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, entityInfo);
    }

    public QueryBuilder<T> query(QueryCondition<T> queryCondition) {
        return query().apply(queryCondition);
    }

    /** Rows in id order, for queries of this box. */
    public List<Map.Entry<Long, Map<Integer, Object>>> rows() {
        synchronized (store) {
            return new ArrayList<>(store.table(entityClass).entrySet());
        }
    }

    /** Builds an object from its stored values. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public T read(long id, Map<Integer, Object> row) {
        try {
            T entity = newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Field field = findField(property.name);
                Object value = property.isId ? (Object) id : row.get(property.id);
                if (property.converterClass != null) {
                    PropertyConverter converter = property.converterClass.getDeclaredConstructor().newInstance();
                    value = value != null ? converter.convertToEntityProperty(value) : null;
                    if (value != null) {
                        field.set(entity, value);
                    }
                } else if (value != null) {
                    field.set(entity, coerce(value, field.getType()));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not read " + entityClass.getName() + " " + id, e);
        }
    }

    private Field findField(String name) throws NoSuchFieldException {
        for (Class<?> c = entityClass; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(entityClass.getName() + "." + name);
    }

    /** The no-argument constructor when there is one, else an object allocated without one. */
    @SuppressWarnings("unchecked")
    private T newInstance() throws ReflectiveOperationException {
        try {
            Constructor<T> constructor = entityClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
            return (T) allocate.invoke(theUnsafe.get(null), entityClass);
        }
    }

    private static Object coerce(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == boolean.class || type == Boolean.class) return n.longValue() != 0;
            if (type == char.class || type == Character.class) return (char) n.intValue();
        }
        return value;
    }
}
