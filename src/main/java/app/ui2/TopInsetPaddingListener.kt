package app.ui2

import H1.C_2
import H1.y0_2
import android.view.View
import y1.b_2

/**
 * Pads the top of the view by the window insets
 */
class TopInsetPaddingListener : C_2 {

  override fun b(v: View, insets: y0_2): y0_2 {
    val sysbars: b_2 = insets.a.f(129)
    // Only the top padding follows the insets; the other three sides keep their padding.
    v.setPadding(v.paddingLeft, sysbars.b, v.paddingRight, v.paddingBottom)
    return insets
  }
}
