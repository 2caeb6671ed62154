package youtube.player

import android.os.Bundle
import com.galdatec.hatch.uicommon.R
import androidx.navigation.NavDirections

class YoutubeArgs(url: String) : NavDirections {
    /**
     * Built once at construction; arguments is this same Bundle every time.
     */
    override val arguments: Bundle = Bundle().apply { putString("url", url) }

    override val actionId: Int = R.id.to_youtube
}
