package app.recommendations

/**
 * The input of the favourite loaders (FavoriteActivityLoader, RewardActivityLoader): [id] is handed
 * on as the queries' forced refresh, [limit] caps how many favourite activities are resolved.
 */
class LocationChecker(val limit: Int, val id: Boolean)
