/*
 * Holds the rewards history screen's state. It loads page 1 of rewards on creation and on refresh,
 * and StateUpdateHandler receives the results. A row's download tap stores a request in
 * pendingDownload and fires downloadStarted. Once the screen has the needed permissions, it calls
 * startDownload, which enqueues that stored request with DownloadManager.
 */
package app.profile3

import android.app.DownloadManager
import android.net.Uri
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.DownloadHelper
import app.profile2.RewardHistoryItem
import app.profile2.RewardLoader
import app.profile2.RewardRequest
import app.storelocator.StateUpdateHandler
import app.ui.NavigationTarget
import app.ui.OneShotEvent

class RewardsHistoryViewModel(
    val rewardsRepository: RewardLoader,
    val downloadHelper: DownloadHelper,
) : ViewModel() {
    val historyResult: MutableLiveData<OneShotEvent<NavigationTarget>> =
        MutableLiveData()
    val rewards: ObservableArrayList<RewardHistoryItem> =
        ObservableArrayList()
    val isLoading: ObservableBoolean = ObservableBoolean(false)
    val isRefreshing: ObservableBoolean =
        ObservableBoolean(false)
    /**
     * Written by downloadCallback and read by startDownload; nothing in this class clears it.
     */
    var pendingDownload: DownloadHelper.DownloadRequest? = null

    val downloadCallback =
        object : ItemHandler {
            override fun onDownloadRequested(
                url: String,
                title: String?,
            ) {
                // Stored before downloadStarted fires, so an observer reacting to the event finds
                // the request in place.
                pendingDownload =
                    DownloadHelper.DownloadRequest(url, title)
                downloadStarted.value =
                    OneShotEvent(Unit)
            }
        }

    /**
     * Declared after downloadCallback but only read when a download is requested, by which time
     * construction has finished.
     */
    val downloadStarted: MutableLiveData<OneShotEvent<Unit>> = MutableLiveData()

    init {
        // The flag is set before the first load starts.
        isRefreshing.set(true)
        rewardsRepository.execute(
            RewardRequest(page = 1),
            StateUpdateHandler(this, 1),
        )
    }

    /** Loads the history again from the servers (the list's pull to refresh). */
    fun refresh() {
        isRefreshing.set(true)
        // Unlike the init load, this one passes forceRefresh = true.
        rewardsRepository.execute(RewardRequest(page = 1, forceRefresh = true), StateUpdateHandler(this, 1))
    }

    fun startDownload() {
        // Does nothing if no row has requested a download yet.
        pendingDownload?.let { request ->
            val fileUri = Uri.parse(request.url)
            // The saved file is named after the URL's last path segment, e.g. .../files/report.pdf
            // becomes report.pdf in the request's destinationDirectory. The system shows a
            // notification while the download runs and after it completes.
            val downloadRequest =
                DownloadManager.Request(fileUri)
                    .setTitle(request.title)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(
                        request.destinationDirectory,
                        fileUri.lastPathSegment,
                    )
            // The download id that enqueue returns is not kept.
            downloadHelper.downloadManager.enqueue(downloadRequest)
        }
    }
}
