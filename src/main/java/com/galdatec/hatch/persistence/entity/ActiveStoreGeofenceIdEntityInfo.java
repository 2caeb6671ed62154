package com.galdatec.hatch.persistence.entity;

import Ed.g_2;

public final class ActiveStoreGeofenceIdEntityInfo implements Ed.d_2<ActiveStoreGeofenceId> {

    public static final ActiveStoreGeofenceIdCursor.Factory __CURSOR_FACTORY = new ActiveStoreGeofenceIdCursor.Factory();

    public static final ActiveStoreGeofenceIdIds __ID_GETTER = new ActiveStoreGeofenceIdIds();

    /**
     * Declared before the property fields, since each one is built with __INSTANCE during static
     * initialisation.
     */
    public static final ActiveStoreGeofenceIdEntityInfo __INSTANCE = new ActiveStoreGeofenceIdEntityInfo();

    @Override
    public final Class<ActiveStoreGeofenceId> E() {
        return ActiveStoreGeofenceId.class;
    }

    @Override
    public final String I() {
        return "ActiveStoreGeofenceId";
    }

    @Override
    public final Gd.a_2<ActiveStoreGeofenceId> L() {
        return __CURSOR_FACTORY;
    }

    private final static g_2<ActiveStoreGeofenceId> __ID_PROPERTY = new g_2<>(__INSTANCE);

    /**
     * storeCode uses property id 3; no property here takes id 2.
     */
    private final static g_2<ActiveStoreGeofenceId> storeCodeProperty = new g_2<>(__INSTANCE, 3, "storeCode");

    @SuppressWarnings("unchecked")
    public final static g_2<ActiveStoreGeofenceId>[] __ALL_PROPERTIES = new g_2[]{
        __ID_PROPERTY,
        storeCodeProperty
    };

    @Override
    public final g_2<ActiveStoreGeofenceId>[] q() {
        return __ALL_PROPERTIES;
    }

    public static final class ActiveStoreGeofenceIdIds {

    }

}
