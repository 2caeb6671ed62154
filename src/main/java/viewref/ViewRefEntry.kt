package viewref

import android.graphics.Rect
import android.view.View

/** A view the session recorder scanned: its type code and display name, set by the scanner. */
class ViewRefEntry(val view: View, val rect: Rect) {
    var viewType: Int = 0
    var viewName: String = ""
}
