/*
 * Handles a failure to load reward items: logs it, disables the toggle, empties the store list,
 * and posts a banner whose action reloads with true.
 */
package app.rewards

import address.regions.AppError as Failure
import app.stash.Logger2
import app.stash.simpleName
import app.binding.ScreenState
import app.ui.ThemeStyle
import app.ui.OneShotEvent
import kotlin.Unit
import app.rewards.ItemKey as ItemsViewModel

class ItemsErrorHandler(private val viewModel: ItemsViewModel) : Function1<Failure, Unit> {

  override fun invoke(p1: Failure) {
    Logger2.logError(viewModel.simpleName, "errorLoadingItems - $p1", null)

    viewModel.toggle.disable()
    // Clearing the list keeps old items from showing next to the error banner.
    viewModel.storeListState.storeList.value = emptyList()
    val dialog = ScreenState.ContentState(2132018040, 2132018039, { viewModel.reload(true) }, ThemeStyle.LIGHT)
    viewModel.banner.set(OneShotEvent(dialog))
  }
}
