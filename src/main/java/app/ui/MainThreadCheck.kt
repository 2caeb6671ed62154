package app.ui

import android.os.Looper
import ui.components.p1_2
import com.google.android.gms.internal.measurement.zzng

internal object MainThreadCheck : p1_2 {
    fun assertMainThread() {
        // Throws IllegalStateException naming the calling thread whenever the caller is off the
        // main looper.
        check(Looper.myLooper() == Looper.getMainLooper()) { "Expected to be called on the main thread but was ${Thread.currentThread().name}" }
    }

    override fun zza(): Any = zzng.zzah().toInt()
}
