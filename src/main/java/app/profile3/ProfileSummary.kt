package app.profile3

/** What the profile page shows of the user: the name, the points to spend, the total and the rank it gives. */
data class ProfileSummary(val name: String, val pointsCount: Int, val totalPoints: Int, val rank: SizeTier)
