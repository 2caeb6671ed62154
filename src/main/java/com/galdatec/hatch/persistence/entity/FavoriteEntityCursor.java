/*
 * Writes FavoriteEntity objects to an ObjectBox store in one native call: two SKU strings and
 * three nullable Integer ids, each skipped when null, after which the assigned id is copied back
 * onto the object.
 */
package com.galdatec.hatch.persistence.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Objects;

public final class FavoriteEntityCursor extends Cursor<FavoriteEntity> {
    public static final FavoriteEntityInfo.FavoriteEntityIds FavoriteEntity_ID_GETTER = FavoriteEntityInfo.__ID_GETTER;
    public static final int __ID_specificSku = 8;
    public static final int __ID_groupSku = 7;
    public static final int __ID_sizeOptionId = 4;
    public static final int __ID_sizeGroupId = 5;
    public static final int __ID_wishlistItemId = 9;

    public static final class Factory implements CursorFactory<FavoriteEntity> {
        @Override // io.objectbox.internal.CursorFactory
        public final Cursor<FavoriteEntity> createCursor(Transaction transaction, long j, BoxStore boxStore) {
            return new FavoriteEntityCursor(transaction, j, boxStore);
        }
    }

    public FavoriteEntityCursor(Transaction transaction, long j, BoxStore boxStore) {
        super(transaction, j, FavoriteEntityInfo.INSTANCE, boxStore);
    }

    @Override // io.objectbox.Cursor
    public final long getId(FavoriteEntity favoriteEntity) {
        Objects.requireNonNull(FavoriteEntity_ID_GETTER);
        return favoriteEntity.getId();
    }

    @Override // io.objectbox.Cursor
    public final long put(FavoriteEntity favoriteEntity) {
        String specificSku = favoriteEntity.getSpecificSku();
        int i = specificSku != null ? __ID_specificSku : 0;
        String groupSku = favoriteEntity.getGroupSku();
        int i2 = groupSku != null ? __ID_groupSku : 0;
        Integer sizeOptionId = favoriteEntity.getSizeOptionId();
        int i3 = sizeOptionId != null ? __ID_sizeOptionId : 0;
        Integer sizeGroupId = favoriteEntity.getSizeGroupId();
        int i4 = sizeGroupId != null ? __ID_sizeGroupId : 0;
        Integer wishlistItemId = favoriteEntity.getWishlistItemId();
        int i5 = wishlistItemId != null ? __ID_wishlistItemId : 0;
        long id = favoriteEntity.getId();
        // Unboxing is guarded by the property-id test, so a null Integer never reaches intValue();
        // for example a null sizeOptionId leaves i3 at 0 and this value at 0, and the store skips
        // the slot rather than storing 0.
        long intValue = i3 != 0 ? sizeOptionId.intValue() : 0;
        long intValue2 = i4 != 0 ? sizeGroupId.intValue() : 0;
        // Flag 3 does the whole put in one call; the three Integers are widened into the long
        // slots, and the int, float and double slots are left unused with property id 0.
        long collect313311 = collect313311(this.cursor, id, 3, i, specificSku, i2, groupSku, 0, null, 0, null, i3, intValue, i4, intValue2, i5, i5 != 0 ? wishlistItemId.intValue() : 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0d);
        // The returned id belongs to the stored entry, newly assigned when the object's id was 0;
        // keeping it makes later puts update.
        favoriteEntity.setId(collect313311);
        return collect313311;
    }
}
