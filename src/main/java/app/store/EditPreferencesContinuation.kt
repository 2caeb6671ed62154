// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.store

import kotlin.coroutines.jvm.internal.ContinuationImpl

class EditPreferencesContinuation<T>(
    val owner: PreferencesDataStore,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    /**
     * invokeSuspend writes result and label before it calls editPreference with null arguments and
     * itself, so that call gets its state from these fields.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits.
        this.label = this.label or Int.MIN_VALUE
        return owner.editPreference(null, null, this)
    }
}
