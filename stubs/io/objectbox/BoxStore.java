// Stands for ObjectBox's io.objectbox.BoxStore (objectbox-java): the database. This replacement
// keeps every box's rows in memory for the life of the process, because the library's native
// part is served for x86-64 only and the program must run on Arm too.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public class BoxStore {
    final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    /** Rows per entity class: id to (property id to stored value). */
    private Map<Class<?>, TreeMap<Long, Map<Integer, Object>>> tables = new HashMap<>();
    private Map<Class<?>, Long> lastIds = new HashMap<>();
    private int txDepth;
    private long nextCursorHandle = 1;

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entityInfoList) {
            entityInfos.put(info.getEntityClass(), info);
            tables.put(info.getEntityClass(), new TreeMap<>());
            lastIds.put(info.getEntityClass(), 0L);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    /** Runs the action in one write transaction; when it throws, every change it made is undone. */
    public void runInTx(Runnable runnable) {
        callInTx(() -> {
            runnable.run();
            return null;
        });
    }

    public synchronized <R> R callInTx(Callable<R> callable) {
        Map<Class<?>, TreeMap<Long, Map<Integer, Object>>> savedTables = null;
        Map<Class<?>, Long> savedIds = null;
        if (txDepth == 0) {
            savedTables = new HashMap<>();
            for (Map.Entry<Class<?>, TreeMap<Long, Map<Integer, Object>>> e : tables.entrySet()) {
                savedTables.put(e.getKey(), new TreeMap<>(e.getValue()));
            }
            savedIds = new HashMap<>(lastIds);
        }
        txDepth++;
        try {
            return callable.call();
        } catch (Exception e) {
            if (savedTables != null) {
                tables = savedTables;
                lastIds = savedIds;
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e);
        } catch (Error e) {
            if (savedTables != null) {
                tables = savedTables;
                lastIds = savedIds;
            }
            throw e;
        } finally {
            txDepth--;
        }
    }

    synchronized long newCursorHandle() {
        return nextCursorHandle++;
    }

    synchronized TreeMap<Long, Map<Integer, Object>> table(Class<?> entityClass) {
        return tables.get(entityClass);
    }

    /** Stores a row; an id of 0 takes the next free id. Returns the row's id. */
    synchronized long putRow(Class<?> entityClass, long id, Map<Integer, Object> values) {
        long last = lastIds.get(entityClass);
        if (id == 0) {
            id = last + 1;
        }
        if (id > last) {
            lastIds.put(entityClass, id);
        }
        tables.get(entityClass).put(id, values);
        return id;
    }
}
