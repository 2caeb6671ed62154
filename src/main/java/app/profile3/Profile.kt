/*
 * Holds a user's name, current and total points, and rank tier.
 */
package app.profile3

data class Profile(
    val name: String,
    val points: Int,
    val totalPoints: Int,
    val rank: SizeTier
)
