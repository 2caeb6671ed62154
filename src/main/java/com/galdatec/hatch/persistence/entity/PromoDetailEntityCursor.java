/*
 * Writes PromoDetailEntity objects to an ObjectBox store. Seven strings and a button list
 * converted by buttonConverter are split across two native calls of four string slots each, which
 * together form one put, and the resulting id is copied back onto the entity.
 */
package com.galdatec.hatch.persistence.entity;

import app.model.PromoDetailButtonEntity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;
import java.util.Objects;

public final class PromoDetailEntityCursor extends Cursor<PromoDetailEntity> {
    public static final PromoDetailEntityInfo.PromoDetailEntityIds PromoDetailEntity_ID_GETTER = PromoDetailEntityInfo.__ID_GETTER;
    public static final int __ID_promoId = 2;
    public static final int __ID_title = 3;
    public static final int __ID_description = 4;
    public static final int __ID_imageUrl = 5;
    public static final int __ID_shareUrl = 6;
    public static final int __ID_eventName = 7;
    public static final int __ID_templateId = 8;
    public static final int __ID_buttons = 9;
    /**
     * Used only by put(), and only when the entity has a non-null button list.
     */
    public final PromoDetailButtonConverter buttonConverter = new PromoDetailButtonConverter();

    public static final class Factory implements CursorFactory<PromoDetailEntity> {
        @Override // io.objectbox.internal.CursorFactory
        public final Cursor<PromoDetailEntity> createCursor(Transaction transaction, long j, BoxStore boxStore) {
            return new PromoDetailEntityCursor(transaction, j, boxStore);
        }
    }

    public PromoDetailEntityCursor(Transaction transaction, long j, BoxStore boxStore) {
        super(transaction, j, PromoDetailEntityInfo.INSTANCE, boxStore);
    }

    @Override // io.objectbox.Cursor
    public final long getId(PromoDetailEntity promoDetailEntity) {
        Objects.requireNonNull(PromoDetailEntity_ID_GETTER);
        return promoDetailEntity.getId();
    }

    @Override // io.objectbox.Cursor
    public final long put(PromoDetailEntity promoDetailEntity) {
        String promoId = promoDetailEntity.getPromoId();
        // Each nullable field gets its property id only when a value is present; id 0 makes the
        // native call skip that slot.
        int i = promoId != null ? __ID_promoId : 0;
        String title = promoDetailEntity.getTitle();
        int i2 = title != null ? __ID_title : 0;
        String description = promoDetailEntity.getDescription();
        int i3 = description != null ? __ID_description : 0;
        String imageUrl = promoDetailEntity.getImageUrl();
        // Flag 1 begins a two-call put; its id argument is 0L because the real id goes only with
        // the closing call, so these two calls must stay in this order.
        collect400000(this.cursor, 0L, 1, i, promoId, i2, title, i3, description, imageUrl != null ? __ID_imageUrl : 0, imageUrl);
        String shareUrl = promoDetailEntity.getShareUrl();
        int i4 = shareUrl != null ? __ID_shareUrl : 0;
        String eventName = promoDetailEntity.getEventName();
        int i5 = eventName != null ? __ID_eventName : 0;
        String templateId = promoDetailEntity.getTemplateId();
        int i6 = templateId != null ? __ID_templateId : 0;
        List<PromoDetailButtonEntity> buttons = promoDetailEntity.getButtons();
        int i7 = buttons != null ? __ID_buttons : 0;
        long id = promoDetailEntity.getId();
        // Flag 2 closes the put and carries the real id; buttons are converted only when non-null,
        // so a null list is passed as null with property id 0 and is not written.
        long collect400000 = collect400000(this.cursor, id, 2, i4, shareUrl, i5, eventName, i6, templateId, i7, i7 != 0 ? this.buttonConverter.convertToDatabaseValue(buttons) : null);
        // Copying the id back lets a later put of the same object update its entry instead of
        // adding a new one.
        promoDetailEntity.setId(collect400000);
        return collect400000;
    }
}
