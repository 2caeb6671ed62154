// Stands for ObjectBox's io.objectbox.Cursor (objectbox-java): the base of the generated cursors.
// A put goes through the entity's own Cursor, whose collect calls hand over the values by property
// id; this replacement gathers them into a row and stores it in the in-memory BoxStore.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Integer, Object> pending;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /** Four string values; a property id of 0 leaves its slot unused. */
    protected long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
                                 int idStr2, String valueStr2, int idStr3, String valueStr3,
                                 int idStr4, String valueStr4) {
        begin(flags);
        collect(idStr1, valueStr1);
        collect(idStr2, valueStr2);
        collect(idStr3, valueStr3);
        collect(idStr4, valueStr4);
        return end(keyIfComplete, flags);
    }

    /** Three strings, one byte array, three longs, three ints, one float and one double. */
    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3,
                                 int idInt1, int valueInt1, int idInt2, int valueInt2,
                                 int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        begin(flags);
        collect(idStr1, valueStr1);
        collect(idStr2, valueStr2);
        collect(idStr3, valueStr3);
        collect(idBA1, valueBA1 != null ? valueBA1.clone() : null);
        collect(idLong1, valueLong1);
        collect(idLong2, valueLong2);
        collect(idLong3, valueLong3);
        collect(idInt1, (long) valueInt1);
        collect(idInt2, (long) valueInt2);
        collect(idInt3, (long) valueInt3);
        collect(idFloat1, (double) valueFloat1);
        collect(idDouble1, valueDouble1);
        return end(keyIfComplete, flags);
    }

    private void begin(int flags) {
        if ((flags & PUT_FLAG_FIRST) != 0 || pending == null) {
            pending = new HashMap<>();
        }
    }

    private void collect(int propertyId, Object value) {
        if (propertyId != 0 && value != null) {
            pending.put(propertyId, value);
        }
    }

    private long end(long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<Integer, Object> row = pending;
        pending = null;
        return tx.store.putRow(entityInfo.getEntityClass(), keyIfComplete, row);
    }
}
