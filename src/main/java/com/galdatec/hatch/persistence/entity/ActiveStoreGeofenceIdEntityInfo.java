/*
 * Describes the ActiveStoreGeofenceId entity to ObjectBox: a long id and a single string,
 * storeCode. The three getters return fixed values, and getAllProperties hands back the shared
 * two-entry array built during static initialisation.
 */
package com.galdatec.hatch.persistence.entity;

import io.objectbox.Property;

public final class ActiveStoreGeofenceIdEntityInfo implements io.objectbox.EntityInfo<ActiveStoreGeofenceId> {

    public static final ActiveStoreGeofenceIdCursor.Factory __CURSOR_FACTORY = new ActiveStoreGeofenceIdCursor.Factory();

    public static final ActiveStoreGeofenceIdIds __ID_GETTER = new ActiveStoreGeofenceIdIds();

    /**
     * Declared before the property fields, since each one is built with INSTANCE during static
     * initialisation.
     */
    public static final ActiveStoreGeofenceIdEntityInfo INSTANCE = new ActiveStoreGeofenceIdEntityInfo();

    @Override
    public final Class<ActiveStoreGeofenceId> getEntityClass() {
        return ActiveStoreGeofenceId.class;
    }

    @Override
    public final String getEntityName() {
        return "ActiveStoreGeofenceId";
    }

    @Override
    public final io.objectbox.internal.CursorFactory<ActiveStoreGeofenceId> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    private final static Property<ActiveStoreGeofenceId> __ID_PROPERTY = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * storeCode has ordinal 1 but model id 3. No property here uses id 2.
     */
    private final static Property<ActiveStoreGeofenceId> storeCodeProperty = new Property<>(INSTANCE, 1, 3, String.class, "storeCode");

    /**
     * The order matches the ordinals 0 and 1.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ActiveStoreGeofenceId>[] __ALL_PROPERTIES = new Property[]{
        __ID_PROPERTY,
        storeCodeProperty
    };

    @Override
    public final Property<ActiveStoreGeofenceId>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public static final class ActiveStoreGeofenceIdIds {

    }

}
