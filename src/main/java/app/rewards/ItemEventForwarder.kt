package app.rewards

import app.ui.OneShotEvent

class ItemEventForwarder(
  private val viewModel: ItemsViewModel
) : Function1<OneShotEvent<*>, Unit> {
  /**
   * Passes each event on unchanged to the view model's itemEvent.
   */
  override fun invoke(it: OneShotEvent<*>) {
    viewModel.itemEvent.value = it
  }
}
