package app.ui2

import H1.C_2
import H1.y0_2
import android.view.View
import y1.b_2

/**
 * Pads the top and bottom of the view by the window insets
 */
class SystemBarsPaddingListener : C_2 {

  override fun b(v: View, insets: y0_2): y0_2 {
    val sysbars: b_2 = insets.a.f(143)
    // Left and right padding stay as they are; only top and bottom follow the insets.
    v.setPadding(v.paddingLeft, sysbars.b, v.paddingRight, sysbars.d_4)
    return insets
  }
}
