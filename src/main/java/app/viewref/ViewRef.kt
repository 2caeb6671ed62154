package app.viewref

import android.view.View
import java.lang.ref.WeakReference

/** A view that the session recorder keeps out of its scans, held weakly. */
class ViewRef(val viewReference: WeakReference<View>)
