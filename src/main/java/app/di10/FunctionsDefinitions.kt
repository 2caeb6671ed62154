package app.di10

import app.activities.GetActivitiesUseCase
import android.app.Application
import app.backend.FunctionsClient
import app.backend.FunctionsExceptionMapper
import com.google.android.gms.common.internal.q_2
import com.google.android.gms.tasks.TaskCompletionSource
import app.commerce.SectionKey
import app.commerce.StoreListViewState
import address.regions.UserProfile
import app.receipt4.ReceiptParser
import receipt.DateFormatter
import t6.e_2
import t7.k
import t7.m_2

/**
 * Factory whose output depends on kind: 0 and 1 build their own objects, and every other value
 * falls through to the ReceiptParser branch.
 */
class FunctionsDefinitions(val kind: Int): Function2<df.a_2, af.a_2, Any> {
    override fun invoke(
        scope: df.a_2,
        params: af.a_2
    ): Any {
        return when (kind) {
            0 -> {
                // The caller must pass a StoreListViewState at parameter index 0; a null or
                // differently typed value fails the cast.
                val viewState = params.a(0, StoreListViewState::class) as StoreListViewState
                SectionKey(
                    scope.b(null, null, Application::class) as Application,
                    scope.b(null, null, UserProfile::class) as UserProfile,
                    scope.b(null, null, GetActivitiesUseCase::class) as GetActivitiesUseCase,
                    viewState
                )
            }
            1 -> {
                val completionSource: TaskCompletionSource<Void> = k.h
                val component = e_2.e().c(m_2::class.java)
                // Runs before the synchronized block below, which locks on this component.
                q_2.k(component, "Functions component does not exist.")
                // One Functions instance is cached per region
                val firebaseFunctions = synchronized(component) {
                    var instance = component.b.get("us-central1") as k?
                    if (instance == null) {
                        instance = component.a.a()
                        component.b.put("us-central1", instance)
                    }
                    instance
                }
                FunctionsClient(
                    firebaseFunctions,
                    scope.b(null, null, FunctionsExceptionMapper::class) as FunctionsExceptionMapper
                )
            }
            else -> {
                // Reached for every kind other than 0 and 1.
                ReceiptParser(
                    scope.b(null, null, DateFormatter::class) as DateFormatter
                )
            }
        }
    }
}
