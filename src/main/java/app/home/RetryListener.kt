package app.home

import app.commerce.HomeViewModel

/** The home feed's error screen's retry (LoadItemsCoroutine, kind 1): loads the feed again. */
class RetryListener(private val viewModel: HomeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}
