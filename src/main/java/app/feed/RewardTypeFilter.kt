/*
 * Wraps a reward type name as an ItemModel, with OTHER preset.
 */
package app.feed

data class RewardTypeFilter(val name: String) : ItemModel {
    companion object {
        val OTHER = RewardTypeFilter("Other")
    }
}
