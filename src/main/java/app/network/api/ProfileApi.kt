/*
 * Declares suspend calls wrapped in Either with AppError on the Left. Each Right is a generated
 * GraphQL type from app.graphql, except updateProfile, which gives a Boolean.
 */
package app.network.api

import address.regions.AppError
import address.regions.Either
import app.graphql.GetActivityDetailsQuery
import app.graphql.GetHomeFeedDataQuery
import app.graphql.GetMayWeSuggestQuery
import app.graphql.GetPromoDetailsQuery
import app.graphql.GetRewardDetailsQuery
import app.graphql.GetSearchResultsQuery

/**
 * Every call returns Either: Left with the AppError of a failed call, Right with what the query
 * fetched.
 */
interface ProfileApi {
    suspend fun fetchProfile(id: String): Either<AppError, GetRewardDetailsQuery.Reward>
    suspend fun updateProfile(id: String): Either<AppError, Boolean>
    /**
     * Entries in the list may be null, as in the list from deleteProfile.
     */
    suspend fun fetchSession(): Either<AppError, List<GetHomeFeedDataQuery.GetHomeFeedDatum?>>
    suspend fun fetchPreferences(userId: String): Either<AppError, GetActivityDetailsQuery.Activity>
    /**
     * Takes a whole GetSearchResultsQuery as input, and its Right may be null, while every other
     * Right here is non-null.
     */
    suspend fun updatePreferences(preferences: GetSearchResultsQuery): Either<AppError, GetSearchResultsQuery.GetSearchResults?>
    suspend fun deleteProfile(id: String): Either<AppError, List<GetMayWeSuggestQuery.GetMayWeSuggest?>>
    suspend fun fetchAvatar(id: String): Either<AppError, GetPromoDetailsQuery.Promo>
}
