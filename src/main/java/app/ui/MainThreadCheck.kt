/*
 * Throws IllegalStateException, naming the current thread, unless called on the main looper. It
 * also supplies zzow.zzah() as an Int.
 */
package app.ui

import android.os.Looper
import com.google.common.base.Supplier
import com.google.android.gms.internal.measurement.zzow

internal object MainThreadCheck : Supplier<Any> {
    fun assertMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Expected to be called on the main thread but was ${Thread.currentThread().name}" }
    }

    override fun get(): Any = zzow.zzah().toInt()
}
