/*
 * Builds one of two objects by kind: 0 gives the HTTP logging interceptor, and any other value
 * gives a ConversationViewModel whose first lookup parameter must be its Params.
 */
package app.di4

import app.conversation.ConversationViewModel
import kotlin.jvm.functions.Function2
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LoggingAndViewModelDefinition(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, p2: ParametersHolder): Any = when (kind) {
        0 -> HttpLoggingInterceptor().apply {
            // Level NONE makes this interceptor log no requests or responses until the level is
            // raised here. It is a factory, so each lookup gets a new instance.
            level = HttpLoggingInterceptor.Level.NONE
        }
        else -> ConversationViewModel(
            params = p2.component1<ConversationViewModel.Params>(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            application = scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )

    }
}
