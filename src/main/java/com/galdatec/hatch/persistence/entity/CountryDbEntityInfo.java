package com.galdatec.hatch.persistence.entity;

import Ed.g_2;

import java.util.List;

public final class CountryDbEntityInfo implements Ed.d_2<CountryDb> {

    public static final CountryDbCursor.Factory __CURSOR_FACTORY = new CountryDbCursor.Factory();

    public static final CountryDbIds __ID_GETTER = new CountryDbIds();

    /**
     * Must precede the property fields, which are built with __INSTANCE in static initialisation
     * order.
     */
    public static final CountryDbEntityInfo __INSTANCE = new CountryDbEntityInfo();

    @Override
    public final Class<CountryDb> E() {
        return CountryDb.class;
    }

    @Override
    public final String I() {
        return "CountryDb";
    }

    @Override
    public final Gd.a_2<CountryDb> L() {
        return __CURSOR_FACTORY;
    }

    private final static g_2<CountryDb> __ID_PROPERTY = new g_2<>(__INSTANCE);

    private final static g_2<CountryDb> countryIdProperty = new g_2<>(__INSTANCE, 2, "countryId");

    /**
     * regions is a List stored through CountryRegionConverter rather than as a native type.
     */
    private final static g_2<CountryDb> regionsProperty = new g_2<>(__INSTANCE, 3, "regions", "regions", CountryRegionConverter.class, List.class);

    private final static g_2<CountryDb> fullNameProperty = new g_2<>(__INSTANCE, 4, "fullName");

    private final static g_2<CountryDb> twoLetterAbbreviationProperty = new g_2<>(__INSTANCE, 5, "twoLetterAbbreviation");

    @SuppressWarnings("unchecked")
    public final static g_2<CountryDb>[] __ALL_PROPERTIES = new g_2[]{
        __ID_PROPERTY,
        countryIdProperty,
        fullNameProperty,
        twoLetterAbbreviationProperty,
        regionsProperty
    };

    @Override
    public final g_2<CountryDb>[] q() {
        return __ALL_PROPERTIES;
    }

    public static final class CountryDbIds {

    }

}
