package youtube.player

import H1.C_2
import H1.y0_2
import android.view.View
import android.view.ViewGroup
import com.galdatec.hatch.uicommon.R
import com.galdatec.hatch.uicommon.youtubeplayer.YoutubePlayerFragment

class YoutubeInsetsListener(val fragment: YoutubePlayerFragment) : C_2 {
    override fun b(v: View, insets: y0_2): y0_2 {
        val systemWindow = insets.a.f(8)
        // Throws if the view's layout params are not MarginLayoutParams.
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        // Recomputed from the base spacing on each dispatch, so repeated inset passes do not keep
        // adding to the margin.
        params.topMargin = fragment.binding.root.resources.getDimensionPixelSize(R.dimen.spacing_24) + systemWindow.b
        v.layoutParams = params
        return insets
    }
}
