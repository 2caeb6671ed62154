// Stands for ObjectBox's io.objectbox.internal.CursorFactory (objectbox-java): makes an entity's
// generated Cursor.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities);
}
