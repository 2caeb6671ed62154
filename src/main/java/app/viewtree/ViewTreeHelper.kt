/*
 * Tests whether a view is one of the views referenced from items or lies anywhere below one of
 * them in the view hierarchy.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup
import app.viewref.ViewRef

class ViewTreeHelper {

    @JvmField
    var items: Any? = null

    fun containsView(someView: View?): Boolean {
        // Checks the referenced views first, then all of their descendants.
        val viewMaps = (items as Iterable<ViewRef>).map { it.viewReference.get() }
        if (someView in viewMaps) {
            return true
        }

        val viewRefList = items as List<ViewRef>
        for (ref in viewRefList) {
            val checkChildren = ArrayList<View>()
            // Descendants are gathered afresh for each reference, so the cost grows with the size
            // of each subtree.
            collectChildViews(ref.viewReference.get(), checkChildren)
            when (someView) {
                in checkChildren -> return true
            }
        }

        return false
    }

    companion object {

        @JvmStatic
        fun collectChildViews(view: View?, mutableList: ArrayList<View>) {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val childView: View = view.getChildAt(i)
                    mutableList.add(childView)
                    ViewTreeHelper.collectChildViews(childView, mutableList)
                }
            }
        }
    }
}
