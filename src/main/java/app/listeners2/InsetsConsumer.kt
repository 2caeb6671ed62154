package app.listeners2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Consumes the window insets that reach its view (the review form's top container), so they are
 * applied only where ReviewInsetsListener pads.
 */
class InsetsConsumer : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        WindowInsetsCompat.CONSUMED
}
