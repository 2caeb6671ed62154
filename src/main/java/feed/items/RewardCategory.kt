package feed.items

/** The kind of reward, from the reward's type name. */
enum class RewardCategory {
    Physical,
    Digital,
    GainAccess,
    Other
}
