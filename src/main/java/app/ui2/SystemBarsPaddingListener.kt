package app.ui2

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import androidx.core.graphics.Insets

/**
 * Pads the top and bottom of the view by the window insets
 */
class SystemBarsPaddingListener : OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val sysbars: Insets = insets.getInsets(143)
    // Left and right padding stay as they are; only top and bottom follow the insets.
    v.setPadding(v.paddingLeft, sysbars.top, v.paddingRight, sysbars.bottom)
    return insets
  }
}
