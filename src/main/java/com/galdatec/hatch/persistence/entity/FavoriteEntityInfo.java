package com.galdatec.hatch.persistence.entity;

import Ed.g_2;

public final class FavoriteEntityInfo implements Ed.d_2<FavoriteEntity> {

    public static final FavoriteEntityCursor.Factory __CURSOR_FACTORY = new FavoriteEntityCursor.Factory();

    public static final FavoriteEntityIds __ID_GETTER = new FavoriteEntityIds();

    /**
     * Declared before the properties so they do not receive a null __INSTANCE during static
     * initialisation.
     */
    public static final FavoriteEntityInfo __INSTANCE = new FavoriteEntityInfo();

    @Override
    public final Class<FavoriteEntity> E() {
        return FavoriteEntity.class;
    }

    @Override
    public final String I() {
        return "FavoriteEntity";
    }

    @Override
    public final Gd.a_2<FavoriteEntity> L() {
        return __CURSOR_FACTORY;
    }

    private final static g_2<FavoriteEntity> __ID_PROPERTY = new g_2<>(__INSTANCE);

    /**
     * Ids are fixed per property and unordered here: 8, 7, 4, 5, 9. No property here takes ids 2,
     * 3 or 6.
     */
    private final static g_2<FavoriteEntity> specificSkuProperty = new g_2<>(__INSTANCE, 8, "specificSku");

    /**
     * groupSku and wishlistItemId are public; the other properties are private to this class.
     */
    public final static g_2<FavoriteEntity> groupSkuProperty = new g_2<>(__INSTANCE, 7, "groupSku");

    private final static g_2<FavoriteEntity> sizeOptionIdProperty = new g_2<>(__INSTANCE, 4, "sizeOptionId");

    private final static g_2<FavoriteEntity> sizeGroupIdProperty = new g_2<>(__INSTANCE, 5, "sizeGroupId");

    public final static g_2<FavoriteEntity> wishlistItemIdProperty = new g_2<>(__INSTANCE, 9, "wishlistItemId");

    @SuppressWarnings("unchecked")
    public final static g_2<FavoriteEntity>[] __ALL_PROPERTIES = new g_2[]{
        __ID_PROPERTY,
        specificSkuProperty,
        groupSkuProperty,
        sizeOptionIdProperty,
        sizeGroupIdProperty,
        wishlistItemIdProperty
    };

    @Override
    public final g_2<FavoriteEntity>[] q() {
        return __ALL_PROPERTIES;
    }

    public static final class FavoriteEntityIds {

    }

}
