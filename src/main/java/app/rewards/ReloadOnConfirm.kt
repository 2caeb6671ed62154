/*
 * Ignores its Unit argument and asks the items view model to reload with true.
 */
package app.rewards

import kotlin.Unit
import app.rewards.ItemKey as ItemsViewModel

class ReloadOnConfirm(private val viewModel: ItemsViewModel) : (Unit) -> Unit {

  override fun invoke(it: Unit) {
    viewModel.reload(true)
  }
}
