package app.rewards

import address.regions.AppError as Failure
import app.stash.Logger2
import app.stash.simpleName
import app.ui.DialogTheme
import app.ui.OneShotEvent
import app.ui.dialog.DialogData
import kotlin.Unit

class ItemsErrorHandler(private val viewModel: ItemsViewModel) : Function1<Failure, Unit> {

  override fun invoke(p1: Failure) {
    Logger2.logError(viewModel.simpleName, "errorLoadingItems - $p1", null)

    // A failure clears loading and empties the list, so old items are not left on screen.
    viewModel.loading.clear()
    viewModel.rewardList.items.value = emptyList()
    // The error dialog's retry action reloads with true.
    val dialog = DialogData.Error(2132018040, 2132018039, { viewModel.reload(true) }, DialogTheme.LIGHT)
    viewModel.state.set(OneShotEvent(dialog))
  }
}
