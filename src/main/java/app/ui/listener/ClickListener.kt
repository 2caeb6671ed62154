package app.ui.listener

import android.view.View
import androidx.lifecycle.viewModelScope
import app.checkin.ButtonLabelType
import app.checkin.CheckinRequestCoroutine
import app.ui.OneShotEvent
import app.ui.binding.ListItemHolder
import kotlinx.coroutines.launch

/**
 * The event check-in binding's click listener: [sourceId] tells its two views apart. 2 is the
 * close button, which emits the close navigation; 1 is the check-in button, which checks in when
 * the state allows it and otherwise asks for the location (the screen shows the location dialog).
 */
class ClickListener(private val binding: ListItemHolder, private val sourceId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = binding.viewModel ?: return
        if (sourceId == 2) {
            viewModel.emitItemImage()
            return
        }
        if (viewModel.buttonState.get()?.state == ButtonLabelType.CHECK_IN) {
            viewModel.loadingState.setEnabled(true)
            viewModel.viewModelScope.launch { CheckinRequestCoroutine(viewModel).invoke() }
        } else {
            viewModel.checkinEnabledLiveData.value = OneShotEvent(true)
        }
    }
}
