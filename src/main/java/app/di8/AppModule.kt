/*
 * Declares the Koin module that wires the app's database, store access, country store and
 * preference objects. Most singletons come from the index-0 branch of this package's definition
 * classes, and they chain: "defaultSharedPreferences" feeds PreferencesStore, while
 * "profileSharedPreferences" feeds PreferenceHolder, which in turn feeds PreferencesProvider.
 */
package app.di8

import android.content.SharedPreferences
import androidx.room.RoomDatabase
import app.host.PreferenceHolder
import app.preferences.PreferencesProvider
import app.database.stores.DatabaseStore as StoreDbStore
import app.database.stores.StoreStore
import com.galdatec.hatch.persistence.HatchDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val AppModule =
    module {

        // The database's RoomDatabase.Callbacks: those that the modules register (none does).
        single {
            HatchDatabase.open(
                androidContext(),
                *getAll<RoomDatabase.Callback>().toTypedArray(),
            )
        }

        // A new store is built on each request. With no parameters it gets only the injected
        // database; otherwise the first parameter is passed as well.
        factory { params ->
            when {
                params.isEmpty() -> StoreDbStore(get()) as StoreStore<*>
                else -> StoreDbStore(get(), params.get()) as StoreStore<*>
            }
        }

        single(definition = EmptyDefinition())

        single(definition = DefaultPreferencesDefinition())
        single(named("defaultSharedPreferences")) {
            ContextPreferencesDefinition(0)(this, it) as SharedPreferences
        }
        // Koin resolves dependencies lazily, so PreferenceHolder may be declared before the named
        // preferences it reads.
        single { ProfileDefinition(0)(this, it) as PreferenceHolder }
        single { SettingsDefinition(0)(this, it) as PreferencesProvider }
        single(named("profileSharedPreferences")) {
            KeyValueDefinition(0)(this, it) as SharedPreferences
        } bind SharedPreferences::class
    }
