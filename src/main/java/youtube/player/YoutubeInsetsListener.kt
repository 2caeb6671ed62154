/*
 * Pushes a view below the system bars by setting its top margin to a resource dimension plus the
 * system bars' top inset whenever insets are applied.
 */
package youtube.player

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import android.view.View
import android.view.ViewGroup
import com.galdatec.hatch.uicommon.R
import com.galdatec.hatch.uicommon.youtubeplayer.YoutubePlayerFragment

class YoutubeInsetsListener(val fragment: YoutubePlayerFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemWindow = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = fragment.binding.root.resources.getDimensionPixelSize(R.dimen.spacing_24) + systemWindow.top
        // Reassigning layoutParams requests a new layout so the changed margin takes effect.
        v.layoutParams = params
        return insets
    }
}
