/*
 * Describes the ActiveEventLocation entity to the ObjectBox store: its Java class, its stored
 * name, its cursor factory and its sixteen properties in order. Each Property pairs an ordinal
 * (second argument) with a model property id (third argument), a Java type and a name. INSTANCE,
 * the factory and the property array are static singletons built once during class initialisation
 * and returned by the getters.
 */
package com.galdatec.hatch.persistence.entity;

import io.objectbox.Property;

public final class ActiveEventLocationEntityInfo implements io.objectbox.EntityInfo<ActiveEventLocation> {

    /**
     * getCursorFactory returns this one shared factory, so every cursor for this entity comes from
     * the same object.
     */
    public static final ActiveEventLocationCursor.Factory __CURSOR_FACTORY = new ActiveEventLocationCursor.Factory();

    public static final ActiveEventLocationIds __ID_GETTER = new ActiveEventLocationIds();

    /**
     * Must be declared before the property fields. Static fields initialise in text order, and
     * each property is built with INSTANCE.
     */
    public static final ActiveEventLocationEntityInfo INSTANCE = new ActiveEventLocationEntityInfo();

    @Override
    public final Class<ActiveEventLocation> getEntityClass() {
        return ActiveEventLocation.class;
    }

    @Override
    public final String getEntityName() {
        // A plain string, so renaming the class leaves the entity name returned here unchanged.
        return "ActiveEventLocation";
    }

    @Override
    public final io.objectbox.internal.CursorFactory<ActiveEventLocation> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The only property built with the id flag set to true. It is a long with ordinal 0 and model
     * id 1, stored under "id".
     */
    private final static Property<ActiveEventLocation> __ID_PROPERTY = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Public, unlike most properties here, so other classes can refer to locationId directly.
     */
    public final static Property<ActiveEventLocation> locationIdProperty = new Property<>(INSTANCE, 1, 2, String.class, "locationId");

    private final static Property<ActiveEventLocation> nameProperty = new Property<>(INSTANCE, 2, 3, String.class, "name");

    private final static Property<ActiveEventLocation> eventNameProperty = new Property<>(INSTANCE, 3, 4, String.class, "eventName");

    private final static Property<ActiveEventLocation> latitudeProperty = new Property<>(INSTANCE, 4, 5, double.class, "latitude");

    private final static Property<ActiveEventLocation> longitudeProperty = new Property<>(INSTANCE, 5, 6, double.class, "longitude");

    private final static Property<ActiveEventLocation> notificationPausePeriodHoursProperty = new Property<>(INSTANCE, 6, 7, int.class, "notificationPausePeriodHours");

    /**
     * Model ids do not follow the ordinals here. activityId has ordinal 7 but id 10, while
     * campaignId below has ordinal 8 and id 9. The third argument, not the position, is the
     * property's id.
     */
    private final static Property<ActiveEventLocation> activityIdProperty = new Property<>(INSTANCE, 7, 10, int.class, "activityId");

    private final static Property<ActiveEventLocation> campaignIdProperty = new Property<>(INSTANCE, 8, 9, int.class, "campaignId");

    private final static Property<ActiveEventLocation> checkinRadiusProperty = new Property<>(INSTANCE, 9, 11, int.class, "checkinRadius");

    /**
     * nearbyRadius has model id 17, the highest in this entity, although its ordinal is only 10.
     */
    private final static Property<ActiveEventLocation> nearbyRadiusProperty = new Property<>(INSTANCE, 10, 17, int.class, "nearbyRadius");

    private final static Property<ActiveEventLocation> nearbyNotificationMessageProperty = new Property<>(INSTANCE, 11, 12, String.class, "nearbyNotificationMessage");

    private final static Property<ActiveEventLocation> checkinNotificationMessageProperty = new Property<>(INSTANCE, 12, 13, String.class, "checkinNotificationMessage");

    private final static Property<ActiveEventLocation> detailScreenDefaultButtonLabelProperty = new Property<>(INSTANCE, 13, 14, String.class, "detailScreenDefaultButtonLabel");

    private final static Property<ActiveEventLocation> detailScreenNearbyButtonLabelProperty = new Property<>(INSTANCE, 14, 15, String.class, "detailScreenNearbyButtonLabel");

    private final static Property<ActiveEventLocation> detailScreenCheckinButtonLabelProperty = new Property<>(INSTANCE, 15, 16, String.class, "detailScreenCheckinButtonLabel");

    /**
     * Array positions equal each property's ordinal, 0 to 15. A new property must go at the
     * position of its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ActiveEventLocation>[] __ALL_PROPERTIES = new Property[]{
        __ID_PROPERTY,
        locationIdProperty,
        nameProperty,
        eventNameProperty,
        latitudeProperty,
        longitudeProperty,
        notificationPausePeriodHoursProperty,
        activityIdProperty,
        campaignIdProperty,
        checkinRadiusProperty,
        nearbyRadiusProperty,
        nearbyNotificationMessageProperty,
        checkinNotificationMessageProperty,
        detailScreenDefaultButtonLabelProperty,
        detailScreenNearbyButtonLabelProperty,
        detailScreenCheckinButtonLabelProperty
    };

    @Override
    public final Property<ActiveEventLocation>[] getAllProperties() {
        // Returns the static array itself, not a copy, so a write into it changes it for every
        // caller.
        return __ALL_PROPERTIES;
    }

    public static final class ActiveEventLocationIds {

    }

}
