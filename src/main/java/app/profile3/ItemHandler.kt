package app.profile3

/** A rewards history row's download of its digital reward (RewardsHistoryViewModel.downloadCallback). */
interface ItemHandler {
    fun onDownloadRequested(url: String, title: String?)
}
