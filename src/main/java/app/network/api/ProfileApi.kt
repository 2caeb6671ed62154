package app.network.api

import app.graphql.GetSearchResultsQuery

/**
 * Every call returns Result<Any>, so callers must check for failure and cast the payload
 * themselves.
 */
interface ProfileApi {
    suspend fun fetchProfile(id: String): Result<Any>
    suspend fun updateProfile(id: String): Result<Any>
    suspend fun fetchSession(): Result<Any>
    suspend fun fetchPreferences(userId: String): Result<Any>
    suspend fun updatePreferences(preferences: GetSearchResultsQuery): Result<Any>
    suspend fun deleteProfile(id: String): Result<Any>
    suspend fun fetchAvatar(id: String): Result<Any>
}
