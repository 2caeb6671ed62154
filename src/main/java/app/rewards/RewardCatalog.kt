package app.rewards

/** The rewards catalogue, whose items are keyed by name. */
class RewardCatalog {

    /** An item's key; app.di6.SwitchOrNameComparator orders keys by [name]. */
    class ItemKey(val name: String)
}
