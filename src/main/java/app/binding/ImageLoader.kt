package app.binding

import android.net.Uri
import android.widget.ImageView
import android.widget.VideoView
import com.bumptech.glide.Glide
import com.google.firebase.storage.StorageReference

/**
 * Binding adapters that put images and videos into views: images through Glide (a
 * StorageReference goes through the Firebase model loader the app's Glide module registers),
 * videos from the app's raw resources.
 */
object ImageLoader {

    /** Loads the image at [url] into [view]; a null url clears it. */
    @JvmStatic
    fun load(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    /** Loads the stored image [reference] into [view]; a null reference clears it. */
    @JvmStatic
    fun load(view: ImageView, reference: StorageReference?) {
        Glide.with(view).load(reference).into(view)
    }

    /** The same as [load] for a url. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        load(view, url)
    }

    /** The same as [load] for a stored image. */
    @JvmStatic
    fun loadImage(view: ImageView, reference: StorageReference?) {
        load(view, reference)
    }

    /**
     * Plays the raw video resource [rawRes] in [view] from the start, looping and muted. 0 (no
     * video) leaves the view as it is.
     */
    @JvmStatic
    fun setVideoResource(view: VideoView, rawRes: Int) {
        if (rawRes == 0) return
        view.setVideoURI(Uri.parse("android.resource://" + view.context.packageName + "/" + rawRes))
        view.setOnPreparedListener { player ->
            player.isLooping = true
            player.setVolume(0f, 0f)
            view.start()
        }
    }

    /** The same as [setVideoResource]. */
    @JvmStatic
    fun bindVideo(view: VideoView, rawRes: Int) {
        setVideoResource(view, rawRes)
    }
}
