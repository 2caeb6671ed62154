package app.ui2

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import androidx.core.graphics.Insets

/**
 * Pads the top of the view by the window insets
 */
class TopInsetPaddingListener : OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    val sysbars: Insets = insets.getInsets(129)
    // Only the top padding follows the insets; the other three sides keep their padding.
    v.setPadding(v.paddingLeft, sysbars.top, v.paddingRight, v.paddingBottom)
    return insets
  }
}
