/*
 * Writes ActiveEventLocation objects into an ObjectBox store. put() splits the entity's fifteen
 * properties besides the id across four native collect calls that together form one put, and
 * returns the id the store assigned. Factory lets ObjectBox create a cursor for a given
 * transaction, and the __ID_ constants are the property ids each value is filed under.
 */
package com.galdatec.hatch.persistence.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Objects;

public final class ActiveEventLocationCursor extends Cursor<ActiveEventLocation> {
    public static final ActiveEventLocationEntityInfo.ActiveEventLocationIds ActiveEventLocation_ID_GETTER = ActiveEventLocationEntityInfo.__ID_GETTER;
    /**
     * Each constant is the property id the native store files that field under; the ids do not
     * follow field order, and put() passes them as they are.
     */
    public static final int __ID_detailScreenCheckinButtonLabel = 16;
    public static final int __ID_detailScreenDefaultButtonLabel = 14;
    public static final int __ID_detailScreenNearbyButtonLabel = 15;
    public static final int __ID_locationId = 2;
    public static final int __ID_name = 3;
    public static final int __ID_eventName = 4;
    public static final int __ID_nearbyNotificationMessage = 12;
    public static final int __ID_checkinNotificationMessage = 13;
    public static final int __ID_notificationPausePeriodHours = 7;
    public static final int __ID_checkinRadius = 11;
    public static final int __ID_nearbyRadius = 17;
    public static final int __ID_latitude = 5;
    public static final int __ID_longitude = 6;
    public static final int __ID_activityId = 10;
    public static final int __ID_campaignId = 9;

    /**
     * ObjectBox calls this to get a cursor bound to a transaction and the native cursor handle j.
     */
    public static final class Factory implements CursorFactory<ActiveEventLocation> {
        @Override // io.objectbox.internal.CursorFactory
        public final Cursor<ActiveEventLocation> createCursor(Transaction transaction, long j, BoxStore boxStore) {
            return new ActiveEventLocationCursor(transaction, j, boxStore);
        }
    }

    public ActiveEventLocationCursor(Transaction transaction, long j, BoxStore boxStore) {
        super(transaction, j, ActiveEventLocationEntityInfo.INSTANCE, boxStore);
    }

    @Override // io.objectbox.Cursor
    public final long getId(ActiveEventLocation activeEventLocation) {
        Objects.requireNonNull(ActiveEventLocation_ID_GETTER);
        return activeEventLocation.getId();
    }

    @Override // io.objectbox.Cursor
    public final long put(ActiveEventLocation activeEventLocation) {
        String locationId = activeEventLocation.getLocationId();
        // A property id of 0 tells the native call to skip that slot, so a null string is left out
        // instead of written; every nullable field below follows the same pattern.
        int i = locationId != null ? __ID_locationId : 0;
        String name = activeEventLocation.getName();
        int i2 = name != null ? __ID_name : 0;
        String eventName = activeEventLocation.getEventName();
        int i3 = eventName != null ? __ID_eventName : 0;
        String nearbyNotificationMessage = activeEventLocation.getNearbyNotificationMessage();
        // Flag 1 begins a multi-call put; its id argument is 0L because the entity's real id goes
        // only with the final call.
        collect400000(this.cursor, 0L, 1, i, locationId, i2, name, i3, eventName, nearbyNotificationMessage != null ? __ID_nearbyNotificationMessage : 0, nearbyNotificationMessage);
        String checkinNotificationMessage = activeEventLocation.getCheckinNotificationMessage();
        int i4 = checkinNotificationMessage != null ? __ID_checkinNotificationMessage : 0;
        String detailScreenDefaultButtonLabel = activeEventLocation.getDetailScreenDefaultButtonLabel();
        int i5 = detailScreenDefaultButtonLabel != null ? __ID_detailScreenDefaultButtonLabel : 0;
        String detailScreenNearbyButtonLabel = activeEventLocation.getDetailScreenNearbyButtonLabel();
        int i6 = detailScreenNearbyButtonLabel != null ? __ID_detailScreenNearbyButtonLabel : 0;
        String detailScreenCheckinButtonLabel = activeEventLocation.getDetailScreenCheckinButtonLabel();
        // Flag 0 continues the same put with the next four strings.
        collect400000(this.cursor, 0L, 0, i4, checkinNotificationMessage, i5, detailScreenDefaultButtonLabel, i6, detailScreenNearbyButtonLabel, detailScreenCheckinButtonLabel != null ? __ID_detailScreenCheckinButtonLabel : 0, detailScreenCheckinButtonLabel);
        // All string slots are skipped here; the three long slots carry pause hours, activity id
        // and campaign id, the int slots carry the two radii with the third unused, the float slot
        // is unused, and latitude takes the double slot.
        collect313311(this.cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null, __ID_notificationPausePeriodHours, activeEventLocation.getNotificationPausePeriodHours(), __ID_activityId, activeEventLocation.getActivityId(), __ID_campaignId, activeEventLocation.getCampaignId(), __ID_checkinRadius, activeEventLocation.getCheckinRadius(), __ID_nearbyRadius, activeEventLocation.getNearbyRadius(), 0, 0, 0, 0.0F, __ID_latitude, activeEventLocation.getLatitude());
        // Flag 2 completes the put and supplies the real id, with only longitude left to write;
        // for an entity whose id is 0 the store assigns a new id and returns it.
        long collect313311Result = collect313311(this.cursor, activeEventLocation.getId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, __ID_longitude, activeEventLocation.getLongitude());
        // Writing the returned id back means a second put of the same object updates its entry
        // instead of inserting another.
        activeEventLocation.setId(collect313311Result);
        return collect313311Result;
    }
}
