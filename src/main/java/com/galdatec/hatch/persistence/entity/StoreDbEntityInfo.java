/*
 * Describes StoreDb to ObjectBox: id, storeId, coordinates, postal code, six address and contact
 * strings, and a schedule list kept as a String through StoreScheduleConverter. Ordinals run from
 * 0 to 11, and each model id is the ordinal plus one. StoreDbCursor.put writes with the same ids,
 * 2 to 12, so the two classes must change together.
 */
package com.galdatec.hatch.persistence.entity;

import io.objectbox.Property;

import java.util.List;

public final class StoreDbEntityInfo implements io.objectbox.EntityInfo<StoreDb> {

    public static final StoreDbCursor.Factory __CURSOR_FACTORY = new StoreDbCursor.Factory();

    public static final StoreDbIds __ID_GETTER = new StoreDbIds();

    /**
     * Must precede the property fields, which take INSTANCE during static initialisation.
     */
    public static final StoreDbEntityInfo INSTANCE = new StoreDbEntityInfo();

    @Override
    public final Class<StoreDb> getEntityClass() {
        return StoreDb.class;
    }

    @Override
    public final String getEntityName() {
        return "StoreDb";
    }

    @Override
    public final io.objectbox.internal.CursorFactory<StoreDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    private final static Property<StoreDb> __ID_PROPERTY = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * storeId is the only public property, so it is the one other classes can reference.
     */
    public final static Property<StoreDb> storeIdProperty = new Property<>(INSTANCE, 1, 2, int.class, "storeId");

    private final static Property<StoreDb> latitudeProperty = new Property<>(INSTANCE, 2, 3, double.class, "latitude");

    private final static Property<StoreDb> longitudeProperty = new Property<>(INSTANCE, 3, 4, double.class, "longitude");

    /**
     * The name uses an underscore, matching the entity's getPostal_code accessor. address_region,
     * mobile_phone and street_address below follow the same pattern.
     */
    private final static Property<StoreDb> postalCodeProperty = new Property<>(INSTANCE, 4, 5, int.class, "postal_code");

    private final static Property<StoreDb> cityProperty = new Property<>(INSTANCE, 5, 6, String.class, "city");

    private final static Property<StoreDb> countryProperty = new Property<>(INSTANCE, 6, 7, String.class, "country");
    /**
     * Named differently from its siblings, but its name is "address_region" and its model id is 8,
     * the id StoreDbCursor uses for addressRegion.
     */
    private final static Property<StoreDb> add_Regi_Property = new Property<>(INSTANCE, 7, 8, String.class, "address_region");

    private final static Property<StoreDb> mobilePhoneProperty = new Property<>(INSTANCE, 8, 9, String.class, "mobile_phone");

    private final static Property<StoreDb> nameProperty = new Property<>(INSTANCE, 9, 10, String.class, "name");

    private final static Property<StoreDb> streetAddressProperty = new Property<>(INSTANCE, 10, 11, String.class, "street_address");

    /**
     * A String column holding StoreScheduleConverter output. StoreDbCursor writes that value under
     * id 12 only when the schedule is non-null.
     */
    private final static Property<StoreDb> scheduleProperty = new Property<>(INSTANCE, 11, 12, String.class, "schedule", false, "schedule", StoreScheduleConverter.class, List.class);

    /**
     * Twelve entries, each placed at its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<StoreDb>[] __ALL_PROPERTIES = new Property[]{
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
    public final Property<StoreDb>[] getAllProperties() {
        // Returns the shared static array, not a copy.
        return __ALL_PROPERTIES;
    }

    public static final class StoreDbIds {

    }

}
