/*
 * Declares shared singletons: an ActivityHolder and one NotificationManagerCompat built from the
 * Android context given to Koin.
 */
package app.di5

import app.activities.ActivityHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import androidx.core.app.NotificationManagerCompat

val ContextDefinitions = module {
    singleOf(::ActivityHolder)


    single {
        val context = androidContext()

        NotificationManagerCompat.from(context)

    }
}
