// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Suspend lambda that sets or removes one preference key on a MutablePreferences, then passes the
 * edited preferences to PreferencesDataStore.onPreferencesEdited.
 */
class EditPreferencesLambda(
    val value: Any?,
    val key: Preferences.Key<Any?>,
    val store: PreferencesDataStore,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    var prefs: Any? = null

    /**
     * Copies value, key and store into a new instance and keeps the given prefs there, so each run
     * edits its own receiver.
     */
    override fun create(
        prefs: Any?, completion: Continuation<*>
    ): Continuation<Unit> {
        val editPreferencesLambda =
            EditPreferencesLambda(value, key, store, completion as Continuation<Any?>)
        editPreferencesLambda.prefs = prefs
        return editPreferencesLambda as Continuation<Unit>
    }

    override fun invoke(
        mutablePreferences: MutablePreferences, continuation: Continuation<Unit>
    ): Any? {
        // Builds a new instance through create and runs its body at once, returning what that body
        // returns.
        return (create(mutablePreferences, continuation) as EditPreferencesLambda)
            .invokeSuspend(Result.success(Unit))
    }

    // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        // Throws if the resume result holds a failure, before any edit is made.
        obj.getOrThrow()
        val mutablePreferences = prefs as MutablePreferences
        // A null value removes the key instead of storing null.
        if (value != null) {
            mutablePreferences[key] = value
        } else {
            mutablePreferences.remove(key)
        }

        PreferencesDataStore.onPreferencesEdited(store, mutablePreferences)
        return Unit
    }
}
