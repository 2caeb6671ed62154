package app.stores.ui

import androidx.annotation.ColorRes

/**
 * How a store row is drawn: [colorRes] colours its open or closed state, and [isChatEnabled] marks
 * the row picked for the store chat.
 */
data class StoreInfo(
    @ColorRes val colorRes: Int,
    val isChatEnabled: Boolean = false
)
