package app.recommendation

/** What app.di6.ServiceFactory resolves, besides ProductLookup, before it builds ProductIdsCheck without them. */
class RecommendationSource
