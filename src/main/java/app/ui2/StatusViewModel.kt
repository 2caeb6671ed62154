/*
 * Starts a data fetch as soon as it is constructed, with loading raised first. Two nested actions
 * end loading: one on error, and one that first publishes a message.
 */
package app.ui2

import address.regions.AppError
import address.regions.AsyncTask
import androidx.lifecycle.ViewModel
import app.callbacks.ResultCallback
import app.datasource.DataFetcher
import app.observable.ObservableValue
import app.observable.ParcelableFlag

class StatusViewModel(
  dataFetcher: DataFetcher
) : ViewModel() {

  val messages = ObservableValue<String>()

  val loading = ParcelableFlag(false)

  init {
    // Loading is raised before the fetch starts, so an action that clears it later is not
    // overwritten.
    loading.set(true)
    dataFetcher.execute(AsyncTask.None, ResultCallback(this, 1))
  }

  /**
   * The error is ignored; loading is cleared and messages keep their last value.
   */
  class ResetLoadingAction(private val receiver: StatusViewModel) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
      with(receiver) {
        loading.set(false)
      }
    }
  }

  class MessageAction(private val receiver: StatusViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
      with(receiver) {
        messages.set(message)
        loading.set(false)
      }
    }
  }
}
