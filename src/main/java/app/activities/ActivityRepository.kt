/*
 * Loads activities, activity history and favorite keys through the activity service and keeps each
 * in a shared cache, so later calls reuse them instead of fetching again. Its dependencies are
 * resolved from Koin on first use and shared by every caller of the singleton. As a flow use case,
 * process runs commerceViewModel inside a coroutine scope and emits the result. On failure it maps
 * the exception and emits it as Either.Left, and some 400 responses also start the logout use
 * case.
 */
package app.activities

import app.activity.ActivityCache
import app.activity.ActivityRepository2
import app.catalog.ActivityQuery
import app.country.LogoutUseCase
import model.FavoriteModel
import app.result.Activity2
import errormapping.ApiError
import errormapping.ResultErrorMapper
import address.regions.AsyncTask
import address.regions.Either
import address.regions.FlowUseCase
import address.regions.UserProfile
import kotlinx.coroutines.coroutineScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
object ActivityRepository : FlowUseCase<ActivityQuery, app.catalog.ActivitiesData>(), KoinComponent {
    // Each dependency is resolved from the component's own scope when it has one, else from the root scope
    private val sessionManager: LogoutUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<LogoutUseCase>(LogoutUseCase::class, null, null)
    }

    private val errorMapper: ResultErrorMapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<ResultErrorMapper>(ResultErrorMapper::class, null, null)
    }
    private val cache: ActivityCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<ActivityCache>(ActivityCache::class, null, null)
    }
    private val activityService: ActivityRepository2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<ActivityRepository2>(ActivityRepository2::class, null, null)
    }
    private val config: UserProfile by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get<UserProfile>(UserProfile::class, null, null)
    }

    /**
     * Fetches when forced or when the cache is empty. The fetch runs before the clear, so a
     * failing fetch leaves the old cached list in place. The return value is the cache's active
     * subset, not the raw fetched list.
     */
    suspend fun loadActivities(forcedRefresh: Boolean): List<Activity2> {
        val cache = this.cache
        if (forcedRefresh || cache.activities.isEmpty()) {
            val activities = activityService.getActivities()
            cache.activities.clear()
            cache.activities.addAll(activities)
            return this.cache.getActiveActivities()
        } else {
            return cache.getActiveActivities()
        }
    }

    /**
     * There is no forced path, so history is fetched only while the cache holds none. If a fetch
     * returns an empty list, the next call fetches again. A fetch also empties viewLog.
     */
    suspend fun refreshTypeFilters(): List<Activity2> {
        val cache = this.cache
        if (cache.history.isEmpty()) {
            val stashId = config.stashId
            val history = activityService.getActivityHistory(stashId)
            cache.history.clear()
            cache.history.addAll(history)
            cache.viewLog.clear()
        }
        return cache.getAvailableActivities()
    }

    suspend fun loadFavoriteActivities(forcedRefresh: Boolean): List<String> {
        val cache = this.cache
        // The snapshot is taken before deciding whether to fetch, so the returned list is a copy
        // that later changes to pendingItems do not affect.
        var pinned = cache.pendingItems.toList()
        if (forcedRefresh || pinned.isEmpty()) {
            val stashId2 = config.stashId
            // The fetched keys replace the cached ones completely. An empty result leaves the
            // cache empty, so the next call fetches again.
            pinned = activityService.activityStore.listFavoriteKeys(stashId2, FavoriteModel.ACTIVITY).toList()
            cache.pendingItems.clear()
            cache.pendingItems.addAll(pinned)
        }
        return pinned
    }

    override suspend fun process(query: ActivityQuery) {
        // Every Exception subtype raised by the work is caught, mapped and emitted instead of
        // being rethrown.
        val result = try {
             coroutineScope { commerceViewModel(query) }
        } catch (e: Exception) {
            val mapped = errorMapper.map(e)
            if (mapped is ApiError.MideLioFailure) {
                val message = mapped.exception
                val response = message.httpError
                // An invalid user access or an invalid token ends the session
                if (response.code == 400) {
                    val error = message.httpError.body?.error ?: ""
                    // This check is case-insensitive, so "USER_ACCESS_INVALID" matches. A missing
                    // body or error field becomes "", which matches nothing.
                    if (error.contains("user_access_invalid", true)) {
                        AsyncTask.start(sessionManager, AsyncTask.Companion)
                    } else {
                        val errorMsg = message.httpError.body?.message ?: ""
                        // This check is case-sensitive and needs both "token" and "invalid"
                        // somewhere in the message. For example, "token is invalid" logs out, but
                        // "Invalid token" does not.
                        if (errorMsg.contains("token", false)) {
                            val errorMsg2 = message.httpError.body?.message ?: ""
                            if (errorMsg2.contains("invalid", false)) {
                                AsyncTask.start(sessionManager, AsyncTask.Companion)
                            }
                        }
                    }
                }
            }
            // The mapped error is emitted even after a logout has been started, so collectors
            // still receive the failure.
            Either.Left(mapped)
        }
        // Each process call emits exactly one value, whether it succeeded or failed.
        emit(result)
    }
}
