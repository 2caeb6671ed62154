package com.galdatec.hatch.persistence.entity;

import Ed.g_2;

/**
 * Describes ActiveEventLocation to the store: its class, its name, its cursor factory and its
 * properties.
 */
public final class ActiveEventLocationEntityInfo implements Ed.d_2<ActiveEventLocation> {

    public static final ActiveEventLocationCursor.Factory __CURSOR_FACTORY = new ActiveEventLocationCursor.Factory();

    public static final ActiveEventLocationIds __ID_GETTER = new ActiveEventLocationIds();

    /**
     * Must be declared before the property fields. Static fields initialise in text order, and
     * each property is built with __INSTANCE.
     */
    public static final ActiveEventLocationEntityInfo __INSTANCE = new ActiveEventLocationEntityInfo();

    @Override
    public final Class<ActiveEventLocation> E() {
        return ActiveEventLocation.class;
    }

    @Override
    public final String I() {
        return "ActiveEventLocation";
    }

    @Override
    public final Gd.a_2<ActiveEventLocation> L() {
        return __CURSOR_FACTORY;
    }

    private final static g_2<ActiveEventLocation> __ID_PROPERTY = new g_2<>(__INSTANCE);

    /**
     * The numbers are fixed property ids and differ from the array order. locationIdProperty is
     * public; the rest stay private.
     */
    public final static g_2<ActiveEventLocation> locationIdProperty = new g_2<>(__INSTANCE, 2, "locationId");

    private final static g_2<ActiveEventLocation> nameProperty = new g_2<>(__INSTANCE, 3, "name");

    private final static g_2<ActiveEventLocation> eventNameProperty = new g_2<>(__INSTANCE, 4, "eventName");

    private final static g_2<ActiveEventLocation> latitudeProperty = new g_2<>(__INSTANCE, 5, "latitude");

    private final static g_2<ActiveEventLocation> longitudeProperty = new g_2<>(__INSTANCE, 6, "longitude");

    private final static g_2<ActiveEventLocation> notificationPausePeriodHoursProperty = new g_2<>(__INSTANCE, 7, "notificationPausePeriodHours");

    /**
     * Ids need not follow declaration order: activityId (10) comes before campaignId (9), and no
     * property here uses 8.
     */
    private final static g_2<ActiveEventLocation> activityIdProperty = new g_2<>(__INSTANCE, 10, "activityId");

    private final static g_2<ActiveEventLocation> campaignIdProperty = new g_2<>(__INSTANCE, 9, "campaignId");

    private final static g_2<ActiveEventLocation> checkinRadiusProperty = new g_2<>(__INSTANCE, 11, "checkinRadius");

    /**
     * nearbyRadius takes id 17 even though it sits between ids 11 and 12.
     */
    private final static g_2<ActiveEventLocation> nearbyRadiusProperty = new g_2<>(__INSTANCE, 17, "nearbyRadius");

    private final static g_2<ActiveEventLocation> nearbyNotificationMessageProperty = new g_2<>(__INSTANCE, 12, "nearbyNotificationMessage");

    private final static g_2<ActiveEventLocation> checkinNotificationMessageProperty = new g_2<>(__INSTANCE, 13, "checkinNotificationMessage");

    private final static g_2<ActiveEventLocation> detailScreenDefaultButtonLabelProperty = new g_2<>(__INSTANCE, 14, "detailScreenDefaultButtonLabel");

    private final static g_2<ActiveEventLocation> detailScreenNearbyButtonLabelProperty = new g_2<>(__INSTANCE, 15, "detailScreenNearbyButtonLabel");

    private final static g_2<ActiveEventLocation> detailScreenCheckinButtonLabelProperty = new g_2<>(__INSTANCE, 16, "detailScreenCheckinButtonLabel");

    /**
     * Must follow every property field, or the array would capture nulls. The ID property comes
     * first.
     */
    @SuppressWarnings("unchecked")
    public final static g_2<ActiveEventLocation>[] __ALL_PROPERTIES = new g_2[]{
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
    public final g_2<ActiveEventLocation>[] q() {
        return __ALL_PROPERTIES;
    }

    public static final class ActiveEventLocationIds {

    }

}
