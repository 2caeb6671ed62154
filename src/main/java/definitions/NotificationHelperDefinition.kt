package definitions

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.backend.NotificationHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the NotificationHelper single of the conversations module on the application context
 * and the scope's NotificationManagerCompat. The kind is the one the module registers it with.
 */
class NotificationHelperDefinition(val kind: Int) : Function2<Scope, ParametersHolder, NotificationHelper> {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationHelper = NotificationHelper(
        scope.get(Context::class, null, null) as Context,
        scope.get(NotificationManagerCompat::class, null, null) as NotificationManagerCompat
    )
}
