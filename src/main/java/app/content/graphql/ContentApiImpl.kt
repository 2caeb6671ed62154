/*
 * Wraps a set of GraphQL queries behind the ProfileApi interface and turns every outcome into an
 * Either instead of a thrown exception. Each method builds or receives a query, runs it on the one
 * shared ApolloClient and maps the response to a value. A response that lists GraphQL errors
 * becomes EmptyResult. Missing data becomes Unexpected, and any exception thrown while running the
 * query is logged and becomes ServerError. The methods hold no state except the client, so they
 * can be called in any order.
 */
package app.content.graphql

import address.regions.AppError
import address.regions.Either
import android.util.Log
import app.graphql.GetActivityDetailsQuery
import app.graphql.GetHomeFeedDataQuery
import app.graphql.GetMayWeSuggestQuery
import app.graphql.GetPromoDetailsQuery
import app.graphql.GetSearchResultsQuery
import app.graphql.GetRewardDetailsQuery
import app.graphql.GetSignupFlowQuery
import app.network.api.ProfileApi
import app.network.headers.HeaderProvider
import app.network.headers.client
import app.stash.simpleName
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ContentApiImpl(headers: HeaderProvider) : ProfileApi {

    /**
     * Built once per instance from the header provider and reused by every query method below.
     */
    private val client: ApolloClient =
        headers.client()

    override suspend fun fetchProfile(queryId: String): Either<AppError, GetRewardDetailsQuery.Reward> {
        return try {
            val response = client.query(
                GetRewardDetailsQuery(queryId)
            ).execute()
            // Errors are checked before data, so a response carrying both partial data and errors
            // is reported as EmptyResult and its data is dropped.
            if (!response.errors.isNullOrEmpty()) {
                Either.Left(AppError.EmptyResult)
            } else {
                val payload = response.data
                // Either a null getSingleCard or a null reward leads to Unexpected. A Right from
                // this method always holds a non-null reward.
                val result = payload?.getSingleCard?.reward
                if (result != null) Either.Right(result)
                else Either.Left(AppError.Unexpected)

            }
        } catch (e: Exception) {
            // Any Exception raised by building or executing the query ends here. It is logged at
            // debug level and the caller gets only ServerError, not the exception itself.
            Log.d(this.simpleName, "GraphQL/ContentApi getRewardDetails failed", e)
            Either.Left(AppError.ServerError)
        }
    }

    override suspend fun updateProfile(phoneNumber: String): Either<AppError, Boolean> {
        return try {
            val response = client.query(
                GetSignupFlowQuery(phoneNumber)
            ).execute()
            if (!response.errors.isNullOrEmpty()) {
                Either.Left(AppError.EmptyResult)
            } else {
                val result = response.data
                // This method never returns Unexpected. Null data and a null getSignupFlow both
                // yield Right(false), and only a non-null getSignupFlow yields Right(true).
                Either.Right(result?.getSignupFlow != null)
            }
        } catch (e: Exception) {
            Log.d(this.simpleName, "GraphQL/ContentApi getMayWeSuggestItems failed", e)
            Either.Left(AppError.ServerError)
        }
    }

    override suspend fun fetchSession(): Either<AppError, List<GetHomeFeedDataQuery.GetHomeFeedDatum?>> {
        return try {
            val response = client.query(
                GetHomeFeedDataQuery(
                    Optional.Present(100)
                )
            ).execute()
            if (!response.errors.isNullOrEmpty()) {
                Either.Left(AppError.EmptyResult)
            } else {
                val result = response.data
                // Only null data is treated as Unexpected. The list itself is passed through, and
                // its elements may be null.
                if (result != null) Either.Right(result.getHomeFeedData)
                else Either.Left(AppError.Unexpected)
            }
        } catch (e: Exception) {
            Log.d(this.simpleName, "GraphQL/ContentApi getHomeFeedItems failed", e)
            Either.Left(AppError.ServerError)
        }
    }

    override suspend fun fetchPreferences(queryId: String): Either<AppError, GetActivityDetailsQuery.Activity> {
        return try {
            val response = client.query(
                GetActivityDetailsQuery(queryId)
            ).execute()
            if (!response.errors.isNullOrEmpty()) {
                Either.Left(AppError.EmptyResult)
            } else {
                val result = response.data
                // A missing card and a missing activity both give Unexpected, matching the reward
                // and promo lookups.
                if (result?.getSingleCard?.activity != null) Either.Right(result.getSingleCard.activity)
                else Either.Left(AppError.Unexpected)
            }
        } catch (e: Exception) {
            Log.d(this.simpleName, "GraphQL/ContentApi getActivityDetails failed", e)
            Either.Left(AppError.ServerError)
        }
    }

    /**
     * The caller builds the whole query, so its variables come from outside. A Right can hold null
     * when data is present but getSearchResults is null.
     */
    override suspend fun updatePreferences(query: GetSearchResultsQuery): Either<AppError, GetSearchResultsQuery.GetSearchResults?> {
        return try {
            val response = client.query(query).execute()
            if (!response.errors.isNullOrEmpty()) {
                Either.Left(AppError.EmptyResult)
            } else {
                val result = response.data
                if (result != null) Either.Right(result.getSearchResults)
                else Either.Left(AppError.Unexpected)
            }
        } catch (e: Exception) {
            Log.d(this.simpleName, "GraphQL/ContentApi getSearchResults failed", e)
            Either.Left(AppError.ServerError)
        }
    }

    override suspend fun deleteProfile(productGroup: String): Either<AppError, List<GetMayWeSuggestQuery.GetMayWeSuggest?>> {
        return try {
            val response = client.query(
                GetMayWeSuggestQuery(productGroup)
            ).execute()
            if (!response.errors.isNullOrEmpty()) {
                Either.Left(AppError.EmptyResult)
            } else {
                val result = response.data
                // As with the home feed list, a present list with null entries is returned
                // unchanged. Filtering those entries is left to the caller.
                if (result != null) Either.Right(result.getMayWeSuggest)
                else Either.Left(AppError.Unexpected)
            }
        } catch (e: Exception) {
            Log.d(this.simpleName, "GraphQL/ContentApi getMayWeSuggestItems failed", e)
            Either.Left(AppError.ServerError)
        }
    }

    override suspend fun fetchAvatar(queryId: String): Either<AppError, GetPromoDetailsQuery.Promo> {
        return try {
            val response = client.query(
                GetPromoDetailsQuery(queryId)
            ).execute()
            if (!response.errors.isNullOrEmpty()) {
                Either.Left(AppError.EmptyResult)
            } else {
                val result = response.data
                if (result?.getSingleCard?.promo != null) Either.Right(result.getSingleCard.promo)
                else Either.Left(AppError.Unexpected)
            }
        } catch (e: Exception) {
            Log.d(this.simpleName, "GraphQL/ContentApi getPromoDetails failed", e)
            Either.Left(AppError.ServerError)
        }
    }

}
