/*
 * Describes CountryDb to ObjectBox: id, countryId, fullName, twoLetterAbbreviation and a regions
 * list. The regions Property names CountryRegionConverter and List.class, so the entity holds a
 * List while the stored column is a String. The array order follows the ordinals, not the order in
 * which the properties are declared.
 */
package com.galdatec.hatch.persistence.entity;

import io.objectbox.Property;

import java.util.List;

public final class CountryDbEntityInfo implements io.objectbox.EntityInfo<CountryDb> {

    public static final CountryDbCursor.Factory __CURSOR_FACTORY = new CountryDbCursor.Factory();

    public static final CountryDbIds __ID_GETTER = new CountryDbIds();

    /**
     * Must precede the property fields, which are built with INSTANCE in static initialisation
     * order.
     */
    public static final CountryDbEntityInfo INSTANCE = new CountryDbEntityInfo();

    @Override
    public final Class<CountryDb> getEntityClass() {
        return CountryDb.class;
    }

    @Override
    public final String getEntityName() {
        return "CountryDb";
    }

    @Override
    public final io.objectbox.internal.CursorFactory<CountryDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    private final static Property<CountryDb> __ID_PROPERTY = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");

    private final static Property<CountryDb> countryIdProperty = new Property<>(INSTANCE, 1, 2, String.class, "countryId");

    /**
     * Declared out of ordinal order: regions has ordinal 4 and model id 3. Its isId flag is false
     * and its name is "regions". CountryRegionConverter maps between the List field and its String
     * column.
     */
    private final static Property<CountryDb> regionsProperty = new Property<>(INSTANCE, 4, 3, String.class, "regions", false, "regions", CountryRegionConverter.class, List.class);

    private final static Property<CountryDb> fullNameProperty = new Property<>(INSTANCE, 2, 4, String.class, "fullName");

    private final static Property<CountryDb> twoLetterAbbreviationProperty = new Property<>(INSTANCE, 3, 5, String.class, "twoLetterAbbreviation");

    /**
     * Ordered by ordinal, 0 to 4, so fullName and twoLetterAbbreviation come before regions even
     * though regions is declared first.
     */
    @SuppressWarnings("unchecked")
    public final static Property<CountryDb>[] __ALL_PROPERTIES = new Property[]{
        __ID_PROPERTY,
        countryIdProperty,
        fullNameProperty,
        twoLetterAbbreviationProperty,
        regionsProperty
    };

    @Override
    public final Property<CountryDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public static final class CountryDbIds {

    }

}
