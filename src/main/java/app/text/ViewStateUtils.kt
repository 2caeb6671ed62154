/*
 * Collects a compact record of one view into a ViewStateHolder, and lists a class's more distant
 * ancestors as JSON. bindViewState picks one branch by view type. Edit fields get a
 * TextChangeWatcher, toggles and seek bars set widgetValue, and images store their content
 * description. Containers that can scroll store their scroll offsets.
 */
package app.text

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import app.overlay.ReflectionUtils
import app.state.ViewStateHolder
import org.json.JSONArray
import java.lang.ref.WeakReference

object ViewStateUtils {
    @JvmStatic
    fun getSuperclassNames(clazz: Class<*>): JSONArray {
        // Walks up the superclass chain, so for LinearLayout the list becomes ViewGroup, View,
        // Object; trimming both ends leaves only View, returned as android.view.View.
        val classes = mutableListOf<Class<*>>()
        var current = clazz
        while (current.superclass != null) {
            current = current.superclass!!
            classes.add(current)
        }
        // remove the direct superclass
        classes.removeAt(0)
        // For a class directly under Object, the first removal already empties the list, so this
        // guard skips the second and an empty array comes back.
        if (classes.size > 0) classes.removeAt(classes.size - 1) // remove Object

        val arr = JSONArray()
        for ((idx, c) in classes.withIndex()) {
            // At most four names are returned, nearest ancestor first.
            if (idx >= 4) break
            arr.put(c.getName())
        }
        return arr
    }

    @JvmStatic
    fun bindViewState(row: View, store: ViewStateHolder) {
        if (row is EditText) {
            // A watcher is added on every call, so binding the same field twice records each text
            // change twice.
            row.addTextChangedListener(TextChangeWatcher(store))
        } else if (row is CompoundButton) {
            store.widgetValue = if (row.isChecked()) "on" else "off"
        } else if (row is SeekBar) {
            store.widgetValue = row.getProgress().toString()
        } else if (row is ImageView) {
            store.addProperty(row.contentDescription, "content_desc")
        } else if (row is ViewGroup) {
            val childList = ArrayList<View>()
            val rect = Rect()
            val localRect = Rect()
            row.getGlobalVisibleRect(rect)
            val enabled = row.isEnabled
            val clickable = row.isClickable
            val canScrollDown = row.canScrollVertically(1)
            val canScrollUp = row.canScrollVertically(-1)
            val canScrollLeft = row.canScrollHorizontally(-1)
            val canScrollRight = row.canScrollHorizontally(1)
            var listener: Any? = null
            var hasClicks = false
            if (row is CompoundButton)
                listener = ReflectionUtils.readField(row, "mOnCheckedChangeListener")
            else if (row is SeekBar) listener = ReflectionUtils.readField(row, "mOnSeekBarChangeListener")
            else hasClicks = row.hasOnClickListeners()

            val isScroll = row.isScrollContainer
            val ref = WeakReference(row)

            // only containers that can scroll record their scroll offsets
            if (canScrollDown || canScrollUp || canScrollLeft || canScrollRight) {
                store.addProperty(row.scrollX, "scroll_x")
                store.addProperty(row.scrollY, "scroll_y")
            }
        }
    }
}
