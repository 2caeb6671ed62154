package app.recommendations

/** Items of one kind, as the favourite loaders group them. */
class ItemGroup(val type: ItemType, val items: List<Any>) {
    enum class ItemType { ACTIVITY, REWARD }
}
