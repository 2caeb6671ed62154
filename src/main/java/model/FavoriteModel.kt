package model

/**
 * The kind of favourite a user keeps; its list lives in the user data under
 * `users/{userId}/favorites/{pathSegment}`.
 */
enum class FavoriteModel(val pathSegment: String) {
    ACTIVITY("activities"),
    REWARD("rewards"),
}
