/*
 * Writes ActiveStoreGeofenceId objects to an ObjectBox store in a single native call that files
 * the store code under property id 3, then copies the assigned id back onto the object.
 */
package com.galdatec.hatch.persistence.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Objects;

public final class ActiveStoreGeofenceIdCursor extends Cursor<ActiveStoreGeofenceId> {
    public static final ActiveStoreGeofenceIdEntityInfo.ActiveStoreGeofenceIdIds ActiveStoreGeofenceId_ID_GETTER = ActiveStoreGeofenceIdEntityInfo.__ID_GETTER;
    public static final int __ID_identifier = 3;

    public static final class Factory implements CursorFactory<ActiveStoreGeofenceId> {
        @Override // io.objectbox.internal.CursorFactory
        public final Cursor<ActiveStoreGeofenceId> createCursor(Transaction transaction, long j, BoxStore boxStore) {
            return new ActiveStoreGeofenceIdCursor(transaction, j, boxStore);
        }
    }

    public ActiveStoreGeofenceIdCursor(Transaction transaction, long j, BoxStore boxStore) {
        super(transaction, j, ActiveStoreGeofenceIdEntityInfo.INSTANCE, boxStore);
    }

    @Override // io.objectbox.Cursor
    public final long getId(ActiveStoreGeofenceId activeStoreGeofenceId) {
        Objects.requireNonNull(ActiveStoreGeofenceId_ID_GETTER);
        return activeStoreGeofenceId.getId();
    }

    @Override // io.objectbox.Cursor
    public final long put(ActiveStoreGeofenceId activeStoreGeofenceId) {
        // The value comes from getStoreCode but is filed under the __ID_identifier property id.
        String identifier = activeStoreGeofenceId.getStoreCode();
        int i = identifier != null ? __ID_identifier : 0;
        // Flag 3 opens and completes the put in one call; a null code gives property id 0, so that
        // slot is skipped and nothing is stored for it.
        long collect313311 = collect313311(this.cursor, activeStoreGeofenceId.getId(), 3, i, identifier, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0d);
        // Keeping the returned id on the object makes the next put of it update rather than
        // insert.
        activeStoreGeofenceId.setId(collect313311);
        return collect313311;
    }
}
