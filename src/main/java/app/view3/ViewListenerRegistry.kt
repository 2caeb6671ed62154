/*
 * Records views through weak references so the set never keeps a view alive; both methods lock on
 * this instance.
 */
package app.view3

import android.view.View

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class ViewListenerRegistry {
    val viewsWithListenerAdded: ConcurrentHashMap<WeakReference<View>, Unit> = ConcurrentHashMap()

    fun hasListener(view: View): Boolean = synchronized(this) {
        // Scans every key comparing referents by identity, since a WeakReference key is equal only
        // to itself.
        viewsWithListenerAdded.keys.any { it.get() === view }
    }

    fun purgeCleared() {
        synchronized(this) {
            val iterator = viewsWithListenerAdded.keys.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().get() == null) {
                    iterator.remove()
                }
            }
        }
    }
}
