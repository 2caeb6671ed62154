/*
 * Returns a view's tag cast to String; a non-String tag makes the cast throw.
 */
package app.view2

import android.view.View

class TagToStringMapper : (View) -> String {
    override fun invoke(view: View): String {
        return view.tag as String
    }
}
