package youtube.player

import android.os.Bundle
import com.galdatec.hatch.uicommon.R
import t2.N_2

class YoutubeArgs(url: String) : N_2 {
    /**
     * Built once at construction; b() returns this same Bundle every time.
     */
    val arguments: Bundle = Bundle().apply { putString("url", url) }

    override fun a(): Int = R.id.to_youtube

    override fun b(): Bundle = arguments
}
