/*
 * On a failed item load, logs the error, turns loading off, empties the store list and posts a
 * one-shot error screen state whose retry action calls refresh(true).
 */
package app.commerce

import app.binding.ScreenState
import app.stash.Logger2
import app.stash.simpleName
import app.ui.OneShotEvent
import app.ui.ThemeStyle
import com.galdatec.hatch.R
import address.regions.AppError

/**
 * Handles store items load error by logging the error and displaying an error message to the user.
 */
internal class ItemsLoadErrorHandler(private val owner: SectionKey) : Function1<AppError, Unit> {
    override fun invoke(error: AppError) {
        Logger2.logError(owner.simpleName(), "errorLoadingItems - " + error, null)

        owner.loadingFlag.set(false)
        // Set to an empty list rather than left alone, so items from an earlier load do not remain
        // after a failure.
        owner.storeListState.storeList.value = emptyList()
        val label_ = ScreenState.ContentState(
            R.string.store_error_title,
            R.string.store_error_message,
            { owner.refresh(true) },
            ThemeStyle.LIGHT,
        )
        val event_ = label_.let(::OneShotEvent)
        owner.refreshEvent.set(event_)
    }
}
