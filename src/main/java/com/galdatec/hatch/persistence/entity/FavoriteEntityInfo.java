/*
 * Describes FavoriteEntity to ObjectBox: a long id, two SKU strings and three Integer fields.
 * Model ids are not in ordinal order: specificSku has ordinal 1 and id 8, while groupSku has
 * ordinal 2 and id 7. The getters return the static class, name, factory and property array.
 */
package com.galdatec.hatch.persistence.entity;

import io.objectbox.Property;

public final class FavoriteEntityInfo implements io.objectbox.EntityInfo<FavoriteEntity> {

    public static final FavoriteEntityCursor.Factory __CURSOR_FACTORY = new FavoriteEntityCursor.Factory();

    public static final FavoriteEntityIds __ID_GETTER = new FavoriteEntityIds();

    /**
     * Declared before the properties so they do not receive a null INSTANCE during static
     * initialisation.
     */
    public static final FavoriteEntityInfo INSTANCE = new FavoriteEntityInfo();

    @Override
    public final Class<FavoriteEntity> getEntityClass() {
        return FavoriteEntity.class;
    }

    @Override
    public final String getEntityName() {
        return "FavoriteEntity";
    }

    @Override
    public final io.objectbox.internal.CursorFactory<FavoriteEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    private final static Property<FavoriteEntity> __ID_PROPERTY = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");

    private final static Property<FavoriteEntity> specificSkuProperty = new Property<>(INSTANCE, 1, 8, String.class, "specificSku");

    /**
     * groupSku and wishlistItemId are the only public properties here, so they are the ones other
     * classes can reference.
     */
    public final static Property<FavoriteEntity> groupSkuProperty = new Property<>(INSTANCE, 2, 7, String.class, "groupSku");

    /**
     * Typed Integer.class rather than int.class, so the field is a boxed value that can be null.
     * The same holds for sizeGroupId and wishlistItemId.
     */
    private final static Property<FavoriteEntity> sizeOptionIdProperty = new Property<>(INSTANCE, 3, 4, Integer.class, "sizeOptionId");

    private final static Property<FavoriteEntity> sizeGroupIdProperty = new Property<>(INSTANCE, 4, 5, Integer.class, "sizeGroupId");

    public final static Property<FavoriteEntity> wishlistItemIdProperty = new Property<>(INSTANCE, 5, 9, Integer.class, "wishlistItemId");

    /**
     * Positions 0 to 5 match the ordinals.
     */
    @SuppressWarnings("unchecked")
    public final static Property<FavoriteEntity>[] __ALL_PROPERTIES = new Property[]{
        __ID_PROPERTY,
        specificSkuProperty,
        groupSkuProperty,
        sizeOptionIdProperty,
        sizeGroupIdProperty,
        wishlistItemIdProperty
    };

    @Override
    public final Property<FavoriteEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public static final class FavoriteEntityIds {

    }

}
