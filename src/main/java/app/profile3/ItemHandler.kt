package app.profile3

/** A rewards history row's download of its digital reward (RewardsHistoryViewModel.downloadCallback). */
interface ItemHandler {
    fun onDownloadRequested(url: String, title: String?)

    /** The row's download button (ItemBindingImpl), which shows only for a row with a link. */
    fun onDownload(url: String?, title: String?) {
        if (url != null) onDownloadRequested(url, title)
    }
}
