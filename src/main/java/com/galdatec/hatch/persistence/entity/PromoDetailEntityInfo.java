/*
 * Describes PromoDetailEntity to ObjectBox: id, promoId, six text fields and a buttons list.
 * Ordinals and model ids run in step, with ordinal n having id n+1, for example title at 2 and 3.
 * buttons is stored as a String through PromoDetailButtonConverter while the entity holds a List.
 */
package com.galdatec.hatch.persistence.entity;

import io.objectbox.Property;

import java.util.List;

public final class PromoDetailEntityInfo implements io.objectbox.EntityInfo<PromoDetailEntity> {

    public static final PromoDetailEntityCursor.Factory __CURSOR_FACTORY = new PromoDetailEntityCursor.Factory();

    public static final PromoDetailEntityIds __ID_GETTER = new PromoDetailEntityIds();

    /**
     * Must precede the property fields, each built with INSTANCE while the class initialises in
     * text order.
     */
    public static final PromoDetailEntityInfo INSTANCE = new PromoDetailEntityInfo();

    @Override
    public final Class<PromoDetailEntity> getEntityClass() {
        return PromoDetailEntity.class;
    }

    @Override
    public final String getEntityName() {
        return "PromoDetailEntity";
    }

    @Override
    public final io.objectbox.internal.CursorFactory<PromoDetailEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    private final static Property<PromoDetailEntity> __ID_PROPERTY = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * promoId is the only public property, so it is the one other classes can refer to.
     */
    public final static Property<PromoDetailEntity> promoIdProperty = new Property<>(INSTANCE, 1, 2, String.class, "promoId");

    private final static Property<PromoDetailEntity> titleProperty = new Property<>(INSTANCE, 2, 3, String.class, "title");

    private final static Property<PromoDetailEntity> descriptionProperty = new Property<>(INSTANCE, 3, 4, String.class, "description");

    private final static Property<PromoDetailEntity> imageUrlProperty = new Property<>(INSTANCE, 4, 5, String.class, "imageUrl");

    private final static Property<PromoDetailEntity> shareUrlProperty = new Property<>(INSTANCE, 5, 6, String.class, "shareUrl");

    private final static Property<PromoDetailEntity> eventNameProperty = new Property<>(INSTANCE, 6, 7, String.class, "eventName");

    private final static Property<PromoDetailEntity> templateIdProperty = new Property<>(INSTANCE, 7, 8, String.class, "templateId");

    /**
     * buttons has the last ordinal, 8. Its value is converted by PromoDetailButtonConverter
     * between the entity's List and a String column, with the isId flag false.
     */
    private final static Property<PromoDetailEntity> buttonsProperty = new Property<>(INSTANCE, 8, 9, String.class, "buttons", false, "buttons", PromoDetailButtonConverter.class, List.class);

    /**
     * Nine entries, placed at their ordinals 0 to 8.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PromoDetailEntity>[] __ALL_PROPERTIES = new Property[]{
        __ID_PROPERTY,
        promoIdProperty,
        titleProperty,
        descriptionProperty,
        imageUrlProperty,
        shareUrlProperty,
        eventNameProperty,
        templateIdProperty,
        buttonsProperty
    };

    @Override
    public final Property<PromoDetailEntity>[] getAllProperties() {
        // Returns the shared static array, not a copy.
        return __ALL_PROPERTIES;
    }

    public static final class PromoDetailEntityIds {

    }

}
