package app.di5

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.backend.NotificationHelper
import mapper.StoreMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition keyed by kind: kind 1 gives the StoreMapper, any other kind the NotificationHelper
 * on the application context and its NotificationManagerCompat.
 */
class UseCaseServiceDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            1 -> StoreMapper
            else -> {
                val context = scope.get(Context::class, null, null) as Context
                NotificationHelper(context, NotificationManagerCompat.from(context))
            }
        }
    }
}
