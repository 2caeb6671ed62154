package app.rewards

/** The rewards' catalogue keys that SwitchOrNameComparator orders by name. */
class RewardCatalog {
    class ItemKey(val name: String)
}
