package com.galdatec.hatch.persistence.entity;

import Ed.g_2;

import java.util.List;

/**
 * Entity info for PromoDetailEntity: its class, its name, its cursor factory and its property
 * list.
 */
public final class PromoDetailEntityInfo implements Ed.d_2<PromoDetailEntity> {

    public static final PromoDetailEntityCursor.Factory __CURSOR_FACTORY = new PromoDetailEntityCursor.Factory();

    public static final PromoDetailEntityIds __ID_GETTER = new PromoDetailEntityIds();

    /**
     * Must precede the property fields, each built with __INSTANCE while the class initialises in
     * text order.
     */
    public static final PromoDetailEntityInfo __INSTANCE = new PromoDetailEntityInfo();

    @Override
    public final Class<PromoDetailEntity> E() {
        return PromoDetailEntity.class;
    }

    @Override
    public final String I() {
        return "PromoDetailEntity";
    }

    @Override
    public final Gd.a_2<PromoDetailEntity> L() {
        return __CURSOR_FACTORY;
    }

    private final static g_2<PromoDetailEntity> __ID_PROPERTY = new g_2<>(__INSTANCE);

    /**
     * Only promoIdProperty is public. Ids 2 to 9 follow declaration order.
     */
    public final static g_2<PromoDetailEntity> promoIdProperty = new g_2<>(__INSTANCE, 2, "promoId");

    private final static g_2<PromoDetailEntity> titleProperty = new g_2<>(__INSTANCE, 3, "title");

    private final static g_2<PromoDetailEntity> descriptionProperty = new g_2<>(__INSTANCE, 4, "description");

    private final static g_2<PromoDetailEntity> imageUrlProperty = new g_2<>(__INSTANCE, 5, "imageUrl");

    private final static g_2<PromoDetailEntity> shareUrlProperty = new g_2<>(__INSTANCE, 6, "shareUrl");

    private final static g_2<PromoDetailEntity> eventNameProperty = new g_2<>(__INSTANCE, 7, "eventName");

    private final static g_2<PromoDetailEntity> templateIdProperty = new g_2<>(__INSTANCE, 8, "templateId");

    /**
     * buttons is a List persisted through PromoDetailButtonConverter, so changing the converter's
     * format affects rows already stored.
     */
    private final static g_2<PromoDetailEntity> buttonsProperty = new g_2<>(__INSTANCE, 9, "buttons", "buttons", PromoDetailButtonConverter.class, List.class);

    @SuppressWarnings("unchecked")
    public final static g_2<PromoDetailEntity>[] __ALL_PROPERTIES = new g_2[]{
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
    public final g_2<PromoDetailEntity>[] q() {
        return __ALL_PROPERTIES;
    }

    public static final class PromoDetailEntityIds {

    }

}
