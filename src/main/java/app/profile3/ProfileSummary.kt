package app.profile3

/** What the profile page shows of the user: the name, the points and the rank they give. */
data class ProfileSummary(val fullName: String, val availablePoints: Int, val totalPoints: Int, val tier: SizeTier)
