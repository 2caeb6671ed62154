/*
 * Builds a SectionKey, a FunctionsClient or a ReceiptParser, chosen by kind. Only kind 0 reads
 * caller parameters. The Functions client binds to the default FirebaseApp, and the parser
 * receives whatever DateFormatter the scope resolves.
 */
package app.di10

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.activities.GetActivitiesUseCase
import android.app.Application
import app.backend.FunctionsClient
import app.backend.FunctionsExceptionMapper
import app.commerce.SectionKey
import app.commerce.StoreListViewState
import address.regions.UserProfile
import app.receipt4.ReceiptParser
import receipt.DateFormatter
import com.google.firebase.FirebaseApp
import com.google.firebase.functions.FirebaseFunctions

class FunctionsDefinitions(val kind: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        return when (kind) {
            0 -> {
                // Parameter 0 must be a StoreListViewState; it is passed last to the constructor.
                val viewState = params.elementAt(0, StoreListViewState::class) as StoreListViewState
                SectionKey(
                    scope.get(Application::class, null, null) as Application,
                    scope.get(UserProfile::class, null, null) as UserProfile,
                    scope.get(GetActivitiesUseCase::class, null, null) as GetActivitiesUseCase,
                    viewState
                )
            }
            1 -> {
                // One Functions instance is cached per region
                val firebaseFunctions = FirebaseFunctions.getInstance(FirebaseApp.getInstance(), "us-central1")
                FunctionsClient(
                    firebaseFunctions,
                    scope.get(FunctionsExceptionMapper::class, null, null) as FunctionsExceptionMapper
                )
            }
            else -> {
                // Any kind other than 0 or 1 lands here. The fallback branch of
                // DateFormatDefinitions is one factory that builds a DateFormatter.
                ReceiptParser(
                    scope.get(DateFormatter::class, null, null) as DateFormatter
                )
            }
        }
    }
}
