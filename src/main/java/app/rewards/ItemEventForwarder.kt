/*
 * Forwards each one-shot event to the view model's navigation value, cast as carrying a
 * NavigationTarget.
 */
package app.rewards

import app.ui.NavigationTarget
import app.ui.OneShotEvent
import app.rewards.ItemKey as ItemsViewModel

class ItemEventForwarder(
  private val viewModel: ItemsViewModel
) : Function1<OneShotEvent<*>, Unit> {
  override fun invoke(it: OneShotEvent<*>) {
    viewModel.navigation.value = it as OneShotEvent<NavigationTarget>
  }
}
