/*
 * ObjectBox entity for one favorite: nullable specific and group SKUs, size option and group ids,
 * and wishlist item id.
 */
package com.galdatec.hatch.persistence.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class FavoriteEntity(
    @Id
    var id: Long = 0,
    var specificSku: String? = null,
    var groupSku: String? = null,
    var sizeOptionId: Int? = null,
    var sizeGroupId: Int? = null,
    var wishlistItemId: Int? = null,
)
