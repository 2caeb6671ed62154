package app.download

import android.app.DownloadManager
import android.content.Context
import android.os.Environment

/** The system's download manager, through which the rewards history downloads a digital reward. */
class DownloadHelper(context: Context) {
    val downloadManager: DownloadManager = context.getSystemService(DownloadManager::class.java)!!

    /** A file at [url] to download under [title], into the public [destinationDirectory]. */
    data class DownloadRequest(
        val url: String,
        val title: String?,
        val destinationDirectory: String = Environment.DIRECTORY_DOWNLOADS,
    )
}
