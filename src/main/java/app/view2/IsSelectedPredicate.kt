/*
 * Function object that reports whether a view is currently in its selected state.
 */
package app.view2

import android.view.View

class IsSelectedPredicate : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return view.isSelected
    }
}
