package com.galdatec.hatch.persistence.entity;

import Ed.g_2;

import java.util.List;

public final class StoreDbEntityInfo implements Ed.d_2<StoreDb> {

    public static final StoreDbCursor.Factory __CURSOR_FACTORY = new StoreDbCursor.Factory();

    public static final StoreDbIds __ID_GETTER = new StoreDbIds();

    /**
     * Must precede the property fields, which take __INSTANCE during static initialisation.
     */
    public static final StoreDbEntityInfo __INSTANCE = new StoreDbEntityInfo();

    @Override
    public final Class<StoreDb> E() {
        return StoreDb.class;
    }

    @Override
    public final String I() {
        return "StoreDb";
    }

    @Override
    public final Gd.a_2<StoreDb> L() {
        return __CURSOR_FACTORY;
    }

    private final static g_2<StoreDb> __ID_PROPERTY = new g_2<>(__INSTANCE);

    /**
     * Ids 2 to 12 must equal the property-id constants in StoreDbCursor, which writes values by
     * id.
     */
    public final static g_2<StoreDb> storeIdProperty = new g_2<>(__INSTANCE, 2, "storeId");

    private final static g_2<StoreDb> latitudeProperty = new g_2<>(__INSTANCE, 3, "latitude");

    private final static g_2<StoreDb> longitudeProperty = new g_2<>(__INSTANCE, 4, "longitude");

    /**
     * Stored names use underscores, as in postal_code.
     */
    private final static g_2<StoreDb> postalCodeProperty = new g_2<>(__INSTANCE, 5, "postal_code");

    private final static g_2<StoreDb> cityProperty = new g_2<>(__INSTANCE, 6, "city");

    private final static g_2<StoreDb> countryProperty = new g_2<>(__INSTANCE, 7, "country");
    private final static g_2<StoreDb> add_Regi_Property = new g_2<>(__INSTANCE, 8, "address_region");

    private final static g_2<StoreDb> mobilePhoneProperty = new g_2<>(__INSTANCE, 9, "mobile_phone");

    private final static g_2<StoreDb> nameProperty = new g_2<>(__INSTANCE, 10, "name");

    private final static g_2<StoreDb> streetAddressProperty = new g_2<>(__INSTANCE, 11, "street_address");

    /**
     * schedule is a List stored as the String from StoreScheduleConverter. StoreDbCursor converts
     * it with its own converter instance.
     */
    private final static g_2<StoreDb> scheduleProperty = new g_2<>(__INSTANCE, 12, "schedule", "schedule", StoreScheduleConverter.class, List.class);

    @SuppressWarnings("unchecked")
    public final static g_2<StoreDb>[] __ALL_PROPERTIES = new g_2[]{
        __ID_PROPERTY,
        storeIdProperty,
        latitudeProperty,
        longitudeProperty,
        postalCodeProperty,
        cityProperty,
        countryProperty,
        add_Regi_Property,
        mobilePhoneProperty,
        nameProperty,
        streetAddressProperty,
        scheduleProperty
    };

    @Override
    public final g_2<StoreDb>[] q() {
        return __ALL_PROPERTIES;
    }

    public static final class StoreDbIds {

    }

}
