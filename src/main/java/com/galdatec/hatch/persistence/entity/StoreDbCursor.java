/*
 * Writes StoreDb entities into the ObjectBox store through native collect calls. Factory builds
 * one cursor per transaction and handle. put reads each field and sends the values in three calls.
 * The first call, with flag 1, starts the put with four strings. The second, with flag 0, adds two
 * strings, the converted schedule, storeId, postal code and latitude. The last, with flag 2, adds
 * longitude and the entity's id and returns the assigned id. A null string or null schedule gets
 * property id 0, so it is not written.
 */
package com.galdatec.hatch.persistence.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import app.model.StoreScheduleDb;

import java.util.List;

public final class StoreDbCursor extends Cursor<StoreDb> {
    /**
     * One converter per cursor, used only in put to turn the schedule list into its String form.
     */
    public final StoreScheduleConverter scheduleConverter = new StoreScheduleConverter();
    public static final StoreDbEntityInfo.StoreDbIds ids = StoreDbEntityInfo.__ID_GETTER;

    public static final class Factory implements io.objectbox.internal.CursorFactory<StoreDb> {
        @Override
        public final Cursor<StoreDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new StoreDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    // Property ids passed to the native collect calls; 0 marks a value that is not written.
    public static final int storeIdPropertyId = 2;

    public static final int latitudePropertyId = 3;

    public static final int longitudePropertyId = 4;

    public static final int postalCodePropertyId = 5;

    public static final int cityPropertyId = 6;

    public static final int countryPropertyId = 7;

    public static final int addressRegionPropertyId = 8;

    public static final int mobilePhonePropertyId = 9;

    public static final int namePropertyId = 10;

    public static final int streetAddressPropertyId = 11;

    /**
     * Each id here equals the third Property argument in StoreDbEntityInfo. If they diverge, a
     * value is sent under another property's id.
     */
    public static final int schedulePropertyId = 12;

    public StoreDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StoreDbEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(StoreDb entity) {
        return entity.getId();
    }

    @Override
    public final long put(StoreDb entity) {
        // Each string is fetched once, and its id depends on whether it is null. A city of "Oslo"
        // gives cityIndex 6; a null city gives 0.
        String city = entity.getCity();
        int cityIndex = city != null ? cityPropertyId : 0;
        String country = entity.getCountry();
        int countryIndex = country != null ? countryPropertyId : 0;
        String addressRegion = entity.getAddress_region();
        int addressRegionIndex = addressRegion != null ? addressRegionPropertyId : 0;
        String mobilePhone = entity.getMobile_phone();
        int mobilePhoneIndex = mobilePhone != null ? mobilePhonePropertyId : 0;
        // The id argument is 0 in this call; the entity's own id goes only into the completing
        // call.
        collect400000(this.cursor, 0, 1, cityIndex, city, countryIndex, country, addressRegionIndex, addressRegion, mobilePhoneIndex, mobilePhone);
        String name = entity.getName();
        int nameIndex = name != null ? namePropertyId : 0;
        String streetAddress = entity.getStreet_address();
        int streetAddressIndex = streetAddress != null ? streetAddressPropertyId : 0;
        List<StoreScheduleDb> schedule = entity.getSchedule();
        int scheduleIndex = schedule != null ? schedulePropertyId : 0;
        // The converter runs only when schedule is non-null, so it never receives a null list, and
        // a null schedule stores nothing.
        String schedule_converted = scheduleIndex != 0 ? this.scheduleConverter.convertToDatabaseValue(schedule) : null;
        long storeId = entity.getStoreId();
        long postalCode = entity.getPostal_code();
        double latitude = entity.getLatitude();
        double longitude;
        // This call continues the same put. Unused slots carry property id 0 with zero or null
        // values.
        collect313311(this.cursor, 0L, 0, nameIndex, name, streetAddressIndex, streetAddress, scheduleIndex, schedule_converted, 0, null, storeIdPropertyId, storeId, postalCodePropertyId, postalCode, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, latitudePropertyId, latitude);
        longitude = entity.getLongitude();
        // The final call completes the put and yields the id assigned to the entity.
        long __assignedId = collect313311(this.cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, longitudePropertyId, longitude);
        // The assigned id is written back, so the object in memory carries the id it was stored
        // under. A later put of the same object then passes that id instead of 0.
        entity.setId(__assignedId);
        return __assignedId;
    }

}
