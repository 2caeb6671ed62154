/*
 * Writes CountryDb objects to an ObjectBox store. Three strings go in directly and the region list
 * is first turned into a database value by countryRegionConverter, all in one native call, after
 * which the assigned id is copied back onto the object.
 */
package com.galdatec.hatch.persistence.entity;

import app.model.RegionDb;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;
import java.util.Objects;

public final class CountryDbCursor extends Cursor<CountryDb> {
    public static final CountryDbEntityInfo.CountryDbIds CountryDb_ID_GETTER = CountryDbEntityInfo.__ID_GETTER;
    public static final int __ID_countryId = 2;
    public static final int __ID_fullName = 4;
    public static final int __ID_twoLetterAbbreviation = 5;
    public static final int __ID_regions = 3;
    /**
     * One converter per cursor, used only in put() and only when the region list is non-null.
     */
    public final CountryRegionConverter countryRegionConverter = new CountryRegionConverter();

    public static final class Factory implements CursorFactory<CountryDb> {
        @Override // io.objectbox.internal.CursorFactory
        public final Cursor<CountryDb> createCursor(Transaction transaction, long j, BoxStore boxStore) {
            return new CountryDbCursor(transaction, j, boxStore);
        }
    }

    public CountryDbCursor(Transaction transaction, long j, BoxStore boxStore) {
        super(transaction, j, CountryDbEntityInfo.INSTANCE, boxStore);
    }

    @Override // io.objectbox.Cursor
    public final long getId(CountryDb countryDb) {
        Objects.requireNonNull(CountryDb_ID_GETTER);
        return countryDb.getId();
    }

    @Override // io.objectbox.Cursor
    public final long put(CountryDb countryDb) {
        String countryId = countryDb.getCountryId();
        int i = countryId != null ? __ID_countryId : 0;
        String fullName = countryDb.getFullName();
        int i2 = fullName != null ? __ID_fullName : 0;
        String twoLetterAbbreviation = countryDb.getTwoLetterAbbreviation();
        int i3 = twoLetterAbbreviation != null ? __ID_twoLetterAbbreviation : 0;
        List<RegionDb> regions = countryDb.getRegions();
        // A null list gives property id 0, which both skips the slot and, in the call below, keeps
        // the converter from running on null; an empty list is non-null and still goes through the
        // converter.
        int i4 = regions != null ? __ID_regions : 0;
        long id = countryDb.getId();
        // Flag 3 makes this a single complete put, with the converted regions in the fourth string
        // slot; for example, null regions give i4 0, so null is passed and the regions property is
        // not written.
        long collect400000 = collect400000(this.cursor, id, 3, i, countryId, i2, fullName, i3, twoLetterAbbreviation, i4, i4 != 0 ? this.countryRegionConverter.convertToDatabaseValue(regions) : null);
        // Stores the returned id so later puts of this object update its entry.
        countryDb.setId(collect400000);
        return collect400000;
    }
}
